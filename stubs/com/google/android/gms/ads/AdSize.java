/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner size. See the
 * README.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
