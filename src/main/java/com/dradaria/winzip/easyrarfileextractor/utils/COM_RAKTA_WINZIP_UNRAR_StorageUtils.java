/*
 * Describes the device's primary external storage volume: its path, read-only and removable flags,
 * total and usable bytes, and a label built from those flags. getStorageList queries Environment
 * once and returns at most one StorageInfo. An empty list means the volume was neither mounted nor
 * mounted read-only.
 */
package com.dradaria.winzip.easyrarfileextractor.utils;

import android.os.Environment;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class COM_RAKTA_WINZIP_UNRAR_StorageUtils {
    private static final String TAG = "COM_RAKTA_WINZIP_UNRAR_StorageUtils";

    public static class StorageInfo {
        public final String path;
        public final boolean readonly;
        public final boolean removable;
        public final int number;
        public final long total;
        public final long free;

        StorageInfo(String path, boolean readonly, boolean removable, int number, long total, long free) {
            this.path = path;
            this.readonly = readonly;
            this.removable = removable;
            this.number = number;
            this.total = total;
            this.free = free;
        }

        /**
         * Examples: non-removable gives "Internal Storage"; removable with number 2 gives "SD card
         * 2"; removable with number 1 gives "SD card". A read-only volume adds a suffix, as in "SD
         * card (Read only)".
         */
        public String getDisplayName() {
            StringBuilder res = new StringBuilder();
            if (!removable) {
                res.append("Internal Storage");
            } else if (number > 1) {
                res.append("SD card " + number);
            } else {
                res.append("SD card");
            }
            if (readonly) {
                res.append(" (Read only)");
            }
            return res.toString();
        }

    }

    public static List<StorageInfo> getStorageList() {

        List<StorageInfo> list = new ArrayList<StorageInfo>();

        String def_path = Environment.getExternalStorageDirectory().getPath();
        long def_total = Environment.getExternalStorageDirectory().getTotalSpace();
        long def_free = Environment.getExternalStorageDirectory().getUsableSpace();
        boolean def_path_removable = Environment.isExternalStorageRemovable();
        String def_path_state = Environment.getExternalStorageState();
        // Accepting both mounted states keeps read-only volumes in the list, where getDisplayName
        // marks them.
        boolean def_path_available = def_path_state.equals(Environment.MEDIA_MOUNTED)
                || def_path_state.equals(Environment.MEDIA_MOUNTED_READ_ONLY);
        // The state is queried again instead of reusing def_path_state, so the two reads could in
        // principle disagree.
        boolean def_path_readonly = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY);

        if (def_path_available) {
            Log.d("jaCheck", "getStorageList: ");

            // A removable volume gets number 1, so its label is plain "SD card". Internal storage
            // gets -1, and its label ignores the number.
            list.add(0, new StorageInfo(def_path, def_path_readonly, def_path_removable, def_path_removable ? 1 : -1, def_total, def_free));
        }

        // These logs run whether or not the volume was added.
        Log.d("jaCheck", "getStorageList: " + def_path);
        Log.d("jaCheck", "total : " + def_total);
        Log.d("jaCheck", "free : " + def_free);
        Log.d("jaCheck", "def_path_removable : " + def_path_removable);
        Log.d("jaCheck", "def_path_available : " + def_path_available);

        return list;
    }
}
