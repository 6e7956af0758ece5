/*
 * Holds the start edit activity for the banner adapter's action listener; the class adds only that
 * field.
 */
package com.welvelix.photoeditor.main.ui.activity;

import app.adapter.BannerAdapter;

public final class StartEditListener implements BannerAdapter.BannerActionListener {
    public final StartEditActivity activity;

    public StartEditListener(StartEditActivity activity) {
        this.activity = activity;
    }
}
