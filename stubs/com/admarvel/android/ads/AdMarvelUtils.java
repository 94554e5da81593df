/*
 * Stand-in for the AdMarvel SDK, which no registry here serves: its setup calls, which do
 * nothing, and the reasons a request fails. See the README.
 */
package com.admarvel.android.ads;

import android.app.Activity;

import java.util.Map;

public class AdMarvelUtils {

    public enum ErrorReason {
        NO_AD_FOUND
    }

    public static void initialize(Activity activity, Map<String, String> options) {
    }

    public static void enableLogging(boolean enable) {
    }
}
