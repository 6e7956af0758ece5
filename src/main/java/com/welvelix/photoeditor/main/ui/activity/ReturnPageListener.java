/*
 * One listener class answers many unrelated callback interfaces, and each callback casts the
 * stored target to the type it expects. The targets include a store page and an AI-function
 * fragment showing native ads, the adjust list in a filter fragment, a processing cancel, gradient
 * backgrounds, edit sub-menu actions, a return page, several ad SDK hooks and Task completions.
 * Only onNativeAdLoaded and onComplete read the mode; the other callbacks ignore it. The caller
 * must pair each target with a fitting mode and register the instance only for callbacks whose
 * cast matches that target, or a ClassCastException follows.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.velvotra.core.AdsManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elvalia.croppylib.main.CropRequest;
import com.elvalia.croppylib.main.CroppyActivity;
import com.elvalia.croppylib.main.CroppyTheme;
import com.minebex.editor.main.developer.DeveloperActivity;
import com.welvelix.photoeditor.components.adjust.AdjustOperationType;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.AngleGradientDrawable;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackground;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackgroundAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;
import com.welvelix.photoeditor.more.customerback.ui.activity.VelreNixActivity;

import app.data2.AdConfigManager;
import app.adjust.AdjustItemData;
import app.ui.adjust.AdjustToolAdapter;
import ads.helper.AdManager;
import app.editdialog.AiFunctionAdCallback;
import app.editdialog.PermissionFragment;
import tracking.EventTracker;
import app.task2.AsyncTaskRunner;
import bitmapcache.BitmapCache;
import app.log2.AppContextHolder;
import app.log2.Logger;
import common.PreferenceStore;
import app.global.BackgroundPrefs;
import app.global.TimeFormatHelper;
import app.ads.admob.TaggedDispatcher;
import crop.EffectMenuPresenter;
import app.filter.listener.FilterAdjustFragment;
import imagesave.ImageSaveTask;
import appdelegate.AppDelegateProvider;
import app.listener2.ForwardingListener;
import ui.thinklist.PushOperationItem;
import processing.ProcessingView;
import photo.saveresult.RewardDialogFragment;
import app.purchase.ProStatusChecker;
import app.push.PushLicenseHolder;
import app.push.PushManager;
import app.push.TopicStore;
import app.util.LocaleUtils;
import app.adapter.SaveMoreFunAdapter;
import editstate.BackgroundDrawableState;
import app.assets.BitmapCompressor;
import app.assets.PathHelper;
import app.billing.SwitchRunnable;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackActivity;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.rewarded.activity.HyBidRewardedActivity;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;
import net.pubnative.lite.sdk.views.CloseableContainer;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ReturnPageListener implements AdsManager.NativeAdLoadListener, ProcessingView.CancelListener, SaveMoreFunAdapter.SaveMoreListener, GradientBackgroundAdapter.GradientListener, SubMenuEditToolBarAdapter.OnSubMenuItemClickListener, AdjustToolAdapter.OnToolClickListener, AdManager.AdCloseCallback, HyBidAdvertisingId.Listener, MRAIDView.OnExpandCreativeFailListener, CloseableContainer.OnCloseListener, OnCompleteListener {
    /**
     * Picks the branch in onNativeAdLoaded, where 0 is the store page and anything else the
     * AI-function fragment, and in onComplete, where 0 cancels a future, 1 handles the developer
     * token and anything else runs push setup.
     */
    public final int mode;
    /**
     * The object each callback acts on; every use casts it without a check, so its runtime type
     * must match the callback and mode it is used with.
     */
    public final Object target;

    @Override
    public final void onNativeAdLoaded() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                StoreCenterActivity storeCenterActivity = (StoreCenterActivity) obj;
                AdsManager.NativeAdPresenter2 nativeAdPresenter2 = storeCenterActivity.bottomNativeAd;
                // The ad may be reported loaded after the activity has started finishing, or the
                // presenter may not be ready; in either case nothing is shown and the padding and
                // container keep their current visibility.
                if (nativeAdPresenter2 != null && nativeAdPresenter2.isReady() && !storeCenterActivity.isFinishing()) {
                    storeCenterActivity.bottomCardPadding.setVisibility(View.VISIBLE);
                    storeCenterActivity.adsContainer.setVisibility(View.VISIBLE);
                    // The placement name labels this ad slot, and the listener is built around the
                    // same activity.
                    storeCenterActivity.bottomNativeAd.show(storeCenterActivity.adsContainer, AdConfigManager.createNativeAdLayout6().buildViewBinder(), "N_StoreCenterBottom", new StoreBottomAdListener(storeCenterActivity));
                    return;
                }
                return;
            default:
                PermissionFragment aiFunctionFragment = (PermissionFragment) obj;
                Logger fragmentLogger = PermissionFragment.LOG;
                // A detached fragment has nowhere to show the ad, so the call is dropped.
                if (aiFunctionFragment.isDetached()) {
                    return;
                }
                aiFunctionFragment.adContainer.setVisibility(View.VISIBLE);
                // The container is emptied first so that a view from an earlier ad is not left
                // beside the new one.
                aiFunctionFragment.adContainer.removeAllViews();
                aiFunctionFragment.adHolder.show(aiFunctionFragment.adContainer, AdConfigManager.createNativeAdLayout3().buildViewBinder(), "N_AiFunctionProgressing", new AiFunctionAdCallback());
                return;
        }
    }

    @Override
    public final void onItemClick(AdjustItemData adjustItemData, int i) {
        FilterAdjustFragment filterAdjustFragment = (FilterAdjustFragment) this.target;
        // The list entry at the tapped index is the one that gets selected and loaded; the passed
        // item only decides which branch runs.
        AdjustItemData adjustItemData2 = (AdjustItemData) filterAdjustFragment.adjustItems.get(i);
        if (adjustItemData.operationType == AdjustOperationType.SHOW_ADJUST_PANEL) {
            filterAdjustFragment.curvesAdjustContainer.setVisibility(View.VISIBLE);
            filterAdjustFragment.curveBottomView.setVisibility(View.VISIBLE);
            filterAdjustFragment.adjustSeekBarContainer.setVisibility(View.INVISIBLE);
            filterAdjustFragment.curvesTopContainer.setVisibility(View.GONE);
            filterAdjustFragment.adjustCompareContainer.setVisibility(View.GONE);
            int i2 = filterAdjustFragment.selectedAdjustIndex;
            // Tapping the item that is already selected leaves the selection alone. Example: with
            // 2 selected, a tap on 5 marks 5 selected and refreshes row 5, then clears row 2 and
            // refreshes it. A negative old index means nothing was selected, so no old row is
            // cleared.
            if (i != i2) {
                filterAdjustFragment.selectedAdjustIndex = i;
                adjustItemData2.selected = true;
                filterAdjustFragment.adjustAdapter.notifyItemChanged(i);
                if (i2 >= 0) {
                    ((AdjustItemData) filterAdjustFragment.adjustItems.get(i2)).selected = false;
                    filterAdjustFragment.adjustAdapter.notifyItemChanged(i2);
                }
            }
            // The rest of the curve setup is posted to the fragment's view, so it runs on the UI
            // thread after this handler returns.
            filterAdjustFragment.requireView().post(new SwitchRunnable(filterAdjustFragment, 14));
            EventTracker.getInstance().trackEvent("CLK_Curve", null);
        } else {
            filterAdjustFragment.adjustTitleContainer.setVisibility(View.GONE);
            int i3 = filterAdjustFragment.selectedAdjustIndex;
            if (i != i3) {
                filterAdjustFragment.selectedAdjustIndex = i;
                adjustItemData2.selected = true;
                filterAdjustFragment.adjustAdapter.notifyItemChanged(i);
                // Before the old item is deselected, the seek bar's current progress is saved into
                // it, so that value comes back when the item is tapped again.
                if (i3 >= 0) {
                    ((AdjustItemData) filterAdjustFragment.adjustItems.get(i3)).selected = false;
                    ((AdjustItemData) filterAdjustFragment.adjustItems.get(i3)).value = filterAdjustFragment.adjustSeekBar.getProgress();
                    filterAdjustFragment.adjustAdapter.notifyItemChanged(i3);
                }
                // The seek bar takes the new item's range. A negative minimum turns on centre mode
                // for ranges that run on both sides of zero, for example -100 to 100.
                filterAdjustFragment.adjustSeekBar.setMinProgress(adjustItemData2.min);
                filterAdjustFragment.adjustSeekBar.setMaxProgress(adjustItemData2.max);
                filterAdjustFragment.adjustSeekBar.setCenterModeEnable(adjustItemData2.min < 0);
                int i4 = adjustItemData2.value;
                adjustItemData2.applyValue(i4);
                // Stored progress is halved before it reaches the seek bar, which doubles what it
                // is given, so a stored 60 shows as 60.
                filterAdjustFragment.adjustSeekBar.updateProgress(i4 / 2, false);
                // A non-zero stored value shows the reset icon and text in the selected state.
                if (adjustItemData2.value != 0) {
                    filterAdjustFragment.adjustResetIcon.setImageResource(R.drawable.ic_ad_reset);
                    filterAdjustFragment.adjustResetText.setTextColor(filterAdjustFragment.getResources().getColor(R.color.text_selected_color, null));
                }
                EventTracker.getInstance().trackEvent("ACT_ClickSwitchTypeAdjust", null);
            }
            // This runs whether or not the selection changed.
            filterAdjustFragment.updateAdjustVisibility();
        }
        // Event names follow the list position, not the item type. Index 1 logs brightness and so
        // on through 9, which logs sharpen. Index 0 and any index above 9 log nothing here.
        if (i >= 1) {
            switch (i) {
                case 1:
                    EventTracker.getInstance().trackEvent("CLK_Brightness", null);
                    return;
                case 2:
                    EventTracker.getInstance().trackEvent("CLK_Contrast", null);
                    return;
                case 3:
                    EventTracker.getInstance().trackEvent("CLK_Warmth", null);
                    return;
                case 4:
                    EventTracker.getInstance().trackEvent("CLK_Saturation", null);
                    return;
                case 5:
                    EventTracker.getInstance().trackEvent("CLK_Hue", null);
                    return;
                case 6:
                    EventTracker.getInstance().trackEvent("CLK_HighLight", null);
                    return;
                case 7:
                    EventTracker.getInstance().trackEvent("CLK_Shadow", null);
                    return;
                case 8:
                    EventTracker.getInstance().trackEvent("CLK_Vignette", null);
                    return;
                case 9:
                    EventTracker.getInstance().trackEvent("CLK_Sharpen", null);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final void onCancelProcess() {
        RewardDialogFragment rewardDialogFragment = (RewardDialogFragment) this.target;
        int i = RewardDialogFragment.DEFAULT_INDEX;
        rewardDialogFragment.getClass();
        Context context = AppContextHolder.appContext;
        EventTracker eventTracker = EventTracker.getInstance();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("function", BackgroundPrefs.getNetStartFunction(context));
        // Example: a start stored at 1,000,000 ms and a cancel at 1,045,500 ms give 45,500 ms, and
        // integer division turns that into 45 seconds, dropping the remainder.
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", 0);
        // elapsed seconds since the processing request was started
        hashMap.put("use_time", TimeFormatHelper.formatDuration((currentTimeMillis - (sharedPreferences != null ? sharedPreferences.getLong("net_start_time", 0L) : 0L)) / 1000L));
        eventTracker.trackEvent("CLK_CancelProcess", hashMap);
        rewardDialogFragment.dismissAllowingStateLoss();
    }

    @Override
    public final void onClose() {
        ((HyBidRewardedActivity) this.target).closeButtonClicked();
    }

    @Override
    public final void onComplete(Task task) {
        String str = null;
        switch (this.mode) {
            case 0:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            case 1:
                DeveloperActivity developerActivity = (DeveloperActivity) this.target;
                Logger logger = DeveloperActivity.LOG;
                developerActivity.getClass();
                // Mode 1: on success the token is kept on the developer screen and shown in its
                // token row, and a missing row is only logged. On failure the task's exception is
                // logged.
                if (task.isSuccessful()) {
                    String str2 = (String) task.getResult();
                    androidx.compose.runtime.h_2.k("Refreshed token: ", str2, logger);
                    developerActivity.pushToken = str2;
                    PushOperationItem pushOperationItem = developerActivity.pushInstanceTokenOperationItem;
                    if (pushOperationItem != null) {
                        pushOperationItem.setComment(str2);
                        return;
                    } else {
                        logger.error("mPushInstanceTokenOperationItem == null", null);
                        return;
                    }
                }
                logger.error("Fetching FCM registration token failed", task.getException());
                return;
            default:
                // Any other mode runs when the push token request finishes, successful or not. It
                // passes on a non-empty token, retries stored unsubscribes, and refreshes topics
                // for all users, license, region, language, locale, time zone and manufacturer. It
                // then reports user info once and drains the queued topic changes.
                PushManager pushManager = (PushManager) this.target;
                Logger logger2 = PushManager.log;
                pushManager.getClass();
                logger2.debug("getToken complete, isSuccessful: " + task.isSuccessful());
                // Only a non-empty result reaches updateTokenIfNeeded; the topic refresh below
                // runs even when the task failed.
                if (task.isSuccessful()) {
                    String str3 = (String) task.getResult();
                    if (!TextUtils.isEmpty(str3)) {
                        pushManager.updateTokenIfNeeded(str3);
                    }
                }
                logger2.debug("==> updatePushUserProperties");
                Context context = pushManager.appContext;
                // Topics left over from earlier unsubscribe attempts are kept in TopicStore and
                // retried here one by one.
                ArrayList unsubscribeTopics = TopicStore.getUnsubscribeTopics(context);
                if (unsubscribeTopics.size() > 0) {
                    logger2.debug("Unsubscribe last failed topic, size: " + unsubscribeTopics.size());
                    Iterator it = unsubscribeTopics.iterator();
                    while (it.hasNext()) {
                        String str4 = (String) it.next();
                        if (!TextUtils.isEmpty(str4)) {
                            pushManager.unsubscribeTopicOrQueue(str4);
                        }
                    }
                    ArrayList unsubscribeTopics2 = TopicStore.getUnsubscribeTopics(context);
                    if (unsubscribeTopics2.remove("")) {
                        TopicStore.saveUnsubscribeTopics(context, unsubscribeTopics2);
                    }
                }
                pushManager.subscribeTopicOrQueue("all_users");
                PushLicenseHolder pushLicenseHolder = PushManager.pushSettings;
                // Pro status can only be checked through pushSettings; when it is null the device
                // counts as free.
                boolean z = pushLicenseHolder != null && ProStatusChecker.getInstance(((AppDelegateProvider) pushLicenseHolder).delegateManager.context).isProActive();
                logger2.debug("==> refreshLicenseSubscribeStatus, isPro:" + z);
                // The opposite license topic is left before the matching one is joined, so a
                // device that moves between free and pro ends up in only one of the two.
                if (z) {
                    pushManager.unsubscribeTopicOrQueue("license_free");
                    pushManager.subscribeTopicOrQueue("license_pro");
                } else {
                    pushManager.unsubscribeTopicOrQueue("license_pro");
                    pushManager.subscribeTopicOrQueue("license_free");
                }
                String localizedString = AppUtils.getRegion(context).toLowerCase();
                String region = LocaleUtils.normalizeLanguage(context, localizedString);
                String languageCode = LocaleUtils.getLanguageCode(context);
                String localeId = pushManager.getLocaleTopic();
                StringBuilder string = android.support.v4.media.session.StringConcatHelper.h("refreshLanguageRegionLocaleTopics. originRegion: ", localizedString, ", region: ", region, ", lan: ");
                string.append(languageCode);
                string.append(", localeId: ");
                string.append(localeId);
                logger2.debug(string.toString());
                // The region, language and locale topics follow one pattern: build the new name,
                // leave the previously saved one if it differs, join the new one, then save it
                // under its own key so the next run can leave it. Example: a saved region_us and a
                // new region_de unsubscribe region_us, subscribe region_de and store region_de.
                String prefixWith = android.support.v4.media.session.StringConcatHelper.e("region_", region);
                PreferenceStore preferenceStore = TopicStore.prefs;
                String stringValue = preferenceStore.getString(context, "dc_region", "");
                logger2.debug("regionTopic: " + prefixWith + ", oldRegionTopic: " + stringValue);
                // When nothing has been saved yet, the empty default skips the unsubscribe; an
                // equal saved value is simply subscribed again.
                if (!TextUtils.isEmpty(stringValue) && !prefixWith.equals(stringValue)) {
                    pushManager.unsubscribeTopicOrQueue(stringValue);
                }
                pushManager.subscribeTopicOrQueue(prefixWith);
                preferenceStore.putString(context, "dc_region", prefixWith);
                String prefixWith2 = "lang_" + languageCode;
                String stringValue2 = preferenceStore.getString(context, "dc_language", "");
                logger2.debug("languageTopic: " + prefixWith2 + ", oldLanguageTopic: " + stringValue2);
                if (!TextUtils.isEmpty(stringValue2) && !prefixWith2.equals(stringValue2)) {
                    pushManager.unsubscribeTopicOrQueue(stringValue2);
                }
                pushManager.subscribeTopicOrQueue(prefixWith2);
                preferenceStore.putString(context, "dc_language", prefixWith2);
                String prefixWith3 = "locale_id_" + localeId;
                String stringValue3 = preferenceStore.getString(context, "dc_locale", "");
                logger2.debug("localeTopic: " + prefixWith3 + ", oldLocaleTopic: " + stringValue3);
                if (!TextUtils.isEmpty(stringValue3) && !prefixWith3.equals(stringValue3)) {
                    pushManager.unsubscribeTopicOrQueue(stringValue3);
                }
                pushManager.subscribeTopicOrQueue(prefixWith3);
                preferenceStore.putString(context, "dc_locale", prefixWith3);
                logger2.debug("==> refreshTimezoneTopics");
                // The time-zone topic uses the tag itself as the topic name, with no prefix,
                // unlike the three topics above.
                String timeZoneTag = LocaleUtils.getTimeZoneTag();
                String stringValue4 = preferenceStore.getString(context, "dc_timezone", "");
                logger2.debug("timezoneTopic: " + timeZoneTag + ", oldTimezoneTopic: " + stringValue4);
                if (!TextUtils.isEmpty(stringValue4) && !timeZoneTag.equals(stringValue4)) {
                    pushManager.unsubscribeTopicOrQueue(stringValue4);
                }
                pushManager.subscribeTopicOrQueue(timeZoneTag);
                preferenceStore.putString(context, "dc_timezone", timeZoneTag);
                // The manufacturer topic is built from the lower-cased, trimmed name, so a value
                // of " Foo " gives manufacture_foo. It is joined on each run but is not saved in
                // preferences, so no earlier value is left first.
                String str5 = Build.MANUFACTURER;
                if (str5 != null) {
                    StringBuilder sb = new StringBuilder("manufacture_");
                    if (!TextUtils.isEmpty(str5)) {
                        str = str5.toLowerCase().trim();
                        // sub-brands are grouped under their common prefix
                        if (str.startsWith("infinix")) {
                            str = "infinix";
                        } else if (str.startsWith("tecno")) {
                            str = "tecno";
                        }
                    }
                    sb.append(str);
                    String sb2 = sb.toString();
                    logger2.debug("Subscribe to manufacture topic: " + sb2);
                    pushManager.subscribeTopicOrQueue(sb2);
                } else {
                    logger2.debug("Fail to get manufacture");
                }
                Context context2 = pushManager.appContext;
                // The user-info event is sent once per install. The flag is written only after the
                // event is tracked, so if the process stops in between, the event is sent again on
                // the next run.
                if (!preferenceStore.getBoolean(context2, "has_tracked_push_user_info", false)) {
                    HashMap hashMap = new HashMap();
                    String lowerCase2;
                    if (str5 != null) {
                        lowerCase2 = str5.toLowerCase();
                    } else {
                        PushManager.log.debug("Fail to get manufacture");
                        lowerCase2 = "None";
                    }
                    hashMap.put("manufacture", lowerCase2);
                    String languageCode2 = LocaleUtils.getLanguageCode(context2);
                    String region2 = LocaleUtils.normalizeLanguage(context2, AppUtils.getRegion(context2).toLowerCase());
                    String localeId2 = pushManager.getLocaleTopic();
                    String timeZoneTag2 = LocaleUtils.getTimeZoneTag();
                    hashMap.put("lang", languageCode2);
                    hashMap.put("region", region2);
                    hashMap.put("locale_id", localeId2);
                    hashMap.put("timezone", timeZoneTag2);
                    PushLicenseHolder pushLicenseHolder2 = PushManager.pushSettings;
                    // Here the flag means free, the inverse of z above: a null pushSettings or a
                    // non-pro check both report free.
                    boolean z2 = pushLicenseHolder2 == null || !ProStatusChecker.getInstance(((AppDelegateProvider) pushLicenseHolder2).delegateManager.context).isProActive();
                    hashMap.put("license", z2 ? "free" : "pro");
                    EventTracker.getInstance().trackEvent("track_push_user", hashMap);
                    preferenceStore.putBoolean(context2, "has_tracked_push_user_info", true);
                }
                pushManager.initialized = true;
                // Topic changes queued before this point are now sent directly, subscribes through
                // the static call and unsubscribes through the instance. Each list is then cleared
                // so nothing is sent twice.
                if (!pushManager.pendingSubscribeTopics.isEmpty()) {
                    Iterator it2 = pushManager.pendingSubscribeTopics.iterator();
                    while (it2.hasNext()) {
                        PushManager.subscribeToTopic((String) it2.next());
                    }
                    pushManager.pendingSubscribeTopics.clear();
                }
                if (!pushManager.pendingUnsubscribeTopics.isEmpty()) {
                    Iterator it3 = pushManager.pendingUnsubscribeTopics.iterator();
                    while (it3.hasNext()) {
                        pushManager.unsubscribeFromTopic((String) it3.next());
                    }
                    pushManager.pendingUnsubscribeTopics.clear();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onExpandFailed() {
        AdFeedbackActivity.a((AdFeedbackActivity) this.target);
    }

    @Override
    public final void onGradientClick(AngleGradientDrawable angleGradientDrawable, GradientBackground gradientBackground, int i) {
        BackgroundModelItem backgroundModelItem = (BackgroundModelItem) this.target;
        if (backgroundModelItem.backgroundItemListener != null) {
            EventTracker eventTracker = EventTracker.getInstance();
            HashMap hashMap = androidx.activity.b_2.j("type", "color_gradient");
            hashMap.put("position", i);
            eventTracker.trackEvent("click_tool_bg_item", hashMap);
            ((EditToolBarActivity.ToolBarCallback) backgroundModelItem.backgroundItemListener).setBackground(com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundType.GRADIENT, angleGradientDrawable);
        }
        backgroundModelItem.solidAdapter.setSelectedPosition(-1);
    }

    @Override
    public final void onHyBidAdvertisingIdFinish(String str, Boolean bool) {
        DeviceInfo.a((DeviceInfo) this.target, str, bool);
    }

    @Override
    public final void onItemClick(SubMenuEditToolBarType subMenuEditToolBarType) {
        EffectMenuPresenter effectMenuPresenter = (EffectMenuPresenter) this.target;
        int i = EffectMenuPresenter.DEFAULT_TYPE;
        effectMenuPresenter.getClass();
        EventTracker.getInstance().trackEvent("CLK_Effects", null);
        EffectMenuPresenter.AdjustCropListener effectMenuListener = effectMenuPresenter.onAdjustCropListener;
        if (effectMenuListener != null) {
            // The listener must be a ForwardingListener whose target is the edit activity; any
            // other type fails the casts.
            MakerEditActivity makerEditActivity = (MakerEditActivity) ((ForwardingListener) effectMenuListener).target;
            Logger logger = MakerEditActivity.LOG;
            switch (subMenuEditToolBarType) {
                case CROP: {
                    androidx.compose.material.ripple.h_2.r("scene", "edit_page", EventTracker.getInstance(), "CLK_Crop");
                    if (makerEditActivity.imageEditView == null) {
                        break;
                    }
                    Bitmap bitmap = makerEditActivity.getCurrentBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // The crop screen gets empty source and destination URIs, so the bitmap
                        // reaches it through BitmapCache. The request's own code is used so the
                        // result can be matched when it returns.
                        BitmapCache.getInstance().put(bitmap);
                        Uri uri = Uri.EMPTY;
                        CropRequest.Manual manual = new CropRequest.Manual(uri, uri, 20, new ArrayList(), new CroppyTheme(com.elvalia.croppylib.R.color.white));
                        makerEditActivity.startActivityForResult(CroppyActivity.Companion.newIntent(makerEditActivity, manual), manual.getRequestCode());
                    }
                    break;
                }
                case CORRECTION: {
                    if (makerEditActivity.imageEditView == null) {
                        break;
                    }
                    Bitmap bitmap = makerEditActivity.getCurrentBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // While the bitmap is saved in the background, the reload view shows a
                        // loading text, and its click listener is removed so taps do nothing.
                        makerEditActivity.loadingTextView.setText(net.pubnative.lite.sdk.R.string.loading);
                        makerEditActivity.reloadView.setVisibility(View.VISIBLE);
                        makerEditActivity.reloadView.setOnClickListener(null);
                        // keep transparency when the bitmap has an alpha channel
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        if (bitmap.hasAlpha()) {
                            format = Bitmap.CompressFormat.PNG;
                        }
                        // ImageSaveTask writes the bitmap into the temp directory on the shared
                        // executor, off the UI thread, and reports through the dispatcher built
                        // with the activity.
                        TaggedDispatcher taggedDispatcher = new TaggedDispatcher(makerEditActivity, 22);
                        Logger compressorLogger = BitmapCompressor.LOG;
                        String absolutePath = PathHelper.getTempDir().getAbsolutePath();
                        // The bitmap is checked again right before the task is queued.
                        if (bitmap.isRecycled()) {
                            break;
                        }
                        AsyncTaskRunner.EXECUTOR.execute(new ImageSaveTask(format, bitmap, taggedDispatcher, absolutePath));
                    }
                    break;
                }
                case ROTATE: {
                    Bitmap bitmap = makerEditActivity.getCurrentBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        Matrix matrix = new Matrix();
                        // createBitmap moves the rotated result back to the origin whatever the
                        // pivot, so an 800x600 source gives a 600x800 bitmap.
                        matrix.postRotate(90.0f, makerEditActivity.imageEditView.getBitmapWidth() / 2.0f, makerEditActivity.imageEditView.getBitmapHeight() / 2.0f);
                        Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        // The stickers and texts turn with the photo onto the same pixels of it, the turned photo shown at the same scale.
                        Matrix follow = makerEditActivity.canvasToPicture();
                        // Rotating by 90 degrees and then shifting right by the old height maps a
                        // picture point (x, y) to (h - y, x), which is where that pixel lands in
                        // the turned bitmap. With h = 600, the corner (0, 0) goes to (600, 0).
                        follow.postRotate(90.0f);
                        follow.postTranslate(bitmap.getHeight(), 0);
                        // refreshBitmap runs before the view's source matrix is read, so the last
                        // step maps the turned picture to the screen with the matrix for the new
                        // bitmap.
                        makerEditActivity.refreshBitmap(turned, AdjustType.ROTATE_RIGHT);
                        follow.postConcat(makerEditActivity.editItemView.getSrcMatrix());
                        makerEditActivity.moveStickers(follow);
                        makerEditActivity.applyEditedBitmap(turned, MainItemType.ROTATE);
                        // The cached result no longer matches the rotated image, so it is dropped,
                        // and the background state is marked as not yet scaled.
                        makerEditActivity.cachedResult = null;
                        BackgroundDrawableState drawableState = makerEditActivity.backgroundState;
                        if (drawableState != null) {
                            drawableState.matrixScaled = false;
                        }
                    }
                    break;
                }
                case FLIP_HORIZONTAL:
                    makerEditActivity.flipHorizontal();
                    break;
                case FLIP_VERTICAL:
                    makerEditActivity.flipVertical();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onResult(boolean z) {
        VelreNixActivity pushResourceActivity = (VelreNixActivity) this.target;
        pushResourceActivity.returnPageHelper.trackShowSuccess("I_UserReturnPage");
        pushResourceActivity.openResourceAndFinish();
    }

    /**
     * Both fields are final, so an instance stays bound to one target and one mode for its whole
     * life.
     */
    public ReturnPageListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
