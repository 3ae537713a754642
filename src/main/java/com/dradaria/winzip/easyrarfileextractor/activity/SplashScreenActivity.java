package com.dradaria.winzip.easyrarfileextractor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dradaria.winzip.easyrarfileextractor.COM_RAKTA_WINZIP_UNRAR_MainActivity;
import com.dradaria.winzip.easyrarfileextractor.databinding.ActivitySplashScreenBinding;

/**
 * Launcher: shows the splash, then hands over to the main screen. It also holds the ad settings.
 */
public class SplashScreenActivity extends AppCompatActivity {
    /** Whether ads are requested at all. */
    public static boolean isfromplay = false;
    /** "1" loads an interstitial on demand when none is cached. */
    public static String ads_loading_flg = "1";
    public static String banner_my_file = "";
    /** The interstitial unit for My Files; "11" turns that interstitial off. */
    public static String fullscreen_my_file = "";

    private static final long SPLASH_TIME = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashScreenBinding binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        handler.postDelayed(() -> {
            startActivity(new Intent(SplashScreenActivity.this, COM_RAKTA_WINZIP_UNRAR_MainActivity.class));
            finish();
        }, SPLASH_TIME);
    }
}
