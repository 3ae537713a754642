/*
 * Robolectric tests of the Photos tab. The setup seeds the public Pictures directory with a trip
 * folder, holding an image, a text file and an inner folder with an image. It also adds a loose
 * image and a loose text file, opens the tab and waits for two grid cells. Items are marked
 * through each cell's check icon, not by long press. The tests zip marks through the save dialog
 * or the zip menu item, browse folders, and check toasts, archive entries and the static selection
 * list.
 */
package com.dradaria.winzip.easyrarfileextractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dradaria.winzip.easyrarfileextractor.fragment.COM_RAKTA_WINZIP_UNRAR_PhotosFragment;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The Pictures grid, marks, folders, the save dialog and the add_item action. */
public class PhotosTest extends AppTestBase {
    private COM_RAKTA_WINZIP_UNRAR_MainActivity main;
    private GridView grid;

    private void openPhotos() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        write(new File(pictures, "trip/beach.jpg"), "jpeg");
        write(new File(pictures, "trip/notes.txt"), "text");
        write(new File(pictures, "trip/inner/shell.jpg"), "jpeg");
        write(new File(pictures, "cat.png"), "png");
        write(new File(pictures, "readme.txt"), "text");
        main = launch();
        main.findViewById(R.id.iv_tab_photos).performClick();
        grid = COM_RAKTA_WINZIP_UNRAR_PhotosFragment.mListView;
        // The two cells are trip and cat.png; by this count, readme.txt is not listed.
        waitFor("the Pictures grid", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
    }

    /**
     * Finds the cell by name and clicks its check icon, not the cell itself.
     */
    private void mark(GridView grid, String name) {
        row(grid, positionOf(grid, name)).findViewById(R.id.iv_check).performClick();
    }

    @Test
    public void markedImagesAndFolderZipThroughTheSaveDialog() throws Exception {
        openPhotos();
        mark(grid, "trip");
        mark(grid, "cat.png");
        // The check icon's drawable resource is read through its shadow to confirm that the cell
        // shows as marked.
        int markIcon = shadowOf(((android.widget.ImageView) row(grid, positionOf(grid, "cat.png")).findViewById(R.id.iv_check)).getDrawable()).getCreatedFromResId();
        assertEquals(R.drawable.mark, markIcon);
        main.findViewById(R.id.iv_zip).performClick();
        Dialog dialog = latestDialog();
        // Password on, then zip picked again, must hide the password row, so pics.zip is saved
        // without one.
        dialog.findViewById(R.id.pass_toggle).performClick();
        dialog.findViewById(R.id.lay_zip).performClick();
        assertEquals("zip again turns the password off", View.INVISIBLE, dialog.findViewById(R.id.pass_lay).getVisibility());
        save(dialog, "pics", null);
        waitForToast("Success");
        List<String> entries = entries(new File(outputDir(), "pics.zip"));
        assertTrue(entries.toString(), entries.contains("pics/trip/beach.jpg"));
        assertTrue(entries.contains("pics/cat.png"));
        // notes.txt sits beside beach.jpg but is left out, because only images are taken from a
        // folder.
        assertFalse("only images come out of a folder", entries.contains("pics/trip/notes.txt"));
        // The static image selection is expected empty after the save, so marks do not carry into
        // the next zip.
        assertTrue(COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.isEmpty());
    }

    @Test
    public void aFolderOpensItsOwnGridAndBackGoesUpThenLeaves() throws Exception {
        openPhotos();
        // On the top grid a folder opens from its icon view; inside a folder, a plain item click
        // on the second grid is used instead.
        row(grid, positionOf(grid, "trip")).findViewById(R.id.fd_Icon1).performClick();
        GridView sub = COM_RAKTA_WINZIP_UNRAR_PhotosFragment.mListView1;
        TextView title = main.findViewById(R.id.tv_toolbar_title);
        waitFor("the trip grid", () -> "trip".contentEquals(title.getText()) && sub.getAdapter() != null);
        assertEquals(View.VISIBLE, sub.getVisibility());
        // The two cells in trip are beach.jpg and the inner folder, so notes.txt is not shown.
        assertEquals(2, sub.getAdapter().getCount());
        // Called only to find beach.jpg in the grid; the position it returns is not needed.
        positionOf(sub, "beach.jpg");
        click(sub, "inner");
        waitFor("the inner grid", () -> "inner".contentEquals(title.getText()));
        main.onBackPressed();
        waitFor("back to trip", () -> "trip".contentEquals(title.getText()));
        assertEquals(2, COM_RAKTA_WINZIP_UNRAR_MainActivity.CURRENT_SELECTED);
        main.onBackPressed();
        assertClosedToExit(main);
    }

    @Test
    public void addItemMenuZipsUnderATypedName() throws Exception {
        openPhotos();
        // With nothing marked, the zip item answers with a toast.
        clickZipItem(main);
        assertEquals("please select at least single file", ShadowToast.getTextOfLatestToast());

        mark(grid, "cat.png");
        clickZipItem(main);
        // An empty name is refused with a toast, and the next zip opens a new dialog.
        create(latestDialog(), "");
        assertEquals("please write something", ShadowToast.getTextOfLatestToast());
        clickZipItem(main);
        create(latestDialog(), "cats");
        waitForToast("Zipping Completed");
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(new File(outputDir(), "cats.zip"))) {
            assertTrue(zip.getEntry("cat.png") != null);
        }

        // cat.png is marked again before each further zip, and the name cats is refused because
        // cats.zip now exists.
        mark(grid, "cat.png");
        clickZipItem(main);
        create(latestDialog(), "cats");
        waitForToast("Name Already Exist");

        mark(grid, "cat.png");
        // Deleting the marked file before zipping makes the zip fail, and gone.zip must not be
        // left behind.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cat.png").delete();
        clickZipItem(main);
        create(latestDialog(), "gone");
        waitForToast("Zipping Failed");
        assertFalse(new File(outputDir(), "gone.zip").exists());
    }
}
