/*
 * Adapts a ProgressCallback to BaseAiFragment.EditCallback for the sky editor: discarded results
 * go to onDiscard, and applied results go to onSave.
 */
package app.editor.feature;

import android.graphics.Bitmap;

import app.aitools.BaseAiFragment;

import callback.ProgressCallback;

public final class SkyResultListener implements BaseAiFragment.EditCallback {

    public final ProgressCallback target;

    public SkyResultListener(ProgressCallback callback) {
        target = callback;
    }

    @Override
    public void onDiscard(Bitmap resultBitmap) {
        target.onDiscard(resultBitmap);
    }

    @Override
    public void onApply(Bitmap resultBitmap, boolean isMention) {
        // The boolean argument is not passed on, so onSave receives the bitmap alone.
        target.onSave(resultBitmap);
    }
}
