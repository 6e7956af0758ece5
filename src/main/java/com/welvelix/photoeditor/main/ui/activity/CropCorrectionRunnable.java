/*
 * Runs one of two crop-correction steps for MakerEditActivity, chosen by the mode fixed at
 * construction. Mode 0 measures the image at path, loads a bitmap at that size through
 * PhotoBitmapLoader, and hands it to the activity on the UI thread. Any other mode schedules a
 * delayed task on the activity's main handler, then builds input and output file URIs and crop
 * options and starts CorrectionActivity for a result with request code 4098. If the path is empty,
 * it shows an error toast instead.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;

import app.assets.PathHelper;
import app.assets.UiUtils;
import photobitmap.PhotoBitmapLoader;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class CropCorrectionRunnable implements Runnable {

    /**
     * A value of 0 selects the bitmap-load branch, and every other value selects the crop-launch
     * branch.
     */
    public final int mode;
    public final MakerEditActivity activity;
    public final String path;

    public CropCorrectionRunnable(
            MakerEditActivity activity,
            String path,
            int mode
    ) {
        this.mode = mode;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Index 0 holds the width and index 1 the height, as the log line below shows.
                int[] imageSize = app.image.BitmapUtils2.getImageSizeFromPath(path);
                String msg = "==> crop correction bitmap size,width:"
                        + imageSize[0] + ",height:" + imageSize[1];
                MakerEditActivity.LOG.debug(msg);
                // The load runs on whatever thread calls run(), and only its result is passed to
                // the UI thread below.
                Bitmap originalCutoutPhoto = PhotoBitmapLoader
                        .getInstance()
                        .loadBitmapWithSize(
                                imageSize[0],
                                imageSize[1],
                                path,
                                true);
                // TaskRunnable2 of kind 6 carries the loaded bitmap back to the activity, and
                // runOnUiThread keeps that hand-off on the main thread.
                activity.runOnUiThread(new app.billing.TaskRunnable2(
                        6,
                        activity,
                        originalCutoutPhoto
                ));
                break;

            default:
                // This is posted before the path check, so it runs 300 ms later whether or not the
                // crop screen opens.
                activity.mainHandler.postDelayed(new e0_2(activity, 1), 300);
                int i;
                if (!TextUtils.isEmpty(path)) {
                    Uri EXTRA_INPUT_URI = Uri.fromFile(new File(path));
                    String extName;
                    String fileName = new File(path).getName();
                    // The extension is the text after the last dot, so "a.v2.png" gives "png". A
                    // name with no dot gives an empty extension, and the output name then ends in
                    // a bare dot.
                    int dotIndex = fileName.lastIndexOf('.');
                    extName = (dotIndex == -1) ? "" : fileName.substring(dotIndex + 1);
                    // The output is a new file in the temp directory named from the current time
                    // in milliseconds, such as crop_<millis>.png.
                    Uri EXTRA_OUTPUT_URI = Uri.fromFile(
                            new File(
                                    PathHelper.getTempDir(), "crop_"
                                    + System.currentTimeMillis()
                                    + '.'
                                    + extName
                            )
                    );
                    Bundle OPTION_BUNDLE = new Bundle();
                    OPTION_BUNDLE.putBoolean(
                            "com.welvelix.ucrop.FreeStyleCrop",
                            false
                    );
                    // An extension of png in any case (for example "PNG" or "Png") keeps PNG
                    // compression. Every other extension, including an empty one, is written as
                    // JPEG.
                    OPTION_BUNDLE.putString(
                            "com.welvelix.ucrop.CompressionFormatName",
                            (extName.equalsIgnoreCase("png")
                                    ? Bitmap.CompressFormat.PNG
                                    : Bitmap.CompressFormat.JPEG)
                                    .name()
                    );
                    OPTION_BUNDLE.putInt(
                            "com.welvelix.ucrop.StatusBarColor",
                            activity.getColor(R.color.edit_background_color)
                    );
                    i = activity.currentIndex;
                    Intent intent = new Intent();
                    Bundle options = new Bundle();
                    options.putParcelable(
                            "com.welvelix.ucrop.InputUri",
                            EXTRA_INPUT_URI
                    );
                    options.putParcelable(
                            "com.welvelix.ucrop.OutputUri",
                            EXTRA_OUTPUT_URI
                    );
                    options.putInt(
                            "com.welvelix.ucrop.selected_index",
                            i
                    );
                    // The option bundle is merged after the URIs and index, and its keys differ
                    // from theirs, so nothing already set is overwritten.
                    options.putAll(OPTION_BUNDLE);
                    options.putFloat(
                            "com.welvelix.ucrop.AspectRatioX",
                            0F
                    );
                    options.putFloat(
                            "com.welvelix.ucrop.AspectRatioY",
                            0F
                    );
                    intent.setClass(activity, CorrectionActivity.class);
                    intent.putExtras(options);
                    // The cropped result comes back to the activity's onActivityResult under
                    // request code 4098.
                    activity.startActivityForResult(intent, 4098);
                } else {
                    UiUtils.showToast(
                            activity,
                            activity.getString(
                                    R.string.dialog_unexpected_err
                            )
                    );
                }
                break;
        }
    }
}
