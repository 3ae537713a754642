/*
 * Binds the storage row layout: an ImageView, an inner LinearLayout, two TextViews and a
 * round-corner progress bar view from the app's own roundcornerprogressbar package. inflate builds
 * the row from its layout resource and passes it to bind. bind resolves five required children in
 * order and returns a binding only when all are present. The first absent child stops the lookups
 * and raises a NullPointerException with its resource name, so callers never receive a partly
 * filled binding.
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
import com.dradaria.winzip.easyrarfileextractor.roundcornerprogressbar.COM_RAKTA_WINZIP_UNRAR_RoundCornerProgressBar;

public final class ComRaktaWinzipUnrarListStorageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStorage;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final COM_RAKTA_WINZIP_UNRAR_RoundCornerProgressBar rpProgress;

  @NonNull
  public final TextView stSize;

  @NonNull
  public final TextView stTitle;

  private ComRaktaWinzipUnrarListStorageRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStorage, @NonNull LinearLayout llMain,
      @NonNull COM_RAKTA_WINZIP_UNRAR_RoundCornerProgressBar rpProgress, @NonNull TextView stSize,
      @NonNull TextView stTitle) {
    this.rootView = rootView;
    this.ivStorage = ivStorage;
    this.llMain = llMain;
    this.rpProgress = rpProgress;
    this.stSize = stSize;
    this.stTitle = stTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComRaktaWinzipUnrarListStorageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComRaktaWinzipUnrarListStorageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_rakta_winzip_unrar_list_storage_row, parent, false);
    // Attaching happens only after inflation, so inflate returns the row itself; a true flag with
    // a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComRaktaWinzipUnrarListStorageRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_storage;
      ImageView ivStorage = ViewBindings.findChildViewById(rootView, id);
      if (ivStorage == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rp_progress;
      // The assignment checks the found view against the custom progress bar class, so a view of a
      // different class under rp_progress throws ClassCastException here rather than being
      // reported as missing.
      COM_RAKTA_WINZIP_UNRAR_RoundCornerProgressBar rpProgress = ViewBindings.findChildViewById(rootView, id);
      if (rpProgress == null) {
        break missingId;
      }

      id = R.id.st_size;
      TextView stSize = ViewBindings.findChildViewById(rootView, id);
      if (stSize == null) {
        break missingId;
      }

      id = R.id.st_title;
      TextView stTitle = ViewBindings.findChildViewById(rootView, id);
      if (stTitle == null) {
        break missingId;
      }

      return new ComRaktaWinzipUnrarListStorageRowBinding((LinearLayout) rootView, ivStorage,
          llMain, rpProgress, stSize, stTitle);
    }
    // For example, if iv_storage, ll_main and rp_progress are found but st_size is not, st_title
    // is never checked and the message ends with id/st_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
