package com.welvelix.photoeditor.main.ui.activity;

import app.adapter.SaveMoreFunAdapter;

/**
 * One listener object for several adapters; kind says whose callback it is (3: the save result
 * page's more-function row, read by db.ClickDispatcher kind 25 through target).
 */
public final class MultiCallbackListener implements SaveMoreFunAdapter.SaveMoreListener {
    public final Object target;
    public final int kind;

    public MultiCallbackListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
