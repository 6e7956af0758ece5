/*
 * Another kind-keyed dispatcher: each instance holds a target and a kind, and each method casts
 * target to what its one caller passes. It covers MAX app-open revenue reporting, closing the
 * reshape editor after its interstitial, AI query results and the AI sky picker. Only
 * onResult(boolean) checks kind, and it throws for anything but 23. Several methods have empty
 * bodies and do nothing when called.
 */
package app.ads.admob;

import android.view.View;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import aistyle.AiStyleAdapter;
import com.welvelix.photoeditor.ai.ResultInfo;

import ads.helper.AdManager;
import ads.max.AppOpenManager;
import ads.max.AppOpenPaidHandler;
import ads.max.IlrdReportHelper;
import ai.AiCallback;
import app.ai.parse.ParseQueryTask;
import app.dialog3.UnlockBackgroundVipDialog;
import app.editor.feature.ReshapeListener;
import app.reshape.ReshapeFragment;

/**
 * One callback object that the shrinker merged out of several features' listeners; kind tells
 * which caller made it and what target is. The gradient-background unlock dialog (kind 28) only
 * reads target back where its button is clicked.
 *
 * <p>Kinds handed to types or members that the tree does not have yet (AI removal start ad 17) are not handled here; face-detect success (15), the Vivo guide title (13),
 * and the auto-remove dialog's native ad (16) do nothing, their bodies not
 * being in the tree. See the dispatchers2 report.
 */
public final class CloseActionListener implements AdManager.AdCloseCallback,
        ParseQueryTask.ResultCallback,
        UnlockBackgroundVipDialog.Listener,
        AdsManager.NativeAdLoadListener,
        AiStyleAdapter.OnStyleSelectedListener,
        ThinkDialogFragment.Builder.TitleCallback,
        OnSuccessListener,
        MaxAdRevenueListener {
    /**
     * The object the methods cast. Its type must match the kind the instance was built with.
     */
    public final Object target;
    public final int kind;

    /**
     * Nothing is validated here; a wrong target shows up only as a failed cast when a callback
     * runs.
     */
    public CloseActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 1: a shown MAX app-open ad was paid for; reported with that show's scene and impression id. */
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // The target loader's fallbackLoader is taken as the handler of the show being paid for.
        // When it is null, the revenue is dropped without a report.
        AppOpenPaidHandler show = (AppOpenPaidHandler) ((AppOpenManager.MaxAppOpenAdLoader) target).fallbackLoader;
        if (show != null) {
            // The handler's manager supplies both the context and the listener registry, and its
            // scene and sessionId tag the record.
            IlrdReportHelper.reportIlrd(show.manager.context, AdType.AppOpen, ad, show.scene, show.sessionId, show.manager.registry);
        }
    }

    /** Kind 23: the interstitial on leaving the reshape editor closed: the result goes back. */
    @Override
    public void onResult(boolean completedNormally) {
        // Kind 23 is the only valid value, and every other kind throws.
        switch (kind) {
            case 23: {
                ReshapeFragment fragment = (ReshapeFragment) target;
                // Without a callback or a bitmap the result is skipped, but the editor still
                // closes.
                if (fragment.callback != null && fragment.resultBitmap != null) {
                    ((ReshapeListener) fragment.callback).target.onConfirm(fragment.resultBitmap);
                }
                fragment.dismissAllowingStateLoss();
                break;
            }
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }

    /** Kind 18: a parsed AI-log query response goes to the poller's result callback. */
    @Override
    public void onResult(ResultInfo info) {
        ((AiCallback) target).onSuccess2(info);
    }

    /**
     * A native ad for the auto-remove dialog (kind 16) finished loading. Which layout and scene it was shown with is not in
     * the tree, so it is not shown.
     */
    @Override
    public void onNativeAdLoaded() {
    }

    /**
     * A sky was picked on the AI sky screen (kind 24): the photo is sent for it; "no sky" shows the
     * photo as it came in; a pro sky for a user who is not pro opens the paywall and is made once the
     * user is pro (onResume).
     */
    @Override
    public void onSelectionChanged(int newPosition, int oldPosition, boolean isNoStyle) {
        app.aitools.AiSkyFragment fragment = (app.aitools.AiSkyFragment) target;
        // newPosition indexes models directly, so it must be inside the list. selectedModel and
        // selectedIndex change before the pro check, even when the pick ends at the paywall.
        fragment.selectedModel = (com.welvelix.photoeditor.effect.model.AISkyModel) fragment.models.get(newPosition);
        fragment.selectedIndex = newPosition;
        // Position 0 is treated the same as the no-style flag: the default is shown and no
        // processing is started.
        if (isNoStyle || newPosition == 0) {
            fragment.position = newPosition;
            fragment.selectDefault();
        } else if (fragment.selectedModel.isPro() && !app.purchase.ProStatusChecker.getInstance(fragment.getContext()).isProActive()) {
            // position is left unchanged on this branch, so the previously applied sky stays
            // current while needsRefresh marks the pick as pending.
            fragment.needsRefresh = true;
            fragment.showProLicense("ai_sky");
        } else {
            fragment.position = newPosition;
            fragment.onEditStarted();
            // Processing always starts from currentBitmap, after onEditStarted has run.
            fragment.processBitmap(fragment.currentBitmap);
        }
    }

    /**
     * The Vivo anti-kill guide's title view (kind 13). Its layout ids and the provider's colour and icon
     * are not in the tree, so the title keeps its layout's look.
     */
    @Override
    public void onTitleViewAdded(View titleView) {
    }

    /**
     * Faces were detected (kind 15). The task's listener interface has no methods, so where the
     * faces go is not in the tree.
     */
    @Override
    public void onSuccess(Object faces) {
    }
}
