/*
 * Bridges the AI filter panel to the editing activity and remembers the bitmap the panel started
 * from. A saved result is passed on tagged AI_FILTERS, and the isOrigin flag is ignored.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import app.imagesave.EditAiFilterFragment;

import com.welvelix.photoeditor.main.model.MainItemType;

import java.util.Objects;

public final class MakerEditFilterListener implements EditAiFilterFragment.Callback {

    public final MakerEditActivity activity;
    public final Bitmap bitmap;

    public MakerEditFilterListener(MakerEditActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onSaved(Bitmap bm, boolean isOrigin) {
        activity.applyEditedBitmap(bm, MainItemType.AI_FILTERS);
    }

    @Override
    public void onCanceled(Bitmap nowBm) {
        // Closes the panel only when the bitmap at cancel differs from the starting one by
        // Objects.equals. If both are null, or they are equal, nothing happens.
        if (!Objects.equals(bitmap, nowBm)) {
            activity.closeEditPanel(MainItemType.AI_FILTERS, false);
        }
    }
}
