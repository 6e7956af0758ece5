/*
 * Bridges the light-effect fragment's callback interface to the maker edit activity. Each callback
 * calls exactly one activity method and always tags it with EFFECT_LIGHT_FX. An applied bitmap
 * goes through applyEditedBitmap, so it becomes the current photo's stored edit and the photo is
 * refitted. Closing goes through closeEditPanel.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;
import com.welvelix.photoeditor.main.model.MainItemType;

/**
 * Passes light-effect results and closing back to the maker edit activity.
 */
public final class LightFxEffectListener implements LightFxFragment.EffectListener {
    /**
     * Both callbacks call this activity and never check it, so it must be set before the fragment
     * reports anything.
     */
    public final MakerEditActivity activity;

    public LightFxEffectListener(MakerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onApply(Bitmap newBitmap, boolean isEquivalent) {
        // isEquivalent is ignored; the bitmap is always applied as EFFECT_LIGHT_FX.
        activity.applyEditedBitmap(newBitmap, MainItemType.EFFECT_LIGHT_FX);
    }

    @Override
    public final void onClose() {
        // Closing leaves the function with false as the second argument.
        activity.closeEditPanel(MainItemType.EFFECT_LIGHT_FX, false);
    }
}
