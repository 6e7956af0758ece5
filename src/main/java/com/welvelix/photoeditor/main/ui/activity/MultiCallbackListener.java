/*
 * Serves as one listener for both the share adapter and the save-more adapter, with kind telling
 * which role it plays. Only the share callback is implemented here, and it forwards to the target
 * dialog.
 */
package com.welvelix.photoeditor.main.ui.activity;

import app.adapter.SaveMoreFunAdapter;
import app.adapter.SharePictureAdapter;

/**
 * One listener object for several adapters; kind says whose callback it is (1: the share dialog's
 * share row, 3: the save result page's more-function row, read by db.ClickDispatcher kind 25
 * through target).
 */
public final class MultiCallbackListener implements SaveMoreFunAdapter.SaveMoreListener,
        SharePictureAdapter.SharePictureClickListener {
    public final Object target;
    public final int kind;

    public MultiCallbackListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Assumes kind 1. target is cast to ShareResultDialogFragment without checking kind, so any
     * other target type throws ClassCastException.
     */
    @Override
    public final void onShareTypeSelected(com.welvelix.photoeditor.main.model.SharePictureType type) {
        ((com.welvelix.photoeditor.main.ui.dialog.ShareResultDialogFragment) target).shareTo(type);
    }
}
