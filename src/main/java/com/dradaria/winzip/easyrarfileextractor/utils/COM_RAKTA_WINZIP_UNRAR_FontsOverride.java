package com.dradaria.winzip.easyrarfileextractor.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;

public final class COM_RAKTA_WINZIP_UNRAR_FontsOverride {

    /**
     * Puts the asset font in place of Typeface's default of that name (MONOSPACE, SERIF), both in
     * the static field and in the system font map that font families are looked up in.
     */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, regular);
        } catch (Exception ignored) {
            // final on this platform; the font map below still takes the font
        }
        try {
            Field field = Typeface.class.getDeclaredField("sSystemFontMap");
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, Typeface> fonts = (Map<String, Typeface>) field.get(null);
            fonts.put(staticTypefaceFieldName.toLowerCase(Locale.US), regular);
        } catch (Exception ignored) {
        }
    }
}
