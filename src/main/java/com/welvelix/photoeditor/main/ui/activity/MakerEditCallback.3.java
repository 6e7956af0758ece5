package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.components.effects.fragments.NeonFragment;
import com.welvelix.photoeditor.main.model.MainItemType;

import editpanel.EditPanel;

/**
 * Neon results are applied to the edited bitmap under the NEON item type; isReset is ignored.
 */
public final class MakerEditCallback implements NeonFragment.ResultListener, EditPanel.ApplyListener {

    public final MakerEditActivity activity;

    public MakerEditCallback(MakerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Bitmap result, boolean isReset) {
        activity.applyEditedBitmap(result, MainItemType.NEON);
    }
}
