/*
 * Puts a banner ad into the layout's ad_space container for every activity that extends this one.
 * onCreate asks AdMarvel for an ad first. If AdMarvel reports no ad, its listener calls
 * insertAdmobAds, which clears the container and loads an AdMob smart banner instead. Subclasses
 * must call setContentView before super.onCreate, because onCreate looks up ad_space straight
 * away. The lifecycle overrides pass resume, pause and destroy to whichever ad views have been
 * created.
 */
package com.syredor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelView;
import com.admarvel.android.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.syredor.listeners.AdmobListener;

import java.util.HashMap;
import java.util.Map;

public class AdsActivity extends AppCompatActivity {

    /**
     * Holds one ad view at a time, because each insert method clears it before adding its own
     * view.
     */
    LinearLayout adSpace;
    /**
     * Stays set after the AdMob fallback removes it from adSpace, so the lifecycle methods still
     * resume, pause and destroy it.
     */
    AdMarvelView adMarvelView;
    AdView mAdView;
    private String TAG = AdsActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adSpace = findViewById(R.id.ad_space);
        adSpace.setGravity(Gravity.CENTER_HORIZONTAL);

        initializeAdmarvel();
        insertAdmarvelAds();
    }

    private void initializeAdmarvel() {
        // Any exception from SDK setup is only printed, so onCreate still goes on to request an
        // AdMarvel ad.
        try {
            AdMarvelUtils.initialize(this, null);
            AdMarvelUtils.enableLogging(false);
            Log.d(TAG, "Initialized AdMarvel");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Insert Admarvel ads and add them to the view
     */
    public void insertAdmarvelAds() {
        adSpace.removeAllViews();
        adMarvelView = new AdMarvelView(AdsActivity.this, AdSize.HEIGHT_AUTO);
        adMarvelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Map<String, Object> targetParams = new HashMap<String, Object>();

        targetParams.put("APP_VERSION", "1.0");
        adMarvelView.requestNewAd(targetParams, getString(R.string.admarvel_site_id), getString(R.string.admarvel_placement_id));
        adMarvelView.setListener(getAdmarvelListener());
        adSpace.addView(adMarvelView);
    }

    /**
     * Replaces whatever ad is in ad_space with an AdMob smart banner; it is reached from
     * onFailedToReceiveAd.
     */
    public void insertAdmobAds() {
        adSpace.removeAllViews();
        mAdView = new AdView(this);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getString(R.string.admob_banner_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("3701D9B011A254E21DB22E7DD16D1F07")
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdmobListener());
        adSpace.addView(mAdView);
    }


    /**
     * A received ad gets focus, a failed request hands the slot to AdMob, and the other events are
     * only logged.
     */
    private AdMarvelView.AdMarvelViewListener getAdmarvelListener() {
        return new AdMarvelView.AdMarvelViewListener() {

            @Override
            public void onReceiveAd(AdMarvelView adMarvelView) {
                Log.d(TAG, "onReceiveAd");
                adMarvelView.focus();
            }

            @Override
            public void onFailedToReceiveAd(AdMarvelView adMarvelView, int errorCode, AdMarvelUtils.ErrorReason errorReason) {
                Log.d(TAG, "onFailedToReceiveAd Error Code - " + errorCode);
                // Fall back to AdMob when AdMarvel has no ad
                insertAdmobAds();
            }

            @Override
            public void onClickAd(AdMarvelView adMarvelView, String s) {
                Log.d(TAG, "onClickAd: " + s);
            }

            @Override
            public void onRequestAd(AdMarvelView adMarvelView) {
                Log.d(TAG, "onRequestAd");
            }

            @Override
            public void onExpand(AdMarvelView adMarvelView) {
                Log.d(TAG, "onExpand");
            }

            @Override
            public void onClose(AdMarvelView adMarvelView) {
                Log.d(TAG, "onClose");
            }


        };
    }

    /**
     * Called when returning to the activity
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Each view is null-checked because either may never have been created, for example AdMob
        // when AdMarvel served an ad.
        if (adMarvelView != null)
            adMarvelView.resume(this);

        if (mAdView != null)
            mAdView.resume();
    }

    /**
     * Called when the activity is paused
     */
    @Override
    protected void onPause() {
        // The ad views are paused or destroyed before the base activity's own onPause or onDestroy
        // runs.
        if (mAdView != null)
            mAdView.pause();
        if (adMarvelView != null)
            adMarvelView.pause(this);
        super.onPause();
    }

    /**
     * Call destroy on exit
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null)
            mAdView.destroy();
        if (adMarvelView != null)
            adMarvelView.destroy();
        super.onDestroy();
    }
}
