package app.aifeature;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.ai.AIFeatureActivity;
import com.welvelix.photoeditor.main.model.MainItemType;

import java.util.ArrayList;

import app.photo.GlideImageLoader;
import app.photo.PhotoSelection;
import app.log2.Logger;

/**
 * A launcher for the [AIFeatureActivity].
 *
 * Stores the [GlideImageLoader] in [PhotoSelection] and starts the
 * `AIFeatureActivity` with the selected photos and feature type.
 *
 */
public final class AiFeatureLauncher {

    /**
     * Launches the AI feature activity.
     *
     * @param activity The source activity.
     * @param images   The pre-selected list of images to be processed.
     * @param itemType The AI feature to perform.
     * @param loader   The image loader stored in [PhotoSelection].
     */
    public static void launch(Activity activity,
                              ArrayList images,
                              MainItemType itemType,
                              @NonNull GlideImageLoader loader) {
        // The logger is fetched but never used in this method.
        Logger logger = AIFeatureActivity.LOG;
        // The loader is a static shared with the started activity, so it must be set before
        // startActivity; a later launch with another loader replaces it.
        if (PhotoSelection.listener != loader) {
            PhotoSelection.listener = loader;
        }
        Intent intent = new Intent(activity, AIFeatureActivity.class);
        // These extra keys must match the ones AIFeatureActivity reads; the list must hold
        // Parcelable items.
        intent.putParcelableArrayListExtra("keyOfPhotoFiles", images);
        intent.putExtra("MAIN_ITEM_TYPE", itemType);
        activity.startActivity(intent);
    }
}
