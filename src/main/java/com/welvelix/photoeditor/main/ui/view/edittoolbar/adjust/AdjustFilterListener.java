/*
 * Implements FilterModelItem.SingleItemListener by holding the adjust toolbar and a
 * FragmentActivity; the constructor only stores these two references.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;

public final class AdjustFilterListener implements FilterModelItem.SingleItemListener {

    public final FragmentActivity fragmentManager;
    public final AdjustToolBarView host;

    public AdjustFilterListener(AdjustToolBarView host, FragmentActivity fragmentManager) {
        this.host = host;
        this.fragmentManager = fragmentManager;
    }
}
