/*
 * Handles the enhance tutorial's buttons: confirming runs face detection on the source photo,
 * while closing hands the current result, possibly null, to the result listener and dismisses the
 * editor.
 */
package app.imagetask;

import com.welvelix.photoeditor.ai.common.AIBaseTutorialFragment;

public final class TutorialCallback implements AIBaseTutorialFragment.CloseListener {
    public final EnhanceEditFragment fragment;

    public TutorialCallback(EnhanceEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        fragment.detectFaces(fragment.sourceBitmap);
    }

    @Override
    public final void onClose() {
        final EnhanceEditFragment.EditResultListener callback = fragment.resultListener;
        if (null != callback) {
            callback.onEditClosed(fragment.resultBitmap);
        }
        fragment.dismissAllowingStateLoss();
    }
}
