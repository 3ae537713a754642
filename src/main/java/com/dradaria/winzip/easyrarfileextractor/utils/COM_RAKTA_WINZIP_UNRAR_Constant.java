/*
 * Holds app-wide mutable state in static fields, so screens can share a bitmap, paths, a pop-up
 * type and lists of selected items without passing objects to each other. Nothing here resets
 * these values; a value stays until it is overwritten or the process ends.
 */
package com.dradaria.winzip.easyrarfileextractor.utils;

import android.graphics.Bitmap;
import android.net.Uri;

import com.dradaria.winzip.easyrarfileextractor.R;

import java.io.File;
import java.util.ArrayList;

public class COM_RAKTA_WINZIP_UNRAR_Constant {
    public static Bitmap bitmap;

    public static int POP_UP_TYPE;
    public static String zipName;
    public static String imagePath;
    public static String musicPath;
    public static String path;
    public static String title;

    /**
     * The lists start empty rather than null, so callers can add to them directly, and every
     * caller works on the same shared instance.
     */
    public static ArrayList<String> listForZip = new ArrayList<>();
    public static ArrayList<Uri> zip_list = new ArrayList<>();

    public static File chatFile = null;
    public static ArrayList<String> imagesForZip = new ArrayList<>();
    public static ArrayList<String> musicForZip = new ArrayList<>();

    public static String font_medium = "MMedium.otf";
    public static String font_regular = "MRegular.otf";

    public static String[] mTitles = new String[]{"Storage", "My Files", "Photos", "Musics"};
    public static int[] mTabIcon = new int[]{R.drawable.my_folder, R.drawable.storage, R.drawable.photos, R.drawable.music};
    public static int[] mTabHower = new int[]{R.drawable.my_folder_hower, R.drawable.storage_hower, R.drawable.photos_hower, R.drawable.music_hower};
}
