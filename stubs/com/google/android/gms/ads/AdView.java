/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
 * serves. An ad service is not rebuilt: no ad is ever available.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty view: no banner is ever loaded into it. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
    }
}
