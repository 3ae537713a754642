/*
 * Binds the splash screen layout: a RelativeLayout root holding three ImageViews, exposed as final
 * fields. inflate builds the view tree and passes it to bind. bind finds each child by id and
 * stops as soon as one is absent, so every field is non-null once an instance exists.
 */
package com.dradaria.winzip.easyrarfileextractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradaria.winzip.easyrarfileextractor.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGif;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgTxt;

  /**
   * Private; the only way to get an instance is through bind, which has already checked every
   * child.
   */
  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgGif,
      @NonNull ImageView imgLogo, @NonNull ImageView imgTxt) {
    this.rootView = rootView;
    this.imgGif = imgGif;
    this.imgLogo = imgLogo;
    this.imgTxt = imgTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and then adds the root itself when asked. In that case
   * parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A labeled block. Each failed lookup breaks out while id still holds the id that failed, so
    // the code after the block can name it.
    missingId: {
      id = R.id.imgGif;
      ImageView imgGif = ViewBindings.findChildViewById(rootView, id);
      if (imgGif == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgTxt;
      ImageView imgTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivitySplashScreenBinding((RelativeLayout) rootView, imgGif, imgLogo, imgTxt);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
