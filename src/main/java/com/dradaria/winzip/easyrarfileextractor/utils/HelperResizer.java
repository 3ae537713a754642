/*
 * Sizes views from the 1080x1920 design. getHeightAndWidth stores the screen's pixels in the
 * static width and height, and setSize scales design values by them, so the design defaults stand
 * until that call is made. The class also holds static interstitial state, which loadInterstitial
 * fills asynchronously.
 */
package com.dradaria.winzip.easyrarfileextractor.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.dradaria.winzip.easyrarfileextractor.activity.SplashScreenActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Scales sizes from the 1080x1920 design to the screen, and keeps the interstitial ad state.
 */
public class HelperResizer {
    public static int width = 1080;
    public static int height = 1920;

    public static InterstitialAd interstitialAd;
    public static int ads_CountShown = 0;
    public static int ads_CountGap = 2;
    public static long oneMinAds_TimeStart = 0;
    /**
     * Sixty seconds in milliseconds.
     */
    public static long oneMinAds_TimeGap = 60 * 1000;

    public static void getHeightAndWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public static void setSize(View view, int w, int h) {
        setSize(view, w, h, false);
    }

    /**
     * With sameRatio the height is scaled by the width's factor, so the view keeps its shape.
     */
    public static void setSize(View view, int w, int h, boolean sameRatio) {
        // On a 720x1600 screen, a design size of 540 by 960 gives 360 by 800, or 360 by 640 with
        // sameRatio.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width * w / 1080;
        params.height = sameRatio ? width * h / 1080 : height * h / 1920;
        view.setLayoutParams(params);
    }

    public static void fullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Multiplies dp by density; e.g. 16 dp at density 2.0 gives 32 pixels.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static void loadInterstitial(Context context) {
        // The unit comes from SplashScreenActivity.fullscreen_my_file at call time, and
        // interstitialAd stays as it was until a callback runs.
        InterstitialAd.load(context, SplashScreenActivity.fullscreen_my_file, ConsentSDK.getAdRequest(context),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load clears interstitialAd and drops any earlier ad, so readers
                        // see null.
                        interstitialAd = null;
                    }
                });
    }
}
