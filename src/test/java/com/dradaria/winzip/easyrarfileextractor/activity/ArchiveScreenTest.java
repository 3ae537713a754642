/*
 * Robolectric tests that drive the archive screen from start to finish. Each test writes a small
 * tree under storage, packs it with make7z or ZipArchive, and puts its path in the shared static
 * Constant.imagePath. It then builds the activity and waits until the list adapter holds the
 * expected number of root entries. After that it clicks entries and dialog buttons, and checks the
 * extracted files under outputDir(), the toolbar title, the started intents and the latest toast.
 */
package com.dradaria.winzip.easyrarfileextractor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dradaria.winzip.easyrarfileextractor.AppTestBase;
import com.dradaria.winzip.easyrarfileextractor.R;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant;
import com.dradaria.winzip.easyrarfileextractor.utils.ZipArchive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The archive screen lists, browses and extracts .zip, .7z, .tar and password zips. */
public class ArchiveScreenTest extends AppTestBase {
    private COM_RAKTA_WINZIP_UNRAR_MyFileActivity screen;
    private ListView list;

    /**
     * Makes src/docs/a.txt and src/docs/sub/b.txt and returns src/docs, the parent of b.txt's
     * parent. An archive of it therefore holds a single root entry, "docs", which is why the
     * listings wait for a count of 1.
     */
    private File source() throws Exception {
        write(new File(storage, "src/docs/a.txt"), "alpha");
        return write(new File(storage, "src/docs/sub/b.txt"), "beta").getParentFile().getParentFile();
    }

    private void open(File archive) {
        // The static path is the only input the test gives the activity, so it has to be set
        // before buildActivity creates the screen.
        COM_RAKTA_WINZIP_UNRAR_Constant.imagePath = archive.getPath();
        screen = Robolectric.buildActivity(COM_RAKTA_WINZIP_UNRAR_MyFileActivity.class).setup().get();
        list = screen.findViewById(R.id.listView1);
    }

    private String text(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }

    /** Lists the archive, answers yes to extract, and checks the extracted files. */
    private void listAndExtract(File archive, String folder) throws Exception {
        open(archive);
        waitFor("the listing of " + archive.getName(), () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Picking "docs" here must leave a dialog showing, and its done button starts extraction.
        positionOf(list, "docs");
        Dialog ask = latestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.done).performClick();
        waitForToast("Success");
        // Files land in a folder named after the archive without its extension, so one.zip gives
        // one/docs/a.txt.
        assertEquals("alpha", text(new File(outputDir(), folder + "/docs/a.txt")));
        assertEquals("beta", text(new File(outputDir(), folder + "/docs/sub/b.txt")));
        // Clears the toasts of this archive before the next one is opened.
        ShadowToast.reset();
    }

    @Test
    public void zip7zAndTarListAndExtractUnderTheArchiveName() throws Exception {
        File source = source();
        listAndExtract(make7z("zip", new File(outputDir(), "one.zip"), source), "one");
        listAndExtract(make7z("7z", new File(outputDir(), "two.7z"), source), "two");
        listAndExtract(make7z("tar", new File(outputDir(), "three.tar"), source), "three");
    }

