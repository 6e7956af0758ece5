/*
 * Supplies only a layout and a placement to an app-open landing flow that its base class
 * implements.
 */
package com.welvelix.photoeditor.ads;

import android.os.Bundle;

import app.presenter2.ActivityPresenter;
import app.tasks.BaseAppOpenLandingActivity;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The app-open ad screen, opened over the home screen at launch and when the program comes back to
 * the front (the ads config's back-to-front activity). BaseAppOpenLandingActivity waits for remote config
 * and consent, shows the ad if it is ready in time, and finishes either way.
 */
public class InsideLandingActivity extends BaseAppOpenLandingActivity<ActivityPresenter> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first, as Activity requires, before the layout is inflated.
        setContentView(R.layout.activity_inside_landing);
    }

    /**
     * The general app-open scene (null), the one the back-to-front check asks about.
     */
    @Override
    public String getAdPlacement() {
        return null;
    }
}
