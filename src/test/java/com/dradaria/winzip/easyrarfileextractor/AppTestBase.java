package com.dradaria.winzip.easyrarfileextractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.core.content.FileProvider;

import com.dradaria.winzip.easyrarfileextractor.activity.SplashScreenActivity;
import com.dradaria.winzip.easyrarfileextractor.fragment.COM_RAKTA_WINZIP_UNRAR_StorageFragment;
import com.dradaria.winzip.easyrarfileextractor.fragment.COM_RAKTA_WINZIP_UNRAR_MyFilesFragment;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Helper;
import com.dradaria.winzip.easyrarfileextractor.utils.HelperResizer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Mounted external storage, reset app state, and ways to wait for the app's background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected File storage;

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** Mounts external storage at .../storage/emulated/0, as a phone has it. */
    @Before
    public void mountStorage() throws Exception {
        storage = new File(temp.getRoot(), "storage/emulated/0");
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        COM_RAKTA_WINZIP_UNRAR_MainActivity.CURRENT_SELECTED = 0;
        COM_RAKTA_WINZIP_UNRAR_StorageFragment.isSuperBackpress = false;
        COM_RAKTA_WINZIP_UNRAR_MyFilesFragment.myfileLoadAd = 0;
        HelperResizer.interstitialAd = null;
        COM_RAKTA_WINZIP_UNRAR_Constant.listForZip.clear();
        COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.clear();
        COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.clear();
        COM_RAKTA_WINZIP_UNRAR_Constant.zip_list.clear();
        // FileProvider keeps the roots it has read in a static cache, and each test mounts anew
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Starts the launcher and lets the splash hand over; returns the main screen. */
    protected COM_RAKTA_WINZIP_UNRAR_MainActivity launch() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash hands over", next);
        COM_RAKTA_WINZIP_UNRAR_MainActivity main =
                Robolectric.buildActivity(COM_RAKTA_WINZIP_UNRAR_MainActivity.class, next).setup().get();
        settle();
        return main;
    }

    /** Back has closed the main screen, and the exit screen comes next. */
    protected static void assertClosedToExit(Activity main) {
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the exit screen starts", next);
        assertEquals(COM_RAKTA_WINZIP_UNRAR_Exit.class.getName(), next.getComponent().getClassName());
    }

    /** Runs the main looper until the condition holds, letting background threads finish. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets queued tasks and posted work run for a moment. */
    protected static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes());
        }
        return file;
    }

    protected static File outputDir() {
        return new File(new COM_RAKTA_WINZIP_UNRAR_Helper(RuntimeEnvironment.getApplication()).getOutputPath());
    }

    /** The row of a list for position, laid out as the list shows it. */
    protected static View row(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        return adapter.getView(position, null, list);
    }

    protected static int positionOf(AdapterView<?> list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof com.dradaria.winzip.easyrarfileextractor.model.COM_RAKTA_WINZIP_UNRAR_Item
                    && ((com.dradaria.winzip.easyrarfileextractor.model.COM_RAKTA_WINZIP_UNRAR_Item) item).getName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    protected static void click(AdapterView<?> list, String name) {
        int p = positionOf(list, name);
        list.performItemClick(row(list, p), p, p);
    }

    protected static void longClick(AdapterView<?> list, String name) {
        int p = positionOf(list, name);
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, p), p, p);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The entry paths of an archive, as Debian's 7z lists them. */
    protected static List<String> entries(File archive) throws Exception {
        Process p = new ProcessBuilder("7z", "l", "-ba", "-slt", archive.getPath())
                .redirectErrorStream(true).start();
        p.getOutputStream().close();
        List<String> paths = new ArrayList<>();
        for (String line : new String(p.getInputStream().readAllBytes()).split("\n")) {
            if (line.startsWith("Path = ")) {
                paths.add(line.substring(7).trim());
            }
        }
        assertEquals("7z lists " + archive, 0, p.waitFor());
        return paths;
    }

    /** Runs Debian's 7z to make a test archive; the code under test does not take part. */
    protected static File make7z(String type, File archive, File source) throws Exception {
        Process p = new ProcessBuilder("7z", "a", "-t" + type, archive.getPath(), source.getPath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        p.getOutputStream().close();
        assertEquals(0, p.waitFor());
        return archive;
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types a name into the save dialog's fields and presses done. */
    protected static void save(Dialog dialog, String name, String password) {
        ((EditText) dialog.findViewById(R.id.zip_name)).setText(name);
        if (password != null) {
            dialog.findViewById(R.id.pass_toggle).performClick();
            ((EditText) dialog.findViewById(R.id.edit_pass)).setText(password);
        }
        dialog.findViewById(R.id.done).performClick();
    }

    /** Taps the Zip item where it stands, in the main screen's action bar. */
    protected static void clickZipItem(Activity main) {
        settle();
        main.getWindow().getDecorView().findViewById(R.id.add_item).performClick();
    }

    /** Types a name into the add_list dialog and presses create. */
    protected static void create(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.add_list)).setText(name);
        dialog.findViewById(R.id.click_create).performClick();
    }
}
