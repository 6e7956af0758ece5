/*
 * Only keeps a reference to the NeonEditFragment it is given, for the neon container view's
 * listener; it overrides no methods.
 */
package com.welvelix.photoeditor.components.effects.fragments;

import com.welvelix.photoeditor.components.effects.neon.view.NeonContainerView;

/**
 * Listener of the neon container view
 */
public final class NeonContainerListener implements NeonContainerView.OnNeonListener {
    public final NeonEditFragment fragment;

    public NeonContainerListener(NeonEditFragment mActivity) {
        this.fragment = mActivity;
    }
}
