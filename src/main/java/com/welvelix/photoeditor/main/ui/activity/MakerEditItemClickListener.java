/*
 * Handles clicks in MakerEditActivity's sub menu tool bar by storing the chosen sub menu type on
 * the activity and then running a TaskRunnable of kind 21.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import app.callbacks.TaskRunnable;
import app.toolbar.SubMenuToolBar;

public final class MakerEditItemClickListener implements SubMenuToolBar.ItemClickListener {

    public final MakerEditActivity activity;

    public MakerEditItemClickListener(MakerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClickListener(SubMenuEditToolBarType subMenuEditToolBarType) {
        // As the beautify sub menu (MakerEditListener): the chosen AI tool opens through kind 21.
        activity.currentSubMenuType = subMenuEditToolBarType;
        // run() is called directly rather than posted, so the task finishes before this click
        // handler returns.
        new TaskRunnable(activity, 21).run();
    }
}
