/*
 * Starts the cutout activity for a result. Before launching, it makes the given image loader the
 * shared PhotoSelection listener, and it passes the photo list and options as intent extras.
 */
package app.bitmap;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import java.util.ArrayList;

import app.log2.Logger;
import app.photo.GlideImageLoader;
import app.photo.PhotoSelection;

public final class CutoutLauncher {

    public static void startCutout(Activity activity, final ArrayList photoFileList, @NonNull GlideImageLoader imageLoader, final String resultUsage, final boolean isShowExitConfirmationDialog) {
        Logger log = CutoutActivity.LOG;
        // Assigned only when it differs, so repeated launches with the same loader leave the field
        // as it is.
        if (PhotoSelection.listener != imageLoader) {
            PhotoSelection.listener = imageLoader;
        }
        final Intent intent = new Intent(activity, CutoutActivity.class);
        intent.putParcelableArrayListExtra("keyOfPhotoFiles", photoFileList);
        intent.putExtra("keyOfResultUsage", resultUsage);
        intent.putExtra("keyOfIsShowExitConfirmationDialog", isShowExitConfirmationDialog);
        // Request code 260 here and 256 in startCutoutForAddPhoto let the caller's result handling
        // tell the two launches apart.
        activity.startActivityForResult(intent, 260);
    }

    /**
     * Add-photo variant: a fixed result usage, no exit confirmation and an extra flag for the
     * add-photo flow, launched from the edit tool bar activity.
     */
    public static void startCutoutForAddPhoto(EditToolBarActivity editToolBarActivity, @NonNull GlideImageLoader imageLoader, final ArrayList photoFileList) {
        Logger log = CutoutActivity.LOG;
        if (PhotoSelection.listener != imageLoader) {
            PhotoSelection.listener = imageLoader;
        }
        final Intent intent = new Intent(editToolBarActivity, CutoutActivity.class);
        intent.putParcelableArrayListExtra("keyOfPhotoFiles", photoFileList);
        intent.putExtra("keyOfResultUsage", "add_customer_sticker");
        intent.putExtra("keyOfIsShowExitConfirmationDialog", false);
        intent.putExtra("keyCutoutIsAddPhoto", true);
        editToolBarActivity.startActivityForResult(intent, 256);
    }
}
