/*
 * Acts as one callback object for several listener interfaces: kind picks the case, and c and d
 * carry the two objects that case casts back to the types it expects. Ad code calls onResult when
 * an interstitial closes and onNativeAdLoaded when a native ad is ready, and the analysis flow
 * calls b directly. onResult and onNativeAdLoaded switch on kind, and any kind they do not list
 * does nothing there, so an instance only reacts through the interface its kind belongs to. b does
 * not check kind and always treats c as an AIFeatureActivity. The types of c and d must match the
 * kind given to the constructor, or the callback throws ClassCastException.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.minebex.editor.main.ui.MainActivity;
import com.velvotra.core.AdsManager;
import com.welvelix.photoeditor.ai.AIFeatureActivity;
import com.welvelix.photoeditor.main.ui.activity.AnalyzeBaseActivity;

import ads.AdPlacement;

import com.welvelix.photoeditor.ai.ResultInfo;

import ads.helper.AdManager;
import app.aifeature.AnalyzeProgressDialog;
import app.billing.TaskRunnable2;
import app.data2.AdConfigManager;
import app.dialog2.ExitConfirmDialog;
import app.remove.RemoveGuideFragment;
import app.aitools.BaseAiFragment;

/**
 * The listener a guide dialog reports its closing to: c is the screen that opened the guide and d
 * the mode the guide was shown for. kind 16: the remove screen's mode guide
 * (RemoveGuideFragment.handleClose reads c and d).
 * kind 7: the app exit dialog's native ad has loaded (c the dialog, d its ad container).
 * kind 17: the AI result (d) held back behind the "I_AIFunctionFinish" interstitial; it goes to
 * the fragment of the result callback (c) once the ad closes.
 * kind 19: the exit dialog (c) whose native ad is shown in its ad container (d) once it loads.
 * kind 14: the AI feature screen (c) whose photo (d) is being analysed for the AI filters: b()
 * opens the filters once, when the analysis ends or its wait runs out.
 */
public final class a_2 implements RemoveGuideFragment.RemoveGuideListener, AdManager.AdCloseCallback,
        AdsManager.NativeAdLoadListener, AnalyzeBaseActivity.AnalyzeCallback {
    /**
     * Fixed at construction and read by every switch below; a kind a method does not list makes
     * that call a no-op.
     */
    public final int kind;
    /**
     * Untyped so that one class can carry any pair; each case casts c and d to what its kind
     * expects.
     */
    public final Object c;
    public final Object d;
    /** Kind 14: the filters were opened already. */
    public boolean done;

    public a_2(int kind, Object c, Object d) {
        this.kind = kind;
        this.c = c;
        this.d = d;
    }

    @Override
    public void onResult(boolean completedNormally) {
        // Only kind 17 reacts to an interstitial closing; every other kind ignores it.
        switch (kind) {
            case 17:
                // The result is delivered whether or not the ad was shown to its end.
                ((BaseAiFragment.ResultCallback) c).fragment.onResultReady((ResultInfo) d);
                break;
        }
    }

    @Override
    public void onNativeAdLoaded() {
        // The ad can finish loading after its dialog has gone, so both cases check the dialog
        // before touching the container they were given.
        switch (kind) {
            case 7: {
                // Shown only while the dialog is attached and keeps its presenter; old content is
                // cleared.
                MainActivity.ExitReminderDialogFragment fragment = (MainActivity.ExitReminderDialogFragment) c;
                ViewGroup container = (ViewGroup) d;
                if (!fragment.isDetached() && fragment.nativeAdPresenter != null) {
                    container.removeAllViews();
                    // The placement gives the ad layout and the ids of its media, icon, title,
                    // body, options and call-to-action views; the show listener is empty, so show
                    // events are not handled here.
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
                    // Emptied before show so the ad replaces whatever the container held instead
                    // of being added next to it.
                    container.removeAllViews();
                    dialog.adLoader.show(container, AdConfigManager.createNativeAdLayout3().buildViewBinder(),
                            "N_EditExitDialogCard", null);
                }
                break;
            }
        }
    }
    /** Kind 14: the analysis of the AI feature screen's photo has ended, or its wait ran out. */
    public void b() {
        AIFeatureActivity activity = (AIFeatureActivity) c;
        // The end of the analysis and its timeout can both call b; done is only read and set
        // inside this main-thread block, so whichever call runs second returns early.
        activity.runOnUiThread(() -> {
            // A screen that is closing gets nothing, and done stays false in that case.
            if (done || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            done = true;
            // Looked up by tag; if it is absent or of another type, nothing is dismissed and the
            // filters still open.
            Fragment progress = activity.getSupportFragmentManager().findFragmentByTag("AnalyzeImageProgressFragment");
            if (progress instanceof AnalyzeProgressDialog) {
                ((AnalyzeProgressDialog) progress).dismissSafely(activity);
            }
            // Runs at once on the main thread with kind 2, the activity and the photo d.
            new TaskRunnable2(2, activity, d).run();
            activity.dismissLoadingDelayed();
        });
    }
}
