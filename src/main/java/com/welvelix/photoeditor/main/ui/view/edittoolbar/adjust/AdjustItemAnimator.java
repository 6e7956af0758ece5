/*
 * Skips the add animation: animateAdd dispatches finished and starting at once and returns false,
 * so added rows appear immediately while other animations keep DefaultItemAnimator behaviour.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public final class AdjustItemAnimator extends DefaultItemAnimator {

    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder holder) {
        this.dispatchAddFinished(holder);
        this.dispatchAddStarting(holder);
        return false;
    }
}
