/*
 * After an ad closes, passes the mirror fragment's current result bitmap and the stored flag to
 * its listener, when one is set, and then dismisses the fragment. The bitmap is taken at close
 * time, not at construction.
 */
package app.effects.callbacks;

import ads.helper.AdManager;

import com.welvelix.photoeditor.components.effects.fragments.EditMirrorFragment;

public final class MirrorDismissListener implements AdManager.AdCloseCallback {
    public final EditMirrorFragment fragment;
    public final boolean flag;

    public MirrorDismissListener(EditMirrorFragment host, boolean confirm) {
        this.fragment = host;
        this.flag = confirm;
    }

    @Override
    public void onResult(boolean success) {
        EditMirrorFragment frag = fragment;
        EditMirrorFragment.OnMirrorEditListener cb = frag.listener;
        if (cb != null) {
            cb.onApply(frag.getResultBitmap(), flag);
        }
        // The fragment is dismissed even when there is no listener.
        frag.dismissAllowingStateLoss();
    }
}
