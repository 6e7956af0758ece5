/*
 * Wraps a ProgressCallback so FeatureLauncher can hand it to ReshapeFragment as its
 * ReshapeCallback.
 */
package app.editor.feature;

import app.reshape.ReshapeFragment;

import callback.ProgressCallback;

public final class ReshapeListener implements ReshapeFragment.ReshapeCallback {

    public final ProgressCallback target;

    public ReshapeListener(ProgressCallback progressCallback) {
        target = progressCallback;
    }
}
