/*
 * Links edit-panel and image-processing callbacks to a maker edit screen. prepare registers the
 * item type when the previous image differs from the stored bitmap. success applies the result and
 * finishes processing, and restore reapplies the previous image without finishing. The
 * one-argument constructor leaves both the item type and the bitmap null.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.components.effects.fragments.NeonFragment;
import com.welvelix.photoeditor.main.model.MainItemType;

import java.util.Objects;

import editpanel.EditPanel;
import explore.ExploreFunctionManager;
import processing.ImageProcessListener;

/**
 * Edit panel, image processing and neon result listener bound to a MakerEditActivity. Neon results
 * are applied to the edited bitmap under the NEON item type; isReset is ignored.
 */
public final class MakerEditCallback implements EditPanel.Listener, ImageProcessListener, NeonFragment.ResultListener, EditPanel.ApplyListener {
    public final MakerEditActivity activity;

    // 该action的item
    public final MainItemType itemType;

    // 用于比较的bitmap
    public final Bitmap bitmap;

    public MakerEditCallback(final MakerEditActivity activity) {
        // Both the bitmap and the item type are null here, so any non-null previous bitmap in
        // onProcessPrepare registers a null item type.
        this(null, null, activity);
    }

    public MakerEditCallback(final Bitmap bitmap, final MainItemType itemType, final MakerEditActivity activity) {
        this.activity = activity;
        this.itemType = itemType;
        this.bitmap = bitmap;
    }

    @Override
    public void onProcessPrepare(final Bitmap previousImageBitmap) {
        // Objects.equals tolerates null on either side. When the bitmaps are equal, nothing is
        // registered.
        if (!Objects.equals(this.bitmap, previousImageBitmap)) {
            activity.addOrUpdateItemType(this.itemType, false);
        }
    }

    @Override
    public void onProcessSuccess(final Bitmap targetBitmap, final boolean isSwitchAction) {
        MakerEditActivity.LOG.debug("processSuccessful ");

        // A non-switch result is always applied. A switch result is applied only while the explore
        // function manager is inactive, and otherwise both the apply and finishProcessing are
        // skipped.
        if (!isSwitchAction) {
            this.activity.applyEditedBitmap(targetBitmap, this.itemType);
            activity.finishProcessing();
        } else {
            if (!ExploreFunctionManager.getInstance().isActive) {
                this.activity.applyEditedBitmap(targetBitmap, this.itemType);
                activity.finishProcessing();
            }
        }
    }

    @Override
    public void onProcessRestore(Bitmap previousImageBitmap) {
        // Only reapplies the previous bitmap. finishProcessing is not called on this path.
        this.activity.applyEditedBitmap(previousImageBitmap, this.itemType);
    }

    @Override
    public void onResult(Bitmap result, boolean isReset) {
        activity.applyEditedBitmap(result, MainItemType.NEON);
    }
}
