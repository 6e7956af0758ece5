/*
 * Edit callback for the canvas. An action reapplies the fragment's current ratio to the canvas
 * size and is skipped when no ratio is set. A cancel marks the fragment's edit state dirty if an
 * edit state exists.
 */
package app.background;

import app.editview.EditCallback;
import editstate.BackgroundDrawableState;

import ratio.RatioInfo;

public final class EditItemCallback implements EditCallback {
    public final EditCanvasFragment fragment;

    @Override
    public final void onAction() {
        EditCanvasFragment fragment = this.fragment;

        RatioInfo ratioInfo = fragment.currentRatio;
        if (ratioInfo == null) {
            return;
        }

        fragment.applyCanvasSize(ratioInfo);
    }

    @Override
    public final void onCancel() {
        BackgroundDrawableState backgroundDrawableState = fragment.editState;
        if (backgroundDrawableState != null) {
            backgroundDrawableState.dirty = true;
        }

    }

    public EditItemCallback(EditCanvasFragment fragment) {
        this.fragment = fragment;
    }
}
