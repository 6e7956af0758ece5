/*
 * Does all its work in onCreate: it claims the holder slot only if that slot is empty, then
 * finishes.
 */
package com.velvotra.director;

import android.app.Activity;
import android.os.Bundle;

import ads.ActivityHolder;

/**
 * An empty screen, started when the app comes back to the front with no held activity (the
 * app-open ad was skipped): it becomes the held activity, so the ad loaders that need an activity
 * can load, and closes at once without an animation.
 */
public class EmptyHeldActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An activity that is already held is kept; this one is stored only into an empty slot.
        if (ActivityHolder.getInstance().activity == null) {
            ActivityHolder.getInstance().activity = this;
        }
        finish();
        // Called right after finish, with 0 and 0 meaning no enter or exit animation.
        overridePendingTransition(0, 0);
    }
}
