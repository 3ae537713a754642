/*
 * Binds the about-us layout, which exposes only its RelativeLayout root. There are no child views
 * to look up, so bind just checks the root and wraps it.
 */
package com.dradaria.winzip.easyrarfileextractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradaria.winzip.easyrarfileextractor.R;

public final class ComRaktaWinzipUnrarActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ComRaktaWinzipUnrarActivityAboutUsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComRaktaWinzipUnrarActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ComRaktaWinzipUnrarActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_rakta_winzip_unrar_activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComRaktaWinzipUnrarActivityAboutUsBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the child lookups the other bindings use. A non-null root
    // that isn't a RelativeLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComRaktaWinzipUnrarActivityAboutUsBinding((RelativeLayout) rootView);
  }
}
