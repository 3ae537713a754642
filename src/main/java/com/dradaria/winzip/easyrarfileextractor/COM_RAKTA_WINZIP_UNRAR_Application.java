/*
 * Sets up the application process. On creation it installs two bundled font files as the
 * replacement MONOSPACE and SERIF default typefaces through the font-override helper, and it
 * exposes one public static flag.
 */
package com.dradaria.winzip.easyrarfileextractor;

import android.app.Application;

import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_FontsOverride;

public final class COM_RAKTA_WINZIP_UNRAR_Application extends Application {
    /** Raised while an interstitial may be on screen. */
    public static boolean needToShow = false;

    @Override
    public void onCreate() {
        super.onCreate();
        COM_RAKTA_WINZIP_UNRAR_FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/MMedium.otf");
        COM_RAKTA_WINZIP_UNRAR_FontsOverride.setDefaultFont(this, "SERIF", "fonts/MRegular.otf");
    }
}
