/*
 * Draws a fill whose share of the row follows progress over max. Each setter stores its value and
 * calls update, which turns the pair into a layout weight on the inner layout_progress view, so
 * the bar redraws at once.
 */
package com.dradaria.winzip.easyrarfileextractor.roundcornerprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dradaria.winzip.easyrarfileextractor.databinding.ComRaktaWinzipUnrarLayoutRoundCornerProgressBarBinding;

/**
 * The storage row's usage bar: layout_progress takes the share progress / max of the bar.
 */
public class COM_RAKTA_WINZIP_UNRAR_RoundCornerProgressBar extends LinearLayout {
    private final ComRaktaWinzipUnrarLayoutRoundCornerProgressBarBinding binding;
    private float max = 100;
    private float progress = 0;

    public COM_RAKTA_WINZIP_UNRAR_RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ComRaktaWinzipUnrarLayoutRoundCornerProgressBarBinding.inflate(LayoutInflater.from(context), this, true);
        update();
    }

    public void setMax(float max) {
        this.max = max;
        update();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        update();
    }

    private void update() {
        // The fraction is clamped to 0..1, and a max of zero or less shows empty instead of
        // dividing by zero; e.g. max 64 with progress 16 gives weight 0.25, and progress 80 gives
        // 1.
        float shown = max <= 0 ? 0 : Math.max(0, Math.min(progress, max)) / max;
        LayoutParams params = (LayoutParams) binding.layoutProgress.getLayoutParams();
        params.weight = shown;
        binding.layoutProgress.setLayoutParams(params);
    }
}
