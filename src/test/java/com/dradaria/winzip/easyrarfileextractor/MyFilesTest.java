/*
 * Robolectric tests of the My Files tab, which lists archives in the output folder. The setup
 * builds a zip and a 7z of the same small folder there and waits until both rows show. The tests
 * read a row's size and date text, add a file and refresh, and open an archive. They also select
 * two archives to share and delete. Results are checked through started intents, toasts and the
 * static lists on the constant class.
 */
package com.dradaria.winzip.easyrarfileextractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dradaria.winzip.easyrarfileextractor.activity.COM_RAKTA_WINZIP_UNRAR_MyFileActivity;
import com.dradaria.winzip.easyrarfileextractor.fragment.COM_RAKTA_WINZIP_UNRAR_MyFilesFragment;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Helper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

/** The output folder in My Files: list, refresh, open, select, share and delete. */
public class MyFilesTest extends AppTestBase {
    private COM_RAKTA_WINZIP_UNRAR_MainActivity main;
    private View page;
    private ListView list;

    private void openMyFiles() throws Exception {
        // getParentFile gives src/pack, so both archives are built from that folder holding a.txt.
        File source = write(new File(storage, "src/pack/a.txt"), "alpha").getParentFile();
        make7z("zip", new File(outputDir(), "pack.zip"), source);
        make7z("7z", new File(outputDir(), "pack.7z"), source);
        main = launch();
        main.findViewById(R.id.iv_tab_file).performClick();
        // The page is found by type among the attached fragments; if none matches, page stays null
        // and the findViewById below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof COM_RAKTA_WINZIP_UNRAR_MyFilesFragment) {
                page = f.getView();
            }
        }
        list = page.findViewById(R.id.listView);
        waitFor("the output folder", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
    }

    private void refresh() throws Exception {
        // SwipeRefreshLayout keeps its listener in a private field, which is read by reflection so
        // the test can call onRefresh directly instead of simulating a drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.findViewById(R.id.swipeToRefresh))).onRefresh();
    }

    /** The intent as the receiving app gets it, through a Parcel. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinding after the write lets createFromParcel read from the start. The copy then holds
        // only what survives marshalling, such as the Uri list.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void listsRefreshesAndOpensAnArchiveThroughTheAdPath() throws Exception {
        openMyFiles();
        File zip = new File(outputDir(), "pack.zip");
        // The row's second text holds a size from convertBytes, a space, and a date made of two
        // digits, a three-letter month and a four-digit year.
        String details = ((TextView) row(list, positionOf(list, "pack.zip")).findViewById(R.id.TextView02)).getText().toString();
        assertTrue(details, details.startsWith(COM_RAKTA_WINZIP_UNRAR_Helper.convertBytes(zip.length()) + " "));
        assertTrue(details, details.matches(".* \\d\\d \\w\\w\\w \\d{4}"));

        // A third file is written after the list was built, and the refresh is expected to raise
        // the count from 2 to 3.
        write(new File(outputDir(), "later.tar"), "x");
        refresh();
        waitFor("the refreshed list", () -> list.getAdapter().getCount() == 3);

        click(list, "pack.zip");
        // Opening may finish after the click returns, so the test polls with peek, which leaves
        // the intent queued for the get that follows.
        waitFor("the archive screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(COM_RAKTA_WINZIP_UNRAR_MyFileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(zip.getPath(), next.getStringExtra("dir"));
        // The archive path is also expected in a static on the constant class, not only in the dir
        // extra.
        assertEquals(zip.getPath(), COM_RAKTA_WINZIP_UNRAR_Constant.imagePath);
    }

    @Test
    public void longPressSelectsThenShareAndDeleteActOnTheSelection() throws Exception {
        openMyFiles();
        // With nothing selected, share and delete each raise a toast. Each assert reads only the
        // latest toast, so it must come right after its click.
        main.findViewById(R.id.iv_share).performClick();
        assertEquals("No zip files are selected to share..", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.iv_delete).performClick();
        assertEquals("No files are selected to delete..", ShadowToast.getTextOfLatestToast());

        // The long press on pack.7z starts selection, and the click on pack.zip adds to it rather
        // than opening it.
        longClick(list, "pack.7z");
        click(list, "pack.zip");
        ImageView share = main.findViewById(R.id.iv_share);
        // The share icon switching to its highlighted drawable shows that a selection is active.
        assertEquals(R.drawable.share_hower, shadowOf(share.getDrawable()).getCreatedFromResId());
        share.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The inner intent goes through a Parcel before its action and streams are read, as a
        // receiving app would get it.
        Intent send = parcelled(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        assertTrue(streams.contains(Uri.fromFile(new File(outputDir(), "pack.7z"))));

        main.findViewById(R.id.iv_delete).performClick();
        AlertDialog confirm = (AlertDialog) latestDialog();
        // Only the positive button of the confirmation performs the delete.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Deleted successfully..");
        assertFalse(new File(outputDir(), "pack.7z").exists());
        assertFalse(new File(outputDir(), "pack.zip").exists());
        waitFor("the emptied list", () -> list.getAdapter().getCount() == 0);
        // The static list is expected empty after the delete, so a later selection starts fresh.
        assertTrue(COM_RAKTA_WINZIP_UNRAR_Constant.zip_list.isEmpty());
    }
}
