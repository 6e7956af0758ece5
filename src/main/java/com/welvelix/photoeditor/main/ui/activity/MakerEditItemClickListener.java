package com.welvelix.photoeditor.main.ui.activity;

import app.toolbar.SubMenuToolBar;

/**
 * Holds the maker edit activity for the panel's item click callbacks.
 */
public final class MakerEditItemClickListener implements SubMenuToolBar.ItemClickListener {

    public final MakerEditActivity activity;

    public MakerEditItemClickListener(MakerEditActivity activity) {
        this.activity = activity;
    }
}
