/*
 * Listens to the animation that shows a tool bar on EditToolBarActivity. The tool bar container
 * becomes visible when the animation starts. When it ends, toolBarAnimEnded is set and a follow-up
 * for the item is posted.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;

public final class ToolBarAnimatorListener extends AnimatorListenerAdapter {

    public final EditToolBarActivity activity;
    public final static int ZERO_INDEX = 0;
    public final EditToolBarItem item;

    public ToolBarAnimatorListener(EditToolBarActivity activity, EditToolBarItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.toolBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The flag is set immediately, while the DispatchRunnable of kind 9, holding a new
        // EditToolBarHelper and the item, runs 300 ms later on mainHandler.
        activity.toolBarAnimEnded = true;
        activity.mainHandler.postDelayed(
                new permission.actions.DispatchRunnable(
                        9, new EditToolBarHelper(activity), item
                ), 300
        );
    }
}
