/*
 * Connects the mirror effect editor to the maker edit screen: applying hands the new bitmap to the
 * activity under EFFECT_MIRROR, and cancelling closes that panel.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.components.effects.fragments.EditMirrorFragment;
import com.welvelix.photoeditor.main.model.MainItemType;

public final class MirrorEffectListener implements EditMirrorFragment.OnMirrorEditListener {
    public final MakerEditActivity activity;

    public MirrorEffectListener(MakerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onApply(Bitmap newBitmap, boolean isEquivalent) {
        // isEquivalent is not used, so a result equal to the input is still applied.
        activity.applyEditedBitmap(newBitmap, MainItemType.EFFECT_MIRROR);
    }

    @Override
    public final void onCancel() {
        activity.closeEditPanel(MainItemType.EFFECT_MIRROR, false);
    }
}
