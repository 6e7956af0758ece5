package app.aifeature;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.ai.AIFeatureActivity;

import callback.ProgressCallback;

/**
 * Passes result bitmaps to the AI feature activity and finishes it on request.
 */
public final class AiMultiListener implements ProgressCallback {
    public final AIFeatureActivity activity;


    public AiMultiListener(AIFeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bitmap resultBitmap, boolean isSuccess) {
        // Saved whether or not isSuccess is true; the flag is not checked.
        AIFeatureActivity.saveBitmap(activity, resultBitmap);
    }

    @Override
    public void onSaved(Bitmap bitmap) {
        // Both success and saved paths share the same save helper, so a flow reporting both saves
        // twice.
        AIFeatureActivity.saveBitmap(activity, bitmap);
    }

    @Override
    public void onFinish(Bitmap resultBitmap) {
        // Finishing does not save the passed bitmap.
        activity.finish();
    }
}
