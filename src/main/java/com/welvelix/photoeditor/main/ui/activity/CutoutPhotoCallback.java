/*
 * Adds a cutout result as a sticker. A save task asks this listener for the bitmap to save, which
 * is the quick or precise cutout according to the activity's model type, and calls onStart, which
 * shows the progress container. The task then reports either a saved uri or an error. On success
 * the uri is turned into photo info, and a sticker-add task is queued on the shared executor with
 * a result callback that carries keepSource. On error the progress is hidden, a toast is shown and
 * a failure event is tracked.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.applovin.impl.CustomStickerAddTask;
import com.welvelix.photoeditor.components.cutout.data.CutoutModelType;

import app.bitmap.SaveBitmapTask;
import app.label.StickerViewModel;
import app.task2.AsyncTaskRunner;
import tracking.EventTracker;
import app.assets.DensityUtils;
import app.assets.UiUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class CutoutPhotoCallback implements SaveBitmapTask.CutoutLoadListener {
    public final CutoutActivity activity;
    public final StickerViewModel loader;
    public final boolean keepSource;

    public CutoutPhotoCallback(CutoutActivity activity, StickerViewModel loader, boolean keepSource) {
        this.activity = activity;
        this.loader = loader;
        this.keepSource = keepSource;
    }

    @Override
    public final void onSuccess(Uri uri) {
        CutoutActivity activity = this.activity;
        activity.stickerPhoto = DensityUtils.getPhotoInfo(activity, uri);
        // The photo info can be null, and then no sticker task is queued.
        if(activity.stickerPhoto != null) {
            String imagePath = activity.stickerPhoto.path;
            CutoutResultCallback callback = new CutoutResultCallback(this, this.keepSource);
            loader.getClass();
            AsyncTaskRunner.EXECUTOR.execute(new CustomStickerAddTask(loader, 14, imagePath, callback));
        }
    }

    @Override
    public final Bitmap provideBitmap() {
        CutoutActivity activity = this.activity;
        // Only QUICK selects the quick bitmap, and every other model type gets the precise one.
        if(activity.modelType == CutoutModelType.QUICK) {
            return activity.mQuickCutoutBitmap;
        }
        return activity.mPreciseCutoutBitmap;
    }

    @Override
    public final void onError(Exception error) {
        CutoutActivity activity = this.activity;
        activity.binding.rlProgressBarContainer.setVisibility(View.GONE);
        UiUtils.showToast(activity, activity.getString(R.string.cutout_add_sticker_failed));
        EventTracker.getInstance().trackEvent("ACT_FailToAddCutoutToSticker", null);
    }

    @Override
    public final void onStart() {
        activity.binding.rlProgressBarContainer.setVisibility(View.VISIBLE);
    }
}
