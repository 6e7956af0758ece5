package app.aifeature;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.ai.AIFeatureActivity;

import callback.ProgressCallback;

/**
 * Passes the AI editor's applied or saved bitmap to the AI feature activity to save, and finishes
 * it when the editor is closed without keeping its result.
 */
public final class AiMultiListener implements ProgressCallback {
    public final AIFeatureActivity activity;


    public AiMultiListener(AIFeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApply(Bitmap resultBitmap, boolean isSuccess) {
        // Saved whether or not isSuccess (a pro tool made it) is true; the flag is not checked.
        AIFeatureActivity.saveBitmap(activity, resultBitmap);
    }

    @Override
    public void onSave(Bitmap bitmap) {
        // Apply and save share the same save helper, so a flow reporting both saves twice.
        AIFeatureActivity.saveBitmap(activity, bitmap);
    }

    @Override
    public void onDiscard(Bitmap resultBitmap) {
        // Finishing does not save the passed bitmap.
        activity.finish();
    }
}
