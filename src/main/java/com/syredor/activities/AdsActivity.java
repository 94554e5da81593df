/*
 * Puts an AdMob smart banner into the layout's ad_space container for every activity that extends
 * this one. Subclasses must call setContentView before super.onCreate, because onCreate looks up
 * ad_space straight away.
 */
package com.syredor.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.syredor.R;
import com.syredor.listeners.AdmobListener;

public class AdsActivity extends AppCompatActivity {

    LinearLayout adSpace;
    AdView mAdView;
    private String TAG = AdsActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adSpace = findViewById(R.id.ad_space);
        adSpace.setGravity(Gravity.CENTER_HORIZONTAL);
        insertAdmobAds();
    }

    /**
     * Clears ad_space first so that repeated calls leave a single banner, and sends the ad's
     * events to AdmobListener.
     */
    public void insertAdmobAds() {
        adSpace.removeAllViews();
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getString(R.string.admob_banner_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("ED9EF56D610528E7A59FDAD5BA64E00C")
                .build();

        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdmobListener());
        adSpace.addView(mAdView);
    }

    @Override
    protected void onDestroy() {
        if (mAdView != null)
            mAdView.destroy();
        super.onDestroy();
    }
}
