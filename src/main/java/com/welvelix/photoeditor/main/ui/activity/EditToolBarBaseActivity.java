/*
 * Runs the shared logic of a photo editing screen. Subclasses supply the views, ad containers and
 * edit hooks, while this class holds the photos, the per-photo filter lists and the tool
 * selections, and builds the toolbar items that write into them. Saving starts in saveEditedBitmap
 * and goes either through a reward-video unlock or straight to startSaveTask. The progress dialog
 * then calls onSaveProgressCompleted, which shows the result page or a save interstitial, and
 * onPostResume continues with onPostSaveAction once that interstitial returns. Native ads fill the
 * container chosen by AdPositionConfig, and reward outcomes come back through onAdRewarded and
 * onAdClosed2, switched on unlockState.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.photoeditor.ads.CommonRewardVideoActivity;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.backdrop.BackdropModeItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.border.BorderModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.frame.FrameModeItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextModelItem;
import com.welvelix.photoeditor.sticker.BitmapSticker;
import com.welvelix.photoeditor.sticker.StickerView;
import com.welvelix.photoeditor.sticker.TextSticker;

import app.core.adhelper.interstitial.InterstitialPreloader;
import app.core.common.AsyncTaskRunner;
import app.log2.Logger;
import app.core.common.ads.AdManager;
import app.core.common.ads.AdPresenterConfig;
import app.core.common.ads.model.AdPresenterEntity;
import app.core.common.ads.presenter.AdType;
import app.core.common.ads.presenter.FullScreenAdPresenter;
import app.core.common.ads.presenter.InterstitialAdPresenter;
import app.core.common.ads.presenter.NativeAdPresenter;
import app.core.common.ads.presenter.callback.InterstitialAdCallback;
import app.core.common.ads.presenter.callback.NativeAdCallback;
import app.core.common.config.RemoteConfig;
import app.core.common.track.Analytics;
import app.aidialog.BaseDialogFragment;
import app.presenter2.ActivityPresenter;
import app.core.editor.config.AdPositionConfig;
import app.core.editor.config.UnlockState;
import app.core.editor.helper.ConfigHost;
import app.core.editor.helper.EditAdConfig;
import app.core.editor.helper.utils.EditUtils;
import app.core.editor.layout.LayoutInfo;
import app.core.editor.layout.LayoutModel;
import app.core.editor.layout.collage.CollageLayout;
import app.core.editor.layout.template.seamless.SeamlessLayout;
import app.core.editor.layout.template.watermark.WatermarkLayout;
import app.core.editor.main.business.ProLicenseController;
import app.core.editor.main.business.event.AdLoadedEvent;
import app.core.editor.main.business.event.BackgroundDownloadEvent;
import app.core.editor.main.business.event.EditStateChangedEvent;
import app.core.editor.main.business.event.StickerDownloadEvent;
import app.core.editor.main.business.task.CacheFontThumbTask;
import app.core.editor.main.business.task.SaveImageTask;
import app.core.editor.main.business.track.EditTracker;
import app.core.editor.main.business.usage.ResourceUsageRecorder;
import app.core.editor.main.data.EditDataHolder;
import app.core.editor.main.model.EditFrom;
import app.core.editor.main.model.ResourceType;
import app.core.editor.main.model.selection.BackgroundSelection;
import app.core.editor.main.model.selection.BorderSelection;
import app.core.editor.main.model.selection.FrameSelection;
import app.core.editor.main.model.selection.LayoutSelection;
import app.core.editor.main.model.selection.PosterSelection;
import app.core.editor.main.model.selection.RatioSelection;
import app.core.editor.main.model.selection.TextSelection;
import app.core.editor.main.ui.dialog.ProResourceUseDialogFragment;
import app.core.editor.main.ui.fragment.PhotoSaveResultFragment;
import app.core.editor.main.ui.handler.AdPlaceholderClickListener;
import app.core.editor.main.ui.handler.BackdropItemListener;
import app.core.editor.main.ui.handler.ExitConfirmCancelListener;
import app.core.editor.main.ui.handler.ExitConfirmOkListener;
import app.core.editor.main.ui.handler.FontThumbCachedListener;
import app.core.editor.main.ui.handler.LoadCroppedPhotoRunnable;
import app.core.editor.main.ui.handler.LoadPhotosRunnable;
import app.core.editor.main.ui.handler.LoadPickedImageRunnable;
import app.core.editor.main.ui.handler.LoadPickedPhotoRunnable;
import app.core.editor.main.ui.handler.PrepareSaveRunnable;
import app.core.editor.main.ui.handler.PreparingAdRunnable;
import app.core.editor.main.ui.handler.RewardHandledRunnable;
import app.core.editor.main.ui.handler.SaveProgressConfirmListener;
import app.core.editor.main.ui.handler.SaveProgressTimerTask;
import app.core.editor.main.ui.view.toolbar.adjust.AdjustSourceCallback;
import app.core.editor.main.ui.view.toolbar.adjust.BitmapChangeType;
import app.core.editor.main.ui.view.toolbar.adjust.source.AdjustSource;
import app.core.editor.main.ui.view.toolbar.background.BackgroundMode;
import app.core.editor.main.ui.view.toolbar.background.BackgroundSourceCallback;
import app.core.editor.main.ui.view.toolbar.border.BorderSourceCallback;
import app.core.editor.main.ui.view.toolbar.filter.FilterData;
import app.core.editor.main.ui.view.toolbar.filter.FilterItem;
import app.core.editor.main.ui.view.toolbar.filter.FilterSourceCallback;
import app.core.editor.main.ui.view.toolbar.frame.FrameSourceCallback;
import app.core.editor.main.ui.view.toolbar.ratio.RatioInfo;
import app.core.editor.main.ui.view.toolbar.ratio.RatioSourceCallback;
import app.core.editor.main.ui.view.toolbar.sticker.StickerSourceCallback;
import app.core.editor.main.ui.view.toolbar.text.TextBackgroundShadow;
import app.core.editor.main.ui.view.toolbar.text.TextSourceCallback;
import app.core.editor.main.ui.view.toolbar.text.TextWatermarkInfo;
import app.core.editor.main.util.FragmentUtils;
import app.core.editor.main.util.ProResourceChecker;
import app.core.editor.main.util.UnlockedResourceStore;
import app.core.editor.poster.model.PosterInfo;
import app.core.editor.render.TextStickerSvgCallback;
import app.core.svg.SvgConfig;
import app.core.svg.SvgLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class EditToolBarBaseActivity<P extends ActivityPresenter> extends CommonRewardVideoActivity<P> {

    public static final Logger LOG3 = Logger.forClass(EditToolBarBaseActivity.class);

    /**
     * Index into photos, allDataList and filterDataList of the photo being edited. -1 means
     * nothing is selected, and the adjust and filter items' getCurrentData then return null.
     */
    public int selectedIndex = -1;
    /**
     * When false, onBackPressed falls through to the default back behaviour. When true, leaving
     * goes through checkExitConfirm and the exit dialog.
     */
    public boolean exitConfirmEnabled = true;

    /**
     * Two lists kept aligned by index with photos. swapPhotos swaps the same two slots in all
     * three, and AdjustItemListener writes only filterDataList. Apply-all in the filter panel
     * reads allDataList for all photos and filterDataList otherwise, and collectUnlockedGuids
     * scans filterDataList for pro filters.
     */
    public List<FilterData> allDataList = new ArrayList<>();
    public List<FilterData> filterDataList = new ArrayList<>();
    /**
     * Starts at CENTER and is replaced from AdPositionConfig in onCreate. Its adUnitId is what the
     * in-page card loads and what updateAdWhenAdLoaded compares against.
     */
    public AdPositionConfig.Position adPosition = AdPositionConfig.Position.CENTER;

    /**
     * Current choice of each tool. The background, border, ratio, text and frame selections are
     * replaced with new objects each time their create…Item method runs. collectUnlockedGuids
     * reads the layout, background and poster selections and skips any that is null.
     */
    public BackgroundSelection backgroundSelection;
    public LayoutSelection layoutSelection;
    public PosterSelection posterSelection;
    public BorderSelection borderSelection;
    public FrameSelection frameSelection;
    public RatioSelection ratioSelection;
    public TextSelection textSelection;

    public Context getContext() {
        return this;
    }

    public abstract StickerView getStickerView();

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 17) {
                showAdInBottomCard(null, adPosition.adUnitId);
                AdManager.getInstance().preloadAd(getContext(), adPosition.adUnitId);
            }
        }
    };

    /**
     * Photos from the launching intent, or null when the extra is absent. photoCount is that size
     * capped at 16.
     */
    public ArrayList<Photo> photos = null;
    public int photoCount;

    public s.a.a.a photoLoader;
    public InterstitialAdPresenter interstitialPresenter;

    /**
     * showSaveInterstitial sets backFromInterstitial, and onPostResume consumes it to continue
     * with saveAction. interstitialShown stays set, so neither save path offers the save
     * interstitial a second time.
     */
    public boolean backFromInterstitial = false;
    public boolean interstitialShown = false;
    /**
     * Set in onCreate so the first onStart does not reload the interstitial that onCreate has just
     * requested.
     */
    public boolean skipFirstStart;
    public LayoutModelItem layoutItem;


    @SuppressLint("StaticFieldLeak")
    public void handleIntentPhotos(Intent intent) {
        // Reads the picked photos and caps photoCount at 16: 20 photos give 16, and an absent
        // extra gives 0. It then gets the loader and starts LoadPhotosRunnable on a new thread, so
        // that work runs off the calling thread.
        photos = intent.getParcelableArrayListExtra("keyOfPhotoFiles");
        photoCount = Math.min(photos != null ? photos.size() : 0, 16);
        photoLoader = s.a.a.a.a();
        new Thread(new LoadPhotosRunnable(this)).start();
    }

    public abstract void initViews();

    public abstract void onPhotoReplaced(Photo photo);

    /**
     * Native presenter last created for the in-page ad card. showAdInBottomCard destroys it before
     * each new load.
     */
    private NativeAdPresenter bottomAdPresenter;

    /**
     * Loads a native ad into the container for the configured position and shows it when it
     * arrives. onStart calls this for non-pro users, and handler message 17 calls it on refresh.
     * Each call destroys the previous presenter before creating a new one.
     */
    public final void showAdInBottomCard(NativeAdPresenter adPresenter, String adUnitId) {
        // The edit container stays the target if the position ordinal matches none of the cases.
        FrameLayout adContainerView = getEditContainer();
        View splashView = null;
        // Container is chosen by the ordinal of the configured ad position
        switch (AdPositionConfig.getInstance().position.ordinal()) {
            case 0:
                adContainerView = getTopAdContainer();
                break;
            case 1:
                adContainerView = getEditContainer();
                break;
            case 2:
                adContainerView = getBottomAdContainer();
                // This runs only when the bottom container is hidden. The container is made
                // visible and given a clickable placeholder view, which the load callback removes
                // once an ad arrives. A container that is already visible gets no placeholder.
                if(adContainerView.getVisibility() != View.VISIBLE) {
                    adContainerView.setVisibility(View.VISIBLE);
                    splashView = LayoutInflater.from(EditToolBarBaseActivity.this).inflate(R.layout.j4, null);

                    splashView.setOnClickListener(new AdPlaceholderClickListener(this));

                    adContainerView.addView(splashView);
                }
                break;
        }
        // The presenter passed in, or else the stored one, is destroyed. A new presenter is always
        // created for adUnitId, so the argument is never the one that loads.
        if (adPresenter == null) {
            adPresenter = bottomAdPresenter;
        }
        if (adPresenter != null) {
            adPresenter.destroy(EditToolBarBaseActivity.this);
        }
        adPresenter = AdManager.getInstance().createNativePresenter(EditToolBarBaseActivity.this, adUnitId);
        // Stored even when null, so after a failed creation the next call has nothing to destroy.
        bottomAdPresenter = adPresenter;
        if (adPresenter == null) {
            LOG3.error("Create AdPresenter from " + adUnitId + " is null", null);
            return;
        }
        NativeAdPresenter finalAdPresenter = adPresenter;
        View finalSplashView = splashView;
        FrameLayout finalAdContainerView = adContainerView;
        adPresenter.callback = new NativeAdCallback() {
            @Override
            public void onAdLoaded(String adType) {
                if (finalSplashView != null) {
                    finalAdContainerView.removeView(finalSplashView);
                }
                finalAdContainerView.setVisibility(View.VISIBLE);
                LOG3.debug("load ad in bottom card view");
                finalAdPresenter.showInView(EditToolBarBaseActivity.this, finalAdContainerView);
            }

            @Override
            public void onAdError() {
                LOG3.error("edit page ==> onAdError", null);
            }
        };
        adPresenter.loadAd(EditToolBarBaseActivity.this);
    }

    /**
     * Prepares the save interstitial for adUnitId. onCreate and every later onStart pass
     * I_EditSave.
     */
    public void loadInterstitialAd(String adUnitId) {
        // There are three cases. A loaded presenter that has not been shown is kept and nothing
        // new is requested. A loaded one that was already shown is destroyed. In every other case
        // the field is simply replaced by a fresh presenter for adUnitId.
        FullScreenAdPresenter presenter = interstitialPresenter;
        if (presenter != null && presenter.isLoaded()) {
            if (!interstitialPresenter.adShown) {
                LOG3.debug("Already loaded and not shown.");
                return;
            } else {
                interstitialPresenter.destroy(this);
                interstitialPresenter = null;
            }
        }
        // A null result ends the call and leaves interstitialPresenter null, which
        // showSaveInterstitial and both save checks treat as no ad.
        interstitialPresenter = AdManager.getInstance().createInterstitialPresenter(this, new AdPresenterEntity(adUnitId, AdType.Interstitial));
        if (interstitialPresenter == null) {
            LOG3.error("Failed to create AdPresenter. Possibly the ad presenter is not enabled. AdPresenter: " + adUnitId, null);
            return;
        }
        interstitialPresenter.callback = new InterstitialAdCallback() {
            @Override
            public void onAdLoaded(String adType) {
                LOG3.error("onAdLoaded. AdType: " + adType, null);
            }

            @Override
            public void onAdError() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdClosed() {
                interstitialPresenter.destroy(EditToolBarBaseActivity.this);
            }
        };
        interstitialPresenter.loadAd(this);
    }

    /**
     * Spends one free credit if there is any. With 2 stored, 1 is written back, a toast is shown,
     * the callback runs at once and false is returned. With 0 or fewer nothing changes and true is
     * returned, which saveEditedBitmap reads as needing an unlock.
     */
    public final boolean checkCreditAndRun(SimpleCallback simpleCallback) {
        long freeCreditCount = ConfigHost.getFreeCreditCount(getContext());
        if (freeCreditCount > 0) {
            ConfigHost.setFreeCreditCount(getContext(), freeCreditCount - 1);
            Toast.makeText(getApplicationContext(), getString(R.string.j2, 1), Toast.LENGTH_SHORT).show();
            simpleCallback.run();
            return false;
        }
        return true;
    }

    public abstract void onBitmapReady(Bitmap bitmap);

    public abstract void onSaveClicked();

    public abstract void onBackgroundChanged();

    public abstract void onLayoutChanged();

    public void onSaveComplete() {
    }

    public abstract void onFrameChanged();

    public abstract void onStickerChanged();

    public abstract void onWatermarkRemoved();

    public abstract void onWatermarkRemoveResult();

    public abstract void setFilterPanelVisible(boolean z);

    public abstract void onFilterApplied();

    public RatioInfo previewSize;
    public RatioInfo originalSize;

    /**
     * Scales the ratio to the largest size that fits the screen minus the paddings from onCreate,
     * keeping its aspect, and applies that size to the sticker view. Example: a 1080x1920 screen
     * with paddings 40 and 400 and a 1000x1000 ratio gives space 1040x1520. The scale is min(1.04,
     * 1.52) = 1.04, so the result is 1040x1040.
     */
    public int[] fitContainerSize(RatioInfo ratio) {
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        int displayHeight = getResources().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams params = getStickerView().getLayoutParams();

        int contentWidth = ratio.width;
        int contentHeight = ratio.height;
        int availableSpaceWidth = displayWidth - horizontalPadding;
        int availableSpaceHeight = displayHeight - verticalPadding;
        float scale = Math.min(availableSpaceWidth / (float) contentWidth, availableSpaceHeight / (float) contentHeight);
        int scaledWidth = (int) (contentWidth * scale);
        int scaledHeight = (int) (contentHeight * scale);

        params.width = scaledWidth;
        params.height = scaledHeight;

        getStickerView().setLayoutParams(params);
        return new int[]{scaledWidth, scaledHeight};
    }

    /**
     * Pixel paddings computed in onCreate and subtracted in fitContainerSize. They are 0 until
     * onCreate sets them.
     */
    public int horizontalPadding;
    public int verticalPadding;

    /**
     * Swaps two photos and the matching entries of allDataList and filterDataList, so all three
     * stay aligned by index. A negative index returns early. Both filter lists must be at least as
     * long as the indexes reach.
     */
    public void swapPhotos(int previousIndex, int index) {
        if (previousIndex < 0 || index < 0 || previousIndex > photos.size() || index > photos.size()) {
            return;
        }
        Photo previousPhoto = photos.get(previousIndex);
        Photo photo = photos.get(index);
        photos.set(previousIndex, photo);
        photos.set(index, previousPhoto);

        FilterData previousFilterData = allDataList.get(previousIndex);
        FilterData filterData = allDataList.get(index);
        allDataList.set(previousIndex, filterData);
        allDataList.set(index, previousFilterData);

        previousFilterData = filterDataList.get(previousIndex);
        filterData = filterDataList.get(index);
        filterDataList.set(previousIndex, filterData);
        filterDataList.set(index, previousFilterData);
    }

    /**
     * Image to be saved, set by saveEditedBitmap. startSaveTask reads this field, so it must be
     * set before any save path runs.
     */
    public Bitmap bitmap;

    //save--------------------------------------------------------------------------------------------------
    public List<String> collectUnlockedGuids() {
        // Gathers the guids of pro items in use: a pro layout, each pro filter in filterDataList,
        // pro bitmap stickers, pro text-sticker sources, the background and the poster. It then
        // drops those that UnlockedResourceStore reports as unlocked. The result lists what still
        // needs unlocking and may hold duplicates, such as two stickers from one folder. It is
        // empty when nothing is pro or everything is already unlocked.
        List<String> unlockedGuids = new ArrayList<>();
        if (layoutSelection != null) {
            LayoutModel layoutModel = layoutSelection.layout;
            if (layoutModel != null && layoutModel.isPro()) {
                unlockedGuids.add(layoutModel.getId());
            }
        }
        if (filterDataList != null && filterDataList.size() > 0) {
            for (FilterData filterData : filterDataList) {
                FilterItem filter = filterData.filterInfo.filter;
                if (filter.isPro) {
                    unlockedGuids.add(filter.guid);
                }
            }
        }
        for (BitmapSticker sticker : getStickerView().getBitmapStickers()) {
            String path = sticker.getBitmapPath();
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            // The guid is the second-to-last path segment, the folder that holds the file.
            // Example: "a/stickers/pack1/img.png" splits into four parts, and index 2 gives
            // "pack1".
            String[] split = path.split("/");
            String guid = split[split.length - 2];
            if (ProResourceChecker.isProResource(getContext(), guid)) {
                unlockedGuids.add(guid);
            }
        }
        for (TextSticker sticker : getStickerView().getTextStickers()) {
            String guid = sticker.getTextSourceGuid();
            if (ProResourceChecker.isProResource(getContext(), guid)) {
                unlockedGuids.add(guid);
            }
        }
        if (backgroundSelection != null) {
            SourceItem item = backgroundSelection.sourceItem;
            if (item != null) {
                String guid = item.guid;
                if (ProResourceChecker.isProResource(getContext(), guid)) {
                    unlockedGuids.add(guid);
                }
            }
        }
        if (posterSelection != null) {
            PosterInfo poster = posterSelection.poster;
            if (poster != null) {
                String guid = poster.guid;
                if (ProResourceChecker.isProResource(getContext(), guid)) {
                    unlockedGuids.add(guid);
                }
            }
        }
        // Removal goes through the iterator, because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<String> iterator = unlockedGuids.iterator();
        while (iterator.hasNext()) {
            String guid = iterator.next();
            if (UnlockedResourceStore.isUnlocked(getContext(), guid)) {
                iterator.remove();
            }
        }
        return unlockedGuids;
    }

    public void saveEditedBitmap(Bitmap editedBitmap, boolean enableWatermark) {
        // Stored first because startSaveTask saves this field, whether it is called now, through a
        // free credit, or after a reward in onAdRewarded.
        this.bitmap = editedBitmap;
        new Thread(new PrepareSaveRunnable(this)).start();
        // Kept in a field so that a later save reward (case 6 in onAdRewarded) can mark exactly
        // these guids as unlocked before saving.
        unlockedResourceGuids = collectUnlockedGuids();
        if (!unlockedResourceGuids.isEmpty()) {
            // Pro users, or a config with save unlock off, save directly even with pro items.
            // Otherwise a free credit is tried first, and only a true result (no credit left)
            // leads to the unlock flow.
            if (!ProLicenseController.getInstance(getContext()).isPro() && EditAdConfig.isSaveUnlockEnabled()) {
                Analytics.getInstance().sendEvent("click_save_with_vip", null);
                if (checkCreditAndRun(() -> startSaveTask(enableWatermark))) {
                    Analytics.getInstance().sendEvent("show_unlock_4_save", null);
                    // Records why the reward video is shown, so onAdRewarded and onAdClosed2 take
                    // the branch that matches this save.
                    unlockState = UnlockState.CONTAINS_VIP_RESOURCE;
                    // Either asks first through the save-unlock dialog or plays the reward video
                    // at once. Both carry type contains_vip_resource and guid NA, and the dialog
                    // path also sends show_unlock_for_save.
                    if (EditAdConfig.isAskBeforeRewardEnabled()) {
                        saveUnlockDialog = new CommonRewardVideoActivity.SaveUnlockDialog();
                        Bundle args = new Bundle();
                        args.putString("type", "contains_vip_resource");
                        args.putString("guid", "NA");
                        saveUnlockDialog.w0(args);
                        saveUnlockDialog.L0(false);

                        Bundle showArgs = new Bundle();
                        showArgs.putString("type", "contains_vip_resource");
                        showArgs.putString("guid", "NA");
                        saveUnlockDialog.w0(showArgs);
                        saveUnlockDialog.showSafely(this, "AskUserToViewRewardVideoDialogFragment");

                        Map<String, String> params = new HashMap<>();
                        params.put("type", "contains_vip_resource");
                        params.put("guid", "NA");
                        Analytics.getInstance().sendEvent("show_unlock_for_save", params);
                    } else {
                        showUnlockVideo("contains_vip_resource", "NA");
                    }
                }
            } else {
                startSaveTask(enableWatermark);
            }
        } else {
            startSaveTask(enableWatermark);
        }
    }

    public List<String> unlockedResourceGuids;

    public final void startSaveTask(boolean enableWatermark) {
        // Saves through AsyncTaskRunner. The listener's own progressDialog field ties each task to
        // the dialog it opened in onPreExecute.
        SaveImageTask task = new SaveImageTask(getContext(), bitmap);

        task.listener = new SaveImageTask.Listener() {

            public EditToolBarBaseActivity.SaveProgressDialogFragment progressDialog;

            @Override
            public void onPreExecute() {
                progressDialog = new EditToolBarBaseActivity.SaveProgressDialogFragment();
                Bundle args = new Bundle();
                progressDialog.w0(args);
                progressDialog.L0(false);
                progressDialog.showSafely(EditToolBarBaseActivity.this, "PhotoSaveProgressFragment");
            }

            @Override
            public void onPostExecute(String filePath) {
                // Setting finished lets the progress handler move from 99 to 100 and go on, even
                // when the save failed. On failure filePath is left unchanged.
                progressDialog.finished = true;
                if (filePath != null) {
                    EditToolBarBaseActivity.this.filePath = filePath;
                } else {
                    LOG3.error("Fail to generate a merged bitmap to save.", null);
                }
            }
        };
        AsyncTaskRunner.execute(task, new Void[]{});
    }

    /**
     * Path of the last saved image, set only when SaveImageTask returns a non-null path.
     * showSaveResultPage requires it.
     */
    public String filePath;
    /**
     * Decides what onPostSaveAction does after an interstitial: NORMAL opens the result page, BACK
     * closes it, and DONE finishes this screen and opens MainActivity. The save flows set it just
     * before showing the ad.
     */
    public PostSaveAction saveAction = PostSaveAction.BACK;

    public enum PostSaveAction {
        NORMAL,
        BACK,
        DONE
    }

    /**
     * Runs when the result page closes. The ad is shown with BACK, so the result page closes once
     * the ad returns, only if the user is not pro, the interstitial is meant for after the result,
     * and one is loaded, enabled and not yet shown. Otherwise the page is closed at once.
     */
    public final PhotoSaveResultFragment.Listener saveListener = new PhotoSaveResultFragment.Listener() {
        @Override
        public void onClose() {
            onSaveComplete();
            if (!ProLicenseController.getInstance(EditToolBarBaseActivity.this).isPro()
                    && !interstitialShown
                    && interstitialPresenter != null
                    && EditAdConfig.isShowInterstitialAfterResult()
                    && interstitialPresenter.isLoaded()
                    && AdPresenterConfig.isEnabled(new AdPresenterEntity("I_EditSave", AdType.Interstitial))) {
                saveAction = PostSaveAction.BACK;
                showSaveRewardOrAd();
                return;
            }
            FragmentUtils.dismissSafely(EditToolBarBaseActivity.this, "PhotoSaveResultFragment");
        }
    };

    public final void showSaveRewardOrAd() {
        // With the preparing-ad dialog enabled, a non-cancelable progress dialog appears and
        // PreparingAdRunnable runs 1000 ms later on handler. Without it the interstitial is shown
        // now, and if that fails the saved action runs at once.
        if (EditAdConfig.isPreparingAdDialogEnabled(this)) {
            Context applicationContext = getApplicationContext();
            ProgressDialogFragment.Parameter parameter = new ProgressDialogFragment.Parameter();
            parameter.message = applicationContext.getString(R.string.ob);
            parameter.cancelable = false;
            parameter.id = "preparingAd";
            ProgressDialogFragment preparingAdDialog = new ProgressDialogFragment();
            Bundle args = new Bundle();
            args.putParcelable("parameter", parameter);
            preparingAdDialog.w0(args);
            preparingAdDialog.listener = null;
            preparingAdDialog.showSafely(EditToolBarBaseActivity.this, "PreparingAdProgressDialogFragment");
            handler.postDelayed(new PreparingAdRunnable(EditToolBarBaseActivity.this, preparingAdDialog), 1000);
        } else {
            boolean isShowing = showSaveInterstitial();
            if (!isShowing) {
                onPostSaveAction();
            }
        }
    }

    /**
     * Consumes saveAction once the ad is done. It runs directly when the ad could not be shown, or
     * from onPostResume when the user returns from it.
     */
    public final void onPostSaveAction() {
        switch (saveAction) {
            case NORMAL:
                showSaveResultPage();
                break;
            case BACK:
                FragmentUtils.dismissSafely(EditToolBarBaseActivity.this, "PhotoSaveResultFragment");
                break;
            case DONE:
                finish();
                Intent intent = new Intent();
                intent.setClass(EditToolBarBaseActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    public final boolean showSaveInterstitial() {
        // Returns true only when a loaded presenter reports the ad as shown, and each outcome
        // sends its own analytics event. On true both flags are set, so onPostResume continues the
        // flow and neither save path offers this ad again.
        boolean isShowed = false;
        if (interstitialPresenter == null || !interstitialPresenter.isLoaded()) {
            Analytics.getInstance().sendEvent("show_edit_save_inters_no_loaded", null);
        } else {
            isShowed = interstitialPresenter.show(EditToolBarBaseActivity.this, "").shown;
            if (isShowed) {
                Analytics.getInstance().sendEvent("show_edit_save_inters_success", null);
            } else {
                Analytics.getInstance().sendEvent("show_edit_save_inters_error", null);
            }
        }
        if (isShowed) {
            backFromInterstitial = true;
            interstitialShown = true;
        }
        return isShowed;
    }

    public void showSaveResultPage() {
        // Does nothing while filePath is null, which stays the case until a save succeeds.
        if (filePath != null) {
            Analytics.getInstance().sendEvent("show_result_page", null);
            PhotoSaveResultFragment resultFragment = new PhotoSaveResultFragment();
            Bundle args = new Bundle();
            args.putString("file_path", filePath);
            // The result page receives the file, the edit source, and whether a watermark is
            // present according to the subclass's hasWatermark.
            args.putSerializable("from_type", getEditFrom());
            args.putBoolean("has_watermark", hasWatermark());
            resultFragment.w0(args);
            resultFragment.listener = saveListener;
            resultFragment.L0(false);
            resultFragment.showSafely(EditToolBarBaseActivity.this, "PhotoSaveResultFragment");
        }
    }

    public void onSaveProgressCompleted() {
        // The progress dialog's handler calls this when it reaches 100 with no ad visible in it.
        // For non-pro users whose config puts the interstitial before the result, a loaded,
        // enabled, not-yet-shown ad is shown with NORMAL so the result page follows it. Every
        // other case opens the result page now. EditAdConfig.isShowInterstitialAfterResult thus
        // decides which side of the result page the ad falls on.
        FragmentUtils.dismissSafely(this, "PhotoSaveProgressFragment");
        if (!ProLicenseController.getInstance(this).isPro()) {
            if (!interstitialShown && interstitialPresenter != null && !EditAdConfig.isShowInterstitialAfterResult()
                    && interstitialPresenter.isLoaded()
                    && AdPresenterConfig.isEnabled(new AdPresenterEntity("I_EditSave", AdType.Interstitial))) {
                saveAction = PostSaveAction.NORMAL;
                showSaveRewardOrAd();
            } else {
                showSaveResultPage();
            }
        } else {
            showSaveResultPage();
        }
    }

    public abstract boolean hasWatermark();

    public abstract EditFrom getEditFrom();

    /**
     * Only logs which reward failed. Ordinals 1 to 5 share one event with the state name as its
     * type, 6 to 11 each have their own event, and any other ordinal is ignored. Nothing is
     * unlocked, credited or saved here.
     */
    @Override
    public void onAdClosed2() {
        // Cases follow the ordinal of the unlock state
        switch (unlockState.ordinal()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                Map<String, String> params = new HashMap<>();
                params.put("type", unlockState.name());
                Analytics.getInstance().sendEvent("edit_use_reward_fail", params);
                break;
            }
            case 6:
                Analytics.getInstance().sendEvent("edit_save_reward_fail", null);
                break;
            case 7:
                Analytics.getInstance().sendEvent("edit_crown_reward_fail", null);
                break;
            case 8:
                Analytics.getInstance().sendEvent("edit_banner_reward_fail", null);
                break;
            case 9:
                Analytics.getInstance().sendEvent("save_normal_reward_fail", null);
                break;
            case 10:
                Analytics.getInstance().sendEvent("remove_watermark_reward_fail", null);
                break;
            case 11:
                Analytics.getInstance().sendEvent("remove_watermark_reward_result_fail", null);
                break;
            default:
                break;
        }
    }

    /**
     * Grants the reward for the state set before the video. Ordinals 1 to 5 log success, record
     * usage for the resource in each case and call checkExitConfirm. 6 unlocks the saved guids and
     * starts the save with false, 7 to 9 add reward credits, and 10 and 11 hand off to the
     * watermark hooks. Every path, default included, ends by posting RewardHandledRunnable 500 ms
     * later.
     */
    @Override
    public void onAdRewarded() {
        // Cases follow the ordinal of the unlock state
        switch (unlockState.ordinal()) {
            case 1: {
                Map<String, String> params = new HashMap<>();
                params.put("type", UnlockState.BACKGROUND_CLOSE.name());
                Analytics.getInstance().sendEvent("edit_use_reward_success", params);
                // Requires backgroundSelection and its sourceItem to be non-null.
                String bgGuid = backgroundSelection.sourceItem.guid;
                Analytics.getInstance().sendEvent("reward_bg_close", Analytics.AnalyticsParams.ofValue(bgGuid));
                ResourceUsageRecorder.getInstance().record(getContext(), "backgrounds", bgGuid, System.currentTimeMillis());
                checkExitConfirm();
                break;
            }
            case 2: {
                Map<String, String> params = new HashMap<>();
                params.put("type", UnlockState.FILTER_CLOSE.name());
                Analytics.getInstance().sendEvent("edit_use_reward_success", params);
                // Records every pro filter currently applied, one record per photo, so a filter
                // used on two photos is recorded twice. The filter panel is then made visible
                // through setFilterPanelVisible(true).
                if (filterDataList != null && filterDataList.size() > 0) {
                    for (FilterData filterData : filterDataList) {
                        FilterItem filter = filterData.filterInfo.filter;
                        if (filter.isPro) {
                            Analytics.getInstance().sendEvent("reward_filter_close", Analytics.AnalyticsParams.ofValue(filter.guid));
                            ResourceUsageRecorder.getInstance().record(getContext(), "filters", filter.guid, System.currentTimeMillis());
                        }
                    }
                }
                checkExitConfirm();
                setFilterPanelVisible(true);
                break;
            }
            case 3: {
                Map<String, String> params = new HashMap<>();
                params.put("type", UnlockState.STICKER_CLOSE.name());
                Analytics.getInstance().sendEvent("edit_use_reward_success", params);
                List<BitmapSticker> bitmapStickers = getStickerView().getBitmapStickers();
                for (BitmapSticker sticker : bitmapStickers) {
                    String path = sticker.getBitmapPath();
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    // Like collectUnlockedGuids, this loop skips empty paths, but it
                    // records every bitmap sticker, not only pro ones.
                    String[] segments = path.split("/");
                    // Uses the same folder rule as collectUnlockedGuids: the second-to-last
                    // segment is the guid.
                    String resourceId = segments[segments.length - 2];
                    Analytics.getInstance().sendEvent("reward_sticker_close", Analytics.AnalyticsParams.ofValue(resourceId));
                    ResourceUsageRecorder.getInstance().record(getContext(), "stickers", resourceId, System.currentTimeMillis());
                }
                checkExitConfirm();
                break;
            }
            case 4: {
                Map<String, String> params = new HashMap<>();
                params.put("type", UnlockState.POSTER_CLOSE.name());
                Analytics.getInstance().sendEvent("edit_use_reward_success", params);
                String posterGuid = posterSelection.poster.guid;
                Analytics.getInstance().sendEvent("reward_poster_close", Analytics.AnalyticsParams.ofValue(posterGuid));
                ResourceUsageRecorder.getInstance().record(getContext(), "posters", posterGuid, System.currentTimeMillis());
                checkExitConfirm();
                break;
            }
            case 5: {
                Map<String, String> params = new HashMap<>();
                params.put("type", UnlockState.LAYOUT_CLOSE.name());
                Analytics.getInstance().sendEvent("edit_use_reward_success", params);
                // Where the guid comes from depends on the layout type. Collage layouts take it
                // from their layout data source, and seamless and watermark layouts take it from
                // layoutInfo. Any other type records an empty guid. A seamless or watermark layout
                // without layoutInfo skips the event and the record but still calls
                // checkExitConfirm before leaving the case.
                LayoutModel layout = layoutSelection.layout;
                String layoutGuid = "";
                if (layout instanceof CollageLayout) {
                    layoutGuid = ((CollageLayout) layout).getLayoutData().source.guid;
                } else if (layout instanceof SeamlessLayout) {
                    LayoutInfo seamlessLayout = ((SeamlessLayout) layout).layoutInfo;
                    if (seamlessLayout == null) {
                        checkExitConfirm();
                        break;
                    }
                    layoutGuid = seamlessLayout.guid;
                } else if (layout instanceof WatermarkLayout) {
                    LayoutInfo watermarkLayout = ((WatermarkLayout) layout).layoutInfo;
                    if (watermarkLayout == null) {
                        checkExitConfirm();
                        break;
                    }
                    layoutGuid = watermarkLayout.guid;
                }
                Analytics.getInstance().sendEvent("reward_layout_close", Analytics.AnalyticsParams.ofValue(layoutGuid));
                ResourceUsageRecorder.getInstance().record(getContext(), "layouts", layoutGuid, System.currentTimeMillis());
                checkExitConfirm();
                break;
            }
            case 6:
                Analytics.getInstance().sendEvent("edit_save_reward_success", null);
                // Marks every guid from the last collectUnlockedGuids call as unlocked, so a later
                // save with the same items no longer asks for a reward, then saves.
                if (unlockedResourceGuids != null && !unlockedResourceGuids.isEmpty()) {
                    for (String guid : unlockedResourceGuids) {
                        UnlockedResourceStore.setUnlocked(getContext(), guid, true);
                    }
                }
                startSaveTask(false);
                break;
            case 7: {
                Analytics.getInstance().sendEvent("edit_crown_reward_success", null);
                // Adds the configured reward to the stored free credits. With 1 stored and a
                // reward of 3, 4 is written back and the toast shows 3. Cases 8 and 9 do the same
                // under their own events.
                long freeCreditCount = ConfigHost.getFreeCreditCount(getContext());
                freeCreditCount += EditAdConfig.getRewardCreditCount();
                ConfigHost.setFreeCreditCount(getContext(), freeCreditCount);
                Toast.makeText(getApplicationContext(), getString(R.string.j1, EditAdConfig.getRewardCreditCount()), Toast.LENGTH_SHORT).show();
            }
            break;
            case 8: {
                Analytics.getInstance().sendEvent("edit_banner_reward_success", null);
                long freeCreditCount = ConfigHost.getFreeCreditCount(getContext());
                freeCreditCount += EditAdConfig.getRewardCreditCount();
                ConfigHost.setFreeCreditCount(getContext(), freeCreditCount);
                Toast.makeText(getApplicationContext(), getString(R.string.j1, EditAdConfig.getRewardCreditCount()), Toast.LENGTH_SHORT).show();
            }
            break;
            case 9: {
                Analytics.getInstance().sendEvent("save_normal_reward_success", null);
                long freeCreditCount = ConfigHost.getFreeCreditCount(getContext());
                freeCreditCount += EditAdConfig.getRewardCreditCount();
                ConfigHost.setFreeCreditCount(getContext(), freeCreditCount);
                Toast.makeText(getApplicationContext(), getString(R.string.j1, EditAdConfig.getRewardCreditCount()), Toast.LENGTH_SHORT).show();
            }
            break;
            case 10:
                Analytics.getInstance().sendEvent("remove_watermark_reward_success", null);
                onWatermarkRemoved();
                break;
            case 11:
                Analytics.getInstance().sendEvent("remove_watermark_reward_result_success", null);
                onWatermarkRemoveResult();
                break;
            default:
                break;
        }
        // Posted on a new Handler bound to the current thread's looper, so onDestroy clearing
        // handler does not cancel it.
        new Handler().postDelayed(new RewardHandledRunnable(this), 500);
    }

    public abstract FrameLayout getBottomAdContainer();

    public abstract FrameLayout getTopAdContainer();

    public abstract FrameLayout getEditContainer();

    /**
     * Fills an ad card inside a dialog. It shows the placeholder image, then loads a native ad for
     * adUnitId. When the ad loads, unless the activity is finishing, the placeholder is hidden,
     * the ad is shown in adContainer, and the main-page banner card is preloaded. When it is
     * shown, the progress-dialog card leads to preloading the save-result card, and any other unit
     * leads to the banner card.
     */
    public void showExitDialogAd(NativeAdPresenter adPresenter, LinearLayout adContainer, ImageView adImagePlaceholder, String adUnitId) {
        adContainer.setBackgroundColor(Color.WHITE);
        adImagePlaceholder.setVisibility(View.VISIBLE);

        adPresenter = AdManager.getInstance().createNativePresenter(getContext(), adUnitId);
        if (adPresenter == null) {
            LOG3.error("Create AdPresenter from AD_PRESENTER_APP_EXIT_DIALOG is null", null);
            return;
        }
        NativeAdPresenter finalAdPresenter = adPresenter;
        adPresenter.callback = new NativeAdCallback() {
            @Override
            public void onAdLoaded(String adType) {
                if (isFinishing()) {
                    return;
                }
                if (finalAdPresenter != null) {

                    adImagePlaceholder.setVisibility(View.GONE);
                    adContainer.setVisibility(View.VISIBLE);
                    if ("NativeBanner".equals(adType)) {
                        adContainer.setBackgroundColor(Color.WHITE);
                    }

                    finalAdPresenter.showInView(EditToolBarBaseActivity.this, adContainer);
                    AdManager.getInstance().preloadAd(getContext(), "NB_MainPageBannerCard");
                } else {
                    LOG3.debug("mExitDialogAdPresenter is null");
                }
            }

            @Override
            public void onAdError() {
                LOG3.error("show dialog card ad ==> onAdError", null);
            }

            @Override
            public void onAdShown() {
                if ("NB_EditProgressDialogCard".equalsIgnoreCase(adUnitId)) {
                    AdManager.getInstance().preloadAd(getContext(), "NB_SaveResultCard");
                } else {
                    AdManager.getInstance().preloadAd(getContext(), "NB_MainPageBannerCard");
                }
            }

        };
        adPresenter.loadAd(EditToolBarBaseActivity.this);
    }

    /**
     * Its result decides in onBackPressed whether the exit dialog opens. The other callers here
     * ignore the result.
     */
    public abstract boolean checkExitConfirm();

    @Override
    public String getPlacement() {
        return "R_UnlockResourceReward";
    }

    @Override
    public void onBackPressed() {
        LOG3.debug("===> onBackPressed");
        // With confirmation on, a false checkExitConfirm result leaves the back press with no
        // effect. True opens the exit dialog with the photos and the edit source.
        if (!exitConfirmEnabled) {
            super.onBackPressed();
        } else if (checkExitConfirm()) {
            ExitConfirmDialogFragment exitConfirmDialogFragment =
                    ExitConfirmDialogFragment.newInstance(photos, getEditFrom());
            exitConfirmDialogFragment.showSafely(this, "ExitConfirmDialogFragment");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Set before the interstitial request so the onStart that follows this create does not
        // load it a second time.
        skipFirstStart = true;
        loadInterstitialAd("I_EditSave");
        // Without photo data there is nothing to edit, so the screen closes. By then the
        // interstitial request above has already been made.
        if (EditDataHolder.photoData == null) {
            finish();
            return;
        }
        requestRewardedVideo();
        handleIntentPhotos(getIntent());

        adPosition = AdPositionConfig.getInstance().position;
        // For non-pro users, preloads the result card, the in-page card for adPosition, both
        // dialog cards and two interstitials up front.
        if (!ProLicenseController.getInstance(getContext()).isPro()) {
            AdManager.getInstance().preloadAd(this, "NB_SaveResultCard");
            AdManager.getInstance().preloadAd(getContext(), adPosition.adUnitId);
            AdManager.getInstance().preloadAd(getContext(), "NB_EditExitDialogCard");
            AdManager.getInstance().preloadAd(getContext(), "NB_EditProgressDialogCard");

            InterstitialPreloader.preload(this, "I_PosterCenterEnter");
            InterstitialPreloader.preload(this, "I_StoreCenterEnter");
        }

        SharedPreferences preferences = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        // Starts font thumbnail caching whenever the is_font_thumb_cached flag is not true.
        // FontThumbCachedListener receives the result.
        if (preferences == null || !preferences.getBoolean("is_font_thumb_cached", false)) {
            CacheFontThumbTask downloadTypefaceTask = new CacheFontThumbTask(getContext(), true, "edit_toolbar_base");
            downloadTypefaceTask.listener = new FontThumbCachedListener(this);
            AsyncTaskRunner.execute(downloadTypefaceTask, new Void[]{});
        }

        // Computes the paddings that fitContainerSize subtracts from the screen. The d1 dimension
        // is cast to int before doubling, so 10.5 px gives 20. The vertical padding adds three
        // more dimensions to that, for example 100 + 48 + 56 + 20 = 224.
        horizontalPadding = (int) getResources().getDimension(R.dimen.d1) * 2;
        verticalPadding = (int) (getResources().getDimension(R.dimen.q5) + getResources().getDimension(R.dimen.ga)
                + getResources().getDimension(R.dimen.q6) + (int) getResources().getDimension(R.dimen.d1) * 2);
    }

    @Override
    public void onDestroy() {
        // Drops pending refresh messages and any queued PreparingAdRunnable, so they cannot reach
        // a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Only showSaveInterstitial sets this flag, so this runs once for each shown save
        // interstitial, when the screen comes back to the front afterwards.
        if (backFromInterstitial) {
            backFromInterstitial = false;

            LOG3.error("Back from ShowingTaskResultInterstitialAd", null);
            onPostSaveAction();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The first start follows onCreate, which has already requested the interstitial. Later
        // starts reload it, and loadInterstitialAd keeps one that is loaded and not yet shown.
        if (skipFirstStart) {
            skipFirstStart = false;
        } else {
            loadInterstitialAd("I_EditSave");
        }

        // Pro users get the ad container for the configured position hidden. Other users get the
        // in-page ad reloaded on every start.
        if (ProLicenseController.getInstance(this).isPro()) {
            switch (AdPositionConfig.getInstance().position.ordinal()) {
                case 0:
                    getTopAdContainer().setVisibility(View.GONE);
                    break;
                case 1:
                    getEditContainer().setVisibility(View.GONE);
                    break;
                case 2:
                    getBottomAdContainer().setVisibility(View.GONE);
                    break;
            }

        } else {
            showAdInBottomCard(null, adPosition.adUnitId);
        }
    }

    //item----------------------------------------------------------------------------------------------------
    public TextModelItem createTextModelItem(final TextSourceCallback originTextSource) {
        // Each call replaces textSelection with a new one. Every text callback below acts only on
        // the sticker view's current text sticker and does nothing when there is none.
        textSelection = new TextSelection();
        TextModelItem item = new TextModelItem(getContext());
        item.setOnTextItemListener(new TextModelItem.OnTextItemListener() {
            @Override
            public void onTextChanged(String text) {
                TextSticker sticker = getStickerView().getCurrTextSticker();
                if (sticker != null) {
                    sticker.textContent = text;
                    sticker.verticalText = sticker.toVerticalText(text);
                    sticker.refresh();
                }
            }

            @Override
            public void onTextWatermarkSelected(TextWatermarkInfo textBounds) {
                TextSticker sticker = getStickerView().getCurrTextSticker();
                if (sticker == null) {
                    return;
                }
                // Reads info.json in the watermark folder named by resourceDir. Its svg entry is
                // loaded onto the sticker, and its typeface entry names a font file. If info.json
                // is absent only textBounds changes. A JSON error is printed, and the sticker is
                // refreshed with whatever was already set.
                sticker.textBounds = textBounds;
                File baseDir = EditUtils.getResourceDir(sticker.getContext(), ResourceType.WATERMARK);
                File watermarkDir = new File(baseDir, textBounds.resourceDir);
                File textFile = new File(watermarkDir, "info.json");
                if (textFile.exists()) {
                    String json = EditUtils.readText(textFile);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String flowerResPath = jsonObject.optString("svg");
                        String typefacePath = jsonObject.optString("typeface");

                        SvgConfig.renderMode = 3;
                        File flowerResFile = new File(watermarkDir, flowerResPath);
                        SvgLoader resource = new SvgLoader(flowerResFile);
                        resource.load(new TextStickerSvgCallback(sticker));

                        Typeface typeface;
                        File file = new File(watermarkDir, typefacePath);
                        // A font file that cannot be read falls back to the normal default
                        // typeface after the error is reported.
                        try {
                            typeface = Typeface.createFromFile(file);
                        } catch (Exception ex) {
                            h.j.d.m.i_2.a().b(ex);
                            typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                        }
                        String textContent;
                        if (sticker.textOrientation == TextSticker.TextOrientation.VERTICAL) {
                            textContent = sticker.verticalText;
                        } else {
                            textContent = sticker.textContent;
                        }

                        // Keeps typed text but swaps template text. If the shown text is the
                        // default string, empty, or still equal to the previous watermark's
                        // default (textCache), the new watermark's default replaces it. Example:
                        // switching from watermark A to B with A's default untouched shows B's
                        // default, while text the user typed stays.
                        String textCache = textBounds.defaultText;
                        String defaultText = sticker.getContext().getString(R.string.l2);
                        if (textContent.equals(defaultText) || TextUtils.isEmpty(textContent) || textContent.equals(sticker.textCache)) {
                            sticker.setTextContent(textCache);
                        } else {
                            sticker.textContent = textContent;
                            sticker.verticalText = sticker.toVerticalText(textContent);
                        }
                        sticker.textCache = textCache;
                        int textColor = textBounds.textColor;
                        sticker.textPaint.setColor(textColor);
                        sticker.textPaint.setTypeface(typeface);

                        // Shadow radius, offsets and colour come from the watermark info, and the
                        // text is always made bold here.
                        float shaderSize = (float) textBounds.shadowRadius;
                        float right = textBounds.shadowDx;
                        float bottom = textBounds.shadowDy;
                        int color = sticker.textBounds.shadowColor;
                        sticker.textBold = true;
                        sticker.textPaint.setShadowLayer(shaderSize, right, bottom, color);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                sticker.refresh();
            }

            @Override
            public void onTextAlignChanged(Layout.Alignment textAlign) {
                TextSticker sticker = getStickerView().getCurrTextSticker();
                if (sticker != null) {
                    sticker.textAlign = textAlign;
                    sticker.refresh();
                }
            }

            @Override
            public void onTextBackgroundChanged(Drawable drawable, boolean isColorType, int alpha, int position, TextBackgroundShadow shadowInfo) {
                TextSticker sticker = getStickerView().getCurrTextSticker();
                if (sticker != null) {
                    sticker.textBgAlpha = alpha;
                    sticker.textBgPosition = position;
                    sticker.textBgShadow = shadowInfo;

                    // A colour type clears textColorBg and stores no drawable. Any other type
                    // clears backgroundDrawable and textBounds, which drops a watermark style, and
                    // keeps the drawable in textColorBg.
                    if (isColorType) {
                        sticker.textColorBg = null;
                    } else {
                        sticker.backgroundDrawable = null;
                        sticker.textBounds = null;
                        sticker.textColorBg = drawable;
                    }
                    sticker.refresh();
                }
            }

            @Override
            public void onFontSelected(FontDataItem fontData) {
                // Each font pick is tracked with its guid and name before the sticker is touched,
                // even when no text sticker is selected. Colour picks below are tracked the same
                // way.
                EditTracker.getInstance().track(getEditFrom(), "text_font", fontData.guid, fontData.name);

                TextSticker sticker = getStickerView().getCurrTextSticker();
                if (sticker != null) {
                    // Stores the font guid on the sticker, which collectUnlockedGuids later checks
                    // with ProResourceChecker.
                    sticker.setTextSourceGuid(fontData.guid);
                    sticker.textPaint.setTypeface(fontData.typeface);
                    sticker.refresh();
                }
            }

            @Override
            public void onTextColorChanged(int textColor) {
                EditTracker.getInstance().track(getEditFrom(), "text_color", "NA", String.valueOf(textColor));

                TextSticker sticker = getStickerView().getCurrTextSticker();
                if (sticker != null) {
                    sticker.textPaint.setColor(textColor);
                    sticker.refresh();
                }
            }
        });
        return item;
    }

    public StickerModelItem createStickerItem(final StickerSourceCallback callback) {
        StickerModelItem item = new StickerModelItem(getContext());
        item.setOnStickerItemListener(new StickerModelItem.OnStickerItemListener() {
            @Override
            public void onStickerClicked(int position) {
                // Adds a bitmap sticker with an empty path for the clicked position, then passes
                // the new current sticker to the callback. collectUnlockedGuids and the sticker
                // reward loop both skip empty paths.
                getStickerView().addBitmapSticker(getContext(), "", position, getStickerView());
                callback.onStickerAdded(getStickerView().getCurrBitmapSticker());
                EventBus.getDefault().post(new EditStateChangedEvent());
            }
        });
        return item;
    }

    public BackgroundModelItem createBackgroundItem(final BackgroundSourceCallback callback) {
        backgroundSelection = new BackgroundSelection();
        BackgroundModelItem item = new BackgroundModelItem(getContext());
        item.setOnBackgroundItemListener(new BackgroundModelItem.OnBackgroundItemListener() {
            @Override
            public void onBlurrySelected(Bitmap blurredBitmap) {
                EditTracker.getInstance().track(getEditFrom(), "background", "NA", "blurry");

                // Clears the source item and sets index to -1, so collectUnlockedGuids finds no
                // background guid. The blurred bitmap is then applied with mode NONE.
                backgroundSelection.sourceItem = null;
                backgroundSelection.index = -1;
                backgroundSelection.type = BackgroundSelection.Type.BLURRY;
                backgroundSelection.name = "blurry";
                callback.applyBackground(BackgroundMode.NONE, new BitmapDrawable(blurredBitmap));
                EventBus.getDefault().post(new EditStateChangedEvent());
            }
        });
        return item;
    }

    public BorderModelItem createBorderItem(final BorderSourceCallback source) {
        borderSelection = new BorderSelection();
        BorderModelItem item = new BorderModelItem(getContext());
        item.setOnBorderItemListener(new BorderModelItem.OnBorderItemListener() {
        });
        return item;
    }

    public RatioModelItem createRatioItem(final RatioSourceCallback source) {
        ratioSelection = new RatioSelection();
        RatioModelItem item = new RatioModelItem(getContext());
        item.setOnRatioItemListener(new RatioModelItem.OnRatioItemListener() {
        });
        return item;
    }

    public AdjustModelItem createAdjustItem(AdjustSource source, final AdjustSourceCallback sourceCallback) {
        // Adjust panel sized by the photo count. getCurrentData returns null when nothing is
        // selected, and otherwise whatever EditUtils.copyFilterData returns for that allDataList
        // entry. getAllData builds a new list the same way, so the panel never receives
        // allDataList itself. Its picks go to AdjustItemListener.
        AdjustModelItem item = new AdjustModelItem(getContext(), photos.size(), source) {
            @Override
            public FilterData getCurrentData() {
                return selectedIndex < 0 ? null : EditUtils.copyFilterData(allDataList.get(selectedIndex));
            }

            @Override
            public List<FilterData> getAllData() {
                List<FilterData> filterDataList = new ArrayList<>();
                for (FilterData filterData : allDataList) {
                    filterDataList.add(EditUtils.copyFilterData(filterData));
                }
                return filterDataList;
            }

            @Override
            public boolean getIfCanEnterEdit() {
                return true;
            }
        };
        item.setOnAdjustItemListener(new AdjustItemListener(EditToolBarBaseActivity.this, sourceCallback));
        return item;
    }

    public BackdropModeItem createBackdropItem() {
        // Backdrop picks go to BackdropItemListener, which is given this activity.
        BackdropModeItem item = new BackdropModeItem(getContext(), getSupportFragmentManager());
        item.setOnBackdropItemListener(new BackdropItemListener(this));
        return item;
    }

    public abstract void onBackdropApplied(Drawable backdrop);

    public FilterModelItem createFilterItem(final FilterSourceCallback sourceCallback) {
        // Reads data the same way as the adjust item, but getIfCanEnterEdit is false. Apply-all
        // sends each photo's bitmap by index: allDataList bitmaps when all photos are meant,
        // filterDataList bitmaps otherwise.
        FilterModelItem item = new FilterModelItem(getContext(), FilterModelItem.FilterRange.ALL) {
            @Override
            public FilterData getCurrentData() {
                return selectedIndex < 0 ? null : EditUtils.copyFilterData(allDataList.get(selectedIndex));
            }

            @Override
            public List<FilterData> getAllData() {
                List<FilterData> filterDataList = new ArrayList<>();
                for (FilterData filterData : allDataList) {
                    filterDataList.add(EditUtils.copyFilterData(filterData));
                }
                return filterDataList;
            }

            @Override
            public boolean getIfCanEnterEdit() {
                return false;
            }
        };
        item.setOnFilterAllItemListener(new FilterModelItem.OnFilterAllItemListener() {
            @Override
            public void onApplyAll(boolean isAllPhoto) {
                if (isAllPhoto) {
                    for (int i = 0; i < allDataList.size(); i++) {
                        sourceCallback.applyFilter(i, allDataList.get(i).bitmap);
                    }
                } else {
                    for (int i = 0; i < filterDataList.size(); i++) {
                        sourceCallback.applyFilter(i, filterDataList.get(i).bitmap);
                    }
                }
            }
        });
        return item;
    }

    public FrameModeItem createFrameItem(final FrameSourceCallback sourceCallback) {
        frameSelection = new FrameSelection();
        FrameModeItem item = new FrameModeItem(getContext());
        item.setOnFrameItemListener(new FrameModeItem.OnFrameItemListener() {
        });
        return item;
    }

    public abstract void applyFilterBitmap(Bitmap bitmap, BitmapChangeType type);

    /**
     * Shows the pro-resource notice at most once, and only to non-pro users. The
     * pro_resource_use_dialog_showed flag is read from the main preferences. When it is unset, it
     * is written through ConfigHost.Prefs before the dialog opens.
     */
    public static void showProResourceDialog(EditToolBarBaseActivity edtor) {
        if (!ProLicenseController.getInstance(edtor.getContext()).isPro()) {
            SharedPreferences preferences = edtor.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
            boolean isShowed = preferences != null && preferences.getBoolean("pro_resource_use_dialog_showed", false);
            if (!isShowed) {
                SharedPreferences.Editor editor = ConfigHost.Prefs.editor(edtor.getContext());
                if (editor != null) {
                    editor.putBoolean("pro_resource_use_dialog_showed", true);
                    editor.apply();
                }
                ProResourceUseDialogFragment proResourceUseDialogFragment = new ProResourceUseDialogFragment();
                proResourceUseDialogFragment.L0(false);
                proResourceUseDialogFragment.showSafely(edtor, "ProResourceUseDialogFragment");
            }
        }
    }

    /**
     * Exit confirmation dialog. It reads the photos and edit source from the arguments set by
     * newInstance, shows the exit-dialog ad card to non-pro users, and wires OK and cancel to
     * their listeners.
     */
    public static class ExitConfirmDialogFragment extends BaseDialogFragment<EditToolBarBaseActivity> {

        private ArrayList<Photo> photos = new ArrayList<>();
        public EditFrom editFrom = EditFrom.LAYOUT;

        @Override
        public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.c2, container, false);

            Bundle args = this.g_4;
            if (args != null) {
                // Without arguments the defaults stay: an empty photo list and LAYOUT.
                photos = args.getParcelableArrayList("data_photo");
                editFrom = (EditFrom) args.getSerializable("item_type");
            }

            TextView cancel = view.findViewById(R.id.a74);
            TextView ok = view.findViewById(R.id.a79);
            LinearLayout adContainer = view.findViewById(R.id.s0);
            ImageView adPlaceholderImage = view.findViewById(R.id.m_);
            if (!ProLicenseController.getInstance(d()).isPro()) {
                ((EditToolBarBaseActivity) d()).showExitDialogAd(null, adContainer, adPlaceholderImage, "NB_EditExitDialogCard");
            } else {
                adPlaceholderImage.setVisibility(View.GONE);
            }
            ok.setOnClickListener(new ExitConfirmOkListener(this));
            cancel.setOnClickListener(new ExitConfirmCancelListener(this));

            return view;
        }

        @Override
        public void g0() {
            super.g0();

            Dialog dialog = this.u0;
            Activity activity = d();
            if (dialog == null || activity == null) {
                return;
            }
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Sizes the window to 75% of the screen width and wraps its height, since -2 is
            // WRAP_CONTENT. A screen 1080 px wide gives 810.
            double rate = 0.75;
            dialog.getWindow().setLayout((int) (dm.widthPixels * rate), -2);
        }

        public static ExitConfirmDialogFragment newInstance(ArrayList<Photo> photos, EditFrom toolConfig) {
            ExitConfirmDialogFragment fragment = new ExitConfirmDialogFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList("data_photo", photos);
            args.putSerializable("item_type", toolConfig);
            fragment.w0(args);
            fragment.L0(false);
            return fragment;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results by request code, and only when the result is OK. Codes 4 and 5 load a
        // picked photo or image on a new thread, 6 opens a crop of the picked photo, 7 replaces a
        // photo through the subclass, and 100 loads the cropped output. Any other code, or any
        // result that is not OK, goes to the superclass.
        if (4 == requestCode && RESULT_OK == resultCode) {
            Photo photo = data.getParcelableExtra("request_photo");
            if (photo == null) {
                return;
            }
            String photoPath = photo.path;
            Uri uri = photo.uri;
            new Thread(new LoadPickedPhotoRunnable(this, photoPath, uri, photo)).start();
        } else if (5 == requestCode && RESULT_OK == resultCode) {
            Photo photo = data.getParcelableExtra("request_photo");
            if (photo == null) {
                return;
            }
            String path = photo.path;
            Uri sourceUri = photo.uri;
            new Thread(new LoadPickedImageRunnable(this, path, sourceUri)).start();
        } else if(6 == requestCode && RESULT_OK == resultCode) {
            Photo photo;
            if(data == null) {
                LOG3.error("data == null", null);
                return;
            }

            photo = data.getParcelableExtra("request_photo");
            if(photo == null) {
                LOG3.error("photo == null", null);
                return;
            }
            if (photo.uri == null) {
                LOG3.error("photo.uri == null", null);
            } else {
                checkExitConfirm();
                // Crop output goes to a new PNG in the crop directory, named with the current
                // time. Free-style crop is on and both aspect values are 0. The crop screen
                // answers with request code 100.
                Uri destinationUri = Uri.fromFile(new File(EditUtils.getCropDir(getContext()), "crop_" +
                        System.currentTimeMillis() + ".png"));
                Bundle options = new Bundle();
                options.putBoolean("com.welvelix.ucrop.FreeStyleCrop", true);
                options.putString("com.welvelix.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());

                Uri sourceUri = photo.uri;
                Intent intent = new Intent();
                Bundle args = new Bundle();
                args.putParcelable("com.welvelix.ucrop.InputUri", sourceUri);
                args.putParcelable("com.welvelix.ucrop.OutputUri", destinationUri);
                args.putAll(options);
                args.putFloat("com.welvelix.ucrop.AspectRatioX", 0);
                args.putFloat("com.welvelix.ucrop.AspectRatioY", 0);

                intent.setClass(EditToolBarBaseActivity.this, UCropActivity.class);
                intent.putExtras(args);
                startActivityForResult(intent, 100);
            }
        }

        else if(7 == requestCode && RESULT_OK == resultCode) {
            Photo photo = data.getParcelableExtra("request_photo");
            if (photo == null) {
                return;
            }
            onPhotoReplaced(photo);
        } else if ((100 == requestCode) && (RESULT_OK == resultCode)) {
            if (data == null) {
                LOG3.error("data == null", null);
                return;
            }
            // Reads the output URI back under the same key used to send it, and loads its file
            // path on a new thread.
            Uri output = data.getParcelableExtra("com.welvelix.ucrop.OutputUri");
            String path = EditUtils.getPathFromUri(getContext(), output);
            new Thread(new LoadCroppedPhotoRunnable(this, path)).start();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public abstract void onBackgroundDataDownloaded(BackgroundDownloadEvent filterDownloadEvent);

    public abstract void onStickerDataDownloaded(StickerDownloadEvent stickerDownloadEvent);

    /**
     * EventBus delivers these events on the main thread, and each one only forwards to the
     * subclass hook.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backgroundDataDownloadStateChange(BackgroundDownloadEvent downloadEvent) {
        onBackgroundDataDownloaded(downloadEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stickerDataDownloadStateChange(StickerDownloadEvent downloadEvent) {
        onStickerDataDownloaded(downloadEvent);
    }

    /**
     * Collects the filterDataList bitmaps in photo order.
     */
    public List<Bitmap> getFilterBitmaps() {
        List<Bitmap> bitmapList = new ArrayList<>();
        for (int i = 0; i < filterDataList.size(); i++) {
            bitmapList.add(filterDataList.get(i).bitmap);
        }
        return bitmapList;
    }

    /**
     * Requires selectedIndex to be a valid index. At -1, get throws.
     */
    public Bitmap getSelectedBitmap() {
        return filterDataList.get(selectedIndex).bitmap;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAdWhenAdLoaded(AdLoadedEvent updateAdEvent) {
        LOG3.error("====> " + updateAdEvent.adInfo.presenterId, null);
        // Only an ad loaded for the current position's unit starts a refresh, and only when the
        // remote AutoRefreshEditBannerAdEnable flag is on. Message 17 then fires after
        // app_RefreshEditPageAdInterval ms, which defaults to 30000.
        if (adPosition.adUnitId.equalsIgnoreCase(updateAdEvent.adInfo.presenterId)) {
            RemoteConfig remoteConfig = RemoteConfig.getInstance();
            if (remoteConfig.getBoolean(remoteConfig.key("ads", "AutoRefreshEditBannerAdEnable"), false)) {
                handler.sendEmptyMessageDelayed(17, RemoteConfig.getInstance().getLong("app_RefreshEditPageAdInterval", 30*1000));
            }
        }
    }

    /**
     * Progress dialog for a save. A Timer task is scheduled every 100 ms once the view is built.
     * The handler raises the shown percentage by 5 and holds it at 99 until startSaveTask sets
     * finished. Non-pro users also see the progress-dialog ad card.
     */
    public static class SaveProgressDialogFragment extends BaseDialogFragment<EditToolBarBaseActivity> {
        /**
         * progress is the shown percentage, and finished is set by the save listener when the save
         * ends. The loading, result and ad containers are what the handler switches between.
         */
        public int progress;
        public boolean finished;
        public Timer progressTimer;
        public LinearLayout loadingContainer;
        public LinearLayout resultContainer;
        public LinearLayout adContainer;
        public TextView progressText;

        @SuppressLint("HandlerLeak")
        public final Handler progressHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                EditToolBarBaseActivity parent = (EditToolBarBaseActivity) d();
                if (parent == null) {
                    return;
                }
                // Counting shows 0, 5, …, 95, then 95 + 5 = 100 is pulled back to 99 and held.
                // Once finished is set and 99 is reached, progress becomes 100, the timer stops
                // and the text shows 100. After that the clamp below sets progress back to 99.
                if (finished && progress == 99) {
                    progress = 100;
                    progressTimer.cancel();
                    progressHandler.removeCallbacksAndMessages(null);

                    // If an ad is visible, or there is no ad container, the dialog stays open and
                    // switches to its result view. Without a visible ad the activity moves
                    // straight on to onSaveProgressCompleted.
                    if (adContainer == null || adContainer.getVisibility() == View.VISIBLE) {
                        loadingContainer.setVisibility(View.GONE);
                        resultContainer.setVisibility(View.VISIBLE);
                    } else {
                        ((EditToolBarBaseActivity) d()).onSaveProgressCompleted();
                    }
                }
                progressText.setText(parent.getString(R.string.v7, progress));
                if (progress < 99) {
                    progress += 5;
                }
                if (progress >= 100) {
                    progress = 99;
                }
            }
        };

        @Override
        public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.cz, container, false);
            loadingContainer = view.findViewById(R.id.ad4);
            resultContainer = view.findViewById(R.id.ad2);

            loadingContainer.setVisibility(View.VISIBLE);
            resultContainer.setVisibility(View.GONE);

            progressText = view.findViewById(R.id.a8v);
            adContainer = view.findViewById(R.id.s0);

            progressTimer = new Timer();
            // Runs with zero delay and a 100 ms period. The timer is cancelled when progress
            // completes and in S.
            progressTimer.schedule(new SaveProgressTimerTask(this), 0, 100);

            ImageView adPlaceholderImage = view.findViewById(R.id.m_);
            if (!ProLicenseController.getInstance(d()).isPro()) {
                EditToolBarBaseActivity parent = (EditToolBarBaseActivity) d();
                parent.showExitDialogAd(null, adContainer, adPlaceholderImage, "NB_EditProgressDialogCard");
            } else {
                adPlaceholderImage.setVisibility(View.GONE);
            }

            Button confirmCameraGuideNext = view.findViewById(R.id.e6);
            confirmCameraGuideNext.setOnClickListener(new SaveProgressConfirmListener(this));
            return view;
        }

        @Override
        public void g0() {
            super.g0();

            Dialog dialog = this.u0;
            Activity activity = d();
            if (dialog == null || activity == null) {
                return;
            }
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Uses the same 75% width and wrapped height as the exit dialog.
            double rate = 0.75;
            dialog.getWindow().setLayout((int) (dm.widthPixels * rate), -2);
        }

        @Override
        public void S() {
            // Stops the timer before the superclass call, so its task no longer runs.
            if (progressTimer != null) {
                progressTimer.cancel();
            }
            super.S();
        }
    }

    /**
     * Action that checkCreditAndRun runs when it spends a credit.
     */
    public interface SimpleCallback {
        void run();
    }
}
