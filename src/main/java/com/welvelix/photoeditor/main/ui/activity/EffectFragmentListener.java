/*
 * Connects the light effect fragment to MakerEditActivity. An applied bitmap goes to the activity
 * as an EFFECT_LIGHT_FX edit, and closing asks the activity to close that panel with a false flag.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;
import com.welvelix.photoeditor.main.model.MainItemType;

import app.log2.Logger;

public final class EffectFragmentListener implements LightFxFragment.EffectListener {

    public final MakerEditActivity activity;

    public EffectFragmentListener(MakerEditActivity makerEditActivity) {
        this.activity = makerEditActivity;
    }

    @Override
    public void onApply(Bitmap bitmap, boolean z) {
        MainItemType mainItemType = MainItemType.EFFECT_LIGHT_FX;
        Logger logger = MakerEditActivity.LOG;
        // The boolean from the fragment is not used; only the bitmap and the fixed item type reach
        // the activity.
        this.activity.applyEditedBitmap(bitmap, mainItemType);
    }

    @Override
    public void onClose() {
        MainItemType mainItemType = MainItemType.EFFECT_LIGHT_FX;
        this.activity.closeEditPanel(mainItemType, false);
    }

}
