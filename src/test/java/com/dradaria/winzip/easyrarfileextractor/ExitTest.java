/*
 * Drives the exit screen directly, without the splash. The rating test checks the toast or the
 * started intent after each tap, and the second test checks that both leaving buttons finish the
 * activity.
 */
package com.dradaria.winzip.easyrarfileextractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Stars, rate now by bucket, exit and no thanks. */
public class ExitTest extends AppTestBase {

    /**
     * Builds and resumes a new exit screen on each call.
     */
    private Activity open() {
        return Robolectric.buildActivity(COM_RAKTA_WINZIP_UNRAR_Exit.class).setup().get();
    }

    /**
     * Walks star counts through both rating outcomes and the reset between them.
     */
    @Test
    public void rateNowFollowsTheStarBucket() {
        Activity exit = open();
        exit.findViewById(R.id.rate_now).performClick();
        // With no star chosen, rate now only shows a toast and starts nothing.
        assertEquals("Please Select at least one Star", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(exit).getNextStartedActivity());

        exit.findViewById(R.id.star3).performClick();
        assertEquals(R.drawable.star_fill, shadowOf(((ImageView) exit.findViewById(R.id.star3)).getDrawable()).getCreatedFromResId());
        exit.findViewById(R.id.rate_now).performClick();
        // Three stars lead to mail: a chooser wrapping a SENDTO intent to the mailto address held
        // in the email string.
        Intent chooser = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(exit.getString(R.string.email), mail.getData().getSchemeSpecificPart());
        assertEquals(R.drawable.star_unfill, shadowOf(((ImageView) exit.findViewById(R.id.star3)).getDrawable()).getCreatedFromResId());
        // no star shows after the mail rating, so rate now asks for one again
        exit.findViewById(R.id.rate_now).performClick();
        assertEquals("Please Select at least one Star", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(exit).getNextStartedActivity());

        exit.findViewById(R.id.star4).performClick();
        exit.findViewById(R.id.rate_now).performClick();
        // Four stars go to the store instead, through a VIEW intent whose link ends with this
        // package's details id.
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().endsWith("details?id=" + exit.getPackageName()));
    }

    @Test
    public void exitAndNoThanksCloseTheApp() {
        Activity exit = open();
        // the exit button ignores taps within 1.5 s of the clock's start, as of a tap before
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        exit.findViewById(R.id.btn_exit).performClick();
        assertTrue(exit.isFinishing());
        // no thanks is tapped on a new screen with no wait, and it finishes at once, without the
        // exit button's delay.
        Activity other = open();
        other.findViewById(R.id.no_thanks).performClick();
        assertTrue(other.isFinishing());
    }
}
