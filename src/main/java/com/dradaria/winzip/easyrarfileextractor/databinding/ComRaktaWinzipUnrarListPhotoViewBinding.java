/*
 * Binds the photo list item layout, exposing a CardView and two ImageViews as final fields.
 * inflate loads the layout and delegates to bind. bind looks up card, fd_Icon1 and iv_check under
 * the root and constructs the binding only if all three exist; otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package com.dradaria.winzip.easyrarfileextractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradaria.winzip.easyrarfileextractor.R;

public final class ComRaktaWinzipUnrarListPhotoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView fdIcon1;

  @NonNull
  public final ImageView ivCheck;

  private ComRaktaWinzipUnrarListPhotoViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView card, @NonNull ImageView fdIcon1, @NonNull ImageView ivCheck) {
    this.rootView = rootView;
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
  public static ComRaktaWinzipUnrarListPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComRaktaWinzipUnrarListPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_rakta_winzip_unrar_list_photo_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComRaktaWinzipUnrarListPhotoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ComRaktaWinzipUnrarListPhotoViewBinding((LinearLayout) rootView, card, fdIcon1,
          ivCheck);
    }
    // For example, if card is found but fd_Icon1 is not, iv_check is skipped and the message ends
    // with id/fd_Icon1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
