/*
 * Relays a model download's progress, failure and success to a neon edit fragment and its
 * downloading dialog. Each callback does nothing unless the fragment's activity exists and is not
 * finishing. The dialog is changed only while it is both visible and added. Progress updates the
 * dialog. Failure closes it and shows an error toast. Success closes it and then either opens the
 * progress fragment on the original bitmap or shows that same toast.
 */
package app.effects.callbacks;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;

import app.assets.AppUtils;
import app.assets.UiUtils;
import app.net.DownloadCallback;
import app.progress.AiModelDownloadingDialog;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Receives model download progress, failure and success notifications. */
public final class AssetDownloadCallback implements DownloadCallback {
    public final NeonEditFragment fragment;
    public final AiModelDownloadingDialog downloadTask;

    public AssetDownloadCallback(NeonEditFragment fragment, AiModelDownloadingDialog downloadTask) {
        this.fragment = fragment;
        this.downloadTask = downloadTask;
    }

    @Override
    public final void onProgress(int progress) {
        NeonEditFragment neonEditFragment = fragment;
        // The activity guard also covers the dialog update, so a callback that arrives after the
        // screen is gone changes nothing.
        if ((neonEditFragment.getActivity() != null && !neonEditFragment.getActivity().isFinishing())) {
            androidx.compose.material.ripple.h_2.q("download cutout model progress - ", progress,
                    NeonEditFragment.LOG);
            if (downloadTask.isVisible() && downloadTask.isAdded()) {
                downloadTask.setProgress(progress);
            }
        }
    }

    @Override
    public final void onFailure(OkHttpException okHttpException) {
        NeonEditFragment neonEditFragment = fragment;
        if ((neonEditFragment.getActivity() != null && !neonEditFragment.getActivity().isFinishing())) {
            if (downloadTask.isVisible() && downloadTask.isAdded()) {
                // dismissAllowingStateLoss closes the dialog even after the activity has saved its
                // state, where a plain dismiss would throw.
                downloadTask.dismissAllowingStateLoss();
            }
            UiUtils.showToast(neonEditFragment.getActivity(),
                    neonEditFragment.getString(R.string.ai_model_error_tip));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        NeonEditFragment neonEditFragment = fragment;
        if ((neonEditFragment.getActivity() != null && !neonEditFragment.getActivity().isFinishing())) {
            if (downloadTask.isVisible() && downloadTask.isAdded()) {
                downloadTask.dismissAllowingStateLoss();
            }
            // Both checks must pass before the progress fragment opens. Because && stops early,
            // isBlurDataLarge is not called after a failed checksum. Either failure leads to the
            // error toast.
            if (AppUtils.verifyChecksum()
                    && AppUtils.isBlurDataLarge()) {
                neonEditFragment.showProgressFragment(neonEditFragment.originalBitmap);
            } else {
                UiUtils.showToast(neonEditFragment.getActivity(),
                        neonEditFragment.getString(R.string.ai_model_error_tip));
            }
        }
    }
}
