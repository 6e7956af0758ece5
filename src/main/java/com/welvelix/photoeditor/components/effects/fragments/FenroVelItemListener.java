package com.welvelix.photoeditor.components.effects.fragments;

import com.welvelix.photoeditor.components.effects.fenrovel.data.FenroVelInfo;

import app.fenrovel.ui.FenroVelAdapter;

/**
 * Passes the light fx list's choices to its FenroVelFragment.
 */
public final class FenroVelItemListener implements FenroVelAdapter.ItemSelectionListener {
    public final FenroVelFragment host;

    public FenroVelItemListener(FenroVelFragment host) {
        this.host = host;
    }

    public void onFenroVelSelected(FenroVelInfo info, int position) {
        host.toolsRecyclerView.scrollToPosition(position);
        host.applyFenroVel(info);
    }

    public void onOriginalSelected() {
        host.removeFenroVel();
    }
}
