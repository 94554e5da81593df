/*
 * Stand-in for the AdMarvel SDK, which no registry here serves: the banner view. There is no ad
 * network here, so every request is answered, later on the main thread, with onRequestAd and then
 * onFailedToReceiveAd. The other calls do nothing. See the README.
 */
package com.admarvel.android.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.Map;

public class AdMarvelView extends FrameLayout {
    /** The error code of a request that found no ad */
    private static final int ERROR_CODE_NO_AD = 204;

    private AdMarvelViewListener listener;

    public AdMarvelView(Context context, int adSize) {
        super(context);
    }

    public void requestNewAd(Map<String, Object> targetParams, String siteId, String placementId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRequestAd(AdMarvelView.this);
                    listener.onFailedToReceiveAd(AdMarvelView.this, ERROR_CODE_NO_AD, AdMarvelUtils.ErrorReason.NO_AD_FOUND);
                }
            }
        });
    }

    public void setListener(AdMarvelViewListener listener) {
        this.listener = listener;
    }

    public void focus() {
    }

    public void resume(Activity activity) {
    }

    public void pause(Activity activity) {
    }

    public void destroy() {
    }

    public interface AdMarvelViewListener {
        void onReceiveAd(AdMarvelView adMarvelView);

        void onFailedToReceiveAd(AdMarvelView adMarvelView, int errorCode, AdMarvelUtils.ErrorReason errorReason);

        void onClickAd(AdMarvelView adMarvelView, String url);

        void onRequestAd(AdMarvelView adMarvelView);

        void onExpand(AdMarvelView adMarvelView);

        void onClose(AdMarvelView adMarvelView);
    }
}
