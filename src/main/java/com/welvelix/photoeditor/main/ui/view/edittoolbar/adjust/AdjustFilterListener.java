package com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust;

import androidx.fragment.app.m_2;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;

/**
 * Keeps the host toolbar and a fragment manager for filter item events.
 */
public final class AdjustFilterListener implements FilterModelItem.SingleItemListener {

    public final m_2 fragmentManager;
    public final AdjustToolBarView host;

    public AdjustFilterListener(AdjustToolBarView host, m_2 fragmentManager) {
        this.host = host;
        this.fragmentManager = fragmentManager;
    }
}
