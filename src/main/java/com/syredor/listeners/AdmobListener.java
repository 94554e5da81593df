/*
 * Turns each AdMob banner event into one debug log line tagged with the class's simple name:
 * loaded, failed with its error code, opened or closed. It changes no state.
 */
package com.syredor.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Logs the events of the AdMob banner.
 */
public class AdmobListener extends AdListener {
    private String TAG = AdmobListener.class.getSimpleName();

    @Override
    public void onAdLoaded() {
        Log.d(TAG, "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d(TAG, "onAdFailedToLoad Error Code - " + errorCode);
    }

    @Override
    public void onAdOpened() {
        Log.d(TAG, "onAdOpened");
    }

    @Override
    public void onAdClosed() {
        Log.d(TAG, "onAdClosed");
    }
}
