package com.welvelix.photoeditor.main.ui.activity;

import editpanel.EditPanel;

/**
 * Edit panel listener bound to a MakerEditActivity.
 */
public final class MakerEditCallback implements EditPanel.Listener {
    public final MakerEditActivity activity;

    public MakerEditCallback(final MakerEditActivity activity) {
        this.activity = activity;
    }
}
