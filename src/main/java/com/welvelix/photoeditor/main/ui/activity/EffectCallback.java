package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;
import com.welvelix.photoeditor.main.model.MainItemType;

import state.EditStateHolder;

/**
 * Light effect listener; pro results are dropped while the edit state is blocked.
 */
public final class EffectCallback implements LightFxFragment.EffectListener {
    public final MakerEditActivity activity;

    public EffectCallback(MakerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onApply(Bitmap bitmap, boolean isPro) {
        MakerEditActivity activity = this.activity;
        // Non-pro results always apply; pro results apply only when the edit state is not blocked.
        if (!isPro) {
            activity.applyEditedBitmap(bitmap, MainItemType.EFFECT_LIGHT_FX);
            activity.refreshEditView();
        } else if (!EditStateHolder.getInstance().blocked) {
            activity.applyEditedBitmap(bitmap, MainItemType.EFFECT_LIGHT_FX);
            activity.refreshEditView();
        }
    }

    @Override
    public final void onClose() {
        this.activity.closeEditPanel(MainItemType.EFFECT_LIGHT_FX, false);
    }
}
