/*
 * Robolectric test of the Storage tab's navigation. It checks the internal storage row's size text
 * and usage bar against the real storage figures. It then opens the storage, walks two folders
 * down, and presses back at each level until the screen closes. Back from a folder returns to its
 * parent, back from the storage root shows the storage list again, and back from the list closes
 * the screen.
 */
package com.dradaria.winzip.easyrarfileextractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dradaria.winzip.easyrarfileextractor.fragment.COM_RAKTA_WINZIP_UNRAR_StorageFragment;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Helper;

import org.junit.Test;

import java.io.File;

/** The storage list, its folders, and back at every level. */
public class StorageTest extends AppTestBase {

    @Test
    public void storageListOpensFoldersAndBackWalksUpThenCloses() throws Exception {
        write(new File(storage, "docs/inner/deep.txt"), "deep");
        write(new File(storage, "docs/readme.txt"), "read me");
        COM_RAKTA_WINZIP_UNRAR_MainActivity main = launch();
        TextView title = main.findViewById(R.id.tv_toolbar_title);
        ListView storages = COM_RAKTA_WINZIP_UNRAR_StorageFragment.listView;
        ListView files = COM_RAKTA_WINZIP_UNRAR_StorageFragment.mListView;

        View row = row(storages, 0);
        assertEquals("Internal Storage", ((TextView) row.findViewById(R.id.st_title)).getText().toString());
        String size = ((TextView) row.findViewById(R.id.st_size)).getText().toString();
        // The text reads available / total, each number followed by an optional K, M, G or T and
        // then B.
        assertTrue(size, size.matches("[0-9.]+ [KMGT]?B available / [0-9.]+ [KMGT]?B total"));
        assertTrue(size, size.endsWith(" / " + COM_RAKTA_WINZIP_UNRAR_Helper.convertBytes(storage.getTotalSpace()) + " total"));
        LinearLayout used = row.findViewById(R.id.layout_progress);
        float share = ((LinearLayout.LayoutParams) used.getLayoutParams()).weight;
        // The bar weight is the used fraction, e.g. 30 GB free of 120 GB total gives 1 - 30/120 =
        // 0.75; the 0.05 tolerance allows small differences.
        float expected = 1f - (float) storage.getUsableSpace() / storage.getTotalSpace();
        assertEquals(expected, share, 0.05f);

        storages.performItemClick(row, 0, 0);
        waitFor("the storage root", () -> "Internal Storage".contentEquals(title.getText()) && files.getAdapter() != null);
        assertEquals(View.VISIBLE, files.getVisibility());
        assertEquals(View.GONE, storages.getVisibility());
        click(files, "docs");
        waitFor("docs", () -> "docs".contentEquals(title.getText()));
        click(files, "inner");
        waitFor("inner", () -> "inner".contentEquals(title.getText()));
        // Only checks that deep.txt is listed inside inner.
        positionOf(files, "deep.txt");

        main.onBackPressed();
        waitFor("back to docs", () -> "docs".contentEquals(title.getText()));
        positionOf(files, "readme.txt");
        main.onBackPressed();
        waitFor("back to the root", () -> "Internal Storage".contentEquals(title.getText()));
        // Back from the storage root shows the storage list again under the Storage title, without
        // finishing.
        main.onBackPressed();
        assertEquals("Storage", title.getText().toString());
        assertEquals(View.VISIBLE, storages.getVisibility());
        assertFalse(main.isFinishing());
        // opened again, its root still goes back to the storage list first
        storages.performItemClick(row(storages, 0), 0, 0);
        waitFor("the storage root again", () -> "Internal Storage".contentEquals(title.getText()));
        main.onBackPressed();
        assertEquals(View.VISIBLE, storages.getVisibility());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertClosedToExit(main);
    }
}
