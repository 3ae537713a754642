/*
 * Launches the app through the splash and drives the main screen's tabs, pager and back key. Each
 * step checks the toolbar title, which action icons show, which tab icon is highlighted, and the
 * static selection state the screens share.
 */
package com.dradaria.winzip.easyrarfileextractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import androidx.viewpager.widget.ViewPager;

import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant;

import org.junit.Test;

/** Tabs, titles, toolbar actions, selections and back across the main screen. */
public class MainScreenTest extends AppTestBase {

    /**
     * Returns the drawable resource an image was set from, which tells highlighted icons from
     * plain ones.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabIconsAndSwipesSwitchTitleHighlightAndActions() {
        COM_RAKTA_WINZIP_UNRAR_MainActivity main = launch();
        TextView title = main.findViewById(R.id.tv_toolbar_title);
        ViewPager pager = main.findViewById(R.id.viewpager);
        ImageView share = main.findViewById(R.id.iv_share);
        ImageView zip = main.findViewById(R.id.iv_zip);

        // On launch the storage tab is current, with share and zip hidden and the storage icon
        // highlighted.
        assertEquals(View.GONE, share.getVisibility());
        assertEquals(View.GONE, zip.getVisibility());
        assertEquals(R.drawable.storage_hower, icon(main.findViewById(R.id.iv_tab_storage)));

        main.findViewById(R.id.iv_tab_file).performClick();
        settle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("My Files", title.getText().toString());
        assertEquals(View.VISIBLE, share.getVisibility());
        // My Files shows share and delete but not zip, and the highlight moves off the storage
        // icon.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.GONE, zip.getVisibility());
        assertEquals(R.drawable.my_folder_hower, icon(main.findViewById(R.id.iv_tab_file)));
        assertEquals(R.drawable.storage, icon(main.findViewById(R.id.iv_tab_storage)));

        main.findViewById(R.id.iv_tab_photos).performClick();
        settle();
        assertEquals("Photos", title.getText().toString());
        assertEquals(View.GONE, share.getVisibility());
        assertEquals(View.VISIBLE, zip.getVisibility());

        // Setting the pager directly, as a swipe does, must update CURRENT_SELECTED, the title,
        // the icon and the actions just as a tab tap does.
        pager.setCurrentItem(3);
        settle();
        assertEquals(3, COM_RAKTA_WINZIP_UNRAR_MainActivity.CURRENT_SELECTED);
        assertEquals("Musics", title.getText().toString());
        assertEquals(R.drawable.music_hower, icon(main.findViewById(R.id.iv_tab_music)));
        assertEquals(View.VISIBLE, zip.getVisibility());
    }

    @Test
    public void leavingStorageDropsItsSelectionAndReturnsToTheStorageList() throws Exception {
        // One visible file in the storage root gives the opened folder a row to select.
        write(new File(storage, "notes.txt"), "n");
        COM_RAKTA_WINZIP_UNRAR_MainActivity main = launch();
        View root = main.findViewById(R.id.viewpager);
        ListView storages = root.findViewById(R.id.listView);
        // The first storage row opens its folder in listView1, which the test then polls until it
        // has rows.
        storages.performItemClick(row(storages, 0), 0, 0);
        ListView files = (ListView) storages.getRootView().findViewById(R.id.listView1);
        waitFor("the storage folder", () -> files.getAdapter() != null && files.getAdapter().getCount() > 0);
        // A long click adds the file to the shared listForZip selection.
        longClick(files, "notes.txt");
        assertEquals(1, COM_RAKTA_WINZIP_UNRAR_Constant.listForZip.size());

        main.findViewById(R.id.iv_tab_file).performClick();
        settle();
        // Switching tabs empties that selection and brings the storage list back in place of the
        // folder view.
        assertTrue(COM_RAKTA_WINZIP_UNRAR_Constant.listForZip.isEmpty());
        assertEquals(View.VISIBLE, storages.getVisibility());
        assertEquals(View.GONE, files.getVisibility());
    }

    @Test
    public void backOnMyFilesClosesTheApp() {
        COM_RAKTA_WINZIP_UNRAR_MainActivity main = launch();
        main.findViewById(R.id.iv_tab_file).performClick();
        settle();
        main.onBackPressed();
        assertClosedToExit(main);
        // mountStorage set CURRENT_SELECTED to 0 and the tab tap made it 1, so reading 0 here
        // shows that back resets it as the screen closes.
        assertEquals(0, COM_RAKTA_WINZIP_UNRAR_MainActivity.CURRENT_SELECTED);
    }
}
