/*
 * Wraps a ProgressCallback so FeatureLauncher can hand it to HeightenFragment as its
 * HeightenCallback.
 */
package app.editor.feature;

import reshape.HeightenFragment;

import callback.ProgressCallback;

public final class HeightenListener implements HeightenFragment.HeightenCallback {

    public final ProgressCallback target;

    public HeightenListener(ProgressCallback progressCallback) {
        target = progressCallback;
    }
}
