/*
 * Robolectric test of the privacy policy screen. It checks that the WebView loaded the bundled
 * asset page by its file URL, that the asset itself contains the heading text, and that a click on
 * the toolbar finishes the activity.
 */
package com.dradaria.winzip.easyrarfileextractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.dradaria.winzip.easyrarfileextractor.activity.COM_RAKTA_WINZIP_UNRAR_PrivacyPolicyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;

/** The bundled policy page in a WebView; back closes the screen. */
public class PrivacyPolicyTest extends AppTestBase {

    @Test
    public void showsTheBundledPageAndBackCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(COM_RAKTA_WINZIP_UNRAR_PrivacyPolicyActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.wv_privacy_policy);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/rakta_tech_pp.html", url);
        // The asset is read straight from the app, so the test also fails if the page file is
        // absent or lacks the heading text.
        try (InputStream page = activity.getAssets().open("rakta_tech_pp.html")) {
            assertTrue(new String(page.readAllBytes()).contains("Privacy Policy"));
        }
        // A click on the toolbar itself, not a menu item, is what finishes the screen.
        activity.findViewById(R.id.toolbar).performClick();
        assertTrue(activity.isFinishing());
    }
}
