/*
 * One class stands in for many small callbacks. Each instance holds a kind code, a receiver and an
 * argument, and each interface method casts those two objects to the types it expects and forwards
 * the call. Methods with several meanings switch on kind, so the kind and the two object types
 * must match what the creating call site intended; a mismatch throws ClassCastException. The calls
 * served are ad event notifications, player analytics events, a purchases query response, an image
 * save result, a native ad load, VAST parse results and a function composition.
 */
package app.ads.admob;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.Y9;
import com.elvalia.croppylib.main.CroppyActivityViewModel;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;
import com.welvelix.photoeditor.ai.presenter.EditImagePresenter;

import java.util.List;

import ads.AdPlacement;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import app.editdialog.ExitConfirmDialogFragment;
import app.editdialog.AdContainerListener;
import app.imagetask.EnhanceEditFragment;
import com.google.android.exoplayer2.util.ListenerSet;
import ads.max.AdViewListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import app.ai.polling.ImageProcessCenter;
import ai.request.EnhanceRequest;
import save.SaveCallback;
import app.process.PresenterProcessCallback;

public final class CutoutResultCallback implements ListenerRegistry.ListenerAction, ListenerSet.Event,
        PurchasesResponseListener,
        Runnable,
        CheckedFunction, NonNullConsumer,
        SaveCallback,
        AdsManager.NativeAdLoadListener {

    /**
     * Read only by accept(AdEventListener), invoke and accept(Object); run,
     * onQueryPurchasesResponse, onSaveResult, onNativeAdLoaded and apply ignore it.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public CutoutResultCallback(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public void accept(AdsManager.AdEventListener adEventListener) {
        // Kind 0 reports a native ad shown, using the NativeAdListener's request id; any other
        // kind, e.g. 1, reports a banner click with the AdViewListener provider's impression id.
        switch (kind) {
            case 0:
                adEventListener.onAdShowed(AdType.Native, (String) argument, ((NativeAdListener) receiver).requestId);
                break;
            default:
                adEventListener.onAdClicked(AdType.Banner, (String) argument, ((AdViewListener) receiver).provider.impressionId);
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 2:
                ((AnalyticsListener) listener).getClass();
                break;
            case 3:
                ((AnalyticsListener) listener).getClass();
                break;
            case 4:
                ((AnalyticsListener) listener).getClass();
                break;
            case 5:
                ((AnalyticsListener) listener).getClass();
                break;
            default:
                // The fallback branch forwards a downstream format change, reading the receiver as
                // the event time and the argument as the media load data.
                AnalyticsListener.EventTime eventInfo = (AnalyticsListener.EventTime) receiver;
                MediaLoadData loadData = (MediaLoadData) argument;
                ((AnalyticsListener) listener).onDownstreamFormatChanged(eventInfo, loadData);
                break;
        }
    }

    @Override
    public void run() {
        CroppyActivityViewModel.c((CroppyActivityViewModel) receiver, (Uri) argument);
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        Y9.a((Y9) receiver, (Y9.ResultHandler) argument, billingResult, list);
    }

    @Override
    public void onSaveResult(Bitmap bitmap, String result) {
        EnhanceEditFragment fragment = (EnhanceEditFragment) receiver;
        String tag = (String) argument;
        // A null or empty result submits nothing; otherwise the argument tag and the result build
        // one EnhanceRequest.
        if (!TextUtils.isEmpty(result)) {
            EnhanceRequest request = new EnhanceRequest(tag, result);
            EditImagePresenter presenter = fragment.presenter;
            // Without a presenter the result is dropped; with one, a new PresenterProcessCallback
            // replaces cancelHolder, and the same object is handed to ImageProcessCenter.
            if (presenter != null) {
                presenter.cancelHolder = new PresenterProcessCallback(presenter);
                ImageProcessCenter.getInstance().submit(request, presenter.cancelHolder);
            }
        }
    }

    @Override
    public void onNativeAdLoaded() {
        ExitConfirmDialogFragment fragment = (ExitConfirmDialogFragment) receiver;
        ViewGroup container = (ViewGroup) argument;
        // A detached fragment gets nothing; otherwise the container is emptied before the ad
        // holder shows the card under the placement name N_EditExitDialogCard.
        if (!fragment.isDetached()) {
            container.removeAllViews();
            fragment.adHolder.show(container, new AdPlacement(
                    photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_ads_light_native_1,
                    com.elvalia.croppylib.R.id.v_mediaViewContainer,
                    com.elvalia.croppylib.R.id.iv_icon,
                    com.elvalia.croppylib.R.id.tv_title,
                    com.elvalia.croppylib.R.id.tv_body,
                    com.elvalia.croppylib.R.id.v_options,
                    com.elvalia.croppylib.R.id.btn_cta), "N_EditExitDialogCard", new AdContainerListener(fragment, container));
        }
    }

    @Override
    public void accept(Object parseResult) {
        // Kinds 10 and 11 pick the inline and verification parsers; every other kind goes to the
        // wrapper parser, with the receiver as a builder and the argument as a list.
        switch (kind) {
            case 10:
                InLineParser.i((InLine.Builder) receiver, (List) argument, (ParseResult) parseResult);
                break;
            case 11:
                VerificationParser.f((Verification.Builder) receiver, (List) argument, (ParseResult) parseResult);
                break;
            default:
                WrapperParser.b((Wrapper.Builder) receiver, (List) argument, (ParseResult) parseResult);
                break;
        }
    }

    @Override
    public Object apply(Object input) {
        // Both receiver and argument must be CheckedFunction instances; they are passed with the
        // input to CheckedFunctionUtils.b.
        return CheckedFunctionUtils.b((CheckedFunction) receiver, (CheckedFunction) argument, input);
    }
}
