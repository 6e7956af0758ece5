/*
 * Works on the same cell views and the shared orderStates map as ResetAlphaListener, but never
 * touches the picture's alpha. A cell dimmed earlier therefore stays dimmed, and an undimmed one
 * stays bright. onReset shows the check mark and records the id as TRUE; onRestart shows the
 * number again; both enable the cell again.
 */
package com.welvelix.photoeditor.tools.ninegrid.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Map;

/**
 * Like ResetAlphaListener, but a posted cell only swaps its order number for the check mark; the
 * picture is left as it is.
 */
public final class ResetVisibilityListener implements NineGridResultActivity.ResetListener {
    public final AppCompatTextView labelText;
    public final AppCompatImageView checkImage;
    public final Map orderStates;
    public final AppCompatImageView cellImage;

    public ResetVisibilityListener(AppCompatTextView labelText, AppCompatImageView checkImage, Map orderStates,
                                   AppCompatImageView cellImage) {
        this.labelText = labelText;
        this.checkImage = checkImage;
        this.orderStates = orderStates;
        this.cellImage = cellImage;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onReset() {
        labelText.setVisibility(View.INVISIBLE);
        checkImage.setVisibility(View.VISIBLE);
        // Integer.valueOf gives the same key as the autoboxed id in ResetAlphaListener, so both
        // listeners write the same entry for a cell.
        orderStates.put(Integer.valueOf(cellImage.getId()), Boolean.TRUE);
        cellImage.setEnabled(true);
    }

    /**
     * Does not clear orderStates, so a cell once marked posted keeps TRUE.
     */
    @Override
    public void onRestart() {
        labelText.setVisibility(View.VISIBLE);
        checkImage.setVisibility(View.INVISIBLE);
        cellImage.setEnabled(true);
    }
}
