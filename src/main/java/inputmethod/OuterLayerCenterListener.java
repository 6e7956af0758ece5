/*
 * Routes callbacks from many unrelated interfaces through one class. Each instance stores a target
 * object and an integer kind, and every callback casts target to the type it expects and then acts
 * on it: showing test ads, handling committed input-method content, adjusting video timing or
 * chaining Play Services tasks, among others. The constructor pairs a target with the callback it
 * will serve, so a target of the wrong type fails with ClassCastException when that callback runs.
 * kind matters only in onComplete and then(Object), where it picks between two kinds of target.
 * onCommitContent is the method that ContentInputConnection calls for committed content.
 */
package inputmethod;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import adcallback.BannerAdCallback;
import adcallback.DeferredCallback;
import adcallback.NativeAdCallback;
import ads.AdPlacement;
import app.progress.NoopAdShowListener;
import app.ads.admob.AdmobMediation;
import tracking.EventTracker;
import bitmap.BitmapLoader;
import app.graffiti.GraffitiTypeAdapter;

import com.velvotra.core.model.AdType;
import com.velvotra.director.AdsDebugActivity;
import com.applovin.impl.tl_2;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.ironsource.i6_2;
import com.ironsource.k6_2;
import com.ironsource.s5_2;
import com.elvalia.croppylib.rotateScaleViewr.OnRulerValueChangeListener;
import com.minebex.editor.main.ui.MoreFunctionActivity;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.util.fi.BiFunction;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector;
import com.welvelix.photoeditor.ai.common.AIBaseTutorialFragment;
import com.welvelix.photoeditor.components.graffiti.data.GraffitiBrushType;
import com.welvelix.photoeditor.components.graffiti.data.GraffitiType;
import com.welvelix.photoeditor.main.ui.activity.CorrectionActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerScrapbookActivity;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.ShowMoreLayoutsActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterPreviewActivity;
import com.welvelix.photoeditor.main.ui.activity.WebPromotionActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItemStack;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;

import consent.ShowConsentFormListener;
import consent.UmpConfigStore;
import consent.UmpConsent;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import app.purchase.PhotoPickerLauncher;

import app.ui.dialog.ConfirmDialog;

import com.welvelix.photoeditor.tools.ninegrid.activity.NineGridImageEditorActivity.EditorCallback;

import ui.thinklist.PushOperationItem;

import com.google.common.base.Function;

import app.graffiti.GraffitiEditFragment;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import layout.LayoutPicker;

import app.log2.Logger;


import nativead.NativeAdLoadedHandler;

import panel.PanelController;

import placeholder.AdPlaceholderHelper;

import app.assets.PosterManager;

import photo.saveresult.EmailConfirmFragment;

import prompt.PromptDialogFragment;

import remoteconfig.RemoteConfig;


import seek.BinarySeeker;



import task.TaskRunner;

import video.VideoFrameReleaseHelper;

import worker.BackgroundTask;

public final class OuterLayerCenterListener implements PushOperationItem.OnItemClickListener, PanelController.Listener, Function, com.applovin.impl.sdk.c_2.b_2, TaskRunner.Action, BinarySeeker.TimeConverter, VideoFrameReleaseHelper.DisplayHelper.Listener, Continuation, SuccessContinuation, k6_2, AIBaseTutorialFragment.CloseListener, ConfirmDialog.Listener, Predicate, BiFunction, LayoutPicker.Listener, GraffitiTypeAdapter.OnTypeSelectedListener, BitmapLoader.Listener, OnRulerValueChangeListener, EditToolBarItemStack.DataChangeListener, EditorCallback, PosterManager.PosterLoadListener, com.velvotra.core.AdsManager.NativeAdLoadListener, ActivityResultCallback, FilterModelItem.SingleItemListener, StickerModelItem.OnStickerItemListener {
    /**
     * The object each callback acts on. The runtime type it needs depends on which callback is
     * invoked, and it is never replaced after construction.
     */
    public final Object target;
    /**
     * Read only by onComplete, where 20 picks the prompt dialog, and by then(Object), where 10
     * picks remote-config activation; other callbacks ignore it.
     */
    public final int kind;

