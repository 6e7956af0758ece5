/*
 * Base activity that drops the window title, pins or frees screen orientation according to a
 * boolean resource, and records the theme id last applied through setTheme so subclasses can read
 * it from themeResId.
 */
package com.welvelix.common.ui.activity;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.welvelix.common.activity.ThinkActivity;

import app.log2.Logger;
import app.core.common.ui.theme.ThemeActivityDelegate;
import app.util.AppUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 所有的Activity的基类。用于对Activity做统一的处理。
 *
 */
public abstract class BaseActivity extends ThinkActivity {
    public ThemeActivityDelegate themeDelegate = new ThemeActivityDelegate();
    public int themeResId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and any setContentView, because window features cannot
        // be requested once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        try {
            Logger logger = AppUtils.LOG;
            // The resource value decides the orientation: true leaves it to the sensor and user
            // settings, false locks the activity to portrait.
            if (getResources().getBoolean(R.bool.allow_rotation)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (IllegalStateException e) {
            // Only Android 8.0 rejects the orientation request here; rethrow on every other version
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                throw e;
            }
            // The exception is swallowed only on API 26; the activity then keeps its default
            // orientation and the exception is logged as a warning.
            Log.w("ThemeActivityDelegate",
                    "Just try catch that for Android 8.0, the activity with transparent background cannot set orientation.");
            Log.w("ThemeActivityDelegate", e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    @TargetApi(19)
    public void setTheme(int resid) {
        // Stored on every call, so themeResId holds the most recent id, or 0 if setTheme has not
        // run yet.
        themeResId = resid;
        super.setTheme(resid);
    }
}
