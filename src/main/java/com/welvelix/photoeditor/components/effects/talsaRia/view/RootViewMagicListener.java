/*
 * Listener given to a MagicBgView, holding a reference back to its owning TalsaRiaRootView.
 */
package com.welvelix.photoeditor.components.effects.talsaRia.view;

public final class RootViewMagicListener implements MagicBgView.MagicListener {
    public final TalsaRiaRootView rootView;

    public RootViewMagicListener(TalsaRiaRootView rootView) {
        this.rootView = rootView;
    }

}
