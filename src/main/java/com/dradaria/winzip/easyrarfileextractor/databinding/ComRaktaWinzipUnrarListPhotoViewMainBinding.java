/*
 * Binds the main photo list item layout, which adds a TextView to the card and two ImageViews of
 * the plain photo item. inflate builds the tree from the layout resource, bind collects the four
 * children by ID in declaration order, and the private constructor stores them with the root.
 * Because the constructor is private, bind is the only path to an instance, so every binding holds
 * four non-null views.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradaria.winzip.easyrarfileextractor.R;

public final class ComRaktaWinzipUnrarListPhotoViewMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView fdIcon1;

  @NonNull
  public final ImageView ivCheck;

  private ComRaktaWinzipUnrarListPhotoViewMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TextView01, @NonNull CardView card, @NonNull ImageView fdIcon1,
      @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.card = card;
    this.fdIcon1 = fdIcon1;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComRaktaWinzipUnrarListPhotoViewMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComRaktaWinzipUnrarListPhotoViewMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params on the root while
    // returning the root, which bind expects.
    View root = inflater.inflate(R.layout.com_rakta_winzip_unrar_list_photo_view_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComRaktaWinzipUnrarListPhotoViewMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup skip straight to the throw below, with id still
    // set to that lookup's ID.
    missingId: {
      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.fd_Icon1;
      ImageView fdIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (fdIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      return new ComRaktaWinzipUnrarListPhotoViewMainBinding((LinearLayout) rootView, TextView01,
          card, fdIcon1, ivCheck);
    }
    // For example, a missing iv_check after the other three were found yields a message ending in
    // id/iv_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
