/*
 * Adapts a ProgressCallback to BaseAiFragment.EditCallback for the eyes editor: discarded results
 * go straight to onDiscard, and applied results go to onSave.
 */
package app.editor.feature;

import android.graphics.Bitmap;

import app.aitools.BaseAiFragment;

import callback.ProgressCallback;

public final class EyesResultListener implements BaseAiFragment.EditCallback {

    public final ProgressCallback target;

    public EyesResultListener(ProgressCallback progressCallback) {
        target = progressCallback;
    }

    @Override
    public void onDiscard(Bitmap resultBitmap) {
        target.onDiscard(resultBitmap);
    }

    @Override
    public void onApply(Bitmap resultBitmap, boolean isMention) {
        // The boolean argument is not passed on, so onSave receives only the bitmap.
        target.onSave(resultBitmap);
    }
}
