/*
 * Gives typed access to the text variant of the round-corner progress bar layout: three
 * LinearLayout layers plus a TextView for the progress label. inflate builds the tree from its
 * layout resource and passes the root to bind. bind resolves the children and either returns a
 * full binding or throws a NullPointerException naming the first absent ID. The root LinearLayout
 * is reused as the background layer, so no lookup happens for it.
 */
package com.dradaria.winzip.easyrarfileextractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradaria.winzip.easyrarfileextractor.R;

public final class ComRaktaWinzipUnrarLayoutTextRoundCornerProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutSecondaryProgress;

  @NonNull
  public final TextView tvProgress;

  private ComRaktaWinzipUnrarLayoutTextRoundCornerProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBackground, @NonNull LinearLayout layoutProgress,
      @NonNull LinearLayout layoutSecondaryProgress, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.layoutProgress = layoutProgress;
    this.layoutSecondaryProgress = layoutSecondaryProgress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComRaktaWinzipUnrarLayoutTextRoundCornerProgressBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComRaktaWinzipUnrarLayoutTextRoundCornerProgressBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent yet returns
    // the root itself; attaching here would return parent instead and break bind.
    View root = inflater.inflate(R.layout.com_rakta_winzip_unrar_layout_text_round_corner_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout before any child lookup, so a view of another type makes bind
   * throw ClassCastException at once.
   */
  @NonNull
  public static ComRaktaWinzipUnrarLayoutTextRoundCornerProgressBarBinding bind(
      @NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    LinearLayout layoutBackground = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_secondary_progress;
      LinearLayout layoutSecondaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondaryProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ComRaktaWinzipUnrarLayoutTextRoundCornerProgressBarBinding((LinearLayout) rootView,
          layoutBackground, layoutProgress, layoutSecondaryProgress, tvProgress);
    }
    // For example, if both layers are found but tv_progress is not, id still holds
    // R.id.tv_progress and the message ends with its full resource name in package:id/tv_progress
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