    public OuterLayerCenterListener(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final i6_2 a(boolean z) {
        return s5_2.b((s5_2) this.target, z);
    }

    @Override
    public final Object apply(Object object) {
        return com.applovin.impl.sdk.ad.b_2.C((Function) this.target, (tl_2) object);
    }

    @Override
    public final void onActivityResult(Object object) {
        WebPromotionActivity webPromotionActivity = (WebPromotionActivity) this.target;
        ActivityResult activityResult = (ActivityResult) object;
        webPromotionActivity.getClass();
        String account;
        // -1 is Activity.RESULT_OK. An OK result without data returns silently, with no event
        // tracked and no dialog shown; any other result code is treated like an empty account.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent == null) {
                return;
            }
            account = intent.getStringExtra("authAccount");
        } else {
            account = null;
        }
        // A null or empty account counts as a cancel: the cancel event is tracked and the email
        // confirm dialog is shown. Otherwise the picked account name is submitted to the activity.
        if (account == null || account.isEmpty()) {
            EventTracker.getInstance().trackEvent("CLK_CancelSelectEmail", null);
            new EmailConfirmFragment().showWithTag(webPromotionActivity, "EmailConfirmDialogFragment");
            return;
        } else {
            EventTracker.getInstance().trackEvent("CLK_OkSelectEmail", null);
            webPromotionActivity.onEmailSubmit(account);
            return;
        }
    }

    @Override
    public final void onRefreshRequested() {
        ((MakerScrapbookActivity) this.target).scrapbookLayout.invalidate();
    }

    @Override
    public final void onBitmapReady(int i, Bitmap bitmap) {
        ((MakerLayoutActivity) this.target).layoutView.replacePieceBitmap(i, bitmap);
    }

    @Override
    public final void onComplete(boolean z) {
        // The boolean argument is ignored and kind alone picks the branch. Any kind other than 20
        // assumes a ShowMoreLayoutsActivity target and only sets its needRefresh flag.
        int i = this.kind;
        Object object = this.target;
        if (i == 20) {
            PromptDialogFragment promptDialog = (PromptDialogFragment) object;
            PromptDialogFragment.Callback callback = promptDialog.callback;
            // The callback is optional. When it is set, it receives the dialog's stored result
            // code and value before the dialog is dismissed.
            if (callback != null) {
                callback.onResult(promptDialog.resultCode, promptDialog.resultValue);
            }
            promptDialog.dismissSafely(promptDialog.getActivity());
        } else {
            ((ShowMoreLayoutsActivity) object).needRefresh = true;
        }
    }

    @Override
    public final Object execute() {
        return ((BackgroundTask) this.target).compute();
    }

    @Override
    public final void onItemClick(int i, int i2) {
        AdsDebugActivity adsDebugActivity = (AdsDebugActivity) this.target;
        Logger logger = AdsDebugActivity.t;
        adsDebugActivity.getClass();
        // Only the second argument is used as the item id; the first is ignored. Ids without a
        // case, such as 6, 12 or 13, do nothing.
        switch (i2) {
            case 5:
                com.velvotra.core.AdMediation adProvider = com.velvotra.core.AdsManager.getInstance().adSdk;
                // A gate applies only under AdMob mediation: the test suite opens if the stored
                // is_test_ads_enabled preference is true or the device is registered as a test
                // device; otherwise a message is shown. Other mediations go straight to the suite.
                if (adProvider instanceof AdmobMediation) {
                    SharedPreferences sharedPreferences = adsDebugActivity.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
                    if (sharedPreferences == null || !sharedPreferences.getBoolean("is_test_ads_enabled", false)) {
                        if (!new AdRequest.Builder().build().isTestDevice(adsDebugActivity)) {
                            Toast.makeText(adsDebugActivity, "Please enable Use Test Ads or add your device as Test Device", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
                // adSdk is read again and null-checked, so a missing mediation returns without
                // showing anything.
                com.velvotra.core.AdMediation currentProvider = com.velvotra.core.AdsManager.getInstance().adSdk;
                if (currentProvider == null) {
                    return;
                }
                currentProvider.showTestSuite(adsDebugActivity);
                return;
            case 7:
                // Any earlier banner is destroyed and cleared first, so a repeated tap does not
                // leave the earlier banner alive in o.
                com.velvotra.core.AdsManager.BannerAdPresenter bannerAd = adsDebugActivity.o;
                if (bannerAd != null) {
                    bannerAd.destroy();
                    adsDebugActivity.o = null;
                }
                ViewGroup viewGroup = (ViewGroup) adsDebugActivity.findViewById(com.elvalia.croppylib.R.id.banner_ad_container);
                // The container is made visible before the banner is created into it, which undoes
                // the GONE set by case 11.
                viewGroup.setVisibility(View.VISIBLE);
                adsDebugActivity.o = com.velvotra.core.AdsManager.getInstance().createBannerAd(adsDebugActivity, viewGroup, "B_Test", new BannerAdCallback());
                return;
            case 8:
                com.velvotra.core.AdsManager.NativeAdPresenter2 nativeAd = adsDebugActivity.n;
                if (nativeAd != null) {
                    nativeAd.destroy();
                    adsDebugActivity.n = null;
                }
                // The old ad is destroyed even when no N_test native ad is available; in that case
                // the method returns without touching the container.
                if (!com.velvotra.core.AdsManager.getInstance().isAdAvailable(AdType.Native, "N_test")) {
                    return;
                }
                ViewGroup viewGroup2 = (ViewGroup) adsDebugActivity.findViewById(com.elvalia.croppylib.R.id.native_ad_container);
                // A loading placeholder is put into the container before the native ad is
                // requested with a callback bound to that container and the N_test placement.
                AdPlaceholderHelper.getInstance().showLoading(adsDebugActivity, viewGroup2);
                adsDebugActivity.n = com.velvotra.core.AdsManager.getInstance().createNativeAd(new DeferredCallback(adsDebugActivity, viewGroup2, "N_test"));
                return;
            case 9:
                // The interstitial and rewarded tests each pass a fresh listener object and keep
                // no reference to the shown ad.
                com.velvotra.core.AdsManager.getInstance().showInterstitial(adsDebugActivity, "I_Test", new AdsDebugActivity.d());
                return;
            case 10:
                com.velvotra.core.AdsManager.getInstance().showRewarded(adsDebugActivity, "R_Test", new AdsDebugActivity.e());
                return;
            case 11:
                // Clears and hides both containers. Ads held in o and n are left
                // as they are.
                ViewGroup viewGroup3 = (ViewGroup) adsDebugActivity.findViewById(com.elvalia.croppylib.R.id.banner_ad_container);
                viewGroup3.removeAllViews();
                viewGroup3.setVisibility(View.GONE);
                ViewGroup viewGroup4 = (ViewGroup) adsDebugActivity.findViewById(com.elvalia.croppylib.R.id.native_ad_container);
                viewGroup4.removeAllViews();
                viewGroup4.setVisibility(View.GONE);
                return;
            case 14:
                // Loads a native ad directly through the Google Mobile Ads AdLoader rather than
                // the ads manager, with video set to start unmuted.
                new AdLoader.Builder(adsDebugActivity, "YOUR_NATIVE_AD_UNIT_ID").forNativeAd(new NativeAdLoadedHandler(adsDebugActivity, 1)).withAdListener(new NativeAdCallback()).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).build()).build().loadAd(new AdRequest.Builder().build());
                return;
            case 15:
                UmpConsent.handleUmp(adsDebugActivity, new AdsDebugActivity.c(adsDebugActivity));
                return;
            case 16:
                // A consent status of 0 is taken as not yet updated and stops here. Otherwise the
                // privacy options form opens only when UMP reports it as REQUIRED, and any other
                // requirement status shows a failure message.
                if (UserMessagingPlatform.getConsentInformation(adsDebugActivity).getConsentStatus() == 0) {
                    Toast.makeText(adsDebugActivity, "Please update UMP status first", Toast.LENGTH_LONG).show();
                    return;
                } else if (UserMessagingPlatform.getConsentInformation(adsDebugActivity).getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                    UserMessagingPlatform.showPrivacyOptionsForm(adsDebugActivity, new ShowConsentFormListener(adsDebugActivity));
                    return;
                } else {
                    Toast.makeText(adsDebugActivity, "Failed to show UMP form", Toast.LENGTH_LONG).show();
                    return;
                }
            case 17:
                // Resets UMP consent and then stores a null last status, so the saved status
                // matches the reset.
                UserMessagingPlatform.getConsentInformation(adsDebugActivity).reset();
                UmpConfigStore.saveLastConsentStatus(adsDebugActivity, null);
                adsDebugActivity.Y();
                Toast.makeText(adsDebugActivity, "UMP cleared", Toast.LENGTH_SHORT).show();
                return;
            case 18:
                String tcString = UmpConsent.getTcString(adsDebugActivity);
                // TextUtils.isEmpty covers both null and empty, so either case shows the not-found
                // message. Otherwise the string is copied to the clipboard as plain text with no
                // label.
                if (!TextUtils.isEmpty(tcString)) {
                    ((ClipboardManager) adsDebugActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, tcString));
                    Toast.makeText(adsDebugActivity, "Already copied to ClipBoard.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(adsDebugActivity, "Ump TC String is not found", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onConfirm() {
        MoreFunctionActivity moreFunctionActivity = (MoreFunctionActivity) this.target;
        Logger logger = MoreFunctionActivity.LOG;
        moreFunctionActivity.getClass();
        // Confirming the dialog starts the enhance photo picker from this activity.
        PhotoPickerLauncher.getInstance().launchEnhance(moreFunctionActivity);
    }

    @Override
    public final void onTypeSelected(GraffitiType graffitiType) {
        GraffitiEditFragment graffitiFragment = (GraffitiEditFragment) this.target;
        Logger logger = GraffitiEditFragment.LOGGER;
        graffitiFragment.getClass();
        // BRUSH returns to the brush saved in lastBrushType, choosing the line or picture brush;
        // any other saved type leaves the selection as it is. Types other than BRUSH and ERASER do
        // nothing.
        switch (graffitiType) {
            case BRUSH:
                switch (graffitiFragment.lastBrushType) {
                    case LINE_BRUSH:
                        graffitiFragment.selectLineBrush();
                        return;
                    case PIC_BRUSH:
                        graffitiFragment.selectPicBrush();
                        return;
                    default:
                        return;
                }
            case ERASER:
                EventTracker.getInstance().trackEvent("CLK_SwitchEraser", null);
                // The current brush type is saved before it is overwritten, which lets a later
                // BRUSH selection go back to it.
                graffitiFragment.lastBrushType = graffitiFragment.brushType;
                graffitiFragment.brushType = GraffitiBrushType.ERASER;
                // The size slider is switched to the eraser's 1 to 100 range. The slider and the
                // label both take the remembered eraser size, so a size of 30 puts the slider at
                // 30 and formats 30 into the label.
                graffitiFragment.binding.seekGraffitiProgress.setMin(1.0f);
                graffitiFragment.binding.seekGraffitiProgress.setMax(100.0f);
                graffitiFragment.binding.seekGraffitiProgress.setProgress(graffitiFragment.currentEraserSize);
                graffitiFragment.binding.tvBrushSize.setText(String.format(graffitiFragment.getString(photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.remove_brush_size), Integer.valueOf(graffitiFragment.currentEraserSize)));
                // Position 1 in the type list is highlighted for the eraser, and the draw view
                // receives both the new edit type and the eraser size.
                graffitiFragment.graffitiTypeAdapter.setSelectedPosition(1);
                graffitiFragment.drawView.setEditType(graffitiFragment.brushType);
                graffitiFragment.drawView.setEraserBrushSize(graffitiFragment.currentEraserSize);
                break;
            default:
                break;
        }
    }

    /**
     * Scores one decoder for the target format: 1 when it supports the format, 0 when it does not,
     * and -1 when the capability query throws DecoderQueryException.
     */
    public final int i(Object object) {
        Format format = (Format) this.target;
        MediaCodecInfo codecInfo = (MediaCodecInfo) object;
        try {
            return codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException unused) {
            return -1;
        }
    }

    public final boolean onCommitContent(InputContent inputContent, int i, Bundle bundle) {
        View view = (View) this.target;
        boolean z = false;
        // Bit 1 of the flags is InputConnection's grant-read-URI-permission flag, and it is acted
        // on only on API 25 and above. If the permission request throws, a warning is logged and
        // false is returned, so the wrapper falls back to the wrapped connection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (i & 1) != 0) {
            try {
                inputContent.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContent.impl.unwrap();
            // The caller's bundle is copied rather than changed, and a null bundle becomes an
            // empty one. The platform InputContentInfo is then stored under the androidx key,
            // where receivers of the extras can read it.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContent.ContentInfo contentInfo = inputContent.impl;
        // The content URI becomes a single ClipData item labelled with the clip description.
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        // From API 31 the compat builder uses the platform builder, on older platforms its own.
        // Source 2 is SOURCE_INPUT_METHOD.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns the part of the content that the view's receivers did not
        // consume. Null means all of it was taken, so true is returned; any remainder yields
        // false, and the wrapper passes the commit on.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            z = true;
        }
        return z;
    }

    public final void onDataChange(Object object, String str) {
        EditToolBarActivity editToolBarActivity = (EditToolBarActivity) this.target;
        Logger logger = EditToolBarActivity.logger;
        editToolBarActivity.getClass();
        Logger stackLogger = EditToolBarActivity.logger;
        // Logs the reason string with the edit mode of the changed item; the item must be an
        // EditToolBarItem or the cast fails.
        stackLogger.debug("onDataChange: " + str + " ===> " + ((EditToolBarItem) object).toolBarType.getEditMode().name());
        // The stack is turned into text with Arrays.toString of its array form and handed on
        // together with the same logger.
        androidx.compose.runtime.h_2.k("printEditModeStack: ", Arrays.toString(editToolBarActivity.editToolBarStack.toArray()), stackLogger);
    }

    public final void onDisplayChanged(Display display) {
        VideoFrameReleaseHelper releaseHelper = (VideoFrameReleaseHelper) this.target;
        releaseHelper.getClass();
        if (display != null) {
            // The frame period in nanoseconds comes from the refresh rate: at 60 Hz, 1e9 / 60
            // truncates to 16,666,666 ns. The offset is 80% of that, 13,333,332 ns.
            long refreshRate = (long) (1.0E9d / display.getRefreshRate());
            releaseHelper.vsyncDurationNs = refreshRate;
            releaseHelper.vsyncOffsetNs = (refreshRate * 80) / 100;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both fields get the same large negative value instead of a
            // measured period.
            releaseHelper.vsyncDurationNs = -9223372036854775807L;
            releaseHelper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public final void onNativeAdLoaded() {
        StoreCenterPreviewActivity storeCenterPreviewActivity = (StoreCenterPreviewActivity) this.target;
        com.velvotra.core.AdsManager.NativeAdPresenter2 nativeAd = storeCenterPreviewActivity.nativeAd;
        // Nothing is shown when no ad is held, the ad is not ready yet or the activity is
        // finishing.
        if (nativeAd == null || !nativeAd.isReady() || storeCenterPreviewActivity.isFinishing()) {
            return;
        }
        // The frame is cleared only while the container is still GONE. When the container is
        // already visible, the ad is shown without clearing the frame first.
        if (storeCenterPreviewActivity.adContainer.getVisibility() == View.GONE) {
            storeCenterPreviewActivity.adContainer.setVisibility(View.VISIBLE);
            storeCenterPreviewActivity.adFrameContainer.removeAllViews();
        }
        // The AdPlacement maps the native layout and its media, icon, title, body, options and
        // call-to-action view ids; show events go to a new NoopAdShowListener.
        storeCenterPreviewActivity.nativeAd.show(storeCenterPreviewActivity.adFrameContainer, new AdPlacement(com.elvalia.croppylib.R.layout.view_ads_native_4, com.elvalia.croppylib.R.id.v_mediaViewContainer, com.elvalia.croppylib.R.id.iv_icon, com.elvalia.croppylib.R.id.tv_title, com.elvalia.croppylib.R.id.tv_body, com.elvalia.croppylib.R.id.v_options, com.elvalia.croppylib.R.id.btn_cta), storeCenterPreviewActivity.adPlacement, new NoopAdShowListener());
    }

    /**
     * The ruler reports absolute positions; the picture is turned to that angle and the value is
     * kept as the activity's rotateValue.
     */
    @Override
    public final void onRulerValueChanged(int i, String str) {
        CorrectionActivity correctionActivity = (CorrectionActivity) this.target;
        Logger logger = CorrectionActivity.logger;
        correctionActivity.getClass();
        Logger valueLogger = CorrectionActivity.logger;
        valueLogger.debug("value ==> " + i);
        correctionActivity.rotateImage(i);
        correctionActivity.rotateValue = i;
        // The restore text is visible only for a non-zero angle: 15 shows it and 0 hides it.
        if (i == 0) {
            correctionActivity.rotateRestoreText.setVisibility(View.GONE);
        } else {
            correctionActivity.rotateRestoreText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onSuccess() {
        PosterCenterActivity posterCenterActivity = (PosterCenterActivity) this.target;
        Logger logger = PosterCenterActivity.LOG;
        posterCenterActivity.getClass();
        // Shows the groups that the PosterManager singleton currently holds; no data is passed in
        // with the callback.
        posterCenterActivity.showPosterGroups(PosterManager.getInstance().posterGroups);
    }

    @Override
    public final boolean test(Object object) {
        return AppConfigChecker.b((AppConfigChecker) this.target, (Class) object);
    }

    @Override
    public final Object then(Task task) {
        // Copies the task's outcome into the completion source: a success sets the result, and a
        // failure with an exception sets that exception. The trySet calls return false instead of
        // throwing when the source is already complete, so a repeated delivery is harmless. A task
        // that ends without success and without an exception, such as a canceled one, leaves the
        // source untouched. The continuation always returns null.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());
        }
        return null;
    }

    @Override
    public final void a(com.applovin.impl.sdk.c_2.a_2 listener) {
        com.applovin.impl.sdk.d_2.d((com.applovin.impl.sdk.d_2) this.target, listener);
    }

    @Override
    public final Object apply(Object object, Object object2) {
        return MacroInjector.a((MacroInjector) this.target, (Map.Entry) object, (String) object2);
    }

    @Override
    public final long timeToPosition(long timeUs) {
        FlacStreamMetadata metadata = (FlacStreamMetadata) this.target;
        // Converts microseconds to a sample index clamped to the stream. At 44,100 Hz, 2,000,000
        // us gives 88,200, which 50,000 total samples clamp to 49,999; a negative time gives 0.
        return Util.constrainValue((metadata.sampleRate * timeUs) / 1000000, 0L, metadata.totalSamples - 1);
    }

    @Override
    public final Task then(Object object) {
        // Kind 10 ignores the argument and waits on both the fetched and the active config tasks.
        // whenAllComplete completes even if either task fails, so Activate runs on the config
        // executor with both tasks whatever their outcome.
        switch (this.kind) {
            case 10:
                RemoteConfig remoteConfig = (RemoteConfig) this.target;
                Task<com.google.firebase.remoteconfig.internal.b_2> fetchedTask = remoteConfig.fetchedCache.get();
                Task<com.google.firebase.remoteconfig.internal.b_2> activeTask = remoteConfig.activeCache.get();
                return Tasks.whenAllComplete(fetchedTask, activeTask).continueWithTask(remoteConfig.executor, new RemoteConfig.Activate(remoteConfig, fetchedTask, activeTask));
            default:
                // Any other kind ignores the argument and returns an already completed task that
                // holds the target response.
                ConfigFetchHandler.a_2 fetchResponse = (ConfigFetchHandler.a_2) this.target;
                int[] intervals = ConfigFetchHandler.k;
                return Tasks.forResult(fetchResponse);
        }
    }
}
