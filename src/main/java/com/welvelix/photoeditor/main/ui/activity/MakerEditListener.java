package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import app.beautify.BeautifyToolBar;
import app.callbacks.TaskRunnable;
import app.ui.effecttoolbar.EffectToolBarView;

/**
 * Beautify and effects toolbar listener that holds the maker edit activity it belongs to.
 */
public final class MakerEditListener implements BeautifyToolBar.OnItemClickListener,
        EffectToolBarView.EffectClickListener {
    public final MakerEditActivity activity;

    public MakerEditListener(MakerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClickListener(SubMenuEditToolBarType subMenuEditToolBarType) {
        // The chosen sub-menu opens through the activity's sub-menu task (kind 21).
        activity.currentSubMenuType = subMenuEditToolBarType;
        new TaskRunnable(activity, 21).run();
    }
}
