/*
 * Holds typed references to the views of the my-file list row layout: two TextViews, an ImageView
 * and an inner LinearLayout, plus the root LinearLayout. Callers either inflate the layout, which
 * then calls bind on the new root, or bind an existing tree. The fields are final and set once, so
 * a binding always refers to the tree it was built from. bind throws rather than returning a
 * partial binding.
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

public final class ComRaktaWinzipUnrarListMyFileViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view to place in a hierarchy when inflate was not asked to
   * attach it.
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

  private ComRaktaWinzipUnrarListMyFileViewBinding(@NonNull LinearLayout rootView,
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
  public static ComRaktaWinzipUnrarListMyFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false attach flag leave the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComRaktaWinzipUnrarListMyFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_rakta_winzip_unrar_list_my_file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComRaktaWinzipUnrarListMyFileViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.TextView01;
      // findChildViewById looks among the descendants of rootView, so a match on the root itself
      // does not count.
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

      return new ComRaktaWinzipUnrarListMyFileViewBinding((LinearLayout) rootView, TextView01,
          TextView02, fdIcon1, llMain);
    }
    // getResourceName turns the numeric ID into its package:id/entry name; for example, a missing
    // ll_main gives a message ending in id/ll_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
