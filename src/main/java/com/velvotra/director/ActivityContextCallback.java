/*
 * Wraps an Activity so it can be passed wherever a ContextCallback is expected, holding no other
 * state.
 */
package com.velvotra.director;

import android.app.Activity;

import consent.ContextCallback;

public final class ActivityContextCallback implements ContextCallback {

    public final Activity activity;

    public ActivityContextCallback(Activity activity) {
        this.activity = activity;
    }
}
