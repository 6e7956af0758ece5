/*
 * Runs when an ad closes: it hands the double-exposure result bitmap and the autoClick flag to the
 * fragment's callback, if one is set, and then dismisses the fragment. The callback is read at
 * call time, so one set after construction is the one used.
 */
package app.effects.callbacks;

import android.graphics.Bitmap;

import ads.helper.AdManager;

import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;

public final class BitmapApplyListener implements AdManager.AdCloseCallback {
    public final DoubleExposeFragment fragment;
    public final Bitmap bitmap;
    public final boolean autoClick;

    public BitmapApplyListener(DoubleExposeFragment host, Bitmap result, boolean auto) {
        this.fragment = host;
        this.bitmap = result;
        this.autoClick = auto;
    }

    @Override
    public void onResult(boolean success) {
        DoubleExposeFragment frag = fragment;
        DoubleExposeFragment.DoubleExposeCallback cb = frag.callback;
        if (cb != null) {
            cb.onApply(bitmap, autoClick);
        }
        // The fragment is dismissed whether or not a callback exists and whatever the ad result
        // was.
        frag.dismissAllowingStateLoss();
    }
}
