/*
 * Carries the MotionRootView so listener holders can cast back and read its motListener.
 */
package com.welvelix.photoeditor.components.effects.motion.view;

public final class RootMotionListener implements MotionView.OnMotionListener {

    public final MotionRootView rootView;

    public RootMotionListener(MotionRootView rootView) {
        this.rootView = rootView;
    }
}
