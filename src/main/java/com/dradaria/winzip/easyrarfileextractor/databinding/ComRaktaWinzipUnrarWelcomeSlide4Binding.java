/*
 * Wraps com_rakta_winzip_unrar_welcome_slide4, bound only at its RelativeLayout root. inflate
 * hands the freshly built root to bind, which null-checks and casts it. Callers use getRoot to
 * place or show the slide; no inner views are exposed.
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

public final class ComRaktaWinzipUnrarWelcomeSlide4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ComRaktaWinzipUnrarWelcomeSlide4Binding(@NonNull RelativeLayout rootView) {
    // Holds the root only; the layout has no id-bound children in this binding.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComRaktaWinzipUnrarWelcomeSlide4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComRaktaWinzipUnrarWelcomeSlide4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; it receives the view later only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.com_rakta_winzip_unrar_welcome_slide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComRaktaWinzipUnrarWelcomeSlide4Binding bind(@NonNull View rootView) {
    // Null is turned into a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child ids are required, so the cast is the only check. Any non-RelativeLayout root throws
    // ClassCastException.
    return new ComRaktaWinzipUnrarWelcomeSlide4Binding((RelativeLayout) rootView);
  }
}
