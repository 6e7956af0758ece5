package com.welvelix.photoeditor.main.ui.activity;

import app.beautify.BeautifyToolBar;

/**
 * Beautify toolbar listener that holds the maker edit activity it belongs to.
 */
public final class MakerEditListener implements BeautifyToolBar.OnItemClickListener {
    public final MakerEditActivity activity;

    public MakerEditListener(MakerEditActivity activity) {
        this.activity = activity;
    }
}
