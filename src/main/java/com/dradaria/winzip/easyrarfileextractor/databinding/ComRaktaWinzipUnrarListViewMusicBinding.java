/*
 * Binds the row layout com_rakta_winzip_unrar_list_view_music to typed view references. inflate
 * builds the view tree and hands it to bind, which looks up two TextViews, an ImageView and a
 * nested LinearLayout by id and keeps them in final fields. Callers then read the views from the
 * public fields and the root from getRoot. A returned binding always holds all four views, because
 * bind throws instead of returning when any one is absent.
 */
package com.dradaria.winzip.easyrarfileextractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradaria.winzip.easyrarfileextractor.R;

public final class ComRaktaWinzipUnrarListViewMusicBinding implements ViewBinding {
  /**
   * The view given to bind, kept after a cast to LinearLayout; getRoot hands it back so the caller
   * can place the row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final ImageView fdIcon1;

  @NonNull
  public final LinearLayout llMain;

  private ComRaktaWinzipUnrarListViewMusicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TextView01, @NonNull TextView TextView02, @NonNull ImageView fdIcon1,
      @NonNull LinearLayout llMain) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.TextView02 = TextView02;
    this.fdIcon1 = fdIcon1;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComRaktaWinzipUnrarListViewMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComRaktaWinzipUnrarListViewMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; false keeps
    // the view detached, so the flag below decides attachment.
    View root = inflater.inflate(R.layout.com_rakta_winzip_unrar_list_view_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails at inflation time,
    // not later.
    return bind(root);
  }

  @NonNull
  public static ComRaktaWinzipUnrarListViewMusicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.TextView02;
      TextView TextView02 = ViewBindings.findChildViewById(rootView, id);
      if (TextView02 == null) {
        break missingId;
      }

      id = R.id.fd_Icon1;
      ImageView fdIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (fdIcon1 == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ComRaktaWinzipUnrarListViewMusicBinding((LinearLayout) rootView, TextView01,
          TextView02, fdIcon1, llMain);
    }
    // Reached only through a break, so id holds the first missing one. For example, if both
    // TextViews exist but fd_Icon1 does not, id is R.id.fd_Icon1 and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
