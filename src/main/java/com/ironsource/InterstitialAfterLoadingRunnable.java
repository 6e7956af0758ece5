/*
 * Finishes the wait before an interstitial. run closes the loading dialog, then either hands the
 * activity, tracker, callback and scene to AdManager.showDirect or reports false to the callback.
 * All state comes in through the constructor and is final.
 */
package com.ironsource;

import androidx.fragment.app.FragmentActivity;

import ads.helper.AdManager;
import ads.helper.PromotionAdManager;
import app.ui.fragment.LoadingDialogFragment;

/**
 * Runs after the loading dialog that the interstitial helper shows before an interstitial (kind 1,
 * the only kind the program creates): the dialog is closed, then the ad is shown, or the caller is
 * told no ad was shown when the activity went away meanwhile.
 */
public final class InterstitialAfterLoadingRunnable implements Runnable {
    public final FragmentActivity activity;
    public final AdManager.AdCloseCallback listener;
    public final LoadingDialogFragment loadingDialogFragment;
    public final String sceneTrigger;
    public final PromotionAdManager tracker;
    public final int kind;

    public InterstitialAfterLoadingRunnable(FragmentActivity activity, AdManager.AdCloseCallback listener, LoadingDialogFragment loadingDialogFragment,
                String sceneTrigger, PromotionAdManager tracker, int kind) {
        this.activity = activity;
        this.listener = listener;
        this.loadingDialogFragment = loadingDialogFragment;
        this.sceneTrigger = sceneTrigger;
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind but 1 throws before anything is dismissed.
        if (kind != 1) {
            throw new IllegalStateException("Unknown kind: " + kind);
        }
        // The dialog is closed first on both paths, so it never stays on screen when the ad is
        // skipped.
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismissSafely(activity);
        }
        // A finishing or destroyed activity cannot host the ad, but onResult(false) still runs, so
        // the caller is not left waiting.
        if (activity.isFinishing() || activity.isDestroyed()) {
            listener.onResult(false);
            return;
        }
        AdManager.showDirect(activity, tracker, listener, sceneTrigger);
    }
}
