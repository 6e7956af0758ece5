/*
 * Connects the enhance editor's results to the AI feature activity: an applied bitmap is passed to
 * the activity's static save helper, and closing finishes the activity.
 */
package app.aifeature;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.ai.AIFeatureActivity;

import app.imagetask.EnhanceEditFragment;

/**
 * if close click, aifeature activity finish
 */
public final class AiFinishListener implements EnhanceEditFragment.EditResultListener {


    public final AIFeatureActivity activity;


    public AiFinishListener(AIFeatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditApplied(Bitmap finalBitmap) {
        // Saving is left to the activity's static helper, so this listener keeps no bitmap of its
        // own.
        AIFeatureActivity.saveBitmap(activity, finalBitmap);

    }

    @Override
    public void onEditClosed(Bitmap srcBitmap) {
        activity.finish();

    }
}
