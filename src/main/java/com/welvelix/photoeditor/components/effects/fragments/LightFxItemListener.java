/*
 * Forwards choices from the light list to the fragment it was built with. A chosen effect is
 * scrolled into view and laid over the photo, and the original cell removes the light.
 */
package com.welvelix.photoeditor.components.effects.fragments;

import com.welvelix.photoeditor.components.effects.lightfx.data.LightFxInfo;

import app.lightfx.ui.LightFxAdapter;

/**
 * Passes the light fx list's choices to its LightFxFragment.
 */
public final class LightFxItemListener implements LightFxAdapter.ItemSelectionListener {
    public final LightFxFragment host;

    public LightFxItemListener(LightFxFragment host) {
        this.host = host;
    }

    public void onLightFxSelected(LightFxInfo info, int position) {
        host.toolsRecyclerView.scrollToPosition(position);
        host.applyLightFx(info);
    }

    public void onOriginalSelected() {
        host.removeLightFx();
    }
}
