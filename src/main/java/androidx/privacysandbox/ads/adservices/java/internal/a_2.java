package androidx.privacysandbox.ads.adservices.java.internal;

import android.view.ViewGroup;

import com.minebex.editor.main.ui.MainActivity;
import com.velvotra.core.AdsManager;

import ads.AdPlacement;

import com.welvelix.photoeditor.ai.ResultInfo;

import ads.helper.AdManager;
import app.data2.AdConfigManager;
import app.dialog2.ExitConfirmDialog;
import app.selnetro.RemoveGuideFragment;
import app.tortetro.BaseAiFragment;

/**
 * The listener a guide dialog reports its closing to: c is the screen that opened the guide and d
 * the mode the guide was shown for. kind 16: the remove screen's mode guide
 * (RemoveGuideFragment.handleClose reads c and d).
 * kind 7: the app exit dialog's native ad has loaded (c the dialog, d its ad container).
 * kind 17: the AI result (d) held back behind the "I_AIFunctionFinish" interstitial; it goes to
 * the fragment of the result callback (c) once the ad closes.
 * kind 19: the exit dialog (c) whose native ad is shown in its ad container (d) once it loads.
 */
public final class a_2 implements RemoveGuideFragment.RemoveGuideListener, AdManager.AdCloseCallback,
        AdsManager.NativeAdLoadListener {
    public final int kind;
    public final Object c;
    public final Object d;

    public a_2(int kind, Object c, Object d) {
        this.kind = kind;
        this.c = c;
        this.d = d;
    }

    @Override
    public void onResult(boolean completedNormally) {
        switch (kind) {
            case 17:
                // The result is delivered whether or not the ad was shown to its end.
                ((BaseAiFragment.ResultCallback) c).fragment.onResultReady((ResultInfo) d);
                break;
        }
    }

    @Override
    public void onNativeAdLoaded() {
        switch (kind) {
            case 7: {
                // Shown only while the dialog is attached and keeps its presenter; old content is
                // cleared.
                MainActivity.ExitReminderDialogFragment fragment = (MainActivity.ExitReminderDialogFragment) c;
                ViewGroup container = (ViewGroup) d;
                if (!fragment.isDetached() && fragment.nativeAdPresenter != null) {
                    container.removeAllViews();
                    fragment.nativeAdPresenter.show(container, new AdPlacement(
                            photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_ads_light_native_1,
                            com.elvalia.croppylib.R.id.v_mediaViewContainer,
                            com.elvalia.croppylib.R.id.iv_icon,
                            com.elvalia.croppylib.R.id.tv_title,
                            com.elvalia.croppylib.R.id.tv_body,
                            com.elvalia.croppylib.R.id.v_options,
                            com.elvalia.croppylib.R.id.btn_cta), "N_AppExitDialogCard", new AdsManager.AdShowListener() {
                            });
                }
                break;
            }
            case 19: {
                // A dialog that is gone, or an ad that is not ready, shows nothing.
                ExitConfirmDialog dialog = (ExitConfirmDialog) c;
                ViewGroup container = (ViewGroup) d;
                if (dialog.isAdded() && dialog.adLoader != null && dialog.adLoader.isReady()) {
                    container.removeAllViews();
                    dialog.adLoader.show(container, AdConfigManager.createNativeAdLayout3().buildViewBinder(),
                            "N_EditExitDialogCard", null);
                }
                break;
            }
        }
    }
}
