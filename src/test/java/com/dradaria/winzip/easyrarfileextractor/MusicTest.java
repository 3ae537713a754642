/*
 * Robolectric tests of the Music tab. Each test seeds the public Music directory with an album
 * folder holding one audio file and one image, plus two loose files. It then opens the tab and
 * drives its list through selection, the save dialog and folder browsing. The list is a static of
 * the music fragment, so it is read after the tab click and touched only once its adapter reports
 * the expected count. Results are checked through archive entries in the output folder and the
 * toasts the app raises.
 */
package com.dradaria.winzip.easyrarfileextractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dradaria.winzip.easyrarfileextractor.fragment.COM_RAKTA_WINZIP_UNRAR_MusicFragment;

import org.junit.Test;

import java.io.File;
import java.util.List;

/** The Music list, selection, folders and compression. */
public class MusicTest extends AppTestBase {
    private COM_RAKTA_WINZIP_UNRAR_MainActivity main;
    private ListView list;

    /**
     * The four files give two visible rows, album and single.ogg, which the count of 2 below
     * expects, so lyrics.txt is not listed.
     */
    private void openMusic() throws Exception {
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        write(new File(music, "album/song.mp3"), "mp3");
        write(new File(music, "album/cover.jpg"), "jpeg");
        write(new File(music, "single.ogg"), "ogg");
        write(new File(music, "lyrics.txt"), "text");
        main = launch();
        main.findViewById(R.id.iv_tab_music).performClick();
        // The wait below guards against both a missing adapter and a partly filled one before any
        // row is used.
        list = COM_RAKTA_WINZIP_UNRAR_MusicFragment.mListView;
        waitFor("the Music list", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
    }

    @Test
    public void selectedAudioAndFolderCompressToTar() throws Exception {
        openMusic();
        // The long press starts selection with the folder, and the plain click after it adds
        // single.ogg instead of opening it, so the archive holds both.
        longClick(list, "album");
        click(list, "single.ogg");
        main.findViewById(R.id.iv_zip).performClick();
        Dialog dialog = latestDialog();
        // Turning the password on and then picking zip again must hide the password row before tar
        // is chosen.
        dialog.findViewById(R.id.pass_toggle).performClick();
        dialog.findViewById(R.id.lay_zip).performClick();
        assertEquals("zip again turns the password off", View.INVISIBLE, dialog.findViewById(R.id.pass_lay).getVisibility());
        dialog.findViewById(R.id.lay_tar).performClick();
        save(dialog, "tunes", null);
        waitForToast("Success");
        List<String> entries = entries(new File(outputDir(), "tunes.tar"));
        assertTrue(entries.toString(), entries.contains("tunes/album/song.mp3"));
        assertTrue(entries.contains("tunes/single.ogg"));
        assertFalse("only audio comes out of a folder", entries.contains("tunes/album/cover.jpg"));
    }

    @Test
    public void aSongGoneBeforeTheZipItemReportsFailureAndLeavesNoFile() throws Exception {
        openMusic();
        longClick(list, "single.ogg");
        // The file is removed after it was selected, so the zip step meets a missing source, and
        // no partial gone.zip may remain.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "single.ogg").delete();
        clickZipItem(main);
        create(latestDialog(), "gone");
        waitForToast("Zipping Failed");
        assertFalse(new File(outputDir(), "gone.zip").exists());
    }

    @Test
    public void aFolderOpensInTheSecondListAndBackLeaves() throws Exception {
        openMusic();
        // With nothing selected, a plain click opens the folder in the second list. That list
        // shows one row, song.mp3, because cover.jpg is not audio.
        click(list, "album");
        ListView sub = COM_RAKTA_WINZIP_UNRAR_MusicFragment.mListView1;
        TextView title = main.findViewById(R.id.tv_toolbar_title);
        waitFor("the album", () -> "album".contentEquals(title.getText()) && sub.getAdapter() != null);
        assertEquals(View.VISIBLE, sub.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(1, sub.getAdapter().getCount());
        // One back press from the opened album is enough to reach the closing check.
        main.onBackPressed();
        assertClosedToExit(main);
    }
}
