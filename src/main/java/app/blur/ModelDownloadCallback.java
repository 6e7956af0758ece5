/*
 * Follows the download of the blur-background AI model. Progress goes to the loading dialog. A
 * failure hides the progress bar and the dialog and shows the model error toast. A success checks
 * the file and either starts blur processing or shows the same toast. Each callback does nothing
 * once the fragment has lost its context.
 */
package app.blur;

import android.view.View;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import app.assets.PathHelper;
import app.assets.UiUtils;

import app.progress.AiModelDownloadingDialog;

import app.net.DownloadCallback;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ModelDownloadCallback implements DownloadCallback {
    public final AiModelDownloadingDialog loadingDialog;
    public final BlurEditFragment fragment;

    public ModelDownloadCallback(BlurEditFragment blurEditFragment, AiModelDownloadingDialog resourceLoader) {
        this.fragment = blurEditFragment;
        this.loadingDialog = resourceLoader;
    }

    @Override // network.DownloadCallback
    public final void onFailure(OkHttpException okHttpException) {
        if (this.fragment.getContext() != null) {
            this.fragment.progressBar.setVisibility(View.GONE);
            // The dialog is dismissed only while it is still attached, since a detached dialog
            // reports a null context.
            if (this.loadingDialog.getContext() != null) {
                this.loadingDialog.dismissAllowingStateLoss();
            }
            UiUtils.showToast(this.fragment.getContext(), this.fragment.getResources().getString(R.string.ai_model_error_tip));
        }
    }

    @Override // network.DownloadCallback
    public final void onSuccess(Object obj) {
        if (this.fragment.getContext() != null) {
            if (this.loadingDialog.getContext() != null) {
                this.loadingDialog.dismissAllowingStateLoss();
            }
            this.fragment.progressBar.setVisibility(View.GONE);
            // The downloaded model is used only when its checksum and size match
            if ("6ca6a40d84bcb910420a1a43a295100a".equals(androidx.browser.customtabs.b_2.t(PathHelper.getModelFile(AssetsDirDataType.BLUR_BACKGROUND))) && PathHelper.getModelFile(AssetsDirDataType.BLUR_BACKGROUND).length() >= 16371837L) {
                this.fragment.startBlurProcessing();
            } else {
                UiUtils.showToast(this.fragment.getContext(), this.fragment.getResources().getString(R.string.ai_model_error_tip));
            }
        }
    }

    @Override // network.DownloadCallback
    public final void onProgress(int i) {
        // Progress is dropped when either the fragment or the dialog has been detached.
        if (this.fragment.getContext() == null || this.loadingDialog.getContext() == null) {
            return;
        }
        this.loadingDialog.setProgress(i);
    }
}
