/*
 * Shows one store item passed in the launching intent, either a background pack or a sticker pack,
 * with its banner, its thumbnail and a progress button that either downloads the item or asks for
 * an unlock. onCreate reads the extras and picks a branch by the item's runtime type. It wires the
 * button so that a finished download leads to onUseResource, which either returns the item to the
 * caller or opens the photo picker. Download progress reaches the button from the downloader
 * listeners and from EventBus events matched by guid, so the activity stays registered from
 * onCreate until back or destroy. Finished downloads are recorded by guid in the persisted
 * "stickers" or "backgrounds" set, which later launches read to show the item as already
 * downloaded.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.core.widget.NestedScrollView;

import com.velvotra.core.model.AdType;
import com.bumptech.glide.load.DecodeFormat;
import com.google.android.play.core.assetpacks.l1_2;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.model.PhotoSelectStartSource;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.model.StoreUseType;
import com.welvelix.photoeditor.main.ui.view.ProgressButton;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;

import java.util.Optional;
import java.util.TreeSet;

import inputmethod.OuterLayerCenterListener;
import ads.helper.AdManager;
import ui.base2.BaseActivity;
import app.callbacks.IntentExtractFunction;
import app.callbacks.TaskRunnable;
import ui.base.ThinkActivity;
import app.config2.RemoteConfigManager2;
import app.event.banner.BackgroundStateEvent;
import app.event.banner.DownloadProgressEvent;
import app.glide.GlideRequest;
import app.glide.GlideRequests;
import app.log2.Logger;
import app.purchase.PhotoPickerLauncher;
import app.purchase.ProStatusChecker;
import app.api.ApiClient;
import app.api.MaterialDownloader;
import app.layout.task.FileOperationTask;
import app.assets.DensityUtils;
import app.assets.SortedSetPrefs;

import org.greenrobot.eventbus.ThreadMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The superclass runs the rewarded-ad flow: this class supplies getRewardSource and
 * onRewardCompleted and calls the inherited requestUnlock.
 */
public class StoreCenterPreviewActivity extends ads.helper.BaseActivity {
    public static final Logger LOG = Logger.forClass(StoreCenterPreviewActivity.class);

    /**
     * The kind of item the screen shows, set in onCreate from the runtime type of the extra_data
     * parcelable and used to choose the reward and ad branches.
     */
    public enum PreviewType {
        STICKER,
        BACKGROUND
    }

    /**
     * Stays null when extra_data is neither a BackgroundItemGroup nor a StickerItemGroup.
     */
    public PreviewType mPreviewType;
    /**
     * At most one of mStickerItem and mBackgroundItem is set for a launch; the EventBus handlers
     * use the other being null to drop events of the other kind.
     */
    public StickerItemGroup mStickerItem;
    public BackgroundItemGroup mBackgroundItem;
    public ProgressButton mDownloadButton;
    public View mPremiumContainer;
    public LinearLayout adContainer;
    public FrameLayout adFrameContainer;
    /**
     * Created at most once in onCreate, only when a native ad is allowed, and destroyed in
     * onDestroy.
     */
    public com.velvotra.core.AdsManager.NativeAdPresenter2 nativeAd;
    /**
     * Chosen from mPreviewType: "N_BackgroundPreview" or "N_StickerPreview".
     */
    public String adPlacement;

    /**
     * Null when the intent has no start_type; together with mFromPush it decides in onUseResource
     * whether the choice goes back to the caller or into the photo picker.
     */
    public StoreCenterType mStartType = null;
    public boolean mFromPush;

    /**
     * Uses request code 17, so a caller's onActivityResult can tell a background result from a
     * sticker result, which uses 34.
     */
    public static void startForBackground(android.app.Activity context, StoreCenterType startType, BackgroundItemGroup background) {
        Intent intent = new Intent(context, StoreCenterPreviewActivity.class);
        intent.putExtra("start_type", startType);
        intent.putExtra("extra_data", background);
        context.startActivityForResult(intent, 17);
    }

    public static void startForSticker(android.app.Activity context, StoreCenterType startType, StickerItemGroup sticker) {
        Intent intent = new Intent(context, StoreCenterPreviewActivity.class);
        intent.putExtra("start_type", startType);
        intent.putExtra("extra_data", sticker);
        context.startActivityForResult(intent, 34);
    }

