package app.aifeature;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.ai.AIFeatureActivity;

/**
 * Hands the applied bitmap to the AI feature activity; closing does nothing.
 */
public final class AiImageListener implements app.remove.RemoveFragment.ApplyCallback {

    public final AIFeatureActivity activity;


    public AiImageListener(AIFeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApply(Bitmap resultBitmap) {
        // Applying forwards the result to the activity's static save helper; closing leaves the
        // activity open and the bitmap unused.
        AIFeatureActivity.saveBitmap(activity, resultBitmap);

    }


    @Override
    public void onClose(Bitmap resultBitmap) {

    }
}
