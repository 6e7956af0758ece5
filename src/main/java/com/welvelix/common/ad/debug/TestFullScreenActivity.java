/*
 * Full-screen test page whose label reads "Rewarded Ads" or "Interstitial Ads" depending on the
 * is_rewarded_ads boolean extra, which defaults to false. One view is given a CloseClickListener
 * built with this activity.
 */
package com.welvelix.common.ad.debug;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.shared.common.ad.debug.CloseClickListener;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class TestFullScreenActivity extends FragmentActivity {

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.b5);

        boolean is_rewarded_ads = getIntent().getBooleanExtra("is_rewarded_ads", false);
        ((TextView)findViewById(R.id.a83)).setText(is_rewarded_ads? "Rewarded Ads" : "Interstitial Ads");

        findViewById(R.id.l8).setOnClickListener(new CloseClickListener(this));
    }

}