    /**
     * Same as startForBackground but sets extra_push, so onUseResource opens the photo picker even
     * when a start type is given.
     */
    public static void startPushForBackground(ThinkActivity context, StoreCenterType startType, BackgroundItemGroup background) {
        Intent intent = new Intent(context, StoreCenterPreviewActivity.class);
        intent.putExtra("start_type", startType);
        intent.putExtra("extra_data", background);
        intent.putExtra("extra_push", true);
        context.startActivityForResult(intent, 17);
    }

    /**
     * Sticker counterpart of startPushForBackground, using request code 34.
     */
    public static void startPushForSticker(ThinkActivity context, StoreCenterType startType, StickerItemGroup sticker) {
        Intent intent = new Intent(context, StoreCenterPreviewActivity.class);
        intent.putExtra("start_type", startType);
        intent.putExtra("extra_data", sticker);
        intent.putExtra("extra_push", true);
        context.startActivityForResult(intent, 34);
    }

    @Override
    public final int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_center_preview);
        l1_2.j();
        // The navigation bar and the status bar are both set to white, matching getStatusBarColor.
        com.blankj.utilcode.util.BarUtils.setNavBarColor(this, getResources().getColor(com.ironsource.sdk.mediation.R.color.white, null));
        int barColor = getResources().getColor(com.ironsource.sdk.mediation.R.color.white, null);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(getWindow(), barColor);

        Intent intent = getIntent();
        // start_type may be absent, which leaves mStartType null; extra_push is false for the two
        // non-push launchers.
        mStartType = (StoreCenterType) intent.getSerializableExtra("start_type");
        mFromPush = intent.getBooleanExtra("extra_push", false);
        Parcelable itemGroup = intent.getParcelableExtra("extra_data");

        ImageView backIv = findViewById(R.id.iv_store_center_preview_back);
        // The back arrow goes through onBackPressed so that its EventBus unregistration also runs.
        backIv.setOnClickListener(v -> onBackPressed());
        // Registered before any download can start, so progress events for this item reach the
        // subscriber methods below; undone in onBackPressed or onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        mPremiumContainer = findViewById(R.id.view_update_premium_container);
        // The upgrade screen is opened with the source "from_sticker_detail" for both item kinds.
        mPremiumContainer.setOnClickListener(v -> com.minebex.editor.main.ui.ProLicenseUpgradeActivity.start(this, "from_sticker_detail"));

        TextView titleTv = findViewById(R.id.tv_store_center_preview_title);
        ImageView bannerIv = findViewById(R.id.iv_store_center_preview_banner);
        TextView nameTv = findViewById(R.id.iv_store_center_preview_title);
        ImageView imageIv = findViewById(R.id.iv_store_center_preview_thumb);
        mDownloadButton = findViewById(R.id.progress_btn_download);
        if (itemGroup instanceof BackgroundItemGroup) {
            mPreviewType = PreviewType.BACKGROUND;
            mBackgroundItem = (BackgroundItemGroup) itemGroup;
            titleTv.setText(R.string.background);
            nameTv.setText(mBackgroundItem.getNick());
            loadImage(mBackgroundItem.getBaseUrl(), mBackgroundItem.getUrlBanner(), R.drawable.ic_vector_store_placeholder_banner, bannerIv);
            loadImage(mBackgroundItem.getBaseUrl(), mBackgroundItem.getUrlBigThumb(), R.drawable.ic_vector_store_placeholder_image, imageIv);

            String guid = mBackgroundItem.getGuid();
            // A guid already in the persisted "backgrounds" set marks the item DOWNLOADED before
            // updateLockView runs, so the button starts in its complete look.
            if (SortedSetPrefs.readSet("backgrounds").stream().anyMatch(new ResourceFilterPredicate(guid, 0))) {
                mBackgroundItem.setDownloadState(DownloadState.DOWNLOADED);
            }
            updateLockView(mBackgroundItem.isLocked(), mBackgroundItem.getDownloadState() == DownloadState.DOWNLOADED);
            // onStart chooses between downloading and unlocking; onComplete runs once the button
            // reports a finished download; onResume and onPause do nothing.
            mDownloadButton.setOnDownLoadClickListener(new ProgressButton.DownloadClickListener() {
                @Override
                public void onStart() {
                    String guid = mBackgroundItem.getGuid();
                    // The download goes ahead when l1_2.u() is true, when the item is not locked,
                    // or when the user is pro. Only a locked item for a non-pro user without that
                    // flag goes to requestUnlock, with the placement "unlock_bg_preview".
                    if (l1_2.u()) {
                        downloadBackground(mBackgroundItem);
                    } else if (!mBackgroundItem.isLocked() || ProStatusChecker.getInstance(StoreCenterPreviewActivity.this).isProActive()) {
                        downloadBackground(mBackgroundItem);
                    } else {
                        requestUnlock("unlock_bg_preview", guid);
                    }
                }


                @Override
                public void onResume() {
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onComplete() {
                    // An interstitial is requested on "I_StoreCenterUseBackground". When one can
                    // be shown, showWithLoading gets a UseBackgroundAdCallback for this activity;
                    // otherwise onUseResource runs directly with the background guid.
                    AdManager.showInterstitial("I_StoreCenterUseBackground");
                    StoreCenterPreviewActivity activity = StoreCenterPreviewActivity.this;
                    if (AdManager.canShowInterstitial(activity, "I_StoreCenterUseBackground")) {
                        AdManager.showWithLoading(activity, null, new UseBackgroundAdCallback(activity), "I_StoreCenterUseBackground");
                    } else {
                        activity.onUseResource(StoreUseType.BACKGROUND, activity.mBackgroundItem.getGuid());
                    }
                }
            });
        } else if (itemGroup instanceof StickerItemGroup) {
            mPreviewType = PreviewType.STICKER;
            mStickerItem = (StickerItemGroup) itemGroup;
            titleTv.setText(R.string.sticker);
            nameTv.setText(mStickerItem.getNick());
            loadImage(mStickerItem.getBaseUrl(), mStickerItem.getUrlBanner(), R.drawable.ic_vector_store_placeholder_banner, bannerIv);
            loadImage(mStickerItem.getBaseUrl(), mStickerItem.getUrlBigThumb(), R.drawable.ic_vector_store_placeholder_image, imageIv);

            String guid = mStickerItem.getGuid();
            // Same persisted-download check as the background branch, made against the "stickers"
            // set.
            if (SortedSetPrefs.readSet("stickers").stream().anyMatch(new ResourceFilterPredicate(guid, 0))) {
                mStickerItem.setDownloadState(DownloadState.DOWNLOADED);
            }
            updateLockView(mStickerItem.isLocked(), mStickerItem.getDownloadState() == DownloadState.DOWNLOADED);
            mDownloadButton.setOnDownLoadClickListener(new ProgressButton.DownloadClickListener() {
                @Override
                public void onStart() {
                    String guid = mStickerItem.getGuid();
                    // Same decision order as the background branch, with the placement
                    // "unlock_sticker_preview".
                    if (l1_2.u()) {
                        downloadSticker(mStickerItem);
                    } else if (!mStickerItem.isLocked() || ProStatusChecker.getInstance(StoreCenterPreviewActivity.this).isProActive()) {
                        downloadSticker(mStickerItem);
                    } else {
                        requestUnlock("unlock_sticker_preview", guid);
                    }
                }


                @Override
                public void onResume() {
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onComplete() {
                    // A finished sticker download goes straight to onUseResource, with no
                    // interstitial step.
                    onUseResource(StoreUseType.STICKER, mStickerItem.getGuid());
                }
            });
        }

        // When IntentExtractFunction(6) maps the launching intent to a non-null value, the scroll
        // view scrolls fully down; an empty Optional leaves the scroll position alone.
        Optional.ofNullable(getIntent())
                .map(new IntentExtractFunction(6))
                .ifPresent(push -> {
                    NestedScrollView scrollView = findViewById(R.id.scroll_view);
                    scrollView.fullScroll(View.FOCUS_DOWN);
                });

        adContainer = (LinearLayout) findViewById(R.id.ll_ad_container);
        // The ad row starts hidden; the code below only fills the inner frame.
        adContainer.setVisibility(View.GONE);
        adFrameContainer = (FrameLayout) findViewById(R.id.fr_ad_container);

        // Loading of the rewarded ad starts here, before the user taps the download button.
        prepareRewardedAd();

        // Without an item no placement can be chosen, so native ads are skipped entirely.
        if (itemGroup != null) {
            adPlacement = (mPreviewType == PreviewType.BACKGROUND) ?
                    "N_BackgroundPreview" : "N_StickerPreview";
            // Pro users and placements with no native ad available get no ad, and the container
            // stays hidden.
            if (ProStatusChecker.getInstance(this).isProActive() || !com.velvotra.core.AdsManager.getInstance().isAdAvailable(AdType.Native, adPlacement)) {
                adContainer.setVisibility(View.GONE);
            } else {
                // Checking nativeAd == null keeps this activity instance to a single presenter.
                if (adContainer != null && nativeAd == null) {
                    // Show a placeholder until the native ad is ready
                    ViewGroup group = adFrameContainer;
                    View placeholderView = View.inflate(this,
                            com.elvalia.croppylib.R.layout.view_ads_native_4_placeholder, null);
                    if (placeholderView != null) {
                        // Clearing the frame first stops the placeholder from stacking on top of
                        // earlier children.
                        group.removeAllViews();
                        group.addView(placeholderView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    // The presenter is built with an OuterLayerCenterListener bound to this
                    // activity and kept in nativeAd so that onDestroy can release it.
                    nativeAd = com.velvotra.core.AdsManager.getInstance().createNativeAd(new OuterLayerCenterListener(this, 28));
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The native ad is released before the superclass teardown runs.
        com.velvotra.core.AdsManager.NativeAdPresenter2 ad = nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        // isRegistered covers the case where onBackPressed has already unregistered this activity.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pro status is read again on every resume, so a change made while another screen was in
        // front shows up here.
        if (ProStatusChecker.getInstance(this).isProActive()) {
            mPremiumContainer.setVisibility(View.GONE);
        } else {
            mPremiumContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        // Unregistering here stops download events from updating the button while the activity
        // finishes; onDestroy then skips its own unregister.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onBackPressed();
    }

    /**
     * Sets up the download button and the premium container with pro users checked first, then
     * locked items, then free items. isDownloaded only switches the button to its complete look
     * and never changes which branch runs. Example: a locked, downloaded item for a non-pro user
     * with l1_2.s() false gets the locked button type and then showComplete.
     */
    public final void updateLockView(boolean isLocked, boolean isDownloaded) {
        if (ProStatusChecker.getInstance(this).isProActive()) {
            mPremiumContainer.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mDownloadButton.getLayoutParams();
            // Side margins of 75 dp narrow the button while the premium container is hidden;
            // setLayoutParams is needed for the changed margins to take effect.
            layoutParams.leftMargin = DensityUtils.dpToPx(75.0F);
            layoutParams.rightMargin = DensityUtils.dpToPx(75.0F);
            mDownloadButton.setLayoutParams(layoutParams);
            mDownloadButton.setDarkTheme(true);
            mDownloadButton.updateButtonType(false, false, false);
            if (isDownloaded) {
                mDownloadButton.showComplete();
            }
        } else if (isLocked) {
            // When l1_2.s() is true, a locked item shows no download button, and the premium
            // container takes the 75 dp margins instead.
            if (l1_2.s()) {
                mDownloadButton.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPremiumContainer.getLayoutParams();
                layoutParams.leftMargin = DensityUtils.dpToPx(75.0F);
                layoutParams.rightMargin = DensityUtils.dpToPx(75.0F);
                mPremiumContainer.setLayoutParams(layoutParams);
            } else {
                // With l1_2.u() true the second flag is false; otherwise it comes from the remote
                // key "app_SupportRewardedEnabled", with true passed as the default.
                if (l1_2.u()) {
                    mDownloadButton.updateButtonType(true, false, false);
                } else {
                    mDownloadButton.updateButtonType(true, RemoteConfigManager2.getInstance().getBoolean("app_SupportRewardedEnabled", true), false);
                }
                mDownloadButton.setDarkTheme(true);
                if (isDownloaded) {
                    mDownloadButton.showComplete();
                }
            }
        } else {
            mDownloadButton.setVisibility(View.VISIBLE);
            mDownloadButton.setDarkTheme(true);
            mDownloadButton.updateButtonType(false, false, false);
            if (isDownloaded) {
                mDownloadButton.showComplete();
            }
        }
    }

    /**
     * Joins baseUrl and downloadPath with ApiClient.buildUrl and loads the result into imageView,
     * showing placeHolder until the image arrives.
     */
    public final void loadImage(String baseUrl, String downloadPath, @DrawableRes int placeHolder, ImageView imageView) {
        String url = ApiClient.buildUrl(baseUrl, downloadPath);
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image is decoded at its source size
        // and not scaled down to the view.
        GlideRequest request = ((GlideRequest) ((GlideRequests) Glide.with(this)).asDrawable().load(url))
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha. The same format is set for
        // bitmaps and GIF frames, and DiskCacheStrategy.ALL keeps both the source and the decoded
        // data on disk.
        DecodeFormat decodeFormat = DecodeFormat.PREFER_RGB_565;
        Preconditions.checkNotNull(decodeFormat);
        ((GlideRequest) request.set(com.bumptech.glide.load.resource.bitmap.Downsampler.DECODE_FORMAT, decodeFormat)
                .set(GifOptions.DECODE_FORMAT, decodeFormat))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeHolder)
                .into(imageView);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void stickerDataDownloadStateChange(DownloadProgressEvent event) {
        // Null during a background preview, so every sticker event is dropped.
        if (mStickerItem == null) {
            return;
        }
        if (mStickerItem.getGuid().equalsIgnoreCase(event.group.getGuid())) {
            mStickerItem.setDownloadState(event.state);
            mStickerItem.setDownloadProgress(event.position);
            mDownloadButton.setProgress(mStickerItem.getDownloadProgress());
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void backgroundDataDownloadStateChange(BackgroundStateEvent event) {
        if (mBackgroundItem == null) {
            return;
        }
        if (mBackgroundItem.getGuid().equalsIgnoreCase(event.group.getGuid())) {
            mBackgroundItem.setDownloadState(event.state);
            mBackgroundItem.setDownloadProgress(event.position);
            mDownloadButton.setProgress(mBackgroundItem.getDownloadProgress());
        }
    }

    /** Asks the ad layer for a rewarded ad ahead of time, unless one is ready already. */
    public final void prepareRewardedAd() {
        com.velvotra.core.AdsManager adsManager = com.velvotra.core.AdsManager.getInstance();
        // When rewardedController is null, no load is started.
        if (!adsManager.isRewardedReady() && adsManager.rewardedController != null) {
            adsManager.rewardedController.loadAd();
        }
    }

    /**
     * Finishes the flow for a downloaded item. A screen opened without start_type, or through a
     * push launcher, opens the photo picker itself; otherwise the type and guid go back as
     * RESULT_OK and the activity finishes. Example: startForSticker with a non-null start type,
     * then a finished download, gives the caller key_edit_result_type STICKER under request code
     * 34.
     */
    public final void onUseResource(StoreUseType type, String guid) {
        if (mStartType == null || mFromPush) {
            // Without a featureConfig nothing happens here, and the activity stays open.
            if (ApplicationDelegateManager.instance.appConfig.featureConfig != null) {
                PhotoPickerLauncher.getInstance().launchLayout(this, type, guid, PhotoSelectStartSource.NORMAL);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("key_edit_result_type", type);
            intent.putExtra("key_edit_result_guid", guid);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Marks the sticker DOWNLOADING, sets the button to a starting progress of 1 and hands the
     * item to MaterialDownloader with two listeners: one for transfer progress and failure, and
     * one for the final file result that records the guid.
     */
    public final void downloadSticker(StickerItemGroup onlineSticker) {
        onlineSticker.setDownloadState(DownloadState.DOWNLOADING);
        mDownloadButton.setProgress(1.0F);

        MaterialDownloader download = MaterialDownloader.getInstance();
        MaterialDownloader.MaterialDownloadListener
                listener = new MaterialDownloader.MaterialDownloadListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
                // A failed transfer only resets the state; the failure toast comes from the file
                // result below.
                onlineSticker.setDownloadState(DownloadState.UN_DOWNLOAD);
            }

            @Override
            public void onProgress(int progress) {
                mDownloadButton.setProgress(progress);
            }
        };
        FileOperationTask.FileOperationListener fileOperationListener = new FileOperationTask.FileOperationListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int requestCode, boolean success) {
                // On success the guid is added to the persisted "stickers" set, which onCreate
                // reads on later launches; the TreeSet ignores a guid that is already present.
                if (success) {
                    onlineSticker.setDownloadState(DownloadState.DOWNLOADED);
                    String guid = onlineSticker.getGuid();
                    TreeSet<String> guids = SortedSetPrefs.readSet("stickers");
                    guids.add(guid);
                    SortedSetPrefs.writeSet("stickers", guids);
                } else {
                    // On failure the state goes back to UN_DOWNLOAD and a short toast is shown
                    // through the application context.
                    onlineSticker.setDownloadState(DownloadState.UN_DOWNLOAD);
                    Context context = StoreCenterPreviewActivity.this;
                    Toast.makeText(context.getApplicationContext(), context.getString(R.string.toast_download_failed),
                            Toast.LENGTH_SHORT).show();
                }
            }
        };
        download.downloadSticker(onlineSticker, 0, listener, fileOperationListener);
    }

    /**
     * Background counterpart of downloadSticker that records guids in the "backgrounds" set;
     * unlike the sticker path, it does not preset the button progress.
     */
    public final void downloadBackground(BackgroundItemGroup onlineBackground) {
        onlineBackground.setDownloadState(DownloadState.DOWNLOADING);

        MaterialDownloader download = MaterialDownloader.getInstance();
        MaterialDownloader.MaterialDownloadListener
                onlineDownloadListener = new MaterialDownloader.MaterialDownloadListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
                onlineBackground.setDownloadState(DownloadState.UN_DOWNLOAD);
            }

            @Override
            public void onProgress(int progress) {
                mDownloadButton.setProgress(progress);
            }
        };
        FileOperationTask.FileOperationListener fileOperationListener = new FileOperationTask.FileOperationListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int requestCode, boolean success) {
                if (success) {
                    onlineBackground.setDownloadState(DownloadState.DOWNLOADED);
                    String guid = onlineBackground.getGuid();
                    TreeSet<String> guids = SortedSetPrefs.readSet("backgrounds");
                    guids.add(guid);
                    SortedSetPrefs.writeSet("backgrounds", guids);
                } else {
                    onlineBackground.setDownloadState(DownloadState.UN_DOWNLOAD);
                    Context context = StoreCenterPreviewActivity.this;
                    Toast.makeText(context.getApplicationContext(), context.getString(R.string.toast_download_failed),
                            Toast.LENGTH_SHORT).show();
                }
            }
        };
        download.downloadBackground(onlineBackground, 0, onlineDownloadListener, fileOperationListener);
    }

    /**
     * Returned to the superclass as the reward source for rewarded ads started from this screen.
     */
    @Override
    public final String getRewardSource() {
        return "R_UnlockResource";
    }

    // Marks the resource as unlocked and starts downloading it
    @Override
    public final void onRewardCompleted() {
        // The unlocked guid is stored as true in the "resource_lock" preferences before the
        // download starts, so the unlock is kept even if the download then fails.
        switch (mPreviewType) {
            case BACKGROUND -> {
                String guid = mBackgroundItem.getGuid();
                SharedPreferences sharedPreferences = getSharedPreferences("resource_lock", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit != null) {
                    edit.putBoolean(guid, true);
                    edit.apply();
                }
                downloadBackground(mBackgroundItem);
            }
            case STICKER -> {
                String guid = mStickerItem.getGuid();
                SharedPreferences sharedPreferences = getSharedPreferences("resource_lock", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit != null) {
                    edit.putBoolean(guid, true);
                    edit.apply();
                }
                downloadSticker(mStickerItem);
            }
        }
        // Half a second after the reward, a TaskRunnable for this activity is posted to a Handler
        // on the current thread's looper.
        new Handler().postDelayed(new TaskRunnable(this, 23), 500);
    }

    @Override
    public final void onRewardAdUnavailable() {

    }
}
