/*
 * Relays the progress and result of a model download to the background-removal fragment and its
 * downloading dialog. Each callback first returns if the fragment has no context, so nothing
 * touches a detached fragment. The dialog is updated or dismissed only while it is both visible
 * and added. On success the downloaded data must pass verifyChecksum and isBlurDataLarge before
 * startRemoveBackground runs on the fragment's original bitmap. A failed check and a failed
 * download both end in the same error toast.
 */
package app.effects.callbacks;

import app.net.DownloadCallback;
import app.progress.AiModelDownloadingDialog;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.assets.AppUtils;
import app.assets.UiUtils;

public final class AiModelCallback implements DownloadCallback {
    public final EditMagicBgFragment fragment;
    public final AiModelDownloadingDialog selector;

    public AiModelCallback(EditMagicBgFragment host, AiModelDownloadingDialog selector) {
        this.fragment = host;
        this.selector = selector;
    }

    @Override
    public void onProgress(int progress) {
        if (fragment.getContext() == null) {
            return;
        }
        AiModelDownloadingDialog dialog = selector;
        // Progress that arrives after the dialog has closed is dropped instead of being applied to
        // a hidden dialog.
        boolean inForeground = (dialog.isVisible() && dialog.isAdded());
        if (inForeground) {
            dialog.setProgress(progress);
        }
    }

    @Override
    public void onFailure(OkHttpException error) {
        EditMagicBgFragment frag = fragment;
        if (frag.getContext() == null) {
            return;
        }
        AiModelDownloadingDialog dialog = selector;
        if (dialog.isVisible() && dialog.isAdded()) {
            // dismissAllowingStateLoss lets the dismissal go through even after the host has saved
            // its state.
            dialog.dismissAllowingStateLoss();
        }
        UiUtils.showToast(frag.getActivity(), frag.getString(R.string.ai_model_error_tip));
    }

    @Override
    public void onSuccess(Object handler) {
        EditMagicBgFragment frag = fragment;
        if (frag.getContext() == null) {
            return;
        }
        AiModelDownloadingDialog dialog = selector;
        if (dialog.isVisible() && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
        final boolean ready = AppUtils.verifyChecksum() && AppUtils.isBlurDataLarge();
        if (ready) {
            frag.startRemoveBackground(frag.originalBitmap);
        } else {
            UiUtils.showToast(frag.getActivity(), frag.getString(R.string.ai_model_error_tip));
        }
    }
}
