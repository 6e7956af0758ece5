/*
 * Marks one grid cell as posted, or restores it, after a share dialog closes. It holds that cell's
 * three views and the activity's shared orderStates map. onReset shows the check mark, dims the
 * picture and records the cell id as TRUE; onRestart brings back the order number at full opacity.
 * Both enable the cell again.
 */
package com.welvelix.photoeditor.tools.ninegrid.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Map;

/**
 * The answer of the nine-grid share dialogs for one cell: going on to share marks the cell as
 * posted (check mark shown, cell dimmed); closing gives the cell back its order number.
 */
public final class ResetAlphaListener implements NineGridResultActivity.ResetListener {
    /** How a posted cell is dimmed. */
    public static final float POSTED_ALPHA = 0.5f;

    public final AppCompatTextView labelText;
    public final AppCompatImageView checkImage;
    /**
     * Raw map shared with the activity, keyed by the cell image's id, which addCells set to the
     * picture's index; hence the unchecked put.
     */
    public final Map orderStates;
    public final AppCompatImageView cellImage;

    public ResetAlphaListener(AppCompatTextView labelText, AppCompatImageView checkImage, Map orderStates,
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
        cellImage.setAlpha(POSTED_ALPHA);
        orderStates.put(cellImage.getId(), Boolean.TRUE);
        cellImage.setEnabled(true);
    }

    @Override
    public void onRestart() {
        labelText.setVisibility(View.VISIBLE);
        checkImage.setVisibility(View.INVISIBLE);
        cellImage.setAlpha(1f);
        cellImage.setEnabled(true);
    }
}
