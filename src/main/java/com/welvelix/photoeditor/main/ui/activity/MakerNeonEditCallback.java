/*
 * Takes the neon fragment's rebuilt bitmap and applies it to the maker edit activity under the
 * NEON type, subject to the free-photo check. On close it shuts the activity's edit panel without
 * applying anything.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;
import com.welvelix.photoeditor.main.model.MainItemType;

import explore.ExploreFunctionManager;
import app.log2.Logger;

/**
 * Applies neon edit results to MakerEditActivity and closes the edit panel.
 */
public final class MakerNeonEditCallback implements NeonEditFragment.ResultListener {
    public final MakerEditActivity activity;

    public MakerNeonEditCallback(MakerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Bitmap rebuilt, boolean isFreePhotoCount) {
        Logger logger = MakerEditActivity.LOG;
        MakerEditActivity activity = this.activity;
        // Results that do not count toward the free photo quota always apply; counted ones apply
        // only while the explore limit is not reached, and are dropped otherwise.
        if (!isFreePhotoCount) {
            // applyEditedBitmap always runs before onEditApplied in both branches, so the new
            // bitmap is in place before the activity hears the edit was applied.
            activity.applyEditedBitmap(rebuilt, MainItemType.NEON);
            activity.onEditApplied();
        } else if (!ExploreFunctionManager.getInstance().isBusy()) {
            activity.applyEditedBitmap(rebuilt, MainItemType.NEON);
            activity.onEditApplied();
        }
    }

    public final void onClose() {
        Logger logger = MakerEditActivity.LOG;
        // Close goes straight to the activity's edit panel; no bitmap is applied and nothing else
        // is notified.
        this.activity.editPanel.close();
    }
}
