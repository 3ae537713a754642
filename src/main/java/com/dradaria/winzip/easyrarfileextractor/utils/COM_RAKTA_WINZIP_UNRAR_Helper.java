/*
 * Serves the file screens. list turns a folder into COM_RAKTA_WINZIP_UNRAR_Item rows for the three
 * listing kinds, and getOutputPath fixes the folder under external storage that archives go to.
 * addDirToZipArchive writes a zip and discardZip undoes a failed one, and the rest set fonts,
 * thumbnails and sizes on views. The font cache is static, so a face is created once and shared by
 * every Helper instance.
 */
package com.dradaria.winzip.easyrarfileextractor.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradaria.winzip.easyrarfileextractor.R;
import com.dradaria.winzip.easyrarfileextractor.model.COM_RAKTA_WINZIP_UNRAR_Item;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File listing, the output folder, zip writing and view helpers shared by the screens.
 */
public class COM_RAKTA_WINZIP_UNRAR_Helper {
    private static final String OUTPUT_FOLDER = "EasyRarFileExtractor";
    /**
     * Keyed by asset file name under fonts/, filled on first use by setTypeface and never emptied.
     */
    private static final Map<String, Typeface> fonts = new HashMap<>();
    private final Context mContext;

    public COM_RAKTA_WINZIP_UNRAR_Helper(Context context) {
        this.mContext = context;
    }

    /**
     * The folder every archive is written to and extracted into, made when missing.
     */
    public String getOutputPath() {
        // The folder is checked and made on every call, so callers such as getOutputFolderFile can
        // use the path at once.
        File dir = new File(Environment.getExternalStorageDirectory(), OUTPUT_FOLDER);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    public File getOutputFolderFile(String name) {
        return new File(getOutputPath(), name);
    }

    public List<COM_RAKTA_WINZIP_UNRAR_Item> getFiles(File f) {
        return list(f, false, false);
    }

    public List<COM_RAKTA_WINZIP_UNRAR_Item> getPhotoFiles(File f) {
        return list(f, true, false);
    }

    public List<COM_RAKTA_WINZIP_UNRAR_Item> getMusicFiles(File f) {
        return list(f, false, true);
    }

    /**
     * The visible entries of a folder, folders first, each group by name; images or audio keeps
     * only folders and files of that kind.
     */
    private List<COM_RAKTA_WINZIP_UNRAR_Item> list(File f, boolean images, boolean audio) {
        List<COM_RAKTA_WINZIP_UNRAR_Item> dirs = new ArrayList<>();
        List<COM_RAKTA_WINZIP_UNRAR_Item> files = new ArrayList<>();
        // listFiles gives null when f is not a readable folder, and then the empty list comes
        // back.
        File[] entries = f.listFiles();
        if (entries == null) {
            return dirs;
        }
        // Sorting once, before the split, leaves both groups in case-insensitive name order, since
        // each keeps the order the entries arrive in.
        Arrays.sort(entries, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        for (File entry : entries) {
            String name = entry.getName();
            // Names starting with a dot count as hidden and are never listed.
            if (name.startsWith(".")) {
                continue;
            }
            String date = format.format(new Date(entry.lastModified()));
            if (entry.isDirectory()) {
                String[] children = entry.list();
                // A folder's data counts all its children, hidden ones too, e.g. "3 items"; a
                // folder that cannot be read shows "0 items".
                int count = children == null ? 0 : children.length;
                dirs.add(new COM_RAKTA_WINZIP_UNRAR_Item(name, count + " items", date, entry.getPath(), "directory_icon"));
            } else if ((!images || Help.isImage(name)) && (!audio || Help.isAudio(name))) {
                files.add(new COM_RAKTA_WINZIP_UNRAR_Item(name, String.valueOf(entry.length()), date, entry.getPath(), "file_icon"));
            }
        }
        // Files are appended after the folders, so the dirs list that is returned holds folders
        // first.
        dirs.addAll(files);
        return dirs;
    }

    /**
     * Writes a file, or a folder with everything below it, into the zip under parent.
     */
    public void addDirToZipArchive(ZipOutputStream zos, File fileToZip, String parent) throws IOException {
        // With parent null the entry sits at the archive root; e.g. a folder "docs" holding
        // "a.txt" gives the entries "docs/" and "docs/a.txt".
        String entryName = parent == null ? fileToZip.getName() : parent + "/" + fileToZip.getName();
        if (fileToZip.isDirectory()) {
            // The trailing slash marks a folder entry, which also keeps an empty folder in the
            // archive.
            zos.putNextEntry(new ZipEntry(entryName + "/"));
            zos.closeEntry();
            File[] children = fileToZip.listFiles();
            if (children != null) {
                for (File child : children) {
                    addDirToZipArchive(zos, child, entryName);
                }
            }
            return;
        }
        zos.putNextEntry(new ZipEntry(entryName));
        // Only the input is closed here; zos stays open for the next entry and is the caller's to
        // finish.
        try (InputStream in = new FileInputStream(fileToZip)) {
            Help.copy(in, zos);
        }
        zos.closeEntry();
    }

    /**
     * After a failed zip write: closes its streams and removes the partial file, so the name
     * stays free.
     */
    public void discardZip(OutputStream zos, OutputStream out, File file) {
        // Each stream closes in its own try, so a failure on one neither skips the other nor stops
        // the delete.
        for (OutputStream stream : new OutputStream[]{zos, out}) {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
            }
        }
        if (file != null) {
            file.delete();
        }
    }

    public ProgressDialog progressDialog(String message) {
        ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setMessage(message);
        // Back and outside taps cannot dismiss it, so the caller must dismiss it when the work
        // ends.
        dialog.setCancelable(false);
        return dialog;
    }

    public void setTypeface(TextView textView, String name) {
        Typeface typeface = fonts.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + name);
            fonts.put(name, typeface);
        }
        textView.setTypeface(typeface);
    }

    /**
     * A thumbnail for an image file, a type icon for anything else.
     */
    public void setImage(ImageView imageView, String name, String path) {
        if (Help.isImage(name)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of the width and height, a sixteenth of the pixels; a file that
            // fails to decode gets the generic image icon.
            options.inSampleSize = 4;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageResource(R.drawable.image_thumb);
            }
        } else if (Help.isAudio(name)) {
            imageView.setImageResource(R.drawable.music);
        } else {
            imageView.setImageResource(R.drawable.file_thumb);
        }
    }

    public boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * A size for people, e.g. 1536 gives "1.5 KB" and 1572864 "1.5 MB".
     */
    public static String convertBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        // Each pass divides by 1024 and moves one unit up, stopping at TB; e.g. 1572864 takes two
        // passes to reach 1.5 MB. Values just under a step round up in formatting, so 1048575
        // shows "1024.0 KB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
