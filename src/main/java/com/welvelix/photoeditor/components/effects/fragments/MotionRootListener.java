/*
 * Listener for the motion root view that keeps the motion fragment it was built with. That final
 * reference is the only state it holds.
 */
package com.welvelix.photoeditor.components.effects.fragments;

import com.welvelix.photoeditor.components.effects.motion.view.MotionRootView;

/**
 * The motion screen's listener on its root view: the motion view and its bitmap task reach the
 * screen through owner (to hide the tip, deliver the result, hide the loading view).
 */
public final class MotionRootListener implements MotionRootView.OnMotListener {
    public final EditMotionFragment owner;

    public MotionRootListener(EditMotionFragment owner) {
        this.owner = owner;
    }
}
