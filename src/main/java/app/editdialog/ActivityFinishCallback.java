/*
 * Finishes the given activity when an ad closes, unless the activity is null, already finishing or
 * destroyed; onAdShowed does nothing.
 */
package app.editdialog;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import ads.helper.AdManager;

public final class ActivityFinishCallback implements AdManager.AdCloseCallback {

    public final FragmentActivity activity;

    public ActivityFinishCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowed() {

    }

    @Override
    public final void onResult(boolean ex) {
        Activity a = this.activity;
        // This guard keeps finish from being called on an activity that is already on its way out.
        if (a != null && !a.isFinishing() && !a.isDestroyed()) {
            a.finish();
        }
    }

}
