/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
 * serves. An ad service is not rebuilt: no ad is ever available.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
