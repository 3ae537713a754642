/*
 * Binds exit_popup_dialog, a dialog layout with five star ImageViews, three other ImageViews and
 * two nested ConstraintLayouts, to typed fields. inflate creates the tree and hands it to bind.
 * bind checks each id in a fixed order and either returns a complete binding or throws, naming the
 * first missing id. The caller then wires the views through the public fields and shows getRoot.
 */
package com.dradaria.winzip.easyrarfileextractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradaria.winzip.easyrarfileextractor.R;

/**
 * Holds the views of exit_popup_dialog. The root must be a ConstraintLayout containing all eleven
 * ids below, including the two ConstraintLayouts rating_popup and star_layout.
 */
public final class ExitPopupDialogBinding implements ViewBinding {
  /**
   * Root of the dialog, required to be a ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ImageView exitLogo;

  @NonNull
  public final ImageView noThanks;

  @NonNull
  public final ImageView rateNow;

  /**
   * A nested ConstraintLayout, found by id under the root. It is a separate view from rootView,
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout ratingPopup;

  /**
   * star1 to star5 are five separate fields, not an array. Code that treats them as a row must
   * name each one.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  /**
   * The second nested ConstraintLayout; it is looked up last, after the five stars.
   */
  @NonNull
  public final ConstraintLayout starLayout;

  /**
   * Arguments come in the same order as the lookups in bind, so the two lists must stay aligned
   * when ids are added or removed.
   */
  private ExitPopupDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnExit,
      @NonNull ImageView exitLogo, @NonNull ImageView noThanks,
      @NonNull ImageView rateNow, @NonNull ConstraintLayout ratingPopup, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull ConstraintLayout starLayout) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.exitLogo = exitLogo;
    this.noThanks = noThanks;
    this.rateNow = rateNow;
    this.ratingPopup = ratingPopup;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.starLayout = starLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the dialog content detached, which suits passing
    // getRoot to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view itself, so the view can be added at most
    // once, by addView below.
    View root = inflater.inflate(R.layout.exit_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitPopupDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in the alphabetical order of their names: btn_exit first, star_layout
      // last.
      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.exit_logo;
      ImageView exitLogo = ViewBindings.findChildViewById(rootView, id);
      if (exitLogo == null) {
        break missingId;
      }

      id = R.id.no_thanks;
      ImageView noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.rate_now;
      ImageView rateNow = ViewBindings.findChildViewById(rootView, id);
      if (rateNow == null) {
        break missingId;
      }

      // rating_popup must be a ConstraintLayout. A view with this id of another type would fail
      // the generic assignment at runtime with ClassCastException, not with the missing-view
      // error.
      id = R.id.rating_popup;
      ConstraintLayout ratingPopup = ViewBindings.findChildViewById(rootView, id);
      if (ratingPopup == null) {
        break missingId;
      }

      // Each star is checked alone, so a layout with only four stars stops here or later with a
      // clear id in the message.
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.star_layout;
      ConstraintLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      // All eleven children are non-null here. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ExitPopupDialogBinding((ConstraintLayout) rootView, btnExit, exitLogo, noThanks,
          rateNow, ratingPopup,
          star1, star2, star3, star4, star5, starLayout);
    }
    // For example, if star3 is missing, btn_exit through star2 pass, id is R.id.star3, and the
    // exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
