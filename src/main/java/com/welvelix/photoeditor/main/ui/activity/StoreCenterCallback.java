package com.welvelix.photoeditor.main.ui.activity;

import app.model.info.StoreCenterListener;

/**
 * Holds the store center activity; no callback method is overridden here.
 */
public final class StoreCenterCallback implements StoreCenterListener {
    public final StoreCenterActivity activity;

    public StoreCenterCallback(StoreCenterActivity activity) {
        this.activity = activity;
    }
}
