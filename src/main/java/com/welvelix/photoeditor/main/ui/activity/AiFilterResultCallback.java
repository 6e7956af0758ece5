/*
 * Connects the AI filter panel back to the edit activity. On a cancel that returns a different
 * bitmap, it closes the panel. On a save, it applies the result under AI_FILTERS and then
 * refreshes the edit state. When the save flag is true, it first checks the shared
 * ExploreFunctionManager singleton, so whether a result is applied depends on that manager's busy
 * state at the moment of the call.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.main.model.MainItemType;

import java.util.Objects;

import app.imagesave.EditAiFilterFragment;
import explore.ExploreFunctionManager;
import app.log2.Logger;

/**
 * AI filter callback that, when saving, defers to any explore-function processing still running.
 */
public final class AiFilterResultCallback implements EditAiFilterFragment.Callback {

    public final MakerEditActivity activity;
    /**
     * The bitmap the panel started from, used only for the comparison in onCanceled.
     */
    public final Bitmap originalBitmap;

    public AiFilterResultCallback(MakerEditActivity outer, Bitmap bitmap) {
        this.activity = outer;
        this.originalBitmap = bitmap;
    }

    @Override
    public void onCanceled(Bitmap bitmap) {
        Bitmap bitmap1 = this.originalBitmap;
        // The panel is closed only when the cancelled bitmap differs from the one the panel opened
        // with; Objects.equals treats two nulls as equal.
        if (!Objects.equals(bitmap1, bitmap)) {
            MainItemType mainItemType = MainItemType.AI_FILTERS;
            this.activity.closeEditPanel(mainItemType, false);
        }
    }

    @Override
    public void onSaved(Bitmap bitmap, boolean z) {
        MakerEditActivity lolactivity = this.activity;
        // With z false the result is always applied; with z true it is applied only if no explore
        // processing is running, otherwise it is dropped.
        if (!z) {
            MainItemType mainItemType = MainItemType.AI_FILTERS;
            Logger logger = MakerEditActivity.LOG;
            lolactivity.applyEditedBitmap(bitmap, mainItemType);
            // Both branches call apply and then refresh, in that order. For example, onSaved(b,
            // true) while isBusy() returns true neither applies b nor closes the panel.
            lolactivity.refreshEditState();
        } else if (!ExploreFunctionManager.getInstance().isBusy()) {
            MainItemType mainItemType = MainItemType.AI_FILTERS;
            Logger logger = MakerEditActivity.LOG;
            lolactivity.applyEditedBitmap(bitmap, mainItemType);
            lolactivity.refreshEditState();
        }
    }
}
