/*
 * Stand-in for the AdMarvel SDK, which no registry here serves: banner sizes. See the README.
 */
package com.admarvel.android.ads;

import android.view.ViewGroup;

public class AdSize {
    public static final int HEIGHT_AUTO = ViewGroup.LayoutParams.WRAP_CONTENT;
}
