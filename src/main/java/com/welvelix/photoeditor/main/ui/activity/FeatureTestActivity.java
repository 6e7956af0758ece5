/*
 * Activity that only inflates the feature-test layout, adding nothing to BaseActivity's onCreate
 * beyond that content view.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.os.Bundle;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import ui.base2.BaseActivity;

public class FeatureTestActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_test);
    }
}
