/*
 * Stores and reads a single first-launch flag in a private SharedPreferences file.
 */
package com.dradaria.winzip.easyrarfileextractor.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class COM_RAKTA_WINZIP_UNRAR_PrefManager {
    SharedPreferences pref;

    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared preferences file name
    private static final String PREF_NAME = "ShoppingList-welcome";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";


    // Constructor
    public COM_RAKTA_WINZIP_UNRAR_PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is created here and reused by every later write.
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes to storage synchronously before returning.
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // The default of true means that a fresh install with no stored key counts as a first
        // launch until false is stored.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

}
