/*
 * NeonView holds this as its listener, so MergeBitmapTask can reach the owning NeonContainerView
 * and then its neonListener.
 */
package com.welvelix.photoeditor.components.effects.neon.view;

public final class NeonContainerListener implements NeonView.NeonViewListener {

    public final NeonContainerView containerView;

    public NeonContainerListener(NeonContainerView neonContainerView) {
        this.containerView = neonContainerView;
    }
}
