/*
 * Robolectric tests of the photo and music picker screens, which start browsing at a path set in a
 * static on the constant class before the activity is built. The photo test walks into a subfolder
 * and back, marks one image at each level, and zips them under a typed name. It then zips again
 * after deleting a marked file. The music test queues a song straight into the static music list
 * and zips it. Both expect the archive in the output folder with flat entry names, and no file
 * when a source is missing.
 */
package com.dradaria.winzip.easyrarfileextractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.dradaria.winzip.easyrarfileextractor.activity.COM_RAKTA_WINZIP_UNRAR_MusicChooseActivity;
import com.dradaria.winzip.easyrarfileextractor.activity.COM_RAKTA_WINZIP_UNRAR_PhotoChooseActivity;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.zip.ZipFile;

/** The photo and music pickers browse from their path and zip the marked items. */
public class PickerTest extends AppTestBase {

    @Test
    public void photoPickerBrowsesMarksAndZips() throws Exception {
        File album = new File(storage, "DCIM");
        write(new File(album, "day1/sun.jpg"), "jpeg");
        write(new File(album, "moon.jpg"), "jpeg");
        // Must be set before the activity is built, because the picker's title and first list come
        // from this path.
        COM_RAKTA_WINZIP_UNRAR_Constant.imagePath = album.getPath();
        Activity picker = Robolectric.buildActivity(COM_RAKTA_WINZIP_UNRAR_PhotoChooseActivity.class).setup().get();
        ListView list = picker.findViewById(R.id.listView1);
        TextView title = picker.findViewById(R.id.toolbar_title);
        assertEquals("DCIM", title.getText().toString());

        // Opening day1 changes the title and the contents of the same ListView in place.
        click(list, "day1");
        assertEquals("day1", title.getText().toString());
        row(list, positionOf(list, "sun.jpg")).findViewById(R.id.iv_check).performClick();
        // Back from day1 returns to DCIM without finishing. The mark on sun.jpg is kept, since the
        // archive later holds both images.
        picker.onBackPressed();
        assertEquals("DCIM", title.getText().toString());
        row(list, positionOf(list, "moon.jpg")).findViewById(R.id.iv_check).performClick();

        picker.findViewById(R.id.icon_zip).performClick();
        create(latestDialog(), "sky");
        waitForToast("Zipping Completed");
        try (ZipFile zip = new ZipFile(new File(outputDir(), "sky.zip"))) {
            // Entries are stored by file name alone, so sun.jpg from day1 sits at the archive
            // root.
            assertTrue(zip.getEntry("sun.jpg") != null);
            assertTrue(zip.getEntry("moon.jpg") != null);
        }
        // a marked image gone before the next zip: failure, and no half-written archive
        new File(album, "moon.jpg").delete();
        picker.findViewById(R.id.icon_zip).performClick();
        create(latestDialog(), "gone");
        waitForToast("Zipping Failed");
        assertFalse(new File(outputDir(), "gone.zip").exists());
        // Back at the starting folder finishes the picker.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void musicPickerZipsTheQueuedSongs() throws Exception {
        File music = new File(storage, "Songs");
        File song = write(new File(music, "tune.mp3"), "mp3");
        COM_RAKTA_WINZIP_UNRAR_Constant.musicPath = music.getPath();
        // The song is queued in the static list directly instead of being marked in the list.
        COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.add(song.getPath());
        Activity picker = Robolectric.buildActivity(COM_RAKTA_WINZIP_UNRAR_MusicChooseActivity.class).setup().get();
        // Only checks that the song appears in the picker's list.
        positionOf(picker.findViewById(R.id.listView1), "tune.mp3");
        picker.findViewById(R.id.icon_zip).performClick();
        create(latestDialog(), "mix");
        waitForToast("Zipping Completed");
        try (ZipFile zip = new ZipFile(new File(outputDir(), "mix.zip"))) {
            assertTrue(zip.getEntry("tune.mp3") != null);
        }
        // A path that was never written joins the queue, so the second zip meets a missing source
        // and must fail without leaving broken.zip.
        COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.add(new File(music, "gone.mp3").getPath());
        picker.findViewById(R.id.icon_zip).performClick();
        create(latestDialog(), "broken");
        waitForToast("Zipping Failed");
        assertFalse(new File(outputDir(), "broken.zip").exists());
    }
}
