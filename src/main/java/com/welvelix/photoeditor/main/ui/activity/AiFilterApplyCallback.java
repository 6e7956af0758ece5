/*
 * Connects the AI filter panel back to the edit activity. A save hands the new bitmap to the
 * activity under AI_FILTERS. A cancel closes the panel only if the returned bitmap differs from
 * the one kept at construction.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.main.model.MainItemType;

import java.util.Objects;

import app.imagesave.EditAiFilterFragment;
import app.log2.Logger;

/**
 * AI filter callback that always applies a saved result, whatever the boolean flag is.
 */
public final class AiFilterApplyCallback implements EditAiFilterFragment.Callback {

    /**
     * Receives applyEditedBitmap on a save and closeEditPanel with false on a cancel.
     */
    public final MakerEditActivity activity;
    public final Bitmap originalBitmap;

    public AiFilterApplyCallback(MakerEditActivity outer, Bitmap bitmap) {
        this.activity = outer;
        this.originalBitmap = bitmap;
    }

    @Override
    public void onCanceled(Bitmap bitmap) {
        Bitmap originalBitmap = this.originalBitmap;
        // Closes only when the cancelled bitmap differs from the original; matching or both-null
        // bitmaps leave the panel open.
        if (!Objects.equals(originalBitmap, bitmap)) {
            MainItemType mainItemType = MainItemType.AI_FILTERS;
            this.activity.closeEditPanel(mainItemType, false);
        }
    }

    @Override
    public void onSaved(Bitmap bitmap, boolean z) {
        MainItemType mainItemType = MainItemType.AI_FILTERS;
        Logger logger = MakerEditActivity.LOG;
        // Unlike AiFilterResultCallback, no refreshEditState call follows the apply.
        this.activity.applyEditedBitmap(bitmap, mainItemType);
    }
}
