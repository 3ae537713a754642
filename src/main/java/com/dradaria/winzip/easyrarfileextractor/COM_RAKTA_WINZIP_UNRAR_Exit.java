/*
 * Shows a full-screen exit popup that asks for a star rating before the app closes. Tapping a star
 * repaints the row up to that star and records a two-way choice: one to three stars means feedback
 * email, and four or five means the store page. "Rate now" acts on that choice and then clears
 * both the choice and the star images. "No thanks" and the exit button close every activity in the
 * task's affinity, and the exit button ignores repeat taps within 1.5 seconds. After the listeners
 * are attached, resize() scales each view through HelperResizer.
 */
package com.dradaria.winzip.easyrarfileextractor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dradaria.winzip.easyrarfileextractor.databinding.ExitPopupDialogBinding;
import com.dradaria.winzip.easyrarfileextractor.utils.HelperResizer;

public class COM_RAKTA_WINZIP_UNRAR_Exit extends Activity {

    ImageView yes, no;
    TextView text;

    /**
     * Rating choice: -1 means none, 0 means low (stars 1–3) and 1 means high (stars 4–5). Only the
     * rate-now listener reads it, and it sets the value back to -1 after acting.
     */
    private int selectedRating = -1;
    /**
     * Time of the last accepted exit tap, in SystemClock.elapsedRealtime milliseconds. It starts
     * at 0, so the first tap passes once the device has been up longer than 1.5 seconds.
     */
    long mLastClickTime = 0;
    ExitPopupDialogBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ExitPopupDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.rateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A low choice opens the feedback email and a high choice opens the store listing.
                // Either way the choice and the stars are reset, so a second tap shows the toast
                // until a star is picked again.
                if (selectedRating == 0) {
                    openEmail();
                    selectedRating = -1;
                    deSelect();
                } else if (selectedRating == 1) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    selectedRating = -1;
                    deSelect();
                } else {
                    Toast.makeText(COM_RAKTA_WINZIP_UNRAR_Exit.this, "Please Select at least one Star", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.btnExit.setOnClickListener(v -> {
            // Debounce: an exit tap at 10,000 ms followed by one at 10,900 ms gives a 900 ms gap,
            // which is under 1500, so the second tap is ignored.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            finishAffinity();
        });

        binding.noThanks.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finishAffinity();
            }
        });
        // Every star listener follows one pattern: stars up to and including the tapped one are
        // filled, the rest are unfilled, and selectedRating becomes 0 for stars 1–3 and 1 for
        // stars 4–5.
        binding.star1.setOnClickListener(v -> {
            selectedRating = 0;
            binding.star1.setImageResource(R.drawable.star_fill);
            binding.star2.setImageResource(R.drawable.star_unfill);
            binding.star3.setImageResource(R.drawable.star_unfill);
            binding.star4.setImageResource(R.drawable.star_unfill);
            binding.star5.setImageResource(R.drawable.star_unfill);

        });
        binding.star2.setOnClickListener(v -> {
            selectedRating = 0;
            binding.star1.setImageResource(R.drawable.star_fill);
            binding.star2.setImageResource(R.drawable.star_fill);
            binding.star3.setImageResource(R.drawable.star_unfill);
            binding.star4.setImageResource(R.drawable.star_unfill);
            binding.star5.setImageResource(R.drawable.star_unfill);
        });

        binding.star3.setOnClickListener(v -> {
            selectedRating = 0;
            binding.star1.setImageResource(R.drawable.star_fill);
            binding.star2.setImageResource(R.drawable.star_fill);
            binding.star3.setImageResource(R.drawable.star_fill);
            binding.star4.setImageResource(R.drawable.star_unfill);
            binding.star5.setImageResource(R.drawable.star_unfill);
        });

        binding.star4.setOnClickListener(v -> {
            selectedRating = 1;
            binding.star1.setImageResource(R.drawable.star_fill);
            binding.star2.setImageResource(R.drawable.star_fill);
            binding.star3.setImageResource(R.drawable.star_fill);
            binding.star4.setImageResource(R.drawable.star_fill);
            binding.star5.setImageResource(R.drawable.star_unfill);
        });

        binding.star5.setOnClickListener(v -> {
            selectedRating = 1;
            binding.star1.setImageResource(R.drawable.star_fill);
            binding.star2.setImageResource(R.drawable.star_fill);
            binding.star3.setImageResource(R.drawable.star_fill);
            binding.star4.setImageResource(R.drawable.star_fill);
            binding.star5.setImageResource(R.drawable.star_fill);
        });
        resize();
    }

    /**
     * Unfills all five stars. Rate-now calls this after acting so the images match the reset
     * choice of -1.
     */
    private void deSelect() {
        binding.star1.setImageResource(R.drawable.star_unfill);
        binding.star2.setImageResource(R.drawable.star_unfill);
        binding.star3.setImageResource(R.drawable.star_unfill);
        binding.star4.setImageResource(R.drawable.star_unfill);
        binding.star5.setImageResource(R.drawable.star_unfill);
    }

    /**
     * Builds a mailto intent addressed to the app's email string resource with an empty subject
     * and body. It is limited to the Gmail package and shown through a chooser titled "Send
     * feedback".
     */
    private void openEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", getString(R.string.email), null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.setPackage("com.google.android.gm");
        startActivity(Intent.createChooser(intent, "Send feedback"));
    }

    /**
     * The screen measurement call comes first, before any setSize call. Each setSize then passes a
     * width and height pair, for example 107×108 for every star.
     */
    private void resize() {
        HelperResizer.getHeightAndWidth(this);
        HelperResizer.setSize(binding.ratingPopup, 840, 1001, true);
        HelperResizer.setSize(binding.starLayout, 640, 150, true);
        HelperResizer.setSize(binding.star1, 107, 108, true);
        HelperResizer.setSize(binding.star2, 107, 108, true);
        HelperResizer.setSize(binding.star3, 107, 108, true);
        HelperResizer.setSize(binding.star4, 107, 108, true);
        HelperResizer.setSize(binding.star5, 107, 108, true);

        HelperResizer.setSize(binding.noThanks, 349, 117, true);
        HelperResizer.setSize(binding.rateNow, 349, 117, true);
        HelperResizer.setSize(binding.exitLogo, 442, 456, true);
        HelperResizer.setSize(binding.btnExit, 630, 175, true);
    }
}
