/*
 * Robolectric tests of compression from the Storage tab. The setup writes a docs folder with two
 * files and a subfolder, opens the first storage, enters docs and selects three items; each test
 * then drives the save dialog. The format buttons choose 7z, zip or tar, and archives land in the
 * output folder with their entries under a folder named after the archive. The tests also check
 * the zip4j password, the clearing of the static selection, and that bad names or passwords mark
 * the field and keep the dialog open.
 */
package com.dradaria.winzip.easyrarfileextractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dradaria.winzip.easyrarfileextractor.fragment.COM_RAKTA_WINZIP_UNRAR_StorageFragment;

import net.lingala.zip4j.core.ZipFile;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

/** Selecting in a Storage folder and compressing through the save dialog. */
public class StorageCompressTest extends AppTestBase {
    private COM_RAKTA_WINZIP_UNRAR_MainActivity main;

    /** Opens docs in Storage and selects a.txt, b.txt and the folder sub. */
    private void selectInDocs() throws Exception {
        write(new File(storage, "docs/a.txt"), "alpha");
        write(new File(storage, "docs/b.txt"), "beta");
        write(new File(storage, "docs/sub/c.txt"), "gamma");
        main = launch();
        TextView title = main.findViewById(R.id.tv_toolbar_title);
        // Both lists are statics of the fragment: the first lists storages, the second lists the
        // files of the opened folder.
        ListView storages = COM_RAKTA_WINZIP_UNRAR_StorageFragment.listView;
        ListView files = COM_RAKTA_WINZIP_UNRAR_StorageFragment.mListView;
        // Clicking the first storage row switches to its file list and sets the title to the
        // storage name.
        storages.performItemClick(row(storages, 0), 0, 0);
        waitFor("the storage root", () -> files.getAdapter() != null && "Internal Storage".contentEquals(title.getText()));
        click(files, "docs");
        waitFor("docs", () -> "docs".contentEquals(title.getText()));
        // The long press starts selection, and the next two clicks add to it instead of opening,
        // so sub is selected rather than entered. The three entries in listForZip confirm this.
        longClick(files, "a.txt");
        click(files, "b.txt");
        click(files, "sub");
        assertEquals(3, com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant.listForZip.size());
    }

    /**
     * The dialog comes up only with a selection; without one, the zip button raises a toast, as
     * the last test checks.
     */
    private Dialog openSaveDialog() {
        main.findViewById(R.id.iv_zip).performClick();
        return latestDialog();
    }

    @Test
    public void selectionCompressesTo7zInTheOutputFolder() throws Exception {
        selectInDocs();
        Dialog dialog = openSaveDialog();
        dialog.findViewById(R.id.lay_z7).performClick();
        save(dialog, "bundle", null);
        waitForToast("Success");
        File archive = new File(outputDir(), "bundle.7z");
        assertTrue(archive.isFile());
        // Entry names take the archive name as a top folder, and sub/c.txt keeps its path inside
        // it.
        assertTrue(entries(archive).containsAll(Arrays.asList("bundle/a.txt", "bundle/b.txt", "bundle/sub/c.txt")));
        assertTrue(com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant.listForZip.isEmpty());
    }

    @Test
    public void formatChoiceGivesZipOrTar() throws Exception {
        selectInDocs();
        openSaveDialog();
        // No format button is clicked, so zip is the format used.
        save(latestDialog(), "plain", null);
        waitForToast("Success");
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(new File(outputDir(), "plain.zip"))) {
            assertTrue(zip.getEntry("plain/sub/c.txt") != null);
        }
        ShadowToast.reset();
        // The first save is expected to clear the selection, so a new long press selects a.txt
        // alone for the tar.
        longClick(COM_RAKTA_WINZIP_UNRAR_StorageFragment.mListView, "a.txt");
        Dialog dialog = openSaveDialog();
        dialog.findViewById(R.id.lay_tar).performClick();
        save(dialog, "plain", null);
        waitForToast("Success");
        byte[] tar = Files.readAllBytes(new File(outputDir(), "plain.tar").toPath());
        // A POSIX ustar header holds its magic string at byte offset 257, so five bytes read there
        // tell a tar from other formats.
        assertEquals("ustar", new String(tar, 257, 5));
    }

    @Test
    public void passwordZipOpensOnlyWithItsPassword() throws Exception {
        selectInDocs();
        // With a password, success shows a different toast than a plain save does.
        save(openSaveDialog(), "locked", "s3cret");
        waitForToast("Compress Done");
        File archive = new File(outputDir(), "locked.zip");
        ZipFile zip = new ZipFile(archive);
        assertTrue(zip.isEncrypted());
        // A wrong password must make extraction throw zip4j's ZipException; reaching the throw
        // below fails the test.
        zip.setPassword("nope");
        try {
            zip.extractAll(new File(temp.getRoot(), "wrong").getPath());
            throw new AssertionError("a wrong password opens the zip");
        } catch (net.lingala.zip4j.exception.ZipException expected) {
        }
        File right = new File(temp.getRoot(), "right");
        // A new ZipFile is opened for the right password, so no state from the failed attempt is
        // reused.
        ZipFile again = new ZipFile(archive);
        again.setPassword("s3cret");
        again.extractAll(right.getPath());
        // The file extracts under locked/ with its original text.
        assertEquals("alpha", new String(Files.readAllBytes(new File(right, "locked/a.txt").toPath())));
    }

    @Test
    public void checkedMistakesKeepTheDialogOpen() throws Exception {
        // taken.zip holds the name that is later tested as already existing.
        write(new File(outputDir(), "taken.zip"), "x");
        main = launch();
        main.findViewById(R.id.iv_zip).performClick();
        // With nothing selected, the zip button only raises a toast.
        assertEquals("No files are selected to compress..", ShadowToast.getTextOfLatestToast());
        // This first activity is finished before selectInDocs launches a new one.
        main.finish();

        selectInDocs();
        Dialog dialog = openSaveDialog();
        EditText name = dialog.findViewById(R.id.zip_name);
        EditText password = dialog.findViewById(R.id.edit_pass);
        // A name of only spaces is marked invalid on the name field.
        save(dialog, "  ", null);
        assertEquals("Invalid Name", String.valueOf(name.getError()));
        save(dialog, "taken", null);
        assertEquals("Name Exist", String.valueOf(name.getError()));
        // An empty password is refused on the password field.
        save(dialog, "fresh", "");
        assertEquals("Invalid Password", String.valueOf(password.getError()));
        // zip chosen again turns the password off, and the field with it
        dialog.findViewById(R.id.lay_zip).performClick();
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.pass_lay).getVisibility());
        assertTrue(dialog.isShowing());
        // Only taken.zip is in the output folder, with hidden names ignored, so none of the
        // refused saves wrote a file.
        assertEquals(new HashSet<>(Arrays.asList("taken.zip")), new HashSet<>(Arrays.asList(outputDir().list((d, n) -> !n.startsWith(".")))));
    }
}
