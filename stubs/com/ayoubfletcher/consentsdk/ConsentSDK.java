/*
 * Stand-in for the ConsentSDK library (com.ayoubfletcher.consentsdk), which no registry here
 * serves: ad consent is not rebuilt, and every request is a plain one.
 */
package com.ayoubfletcher.consentsdk;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {

    public static AdRequest getAdRequest(Context context) {
        return new AdRequest();
    }
}
