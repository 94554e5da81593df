/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: the callbacks of an
 * AdView. See the README.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
