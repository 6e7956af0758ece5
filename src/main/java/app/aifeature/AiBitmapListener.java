/*
 * Routes the edit fragment's results to the AI feature activity: a saved bitmap goes to the
 * activity's static save helper, and a cancel closes the activity.
 */
package app.aifeature;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.ai.AIFeatureActivity;

/*
 * if onCanceled click, aifeature activity finish
 */
public final class AiBitmapListener implements app.imagesave.EditAiFilterFragment.Callback {

    public final AIFeatureActivity activity;
    public AiBitmapListener(AIFeatureActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCanceled(Bitmap processedBitmap) {
        activity.finish();

    }
    @Override
    public void onSaved(Bitmap frameLayoutBitmap, boolean hasTag) {
        // The hasTag flag is not read.
        AIFeatureActivity.saveBitmap(activity, frameLayoutBitmap);
    }

}