    @Test
    public void foldersOpenInPlaceFilesOpenInAViewerAndBackGoesUpThenLeaves() throws Exception {
        open(make7z("zip", new File(outputDir(), "one.zip"), source()));
        TextView title = screen.findViewById(R.id.toolbar_title);
        waitFor("the listing", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // A dialog appears once the listing is shown, and it is cancelled here so browsing can go
        // on without extracting.
        latestDialog().findViewById(R.id.cancel).performClick();
        click(list, "docs");
        assertEquals("docs", title.getText().toString());
        click(list, "sub");
        assertEquals("sub", title.getText().toString());
        click(list, "b.txt");
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        // Opening a file first extracts it under .temp with its path inside the archive kept, and
        // the viewer intent is wrapped in a chooser.
        assertTrue(view.getData().toString(), view.getData().getPath().endsWith("/.temp/docs/sub/b.txt"));

        // Each back press goes up one level: sub to docs, then docs to the archive root, whose
        // title is the archive name. A press at the root finishes the activity.
        screen.onBackPressed();
        assertEquals("docs", title.getText().toString());
        screen.onBackPressed();
        assertEquals("one.zip", title.getText().toString());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void passwordZipFallsBackToJavaAndAsksForThePassword() throws Exception {
        File source = source();
        File archive = new File(outputDir(), "locked.zip");
        assertTrue(ZipArchive.zip(source.getPath(), archive.getPath(), "s3cret"));
        // A second call adds note.txt to the same archive with the same password, so the root
        // lists "docs" and "note.txt" and the later wait expects 2.
        assertTrue(ZipArchive.zip(write(new File(storage, "note.txt"), "n").getPath(), archive.getPath(), "s3cret"));
        open(archive);
        waitFor("the password dialog", () -> latestDialog() != null && latestDialog().findViewById(R.id.edit_pass) != null
                && latestDialog().isShowing());
        assertEquals("File is protected", ShadowToast.getTextOfLatestToast());

        Dialog ask = latestDialog();
        // With the field left empty, done sets an error on the field and the same dialog stays
        // open.
        ask.findViewById(R.id.done).performClick();
        assertEquals("Invalid Password", String.valueOf(((EditText) ask.findViewById(R.id.edit_pass)).getError()));
        ((EditText) ask.findViewById(R.id.edit_pass)).setText("wrong");
        ask.findViewById(R.id.done).performClick();
        waitForToast("Password might Invalid");
        // A wrong password brings a toast and a new dialog instance, which is why the wait
        // compares against ask.
        waitFor("the password dialog again", () -> latestDialog() != ask && latestDialog().findViewById(R.id.edit_pass) != null);

        Dialog again = latestDialog();
        ((EditText) again.findViewById(R.id.edit_pass)).setText("s3cret");
        again.findViewById(R.id.done).performClick();
        waitFor("the listing", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        positionOf(list, "docs");
        latestDialog().findViewById(R.id.done).performClick();
        waitForToast("File Extracted");
        // The archive name gives the output folder: locked.zip extracts to locked/.
        assertEquals("alpha", text(new File(outputDir(), "locked/docs/a.txt")));
        // the listing stays in view after extracting, and its files still open
        click(list, "note.txt");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void aZipCutShortIsReportedAsCorrupted() throws Exception {
        // a local header whose name is cut short: 7-Zip refuses it, Java's unzip throws with no message
        byte[] cut = {'P', 'K', 3, 4, 20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 10, 0, 0, 0, 'a', 'b'};
        File archive = new File(outputDir(), "cut.zip");
        // The raw bytes are written as they stand, so the screen meets the broken header directly.
        Files.write(archive.toPath(), cut);
        open(archive);
        waitForToast("File might be corrupted");
    }

    @Test
    public void eachSevenZipExitCodeShowsItsMessage() throws Exception {
        File folder = source();
        open(make7z("zip", new File(outputDir(), "one.zip"), folder));
        waitFor("the listing", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Codes and messages pair up by index. Exit code 3, like 0, is expected to show the
        // success text.
        int[] codes = {0, 1, 7, 8, 255, 3};
        int[] messages = {R.string.msg_ret_success, R.string.msg_ret_warning, R.string.msg_ret_command,
                R.string.msg_ret_memmory, R.string.msg_ret_user_stop, R.string.msg_ret_success};
        for (int i = 0; i < codes.length; i++) {
            // showResult is called directly with each code, so the toast for each one is checked
            // without running 7z.
            screen.showResult(codes[i], folder, true);
            assertEquals("exit code " + codes[i], screen.getString(messages[i]), ShadowToast.getTextOfLatestToast());
        }
    }
}
