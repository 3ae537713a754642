/*
 * Static helpers for the file screens: extension tests that decide which names count as photos or
 * music, a stream copy used by folder copying and zipping, screen-width scaling, and opening a
 * file in another app through FileProvider. isImage and isAudio both go through extension and
 * hasExtension, so they match names by the same rules.
 */
package com.dradaria.winzip.easyrarfileextractor.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.dradaria.winzip.easyrarfileextractor.fragment.COM_RAKTA_WINZIP_UNRAR_MyFilesFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class Help {
    /**
     * Lower-case extensions without the dot; extension lower-cases a name's ending before it is
     * compared against these.
     */
    private static final String[] IMAGES = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"};
    private static final String[] AUDIO = {"mp3", "wav", "m4a", "aac", "ogg", "flac", "amr", "wma", "opus", "mid"};

    public static void toast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static String getStr(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * True when the text holds at least one non-blank character.
     */
    public static boolean hasChar(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * A width on the 1080-pixel design, scaled to this screen's width.
     */
    public static int w(int size) {
        // Integer arithmetic on the system display width; e.g. on a 720-pixel-wide screen w(540)
        // gives 360.
        return Resources.getSystem().getDisplayMetrics().widthPixels * size / 1080;
    }

    public static void deleteRecursive(File fileOrDirectory) {
        COM_RAKTA_WINZIP_UNRAR_MyFilesFragment.deleteRecursive(fileOrDirectory);
    }

    /**
     * Copies a file or a folder tree into targetDir. With onlyImages or onlyAudio set, files of
     * other kinds are left out.
     */
    public static void copyEverything(File source, File targetDir, boolean onlyImages, boolean onlyAudio) throws IOException {
        // The copy keeps the source's name inside targetDir, and an existing file of that name is
        // overwritten.
        File target = new File(targetDir, source.getName());
        if (source.isDirectory()) {
            // Folders are made even when the filters leave them with no files.
            target.mkdirs();
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    copyEverything(child, target, onlyImages, onlyAudio);
                }
            }
            return;
        }
        if ((onlyImages && !isImage(source.getName())) || (onlyAudio && !isAudio(source.getName()))) {
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
    }

    /** Writes everything the stream holds to out. */
    static void copy(InputStream in, OutputStream out) throws IOException {
        // Reads until -1 marks the end; neither stream is closed here, so the callers own them.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Offers the file to the apps that can view its type.
     */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        // The authority is the package name plus ".provider"; FileProvider throws
        // IllegalArgumentException for a file outside the roots it is configured for.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(file.getName()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // Lets the chosen app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Open with"));
    }

    static boolean isImage(String name) {
        return hasExtension(name, IMAGES);
    }

    static boolean isAudio(String name) {
        return hasExtension(name, AUDIO);
    }

    private static boolean hasExtension(String name, String[] extensions) {
        String ext = extension(name);
        for (String e : extensions) {
            if (e.equals(ext)) {
                return true;
            }
        }
        return false;
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        // Takes the text after the last dot, lower-cased: "a.tar.GZ" gives "gz", and a name with
        // no dot gives "", which neither list holds.
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }
}
