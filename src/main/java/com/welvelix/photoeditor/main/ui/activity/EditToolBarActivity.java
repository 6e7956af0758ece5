/*
 * Base activity for the editing screens (photo edit, layout, scrapbook, poster). It owns the
 * per-photo filter states, the stack of open tool bar panels, the draft session and the save flow,
 * while subclasses supply the main item type, their own views and the result bitmap. onCreate
 * inflates the shared views, creates the view models and a single-thread executor, and then calls
 * initData, which loads photos or a draft. Panels are pushed by openToolBarItem and popped by
 * closeTopToolBar, and switchSelectedPhoto moves currentIndex, which the filter and adjust code
 * reads as the selected photo. Saving runs prepareSave and then unlockResourcesNow, which either
 * saves through saveResultBitmap or asks for a reward that onRewardCompleted turns into unlocks
 * stored by type and guid.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmero.photoeditor.databinding.ActivityEditToolBarBinding;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.view.RewardVipTip;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextBgType;

import app.frame.view.FrameView;
import editor.text.panel.EditorPanel;
import app.crop.anim.ImageSize;
import ratio.RatioToolBar;
import ui.border.BorderProgressCallback;
import app.ui.support.WatermarkView;
import app.scrapbook.style.ScrapbookStyleToolBar;
import app.shadow.ShadowBorderToolBar;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustCallback;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioModelItem;
import layouteditor.LayoutModelItem;
import ratio.RatioInfo;
import app.imagetask.EnhanceEditFragment;
import app.remove.RemoveFragment;
import app.toolbar.add.AddEditToolBarItem;
import graffiti.GraffitiToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;
import android.text.Layout;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.EditSnapshotCopier;
import com.welvelix.photoeditor.draft.bean.draft.BackgroundDraftInfo;
import com.welvelix.photoeditor.draft.bean.draft.SingleFilterDraftInfo;
import com.welvelix.photoeditor.draft.bean.draft.StickerDraftInfo;
import com.welvelix.photoeditor.draft.bean.draft.TextDraftInfo;
import com.welvelix.photoeditor.draft.bean.draft.TextWaterMarkDraftInfo;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.impl.CustomStickerAddTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ironsource.fx_2;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.ads.EditPageAdController;
import com.welvelix.photoeditor.ads.RewardedResourceType;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.common.apptype.AppType;
import com.welvelix.photoeditor.components.effects.fragments.BaseEditFragment;
import com.welvelix.photoeditor.components.frame.FrameModelItem;
import com.welvelix.photoeditor.components.frame.bean.FrameItemInfo;
import com.welvelix.photoeditor.components.sticker.StickerType;
import com.welvelix.photoeditor.draft.bean.draft.DraftItemBean;
import com.welvelix.photoeditor.draft.bean.draft.DraftPhoto;
import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.LayoutPreviewView;
import com.welvelix.photoeditor.layout.irregular.IrregularLayout;
import com.welvelix.photoeditor.layout.template.slant.NumberSlantLayout;
import com.welvelix.photoeditor.layout.template.straight.NumberStraightLayout;
import com.welvelix.photoeditor.main.business.source.ResourceInfo;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.draft.utils.DraftType;
import com.welvelix.photoeditor.main.model.PhotoSelectStartSource;
import com.welvelix.photoeditor.main.model.SaveResultMoreFunType;
import com.welvelix.photoeditor.main.model.StoreUseType;
import com.welvelix.photoeditor.main.model.data.BackgroundData;
import com.welvelix.photoeditor.main.model.data.CustomStickerData;
import com.welvelix.photoeditor.main.ui.rootview.ContainerView;
import com.welvelix.photoeditor.main.ui.rootview.EditContainerView;
import com.welvelix.photoeditor.main.ui.rootview.EditRootView;
import com.welvelix.photoeditor.main.ui.view.colorpicker.PickerView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditMode;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItemStack;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackground;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextWatermarkData;
import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType;
import com.welvelix.photoeditor.photopicker.StartType;
import com.welvelix.photoeditor.poster.PosterView;
import com.welvelix.photoeditor.poster.TextPosterItem;
import com.welvelix.photoeditor.poster.model.PosterItem;
import com.welvelix.photoeditor.scrapbook.bean.ScrapbookStyleDataBean;
import com.welvelix.photoeditor.scrapbook.bean.ScrapbookStyleItemBean;

import ads.helper.AdManager;
import ads.helper.PromotionAdManager;
import tracking.EventTracker;
import app.api.ApiClient;
import app.main.util.TagUtils;
import app.task2.AsyncTaskRunner;
import util.CollectionUtils2;
import app.log2.AppContextHolder;
import app.log2.Logger;
import config.FeatureConfig;
import app.global.BackgroundPrefs;
import download.DownloadCallback;
import draft.storage.DraftProject;
import app.data.model.LayoutData;
import app.data.model.ItemStats;
import app.data.model.MaterialData;
import app.data.model.PageData;
import app.data.model.PlainData;
import app.data.model.PosterData;
import app.event.banner.BackgroundStateEvent;
import app.event.banner.CustomerStickerEvent;
import event.FinishEditEvent;
import app.event.banner.DownloadProgressEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import editor.adapters.FilterAdapter;
import app.filter.FilterEditState;
import floatimage.FloatImageItemView;
import floatimage.PhotoCanvasView;
import floatimage.LayoutPathData;
import app.effects.callbacks.MultiActionConsumer;
import app.itemmodel.ItemTypeHolder;
import ui.border.LayerPanelController;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.purchase.PhotoPickerLauncher;
import app.purchase.ProStatusChecker;
import app.scrapbook.ScrapbookRatioEvent;
import app.api.BackgroundUnzipListener;
import app.api.BackgroundDownloadListener;
import app.api.MaterialDownloader;
import app.api.ResourceDownloadCallback;
import app.api.NamedThreadFactory;
import app.api.StickerUnzipListener;
import app.api.StickerDownloadListener;
import runnables.CropResultTask;
import photo.saveresult.PhotoSaveResultFragment;
import app.scrapbook.ScrapbookItemView;
import app.scrapbook.ScrapbookLayout;
import app.photo.PhotoSelection;
import app.photoeditor.sticker.BrushStickerView;
import sticker.StickerAddCallback;
import app.photoeditor.sticker.TextSticker;
import app.photoeditor.sticker.StickerView;
import app.ui.frame.FrameContentAdapter;
import app.dialog3.SubscribeSuccessDialogFragment;
import app.layout.task.FontLoadTask;
import app.layout.task.SaveBitmapTask;
import permission.actions.CutoutPhotoTask;
import unlock.UnlockManager;
import util.FragmentUtils;
import app.assets.PathHelper;
import app.assets.ResourceTypePrefs;
import app.label.EventViewModel;
import app.label.GradientViewModel;
import app.label.StickerViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the subscribe listener so that a completed purchase unlocks the resources of the
 * pending save. It also implements the sticker listener so that custom stickers from the view
 * model land on the canvas; onCreate registers the activity as that view model's listener. The
 * type parameter P is not used by any code here.
 */
public abstract class EditToolBarActivity<P> extends ads.helper.BaseActivity
        implements SubscribeSuccessDialogFragment.SubscribeListener, StickerViewModel.StickerListener {
    public static final Logger LOG = Logger.getLogger(EditToolBarActivity.class);
    public int editAreaWidth;
    /**
     * Path of the last saved result file. The save callback sets it once the file is written, and
     * showResultPage shows nothing while it is still null.
     */
    public String savedResultPath;
    public int editAreaHeight;
    /**
     * The picture that saveResultBitmap encodes to JPEG and also hands to the result page, so both
     * work from the same bitmap instance.
     */
    public Bitmap resultBitmap;
    public int editAreaOffset;
    /**
     * Bitmap passed to the result fragment by showResultPage when it is not null. onCompare also
     * sets it to the selected photo's original or edited bitmap while the compare button is held.
     */
    public Bitmap previewBitmap;
    /**
     * Callback kept so that downloads resumed after a reward (the background and sticker download
     * cases in onRewardCompleted) report to the same listener that started them.
     */
    public DownloadCallback downloadCallback;
    /**
     * Gradient whose unlock is stored when the gradient reward completes. Nothing is unlocked
     * while it is null, although the panels still close.
     */
    public GradientBackground gradientBackground;
    /**
     * Read from the key_from_save_fragment extra in initData; it is false when the extra is
     * absent.
     */
    public boolean fromSaveFragment;
    public PickerView colorPickerView;
    /**
     * Filter waiting for a single-filter reward. When that reward completes, its id is unlocked,
     * but only if the filter is pro.
     */
    public FilterItemInfo pendingFilterItem;
    /**
     * Frame selection state. A frame reward unlocks the guid of the frame only while this is a
     * Selected state; handleFrameResult sets it.
     */
    public EventViewModel.FrameState frameState;
    /**
     * Locked resources found by the last save attempt in unlockResourcesNow. unlockVipResources
     * marks each of their guids unlocked after a reward or a purchase.
     */
    public ArrayList requiredResources;
    @Nullable
    public PhotoCanvasView floatImageContainer;
    public LayerPanelController layerPanelController;
    /**
     * Background tool item last built by createBackgroundItem.
     */
    public BackgroundModelItem selectedBackground;
    @Nullable
    public FilterData currentFilterData;
    /**
     * Filter tool item last built by createFilterItem.
     */
    public FilterModelItem selectedFilter;
    /**
     * Created lazily in initData. Its events go to a FrameObserver registered with this activity
     * as lifecycle owner.
     */
    @Nullable
    public EventViewModel frameViewModel;
    /**
     * Sticker tool item last built by createStickerItem.
     */
    public StickerModelItem selectedSticker;
    public ImageView previewImageView;
    /**
     * Frame tool item last built by createFrameItem.
     */
    public FrameModelItem selectedFrame;
    public ScrapbookStyleItemBean scrapbookStyleItem;
    /**
     * Scrapbook width that updateScrapbookRatio passes to resizeAnimated as the starting size,
     * together with scrapbookHeight.
     */
    public int scrapbookWidth;
    public LayerPanelController borderController;
    public EditToolBarItem<AdjustToolBarView> adjustToolBarItem;
    public int scrapbookHeight;
    public AdjustToolBarView adjustToolBarView;
    /**
     * Picker start type captured in onCreate. It is written back to the picker launcher on back
     * press and before the exit dialog, so other screens' changes do not stick.
     */
    public StartType startType;
    public LayoutLayout selectedLayout;
    public TextPosterItem textPosterItem;
    /**
     * Current background choice: its group, palette index, item index and resource type.
     * collectResources reads it when saving, the background tools update it, and
     * saveBackgroundDraft copies it into the draft.
     */
    public BackgroundData backgroundData = new BackgroundData();
    public PageData pageData;
    public int saveCount;
    public LayoutData layoutData;
    /** The layout's border values (outer, inner, round), reset with the border panel. */
    public ItemStats itemStats;
    public MaterialData materialData;
    public com.velvotra.core.AdsManager.BannerAdPresenter bannerAdPresenter;
    public MaterialData extraMaterialData;
    /**
     * Interstitial scene tracker, created in onCreate for the I_Edit scene. The result page
     * listeners report ad triggers and successful shows through it.
     */
    public PromotionAdManager adTracker;
    public PosterData posterData;
    public PlainData plainData;
    /**
     * Single-thread pool created in onCreate. It stays null when onCreate finishes early, so every
     * submit checks it and silently drops the task when it is missing.
     */
    public ThreadPoolExecutor executor;
    /**
     * Result page created by the latest saveResultBitmap call; the save callback and
     * showResultPage update it.
     */
    public PhotoSaveResultFragment saveResultFragment;
    /**
     * Time the save started. The save callback uses it to keep the saving state visible for a
     * minimum time, and the callback resets it to zero afterwards.
     */
    public long adStartTime;
    @Nullable
    public FrameItemInfo frameItemInfo;
    public float touchStartX;
    /**
     * Holds the gradient list that collectResources indexes by paletteIndex, and the background
     * live data that the blur tool publishes to.
     */
    public GradientViewModel gradientViewModel;
    public float touchStartY;
    /**
     * Sticker view model from onCreate. It holds the custom sticker list, the eraser panel state
     * and the eraser-adjust flag, and calls back into this activity.
     */
    public StickerViewModel stickerViewModel;
    public float lastTouchX;
    public RelativeLayout rootLayout;
    public float lastTouchY;
    public ContainerView containerView;
    /**
     * True when the intent carried no photo list, which means the screen was opened from a draft.
     */
    public boolean isFromDraft;
    public EditRootView editRootView;
    @Nullable
    public DraftProject draftSession;
    public EditContainerView editContainerView;
    @Nullable
    public DraftItemBean draftItem;
    public LayoutPreviewView layoutView;
    public FontDataItem defaultFontItem;
    public ScrapbookLayout scrapbookLayout;
    public StickerItemGroup stickerItemGroup;
    public TextSticker textSticker;
    public PosterView posterView;
    public boolean hasInitialized;
    /**
     * Set by hasEdited when the user changes the picture.
     */
    public boolean hasPhotoChanged;
    /**
     * Number of photos in use, capped at 16 by initData and removePhoto.
     */
    public int photoCount;
    public int toolBarTotalHeight;
    public View posterLoadingView;
    public int bottomBarHeight;
    /**
     * Index of the selected grid photo in both filterStates and bitmapStates, or -1 for none. It
     * is volatile, so a write on one thread is visible to readers on another.
     */
    public volatile int currentIndex = -1;
    /**
     * True while there are unsaved changes. hasEdited and any grid tap set it; a finished save and
     * completeSave clear it.
     */
    public boolean needSave = true;
    /**
     * Open tool bar panels; only the top one's view sits in adjustContainer. closeTopToolBar pops
     * the top panel and puts the view of the one beneath back.
     */
    public final EditToolBarItemStack<EditToolBarItem<?>> editToolBarStack = new EditToolBarItemStack<>();
    public ArrayList<Photo> photos = null;
    /**
     * Per-photo states as loaded. The filter tool treats them as original data, and onCompare
     * shows them while the compare button is held.
     */
    public List<FilterEditState> filterStates = new ArrayList<>();
    /**
     * Per-photo edited states, aligned by index with filterStates. swapPhotos and
     * clearFilterAdjust always change both lists together to keep them aligned.
     */
    public List<FilterEditState> bitmapStates = new ArrayList<>();
    public boolean isStickerMode;
    /**
     * True while a float image's panel is open. switchSelectedPhoto turns it on for the first
     * float tap and off when float mode is left.
     */
    public boolean floatImageMode;
    /**
     * Palette index of the background download to resume after a reward; -1 means no resume.
     */
    public int backgroundDownloadIndex;
    /**
     * Index passed to the sticker download that is resumed after a reward; -1 means no resume.
     */
    public int stickerDownloadIndex;
    /**
     * Float image that opened float mode, or -1 for none. A second tap on the same image is
     * ignored.
     */
    public int pendingFloatIndex;
    /**
     * Limits the pro filter offer shown by onProFilterUsed to once per activity instance.
     */
    public boolean proTipShown;
    /**
     * True once an interstitial was requested on the current result page. onResultShown,
     * onExitScene and showResultPage clear it, so each result page may show at most one ad.
     */
    public boolean adShownForResult;
    /**
     * Runnables queued until runPendingTask runs them in order and empties the list.
     */
    public final ArrayList pendingTasks;
    @SuppressLint("HandlerLeak")
    public final Handler mainHandler;
    /**
     * Chooses the loading interstitial placement in initData: I_EditLoading on first entry,
     * I_EditInsideLoading otherwise.
     */
    public boolean isFirstEnter;
    /**
     * Defaults to CollageArt until onCreate reads the configured app type. The one-shot layout
     * listener reads it to choose the background colours.
     */
    public AppType appType;
    @NonNull
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Handles the actions of the save result page. For users without pro, each action may first
     * show an interstitial, and each one ends in the same navigation whether or not an ad was
     * shown.
     */
    public final PhotoSaveResultFragment.ResultActionListener saveResultListener;

    /**
     * Sets only plain fields and builds the two listeners. Views, view models, the ad tracker and
     * the executor are all created later, in onCreate.
     */
    public EditToolBarActivity() {
        EditPageAdController.EditPagePresenterParams params = EditPageAdController.EditPagePresenterParams.TOP;
        isStickerMode = false;
        floatImageMode = false;
        backgroundDownloadIndex = -1;
        stickerDownloadIndex = -1;
        pendingFloatIndex = -1;
        proTipShown = false;
        adShownForResult = false;
        pendingTasks = new ArrayList<>();
        mainHandler = new Handler();
        isFirstEnter = true;
        ProLicenseBannerType type = ProLicenseBannerType.ENHANCE;
        appType = AppType.CollageArt;
        // Runs once: the listener removes itself after the first layout so background setup and
        // onRootLayoutReady are not repeated.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                EditToolBarActivity<P> host = EditToolBarActivity.this;
                // Only the PhotoArt app type changes backgrounds: transparent in edit mode, white
                // everywhere else.
                if (host.appType == AppType.PhotoArt) {
                    if (host.getMainItemType() == MainItemType.EDIT) {
                        host.editContainerView.setCustomBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    } else {
                        host.editContainerView.setCustomBackgroundDrawable(new ColorDrawable(Color.WHITE));
                        host.editRootView.setCustomBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    }
                }
                // onRootLayoutReady runs after the backgrounds are set and only on the first
                // global layout, so a subclass can size its content against the laid-out root.
                host.onRootLayoutReady();
                host.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        // Each result action shows at most one interstitial per result page, tracked by
        // adShownForResult; pro users skip the ad entirely.
        saveResultListener = new PhotoSaveResultFragment.ResultActionListener() {
            @Override
            public final void onMoreFunSelected(SaveResultMoreFunType type) {
                EditToolBarActivity.LOG.debug("onTaskResultMoreFun ===> ");
                AdManager.showInterstitial("I_EditResultDone");
                EditToolBarActivity<P> host = EditToolBarActivity.this;
                if (ProStatusChecker.getInstance(host).isProActive()) {
                    EditToolBarActivity.handleMoreFunResult(host, type);
                } else {
                    // Every action by a user without pro counts as a trigger for the placement,
                    // whether or not an ad then appears.
                    host.adTracker.trackTriggerAds("I_EditResultDone");
                    // The flag is set right after asking to show the ad, so a second action during
                    // the same result page proceeds without an ad.
                    if (!host.adShownForResult && AdManager.canShowInterstitial(host, "I_EditResultDone")) {
                        // The ad is shown behind a loading step. onResult carries on to the
                        // feature whether or not the ad was actually shown, so the user is never
                        // stuck on the result page.
                        AdManager.showWithLoading(host, null, new AdManager.AdCloseCallback() {
                            @Override
                            public final void onResult(boolean shown) {
                                EditToolBarActivity.handleMoreFunResult(EditToolBarActivity.this, type);
                            }

                            @Override
                            public final void onAdShowed() {
                                EditToolBarActivity.this.adTracker.trackShowSuccess("I_EditResultDone");
                            }
                        }, "I_EditResultDone");
                        host.adShownForResult = true;
                    } else {
                        // tryShowAds is told whether an ad was already requested on this page. The
                        // feature then opens without waiting for any ad.
                        host.adTracker.tryShowAds("I_EditResultDone", host.adShownForResult);
                        EditToolBarActivity.handleMoreFunResult(host, type);
                    }
                }
            }

            @Override
            public final void onResultShown() {
                // A new result page may show one interstitial again.
                EditToolBarActivity.this.adShownForResult = false;
            }

            // Follows the same ad rules as onMoreFunSelected, but ends in returnToMainActivity
            // instead of opening a feature.
            public final void onDoneExit() {
                AdManager.showInterstitial("I_EditResultDone");
                EditToolBarActivity.LOG.debug("onTaskResultDoneExit ===> ");
                EditToolBarActivity<P> host = EditToolBarActivity.this;
                if (ProStatusChecker.getInstance(host).isProActive()) {
                    EditToolBarActivity.returnToMainActivity(host);
                } else {
                    host.adTracker.trackTriggerAds("I_EditResultDone");
                    if (!host.adShownForResult && AdManager.canShowInterstitial(host, "I_EditResultDone")) {
                        AdManager.showWithLoading(host, null, new AdManager.AdCloseCallback() {
                            @Override
                            public final void onResult(boolean shown) {
                                EditToolBarActivity.returnToMainActivity(EditToolBarActivity.this);
                            }

                            @Override
                            public final void onAdShowed() {
                                EditToolBarActivity.this.adTracker.trackShowSuccess("I_EditResultDone");
                            }
                        }, "I_EditResultDone");
                        host.adShownForResult = true;
                    } else {
                        host.adTracker.tryShowAds("I_EditResultDone", host.adShownForResult);
                        EditToolBarActivity.returnToMainActivity(host);
                    }
                }
            }

            @Override
            public final void onClose() {
                EditToolBarActivity.LOG.debug("onTaskResultBackExit ===> ");
                AdManager.showInterstitial("I_EditResultBack");
                EditToolBarActivity<P> host = EditToolBarActivity.this;
                // Leaving the result page by back resets the ad scene and the per-result ad flag
                // before the fragment is removed.
                host.onExitScene();
                if (ProStatusChecker.getInstance(host).isProActive()) {
                    FragmentUtils.removeFragment(host, "PhotoSaveResultFragment");
                } else {
                    host.adTracker.trackTriggerAds("I_EditResultBack");
                    if (!host.adShownForResult && AdManager.canShowInterstitial(host, "I_EditResultBack")) {
                        AdManager.showWithLoading(host, null, new AdManager.AdCloseCallback() {
                            @Override
                            public final void onResult(boolean shown) {
                                FragmentUtils.removeFragment(EditToolBarActivity.this, "PhotoSaveResultFragment");
                            }

                            @Override
                            public final void onAdShowed() {
                                EditToolBarActivity.this.adTracker.trackShowSuccess("I_EditResultBack");
                            }
                        }, "I_EditResultBack");
                        host.adShownForResult = true;
                    } else {
                        host.adTracker.tryShowAds("I_EditResultBack", host.adShownForResult);
                        FragmentUtils.removeFragment(host, "PhotoSaveResultFragment");
                    }
                }
            }
        };
    }

    /**
     * Reads the custom sticker list from custom_tree.json in the sticker data directory and posts
     * it only when the file holds a non-empty list; an empty or blank file leaves the current
     * value unchanged.
     */
    public static void loadCustomStickerTree(EditToolBarActivity host) {
        host.getClass();
        File file = new File(PathHelper.getDataDir(AssetsDirDataType.STICKER), "custom_tree.json");
        // Makes sure the file exists before reading it. A newly created file is empty, so nothing
        // is posted on the first run.
        com.blankj.utilcode.util.FileUtils.createOrExistsFile(file);
        String json = com.blankj.utilcode.util.FileIOUtils.readFile2String(file);
        if (!TextUtils.isEmpty(json)) {
            // The type token tells Gson which element type to build for each JSON array entry.
            List list = (List) new Gson().fromJson(json, new CustomStickerListTypeToken().getType());
            if (CollectionUtils2.isNotEmpty(list)) {
                // postValue lets this run off the main thread, which matters because
                // updateCustomerSticker calls it on the executor. A new list copy is posted rather
                // than the parsed list.
                host.stickerViewModel.stickers.postValue(new ArrayList<>(list));
            }
        }
    }

    /**
     * The activity is finished before MainActivity starts; flag 268435456 is
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void returnToMainActivity(EditToolBarActivity activity) {
        activity.finish();
        ApplicationDelegateManager.instance.appConfig.getClass();
        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from_result_page", true);
        activity.startActivity(intent);
    }

    /**
     * Finishes this editor and broadcasts FinishEditEvent before opening the next feature, so
     * other editing screens listening for it can close too; unknown types only close.
     */
    public static void handleMoreFunResult(EditToolBarActivity activity, SaveResultMoreFunType type) {
        activity.finish();
        EventBus.getDefault().post(new FinishEditEvent());
        // Each case opens the picker or screen for that feature. The editing cases pass
        // StoreUseType.NONE and the normal start source.
        switch (type) {
            case EDIT:
                {
                    PhotoPickerLauncher launcher = PhotoPickerLauncher.getInstance();
                    PhotoSelectStartSource source = PhotoSelectStartSource.NORMAL;
                    launcher.getClass();
                    launcher.launchEdit(activity, StoreUseType.NONE, source);
                    break;
                }
            case LAYOUT:
                PhotoPickerLauncher.getInstance().launchLayout(activity, StoreUseType.NONE, "", PhotoSelectStartSource.NORMAL);
                break;
            case TEMPLATE:
                PosterCenterActivity.startPosterCenter(activity, null, false, false, true, null);
                break;
            case REMOVE:
                PhotoPickerLauncher.getInstance().launchRemove(activity);
                break;
            case CUTOUT:
                PhotoPickerLauncher.getInstance().launchCut(activity);
                break;
            case ENHANCE:
                PhotoPickerLauncher.getInstance().launchEnhance(activity);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the list of locked resources used in the current edit, one ResourceInfo per item, and
     * optionally records analytics; the order is layout, background, extra, stickers, text,
     * poster, frame.
     */
    public final ArrayList collectResources(boolean trackEvents) {
        ArrayList list = new ArrayList<>();
        // Each category that finds a locked item calls setDefault on this builder. Its params go
        // with the single summary event at the end.
        EventTracker.ParamsBuilder builder = new EventTracker.ParamsBuilder();
        LayoutData layoutData = this.layoutData;
        if (layoutData != null) {
            LayoutLayout layout = layoutData.layout;
            // Only locked layouts count; unlocked ones are not added.
            if (layout != null && layout.isLocked()) {
                list.add(new ResourceInfo("layouts", layout.getId(), layout.getLayoutInfo()));
                if (trackEvents) {
                    EventTracker tracker = EventTracker.getInstance();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("MainItemType", getMainItemType().getItemTypeName());
                    map.put("is_pro", ProStatusChecker.getInstance(getContext()).isProActive());
                    tracker.trackEvent("save_with_VIP_layout", map);
                    builder.setDefault("layout");
                }
            }
        }
        // The background is reported either as a downloaded group (when a group is set) or as a
        // pro gradient, never both.
        BackgroundData data = backgroundData;
        if (data != null) {
            BackgroundItemGroup group = data.backgroundGroup;
            if (group != null) {
                String guid = group.getGuid();
                if (ResourceTypePrefs.isResourceTypeEnabled(getContext(), guid)) {
                    // The local file of the chosen palette entry is preferred. For example, with
                    // paletteIndex 2 and three child paths the path is the third child file under
                    // the background directory's guid folder; index 3 or a null list uses the
                    // small thumbnail URL instead.
                    File file = new File(PathHelper.getDataDir(AssetsDirDataType.BACKGROUND), guid);
                    // Falls back to the supplier when the child paths are null or rejected by the
                    // predicate.
                    String path = Optional.ofNullable(group.getBackgroundChildPaths())
                            .filter(paths -> data.paletteIndex >= 0 && data.paletteIndex < paths.size())
                            .map(paths -> new File(file, paths.get(data.paletteIndex)).getAbsolutePath())
                            .orElseGet(() -> ApiClient.buildUrl(group.getBaseUrl(), group.getUrlSmallThumb()));
                    list.add(new ResourceInfo("backgrounds", guid, path));
                    if (trackEvents) {
                        EventTracker tracker = EventTracker.getInstance();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("MainItemType", getMainItemType().getItemTypeName());
                        map.put("is_pro", ProStatusChecker.getInstance(getContext()).isProActive());
                        tracker.trackEvent("save_with_VIP_background", map);
                        builder.setDefault("background");
                    }
                }
            } else if (data.resourceType == BackgroundData.ResourceType.GRADIENT
                    && gradientViewModel.gradients.getValue() != null
                    && backgroundData.paletteIndex < gradientViewModel.gradients.getValue().size()
                    && backgroundData.paletteIndex >= 0) {
                GradientBackground background = gradientViewModel.gradients.getValue().get(backgroundData.paletteIndex);
                // Only pro gradients are added, under the backgrounds_grid type and carrying the
                // gradient object itself instead of a path.
                if (background.isPro()) {
                    list.add(new ResourceInfo("backgrounds_grid", background.getId(), background));
                    if (trackEvents) {
                        builder.setDefault("gradient");
                        EventTracker.getInstance().trackEvent("save_with_VIP_gradient", Collections.emptyMap());
                    }
                }
            }
        }
        // Subclasses add their own resources here, between background and stickers, and share the
        // same list and builder. Anything they add goes through the unlock filter below as well.
        collectExtraResources(list, trackEvents, builder);
        // Each of these flags limits the analytics event to once per category while still adding
        // every matching resource.
        int flag = 0;
        // A bitmap sticker counts only when it has both a path and a sticker id and its id passes
        // isResourceTypeEnabled.
        for (BrushStickerView sticker : editRootView.getBitmapStickers()) {
            String bitmapPath = sticker.getBitmapPath();
            String stickerId = sticker.getStickerId();
            if (!TextUtils.isEmpty(bitmapPath) && !TextUtils.isEmpty(stickerId)
                    && ResourceTypePrefs.isResourceTypeEnabled(getContext(), stickerId)) {
                list.add(new ResourceInfo("stickers", stickerId, bitmapPath));
                if (flag == 0 && trackEvents) {
                    EventTracker tracker = EventTracker.getInstance();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("MainItemType", getMainItemType().getItemTypeName());
                    map.put("is_pro", ProStatusChecker.getInstance(getContext()).isProActive());
                    tracker.trackEvent("save_with_VIP_sticker", map);
                    builder.setDefault("sticker");
                    flag = 1;
                }
            }
        }
        int textFlag = 0;
        for (TextSticker textSticker : editRootView.getTextStickers()) {
            SourceItem fontDataItem = textSticker.getFontDataItem();
            if (fontDataItem != null && ResourceTypePrefs.isResourceTypeEnabled(getContext(), fontDataItem.getGuid())) {
                // Only the last path segment is kept, so the font is looked up by file name inside
                // the font data directory; a path without "/" is used whole.
                String[] split = fontDataItem.getPath().split("/");
                // For a path like a/b/Font.ttf the split gives [a, b, Font.ttf], so the file used
                // is Font.ttf inside the font data directory.
                String fileName = split[split.length - 1];
                File file = new File(PathHelper.getDataDir(AssetsDirDataType.FONT), fileName);
                list.add(new ResourceInfo("fonts", fontDataItem.getGuid(), file.getAbsolutePath()));
                // Fonts and text watermarks share the same flag, so only one "bubble" event is
                // recorded per save even if both appear.
                if (textFlag == 0 && trackEvents) {
                    EventTracker tracker = EventTracker.getInstance();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("MainItemType", getMainItemType().getItemTypeName());
                    map.put("is_pro", ProStatusChecker.getInstance(getContext()).isProActive());
                    tracker.trackEvent("save_with_VIP_bubble", map);
                    builder.setDefault("bubble");
                    textFlag = 1;
                }
            }
            TextWatermarkData textWatermarkData = textSticker.getTextWatermarkData();
            // One text sticker can add both a font entry and a watermark entry. The watermark
            // entry keeps the base URL and thumbnail instead of a file path.
            if (textWatermarkData != null && ResourceTypePrefs.isResourceTypeEnabled(getContext(), textWatermarkData.getGuid())) {
                list.add(new ResourceInfo("text_watermark", textWatermarkData.getGuid(), textWatermarkData.getBaseUrl(),
                        textWatermarkData.getThumb()));
                if (textFlag == 0 && trackEvents) {
                    EventTracker tracker = EventTracker.getInstance();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("MainItemType", getMainItemType().getItemTypeName());
                    map.put("is_pro", ProStatusChecker.getInstance(getContext()).isProActive());
                    tracker.trackEvent("save_with_VIP_bubble", map);
                    builder.setDefault("bubble");
                    textFlag = 1;
                }
            }
        }
        PosterData posterData = this.posterData;
        if (posterData != null) {
            // Posters are reported by guid with their small thumbnail URL, and only when
            // isResourceTypeEnabled holds for that guid.
            PosterItem posterItem = posterData.poster;
            if (posterItem != null) {
                Context context = getContext();
                String guid = posterItem.guid;
                if (ResourceTypePrefs.isResourceTypeEnabled(context, guid)) {
                    list.add(new ResourceInfo("posters", guid, ApiClient.buildUrl(posterItem.baseUrl, posterItem.urlSmallThumb)));
                    if (trackEvents) {
                        EventTracker tracker = EventTracker.getInstance();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("MainItemType", getMainItemType().getItemTypeName());
                        map.put("is_pro", ProStatusChecker.getInstance(getContext()).isProActive());
                        tracker.trackEvent("save_with_VIP_poster", map);
                        builder.setDefault("poster");
                    }
                }
            }
        }
        FrameItemInfo frameItemInfo = this.frameItemInfo;
        // Frames rely on their own isLock flag instead of the isResourceTypeEnabled check used by
        // the other categories.
        if (frameItemInfo != null && frameItemInfo.isLock()) {
            list.add(new ResourceInfo("frame", this.frameItemInfo.getGuid(),
                    ApiClient.buildUrl(this.frameItemInfo.getBaseUrl(), this.frameItemInfo.getThumbUrl())));
            if (trackEvents) {
                EventTracker tracker = EventTracker.getInstance();
                HashMap<String, Object> map = new HashMap<>();
                map.put("MainItemType", getMainItemType().getItemTypeName());
                map.put("is_pro", ProStatusChecker.getInstance(getContext()).isProActive());
                tracker.trackEvent("save_with_VIP_frame", map);
                builder.setDefault("frame");
            }
        }
        // Drop resources that were already unlocked for this user
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ResourceInfo info = (ResourceInfo) iterator.next();
            Context context = getContext();
            String guid = info.getGuid();
            // Mode 0 is MODE_PRIVATE. The key is the resource guid, which is the same key
            // unlockVipResources writes.
            SharedPreferences sharedPreferences = context.getSharedPreferences("resource_lock", 0);
            // Entries are removed by guid alone, so one unlocked guid hides any resource type
            // using the same guid.
            if (sharedPreferences == null ? false : sharedPreferences.getBoolean(guid, false)) {
                iterator.remove();
            }
        }
        // The summary event is sent only if something locked remains after filtering.
        if (trackEvents && !list.isEmpty()) {
            EventTracker.getInstance().trackEvent("click_save_with_vip", builder.params);
        }
        return list;
    }

    @Override
    public final void onSubscribeDone() {
        LOG.debug("==> onSubscribeSuccess");
        DialogFragment dialogFragment = (DialogFragment) getSupportFragmentManager()
                .findFragmentByTag("AskUserToViewRewardVideoDialogFragment");
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
        // unlockVipResources writes the unlocks and calls onResourcesUnlocked before
        // refreshEditData redraws, so the redraw already sees the unlocked state.
        unlockVipResources();
        refreshEditData();
        SharedPreferences sharedPreferences = getSharedPreferences("main", 0);
        SharedPreferences.Editor editor;
        if (sharedPreferences == null) {
            editor = null;
        } else {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            // photo_save_success in the main preferences is reset to false after each purchase.
            editor.putBoolean("photo_save_success", false);
            editor.apply();
        }
    }

    /**
     * Returns the edited bitmaps in photo order, one per state with nulls included. The list is
     * new, but it holds references to the same bitmap objects.
     */
    public final ArrayList getEditedBitmaps() {
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < bitmapStates.size(); i++) {
            list.add(bitmapStates.get(i).bitmap);
        }
        return list;
    }

    @Override
    public final void onRefresh() {
        Optional.ofNullable(editRootView.getCurrBitmapSticker()).filter(BrushStickerView::getIsEraserMode)
                .ifPresent(BrushStickerView::postInvalidate);
    }

    /**
     * The single-photo editor's photo: the selected one, or its one photo when a panel's tick has
     * cleared the grid selection (-1); null past the list end.
     */
    public final Bitmap getCurrentBitmap() {
        // For example, with currentIndex -1 and two states the first state's bitmap is returned. A
        // null state at the index also returns null.
        int index = currentIndex == -1 ? 0 : currentIndex;
        if (index < bitmapStates.size()) {
            FilterEditState state = bitmapStates.get(index);
            if (state != null) {
                return state.bitmap;
            }
        }
        return null;
    }

    /**
     * Downloads a filter's raw image into the file PathHelper gives for its id. callback hears the
     * start here and later events through ResourceDownloadCallback, keyed by the same id.
     */
    public final void downloadFilterRawImage(@NonNull String baseUrl, @NonNull FilterAdapter.CurvesResult curvesResult,
                                             @NonNull DownloadCallback callback) {
        // The pro prompt appears only for non-pro users picking a pro filter and only until the
        // dialog-shown preference is set; the download starts either way.
        if (!ProStatusChecker.getInstance(getContext()).isProActive() && curvesResult.info.isPro()) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("main", 0);
            // A missing preferences object counts as the dialog not yet shown, so the prompt
            // appears.
            if (sharedPreferences != null ? !sharedPreferences.getBoolean("pro_resource_use_dialog_showed", false)
                    : true) {
                showProDialog();
            }
        }
        MaterialDownloader downloader = MaterialDownloader.getInstance();
        String id = curvesResult.info.getId();
        FilterItemInfo filterItemInfo = curvesResult.info;
        String rawImgUrl = filterItemInfo.getRawImgUrl();
        String absolutePath = PathHelper.getFilterImageFile(filterItemInfo.getId()).getAbsolutePath();
        downloader.getClass();
        EventTracker.getInstance().trackEvent("filter_click_raw_image_download", EventTracker.ParamsBuilder.of(id));
        callback.onDownloadStart(id);
        MaterialDownloader downloader1 = MaterialDownloader.getInstance();
        // The download URL is the filter's raw image path resolved against baseUrl.
        String url = ApiClient.buildUrl(baseUrl, rawImgUrl);
        ResourceDownloadCallback listener = new ResourceDownloadCallback(callback, id);
        downloader1.getClass();
        ApiClient.getInstance().getClass();
        ApiClient.enqueueDownload(listener, url, absolutePath);
    }

    /**
     * Only leaves the adjust detail view when the adjust bar is on top of the stack and in detail
     * mode.
     */
    public final void onExitEditBar() {
        if (isAdjustToolBarShowing() && isAdjustDetailShowing()) {
            EditToolBarItem.EditToolBarView itemView = editToolBarStack.peek().view;
            if (itemView instanceof AdjustToolBarView) {
                ((AdjustToolBarView) itemView).resetToolBarState();
            }
        }
    }

    /**
     * Hides every bitmap and text sticker; showAllStickers shows them again.
     */
    public final void hideAllStickers() {
        EditRootView editRootView = this.editRootView;
        Iterator<BrushStickerView> iterator = editRootView.bitmapStickers.iterator();
        while (iterator.hasNext()) {
            iterator.next().setVisibility(View.GONE);
        }
        Iterator<TextSticker> iterator1 = editRootView.textStickers.iterator();
        while (iterator1.hasNext()) {
            iterator1.next().setVisibility(View.GONE);
        }
    }

    /**
     * Reads photos or a draft from intent, sets the draft's type, builds the default font and a
     * checkerboard shader, counts photos and starts loading. onCreate calls it last, after the
     * executor and view models exist.
     */
    @SuppressLint("StaticFieldLeak")
    public final void initData(Intent intent) {
        fromSaveFragment = intent.getBooleanExtra("key_from_save_fragment", false);
        boolean fromDraft;
        // A missing keyOfPhotoFiles extra means the screen was opened from a draft.
        if ((photos = intent.getParcelableArrayListExtra("keyOfPhotoFiles")) == null) {
            fromDraft = true;
        } else {
            fromDraft = false;
        }
        isFromDraft = fromDraft;
        if (!fromDraft) {
            // The shared draft session is created only once; an existing instance is reused even
            // if the draft id differs.
            if (DraftProject.instance == null) {
                DraftProject.instance = new DraftProject();
            }
            draftSession = DraftProject.instance;
            // The draft reopens in the screen of its type (photo editor, scrapbook, else layout).
            MainItemType itemType = getMainItemType();
            draftSession.draftItem.getBaseInfo().setDraftType(itemType == MainItemType.EDIT ? DraftType.EDIT
                    : itemType == MainItemType.SCRAPBOOK ? DraftType.SCRAPBOOK : DraftType.LAYOUT);
        } else {
            // draftId is used only when no shared draft exists yet. An existing instance is kept
            // even if it belongs to a different draft.
            String stringExtra = intent.getStringExtra("draftId");
            if (DraftProject.instance == null) {
                DraftProject.instance = new DraftProject(stringExtra);
            }
            // draftItem is set only on this draft path, so the restore methods act only on drafts.
            draftItem = (draftSession = DraftProject.instance).draftItem;
            // Photos are rebuilt from the draft's own photo list in the draft's order.
            photos = new ArrayList<>();
            // Each draft photo gets its uri rebuilt from the stored uri string.
            for (DraftPhoto draftPhoto : draftItem.getBaseInfo().getPhotoList()) {
                Photo photo = draftPhoto.getPhoto();
                photo.uri = Uri.parse(draftPhoto.getPhotoUri());
                photos.add(photo);
            }
        }
        defaultFontItem = new FontDataItem(null, null, "default_text_font", "default_text_font", null, null, Typeface.DEFAULT, false,
                false, true);
        // Checkerboard tile used as transparent background
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // An 80x80 tile of four 40x40 squares, two of each colour placed diagonally, repeated in
        // both directions as a checkerboard.
        Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        Paint tilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tilePaint.setStyle(Paint.Style.FILL);
        Canvas canvas = new Canvas(bitmap);
        // The first colour fills the top-left square and then, after offset (40,40), the
        // bottom-right. The second colour fills the bottom-left after offset (-40,0) and the
        // top-right after offset (40,-40).
        Rect rect = new Rect(0, 0, 40, 40);
        tilePaint.setColor(-4013374);
        canvas.drawRect(rect, tilePaint);
        rect.offset(40, 40);
        canvas.drawRect(rect, tilePaint);
        tilePaint.setColor(-789517);
        rect.offset(-40, 0);
        canvas.drawRect(rect, tilePaint);
        rect.offset(40, -40);
        canvas.drawRect(rect, tilePaint);
        Shader.TileMode mode;
        // REPEAT on both axes tiles the 80x80 square without gaps in any direction.
        paint.setShader(new BitmapShader(bitmap, mode = Shader.TileMode.REPEAT, mode));
        ArrayList<Photo> list = photos;
        // Photo count is capped at 16; a null list counts as 0.
        photoCount = Math.min(list != null ? list.size() : 0, 16);
        // For example, 20 photos give photoCount 16 and noPhotoList false, while a null or empty
        // list gives 0 and noPhotoList true.
        noPhotoList = photoCount == 0;
        String log = "==> initData,PhotoCount:" + photoCount;
        LOG.debug(log);
        // Poster screens with photos show the loading view while loading. The view may be absent,
        // hence the null check.
        if (getMainItemType() == MainItemType.POSTER && photoCount > 0) {
            View loadingView = this.posterLoadingView;
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }
        // isFirstEnter chooses the placement, and the same placement name goes to the posted task
        // on the next line.
        AdManager.showInterstitial(isFirstEnter ? "I_EditLoading" : "I_EditInsideLoading");
        // The title bar's back gets its listener; a ready interstitial shows, then the edit view refreshes.
        mainHandler.post(new app.task.TaskRunnable(13, this, isFirstEnter ? "I_EditLoading" : "I_EditInsideLoading"));
        ThreadPoolExecutor executor = this.executor;
        if (executor != null) {
            executor.execute(new fx_2(this, 25));
        }
        // Created lazily so repeated initData calls reuse one view model, though each call adds
        // another observer.
        if (frameViewModel == null) {
            frameViewModel = new ViewModelProvider(this).get(EventViewModel.class);
        }
        frameViewModel.events.observe(this, new FrameObserver(this, 0));
    }

    /**
     * Ends the interstitial scene and clears the per-result ad flag so the next result page may
     * show an ad again.
     */
    public void onExitScene() {
        adShownForResult = false;
        PromotionAdManager tracker = this.adTracker;
        tracker.getClass();
        PromotionAdManager.logger.debug("==> onExitScene");
        // The entered flag on the tracker is cleared just before onEnterScene is called on it
        // again.
        tracker.entered = false;
        this.adTracker.onEnterScene();
    }

    public void onRefreshEdit() {}

    /**
     * Only layouts, backgrounds, gradients, filters, stickers, frames and posters are checked
     * against the unlock manager; other types such as fonts stay in the list.
     */
    public final void removeUnlockedResources(List<ResourceInfo> resources) {
        Iterator<ResourceInfo> iterator = resources.iterator();
        while (iterator.hasNext()) {
            ResourceInfo info = iterator.next();
            String resourceType = info.getResourceType();
            if (!resourceType.equalsIgnoreCase("layouts") && !resourceType.equalsIgnoreCase("backgrounds")
                    && !resourceType.equalsIgnoreCase("backgrounds_grid") && !resourceType.equalsIgnoreCase("filters")
                    && !resourceType.equalsIgnoreCase("stickers") && !resourceType.equalsIgnoreCase("frame")
                    && !resourceType.equalsIgnoreCase("posters")) {
                continue;
            }
            UnlockManager manager = UnlockManager.getInstance();
            Context context = getContext();
            String type = info.getResourceType();
            String guid = info.getGuid();
            manager.getClass();
            // The type and guid checked here are the same pair that onRewardCompleted passes to
            // saveUnlockTime.
            if (UnlockManager.isUnlocked(context, type, guid)) {
                iterator.remove();
            }
        }
    }

    /**
     * Queued on the single-thread executor, so it runs after earlier tasks. Nothing happens when
     * the executor was never created.
     */
    public final void addPhotoSticker(Photo photo) {
        ThreadPoolExecutor executor = this.executor;
        if (executor != null) {
            executor.execute(new com.smaato.sdk.nativead.view.a_2(6, this, photo));
        }
    }

    /**
     * Like addPhotoSticker, the cutout work waits behind earlier executor tasks and is dropped
     * when there is no executor.
     */
    public final void handleCutoutPhoto(Photo photo) {
        ThreadPoolExecutor executor = this.executor;
        if (executor != null) {
            executor.execute(new CutoutPhotoTask(8, this, photo));
        }
    }

    public void onToolBarReset() {}

    @Override
    public final String getRewardSource() {
        return "R_UnlockResource";
    }

    /**
     * Assumes currentIndex is a valid index in both lists; with -1 this throws.
     */
    public final void clearFilterAdjust() {
        // The adjustments are cleared in both the loaded and the edited state of the selected
        // photo.
        filterStates.get(currentIndex).adjustData.clearAdjustData();
        bitmapStates.get(currentIndex).adjustData.clearAdjustData();
        // Both states are reset to the default filter taken from the filter state, keeping the two
        // lists in step.
        FilterItemInfo defaultFilterItemInfo = filterStates.get(currentIndex).filterData.getDefaultFilterItemInfo();
        filterStates.get(currentIndex).filterData.setFilterItemInfo(defaultFilterItemInfo);
        bitmapStates.get(currentIndex).filterData.setFilterItemInfo(defaultFilterItemInfo);
    }

    /**
     * Routes a tap on a grid photo or a float image; an out-of-range grid index deselects
     * everything and clears currentIndex.
     */
    public final void switchSelectedPhoto(boolean isFloatImage, boolean keepMode, int index) {
        if (!isFloatImage) {
            // Any grid tap marks the edit as needing a save, including a tap that deselects.
            needSave = true;
            // For example, with three photos an index of 3 or -1 lands here.
            if (index <= -1 || index >= bitmapStates.size()) {
                onExitEditBar();
                clearSelectionUi();
                currentIndex = -1;
                return;
            }
            EditMode mode = getEditMode();
            EditMode photoMode = EditMode.EDIT_PHOTO;
            if (mode == photoMode) {
                // Tapping the already selected photo closes the panel unless keepMode is set; a
                // different photo just moves the selection.
                if (currentIndex >= 0 && currentIndex == index) {
                    if (!keepMode) {
                        onExitEditBar();
                        // Posted to the main handler, so exitEditToolBar runs only after this call
                        // has returned.
                        mainHandler.post(EditToolBarActivity.this::exitEditToolBar);
                    }
                } else {
                    currentIndex = index;
                }
                // The selected photo's edited filter is applied on every path here, even when the
                // same photo was tapped again and the panel is closing.
                applyFilterData(bitmapStates.get(index).filterData);
                return;
            }
            // In float-image mode a grid tap only leaves float mode and selects nothing.
            if (getEditMode() == EditMode.EDIT_FLOAT_IMAGE) {
                if (floatImageMode) {
                    floatImageMode = false;
                    onExitEditBar();
                    exitEditToolBar();
                }
                return;
            }
            // Outside photo mode and float mode, the tap selects the photo and, unless keepMode is
            // set, switches to photo editing.
            currentIndex = index;
            applyFilterData(bitmapStates.get(index).filterData);
            if (!keepMode) {
                switchEditMode(photoMode);
            }
        } else {
            // Float image taps clear the grid selection; a second tap on the same pending float
            // image is ignored, a different one closes float mode.
            currentIndex = -1;
            if (!floatImageMode) {
                // The first float tap enters float mode and remembers which image opened it.
                switchEditMode(EditMode.EDIT_FLOAT_IMAGE);
                floatImageMode = true;
                pendingFloatIndex = index;
            } else {
                int pendingIndex = pendingFloatIndex;
                if (pendingIndex >= 0) {
                    if (pendingIndex == index) {
                        return;
                    }
                    onExitEditBar();
                    mainHandler.post(EditToolBarActivity.this::exitEditToolBar);
                    floatImageMode = false;
                    pendingFloatIndex = -1;
                    // The container's own selection is cleared too, so no float image stays
                    // highlighted.
                    PhotoCanvasView container = floatImageContainer;
                    if (container != null) {
                        container.currentItemView = null;
                        container.selectedIndex = -1;
                    }
                } else {
                    // In float mode with no pending image, the tap simply becomes the pending
                    // image.
                    pendingFloatIndex = index;
                }
            }
        }
        // Reached only on paths that did not return early above.
        EventTracker.getInstance().trackEvent("click_photo_" + getMainItemType().name().toLowerCase(), null);
    }

    @Override
    public final void onRewardCompleted() {
        switch (rewardedResourceType) {
            case FRAME_REWARD_VIDEO:
                {
                    EventViewModel.FrameState state = frameState;
                    if (state != null && state instanceof EventViewModel.FrameState.Selected) {
                        // Unlocks the frame currently selected in the frame tool, by its guid
                        // under the frame type.
                        FrameItemInfo info = ((EventViewModel.FrameState.Selected) state).frameItem.info;
                        UnlockManager manager = UnlockManager.getInstance();
                        Context context = getContext();
                        String guid = info.getGuid();
                        long currentTimeMillis = System.currentTimeMillis();
                        manager.getClass();
                        UnlockManager.saveUnlockTime(context, "frame", guid, currentTimeMillis);
                    }
                    exitEditToolBar();
                    break;
                }
            case FILTER_CLOSE:
                {
                    EventTracker tracker = EventTracker.getInstance();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type", RewardedResourceType.FILTER_CLOSE.name());
                    tracker.trackEvent("edit_use_reward_success", map);
                    // Every pro filter among the photos is unlocked, not only the selected one,
                    // and a SourceEvent is posted for each unlocked filter.
                    List<FilterEditState> list = bitmapStates;
                    if (list != null && !list.isEmpty()) {
                        for (FilterEditState state : bitmapStates) {
                            FilterItemInfo filterItemInfo = state.filterData.getFilterItemInfo();
                            if (filterItemInfo.isPro()) {
                                EventTracker.getInstance().trackEvent("reward_filter_close",
                                        EventTracker.ParamsBuilder.of(filterItemInfo.getName()));
                                UnlockManager manager = UnlockManager.getInstance();
                                Context context = getContext();
                                String id = filterItemInfo.getId();
                                long currentTimeMillis = System.currentTimeMillis();
                                manager.getClass();
                                UnlockManager.saveUnlockTime(context, "filters", id, currentTimeMillis);
                                EventBus.getDefault()
                                        .post(new app.event.banner.SourceEvent());
                            }
                        }
                    }
                    exitEditToolBar();
                    break;
                }
            case FILTER_SINGLE_REWARD_VIDEO:
                {
                    // Unlocks the single filter stored before the ad, provided it is pro.
                    FilterItemInfo info = pendingFilterItem;
                    if (info != null && info.isPro()) {
                        UnlockManager manager = UnlockManager.getInstance();
                        Context context = getContext();
                        String id = pendingFilterItem.getId();
                        long currentTimeMillis = System.currentTimeMillis();
                        manager.getClass();
                        UnlockManager.saveUnlockTime(context, "filters", id, currentTimeMillis);
                        EventBus.getDefault().post(new app.event.banner.SourceEvent());
                    }
                    // If the adjust detail view is open, only that view closes. Otherwise all
                    // panels close.
                    if (isAdjustToolBarShowing() && isAdjustDetailShowing()) {
                        onExitEditBar();
                    } else {
                        exitEditToolBar();
                    }
                    androidx.appcompat.widget.v0_2.f(EventBus.getDefault());
                    break;
                }
            case FILTER_ALL_REWARD_VIDEO:
                {
                    // Uses the same unlock loop as FILTER_CLOSE, but without its analytics events.
                    List<FilterEditState> list = bitmapStates;
                    if (list != null && !list.isEmpty()) {
                        for (FilterEditState state : bitmapStates) {
                            FilterItemInfo filterItemInfo = state.filterData.getFilterItemInfo();
                            if (filterItemInfo.isPro()) {
                                UnlockManager manager = UnlockManager.getInstance();
                                Context context = getContext();
                                String id = filterItemInfo.getId();
                                long currentTimeMillis = System.currentTimeMillis();
                                manager.getClass();
                                UnlockManager.saveUnlockTime(context, "filters", id, currentTimeMillis);
                                EventBus.getDefault()
                                        .post(new app.event.banner.SourceEvent());
                            }
                        }
                    }
                    exitEditToolBar();
                    break;
                }
            case BACKGROUND_GRADIENT_REWARD_VIDEO_USED:
                if (gradientBackground != null) {
                    UnlockManager manager = UnlockManager.getInstance();
                    Context context = getContext();
                    String id = gradientBackground.getId();
                    long currentTimeMillis = System.currentTimeMillis();
                    manager.getClass();
                    UnlockManager.saveUnlockTime(context, "backgrounds_grid", id, currentTimeMillis);
                }
                exitEditToolBar();
                break;
            case BACKGROUND_CLOSE:
                {
                    EventTracker tracker = EventTracker.getInstance();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type", RewardedResourceType.BACKGROUND_CLOSE.name());
                    tracker.trackEvent("edit_use_reward_success", map);
                    // The guid comes from the current background group, which this case expects to
                    // be set.
                    String guid = backgroundData.backgroundGroup.getGuid();
                    EventTracker.getInstance().trackEvent("reward_bg_close", EventTracker.ParamsBuilder.of(guid));
                    UnlockManager manager = UnlockManager.getInstance();
                    Context context = getContext();
                    long currentTimeMillis = System.currentTimeMillis();
                    manager.getClass();
                    UnlockManager.saveUnlockTime(context, "backgrounds", guid, currentTimeMillis);
                    exitEditToolBar();
                    break;
                }
            case BACKGROUND_REWARD_VIDEO_DOWNLOAD:
                {
                    BackgroundData data = backgroundData;
                    if (data != null) {
                        BackgroundItemGroup group = data.backgroundGroup;
                        if (group != null) {
                            int index = backgroundDownloadIndex;
                            // The background download is resumed only if a valid index was stored
                            // before the ad.
                            if (index >= 0) {
                                downloadBackground(group, index, downloadCallback);
                            }
                        }
                        String guid = backgroundData.backgroundGroup.getGuid();
                        UnlockManager manager = UnlockManager.getInstance();
                        Context context = getContext();
                        long currentTimeMillis = System.currentTimeMillis();
                        manager.getClass();
                        UnlockManager.saveUnlockTime(context, "backgrounds", guid, currentTimeMillis);
                    }
                    // This case does not call exitEditToolBar, so the tool stays open while the
                    // resumed download runs.
                    break;
                }
            case STICKER_CLOSE:
                {
                    EventTracker tracker = EventTracker.getInstance();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type", RewardedResourceType.STICKER_CLOSE.name());
                    tracker.trackEvent("edit_use_reward_success", map);
                    for (BrushStickerView sticker : editRootView.getBitmapStickers()) {
                        // For a path like dir/abc123/01.png the split ends with [..., abc123,
                        // 01.png], so abc123 is taken as the guid.
                        String[] split = sticker.getBitmapPath().split("/");
                        // The guid is taken as the second-to-last path segment, so the path must
                        // have at least two segments.
                        String guid = split[split.length - 2];
                        EventTracker.getInstance().trackEvent("reward_sticker_close", EventTracker.ParamsBuilder.of(guid));
                        UnlockManager manager = UnlockManager.getInstance();
                        Context context = getContext();
                        long currentTimeMillis = System.currentTimeMillis();
                        manager.getClass();
                        UnlockManager.saveUnlockTime(context, "stickers", guid, currentTimeMillis);
                    }
                    exitEditToolBar();
                    break;
                }
            case STICKER_REWARD_VIDEO_DOWNLOAD:
                // Resumes the sticker download stored before the ad, marking the group as
                // downloading, and then unlocks the group. Without a group or a valid index
                // nothing at all happens.
                if (this.stickerItemGroup != null && stickerDownloadIndex >= 0) {
                    MaterialDownloader downloader = MaterialDownloader.getInstance();
                    Context context = getContext();
                    StickerItemGroup group = this.stickerItemGroup;
                    int index = stickerDownloadIndex;
                    DownloadCallback callback = downloadCallback;
                    downloader.getClass();
                    group.setDownloadState(DownloadState.DOWNLOADING);
                    if (callback != null) {
                        callback.onDownloadStart(group.getGuid());
                    }
                    MaterialDownloader.downloadSticker(group, index, new StickerDownloadListener(callback, group, context),
                            new StickerUnzipListener(callback, group));
                    String guid = this.stickerItemGroup.getGuid();
                    UnlockManager manager = UnlockManager.getInstance();
                    Context context1 = getContext();
                    long currentTimeMillis = System.currentTimeMillis();
                    manager.getClass();
                    UnlockManager.saveUnlockTime(context1, "stickers", guid, currentTimeMillis);
                }
                break;
            case POSTER_REWARD_VIDEO:
            // Both poster cases report the POSTER_CLOSE name and unlock the current poster by its
            // guid.
            case POSTER_CLOSE:
                {
                    EventTracker tracker = EventTracker.getInstance();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type", RewardedResourceType.POSTER_CLOSE.name());
                    tracker.trackEvent("edit_use_reward_success", map);
                    String guid = posterData.poster.guid;
                    EventTracker.getInstance().trackEvent("reward_poster_close", EventTracker.ParamsBuilder.of(guid));
                    UnlockManager manager = UnlockManager.getInstance();
                    Context context = getContext();
                    long currentTimeMillis = System.currentTimeMillis();
                    manager.getClass();
                    UnlockManager.saveUnlockTime(context, "posters", guid, currentTimeMillis);
                    exitEditToolBar();
                    break;
                }
            case LAYOUT_REWARD_VIDEO:
            // Both layout cases report the LAYOUT_CLOSE name and unlock the current layout under
            // the layouts type.
            case LAYOUT_CLOSE:
                {
                    EventTracker tracker = EventTracker.getInstance();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type", RewardedResourceType.LAYOUT_CLOSE.name());
                    tracker.trackEvent("edit_use_reward_success", map);
                    LayoutLayout layout = layoutData.layout;
                    String guid;
                    // The analytics guid for irregular layouts comes from the server extra data;
                    // other non-numbered layouts report an empty guid, while the unlock always
                    // uses the layout id.
                    if (layout instanceof IrregularLayout) {
                        LayoutPathData serverLayoutExtraData = ((IrregularLayout) layout).getServerLayoutExtraData();
                        Objects.requireNonNull(serverLayoutExtraData);
                        guid = serverLayoutExtraData.dataItem.getGuid();
                    } else {
                        guid = layout instanceof NumberSlantLayout ? layout.getId()
                                : layout instanceof NumberStraightLayout ? layout.getId() : "";
                    }
                    EventTracker.getInstance().trackEvent("reward_layout_close", EventTracker.ParamsBuilder.of(guid));
                    // The unlock key is always the layout id, even when the analytics guid above
                    // differs from it.
                    String id = layoutData.layout.getId();
                    UnlockManager manager = UnlockManager.getInstance();
                    Context context = getContext();
                    long currentTimeMillis = System.currentTimeMillis();
                    manager.getClass();
                    UnlockManager.saveUnlockTime(context, "layouts", id, currentTimeMillis);
                    exitEditToolBar();
                    break;
                }
            // Marks the required resources unlocked, as a purchase does in onSubscribeDone; no
            // save is started from here.
            case CONTAINS_VIP_RESOURCE:
                EventTracker.getInstance().trackEvent("edit_save_reward_success", null);
                unlockVipResources();
                break;
            // These reward types only record an analytics event.
            case REWARD_VIP_TIP:
                EventTracker.getInstance().trackEvent("edit_crown_reward_success", null);
                break;
            case REWARD_BANNER_VIP:
                EventTracker.getInstance().trackEvent("edit_banner_reward_success", null);
                break;
            case REWARDED_RESULT_PAGE:
                EventTracker.getInstance().trackEvent("save_normal_reward_success", null);
                break;
            case REMOVE_WATERMARK:
                EventTracker.getInstance().trackEvent("remove_watermark_reward_success", null);
                // The watermark removal itself is done by the subclass hook.
                onRemoveWatermark();
                break;
            case REMOVE_WATERMARK_RESULT:
                EventTracker.getInstance().trackEvent("remove_watermark_reward_result_success", null);
                onRemoveWatermarkResult();
                break;
            default:
                break;
        }
        // Runs 500 ms after every reward, whatever the type.
        new Handler().postDelayed(new com.smaato.sdk.richmedia.widget.j_2(this, 17), 500L);
    }

    public final void showAllStickers() {
        EditRootView editRootView = this.editRootView;
        Iterator<BrushStickerView> iterator = editRootView.bitmapStickers.iterator();
        while (iterator.hasNext()) {
            iterator.next().setVisibility(View.VISIBLE);
        }
        Iterator<TextSticker> iterator1 = editRootView.textStickers.iterator();
        while (iterator1.hasNext()) {
            iterator1.next().setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backgroundDataDownloadStateChange(BackgroundStateEvent event) {
        onBackgroundState(event);
    }

    @Override
    public final void onRewardAdUnavailable() {
        // Maps reward types by enum ordinal, so reordering RewardedResourceType changes which
        // failure event is sent; listed ordinals fall through to the generic event and the rest
        // send their own event or none.
        int ordinal = rewardedResourceType.ordinal();
        switch (ordinal) {
            case 3:
            case 1:
            case 6:
            case 8:
                // Ordinals 1, 3, 6 and 8 break out of the switch and send the generic
                // edit_use_reward_fail event with the type name.
                break;
            default:
                switch (ordinal) {
                    case 11:
                        // Ordinal 11 also reaches the generic event. Every ordinal not listed here
                        // returns without sending anything.
                        break;
                    case 13:
                        EventTracker.getInstance().trackEvent("edit_save_reward_fail", null);
                        return;
                    case 14:
                        EventTracker.getInstance().trackEvent("edit_crown_reward_fail", null);
                        return;
                    case 15:
                        EventTracker.getInstance().trackEvent("edit_banner_reward_fail", null);
                        return;
                    case 17:
                        EventTracker.getInstance().trackEvent("save_normal_reward_fail", null);
                        return;
                    case 18:
                        EventTracker.getInstance().trackEvent("remove_watermark_reward_fail", null);
                        return;
                    case 19:
                        EventTracker.getInstance().trackEvent("remove_watermark_reward_result_fail", null);
                        return;
                    default:
                        return;
                }
                break;
        }
        EventTracker tracker = EventTracker.getInstance();
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", rewardedResourceType.name());
        tracker.trackEvent("edit_use_reward_fail", map);
    }

    /**
     * Pro users get the banner hidden; otherwise the banner ad is created once and reused.
     */
    public final void showBottomBanner() {
        if (ProStatusChecker.getInstance(this).isProActive()) {
            getBannerLayout().setVisibility(View.GONE);
        } else {
            FrameLayout bannerLayout = getBannerLayout();
            if (bannerLayout != null) {
                View view = bannerLayout.findViewById(R.id.bottom_banner_pro_place_view);
                if (view != null) {
                    // Until an ad shows, tapping the placeholder opens the pro promotion page with
                    // the edit_bottom_banner source.
                    view.setOnClickListener(v -> CollectionUtils2.openProPromotionPage(this, "edit_bottom_banner"));
                }
                if (bannerLayout.getVisibility() != View.VISIBLE) {
                    bannerLayout.setVisibility(View.VISIBLE);
                }
                if (bannerAdPresenter == null) {
                    bannerAdPresenter = com.velvotra.core.AdsManager.getInstance().createBannerAd(this, bannerLayout, "B_EditPageBottom", new com.velvotra.core.AdsManager.BannerAdListener() {
                        @Override
                        public void onAdShowed() {
                            // When an ad shows, the placeholder is removed, so its click handler
                            // no longer applies.
                            bannerLayout.removeView(bannerLayout.findViewById(R.id.bottom_banner_pro_place_view));
                        }
                    });
                }
            }
        }
    }

    /**
     * Shows every float image again, as showAllStickers does for stickers. The container is found
     * once and cached on the root view.
     */
    public final void showFloatImages() {
        EditRootView editRootView = this.editRootView;
        if (editRootView.floatImageContainer == null) {
            editRootView.floatImageContainer = editRootView.findFloatImageView();
        }
        PhotoCanvasView container = editRootView.floatImageContainer;
        if (container != null) {
            List<FloatImageItemView> floatImageViewList = container.getFloatImageViewList();
            if (!CollectionUtils2.isEmpty(floatImageViewList)) {
                Iterator<FloatImageItemView> iterator = floatImageViewList.iterator();
                while (iterator.hasNext()) {
                    View view = iterator.next();
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * The work is posted instead of run inline, so it happens after the current call returns.
     */
    public final void showProDialog() {
        new Handler().post(new com.smaato.sdk.core.openmeasurement.b_2(this, 14));
    }

    /**
     * Decides between saving directly and asking the user to unlock locked resources first; the
     * save always goes through saveResultBitmap in the non-dialog paths.
     */
    public final void unlockResourcesNow() {
        boolean proFilterValue = true;
        // trackEvents is true here, so a save attempt records its VIP events even when the user
        // then declines to unlock.
        requiredResources = collectResources(true);
        // Resources already unlocked through the unlock manager are dropped only when this flag is
        // off.
        if (!com.google.android.play.core.assetpacks.l1_2.u()) {
            removeUnlockedResources(requiredResources);
        }
        boolean empty = requiredResources.isEmpty();
        SharedPreferences.Editor editor = null;
        if (!empty) {
            // Three or more locked resources mark the "more_save_vip_resource_count" preference;
            // an empty list clears it.
            if (requiredResources.size() >= 3) {
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1;
                if (sharedPreferences == null) {
                    editor1 = null;
                } else {
                    editor1 = sharedPreferences.edit();
                }
                if (editor1 != null) {
                    editor1.putBoolean("more_save_vip_resource_count", true);
                    editor1.apply();
                }
            }
            // Users without pro must unlock when the pro lock is enabled. Pro users, or a disabled
            // lock, save at once.
            if (!ProStatusChecker.getInstance(getContext()).isProActive() && FeatureConfig.isProLockEnabled()) {
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("main", 0);
                // A pending share award is consumed here: both flags are cleared, the award is
                // marked as taken and the image is saved without the unlock dialog.
                if (sharedPreferences == null ? false : sharedPreferences.getBoolean("key_is_shared_for_award", false)) {
                    SharedPreferences sharedPreferences1 = getContext().getSharedPreferences("main", 0);
                    SharedPreferences.Editor editor1;
                    if (sharedPreferences1 == null) {
                        editor1 = null;
                    } else {
                        editor1 = sharedPreferences1.edit();
                    }
                    if (editor1 != null) {
                        editor1.putBoolean("more_save_vip_resource_count", false);
                        editor1.apply();
                    }
                    SharedPreferences sharedPreferences2 = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2;
                    if (sharedPreferences2 == null) {
                        editor2 = null;
                    } else {
                        editor2 = sharedPreferences2.edit();
                    }
                    if (editor2 != null) {
                        editor2.putBoolean("key_is_shared_for_award", false);
                        editor2.apply();
                    }
                    SharedPreferences sharedPreferences3 = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                    if (sharedPreferences3 != null) {
                        editor = sharedPreferences3.edit();
                    }
                    if (editor != null) {
                        editor.putBoolean("key_is_shared_for_award_is_get", true);
                        editor.apply();
                    }
                    saveResultBitmap();
                } else {
                    EventTracker tracker = EventTracker.getInstance();
                    HashMap map = androidx.activity.b_2.j("purchase_scene", "unlock_4_save");
                    map.put("install_days_count", TagUtils.getInstallDays(getContext()));
                    map.put("launch_times", BackgroundPrefs.getLaunchTimes(getContext()));
                    tracker.trackEvent("IAP_View", map);
                    // The reward type is set before the dialog so a later reward callback is
                    // handled as the save-with-locked-resources case.
                    rewardedResourceType = RewardedResourceType.CONTAINS_VIP_RESOURCE;
                    showRewardVideoAd("contains_vip_resource", "NA");
                }
            } else {
                saveResultBitmap();
            }
        } else {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("main", 0);
            if (sharedPreferences != null) {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.putBoolean("more_save_vip_resource_count", false);
                editor.apply();
            }
            saveResultBitmap();
        }
        FilterData data = currentFilterData;
        // True only when a current filter exists and it is a pro filter.
        boolean usedProFilter = data == null || !data.getFilterItemInfo().isPro() ? false : proFilterValue;
        // Sent on every save attempt, including attempts still waiting for a reward.
        EventTracker.getInstance().trackEvent("save_photo_use_filter", EventTracker.ParamsBuilder.of(String.valueOf(usedProFilter)));
    }

    /**
     * Shows the result only after a path was saved; poster info defaults to an empty id and type 0
     * when there is no poster.
     */
    public final void showResultPage() {
        String path = savedResultPath;
        if (path != null) {
            PosterData posterData = this.posterData;
            PosterItem posterItem;
            String posterId;
            int posterType;
            if (posterData != null && (posterItem = posterData.poster) != null) {
                // The poster's data item photo count is passed to the result page as the poster
                // type.
                posterType = posterItem.dataItem.photoCount;
                posterId = posterItem.guid;
            } else {
                posterId = "";
                posterType = 0;
            }
            PhotoSaveResultFragment fragment = this.saveResultFragment;
            if (fragment != null) {
                Bitmap bitmap = previewBitmap;
                if (bitmap != null) {
                    // A null preview leaves the fragment's own preview bitmap unchanged.
                    fragment.previewBitmap = bitmap;
                }
                fragment.updateResult(path, getMainItemType(), saveResultListener, isTemplateMode(), posterType, posterId, resultBitmap);
            }
            EventTracker.getInstance().trackEvent("show_result_page", null);
        }
        // Cleared even when nothing was saved, so the next result page may show an interstitial.
        adShownForResult = false;
    }

    /**
     * The activity serves as its own context. The resource and analytics code above reads it
     * through this method.
     */
    public Context getContext() {
        return this;
    }

    /**
     * True only when the adjust toolbar is on top and reports being in its detail view.
     */
    public final boolean isAdjustDetailShowing() {
        boolean adjustShowing = isAdjustToolBarShowing();
        boolean inDetail = false;
        if (!adjustShowing) {
            return false;
        }
        EditToolBarItemStack stack = editToolBarStack;
        if (!stack.isEmpty()) {
            EditToolBarItem.EditToolBarView itemView = ((EditToolBarItem) stack.peek()).view;
            if (itemView instanceof AdjustToolBarView) {
                // filterShowing is the adjust view's own flag for its detail panel.
                inDetail = ((AdjustToolBarView) itemView).filterShowing;
            }
        }
        return inDetail;
    }

    /**
     * True when the top panel's view is an adjust tool bar; an empty stack gives false.
     */
    public final boolean isAdjustToolBarShowing() {
        EditToolBarItemStack stack = editToolBarStack;
        return !stack.isEmpty()
                && ((EditToolBarItem) stack.peek()).view instanceof AdjustToolBarView;
    }

    /**
     * Hook called at the end of unlockVipResources, after the preference writes, and also when
     * there was nothing to unlock.
     */
    public void onResourcesUnlocked() {}

    /**
     * Starts saving resultBitmap. adStartTime stamps the start for the minimum progress time, and
     * ACT_SavePictInfo records the screen type and photo count.
     */
    public final void saveResultBitmap() {
        String log = "==> result bitmap:" + resultBitmap;
        LOG.debug(log);
        // The result page comes up at once with the save progress; onSaved tells it the file is
        // written, and it turns to the saved picture (TaskRunnable 11 -> showResultPage).
        adStartTime = System.currentTimeMillis();
        PhotoSaveResultFragment resultPage = new PhotoSaveResultFragment();
        resultPage.fromType = getMainItemType();
        // The page receives the same bitmap instance that the task below encodes.
        resultPage.resultBitmap = resultBitmap;
        saveResultFragment = resultPage;
        resultPage.showSafely(this, "PhotoSaveResultFragment");
        // The result bitmap is encoded as JPEG, so any transparency in it is not kept in the saved
        // file.
        SaveBitmapTask task = new SaveBitmapTask(resultBitmap, Bitmap.CompressFormat.JPEG);
        task.listener = new SaveBitmapTask.SaveCallback() {
            @Override
            public final void onSaved(String path) {
                long currentTimeMillis = System.currentTimeMillis();
                EditToolBarActivity<P> host = EditToolBarActivity.this;
                // For example, a save that finishes in 600 ms waits another 1400 ms before
                // publishing the path, while one that takes 2500 ms publishes at once.
                long elapsed = currentTimeMillis - host.adStartTime;
                // Keep the saving state visible for at least two seconds
                if (elapsed >= 2000L) {
                    host.savedResultPath = path;
                    // needSave becomes false once a file exists, so leaving no longer asks for a
                    // save.
                    host.needSave = false;
                    PhotoSaveResultFragment fragment = host.saveResultFragment;
                    if (fragment != null) {
                        fragment.onFileSaved();
                    }
                } else {
                    new Handler().postDelayed(() -> {
                        host.savedResultPath = path;
                        host.needSave = false;
                        if (host.saveResultFragment != null) {
                            host.saveResultFragment.onFileSaved();
                        }
                    }, (int) (2000L - elapsed));
                }
                // Reset in both branches, so a later save without a fresh start time computes
                // elapsed from zero and publishes at once.
                host.adStartTime = 0L;
            }

            @Override
            public final void onStart() {}
        };
        AsyncTaskRunner.execute(task, new Void[0]);
        HashMap<String, Object> map = new HashMap<>();
        map.put("common_key", getMainItemType().name().toLowerCase());
        map.put("photoCount", photoCount);
        EventTracker.getInstance().trackEvent("ACT_SavePictInfo", map);
    }

    /**
     * Marks every required resource as unlocked in the resource_lock preferences, which
     * collectResources then filters out on the next save.
     */
    public final void unlockVipResources() {
        ArrayList list = requiredResources;
        if (list != null && !list.isEmpty()) {
            // Each guid is stored as true in resource_lock. apply writes asynchronously, and a
            // null preferences object skips that guid.
            for (ResourceInfo info : (ArrayList<ResourceInfo>) requiredResources) {
                Context context = getContext();
                String guid = info.getGuid();
                SharedPreferences sharedPreferences = context.getSharedPreferences("resource_lock", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor;
                if (sharedPreferences == null) {
                    editor = null;
                } else {
                    editor = sharedPreferences.edit();
                }
                if (editor == null) {
                    continue;
                }
                editor.putBoolean(guid, true);
                editor.apply();
            }
        }
        onResourcesUnlocked();
    }

    /**
     * Adds a holder for a new item type; an existing name goes through addOrUpdateItemType, which
     * adds nothing when a match exists.
     */
    public final void addItemType(MainItemType type) {
        String name = type.getItemTypeName().toLowerCase();
        ArrayList holders = this.itemTypeHolders;
        // Names are compared ignoring case, so STICKER and sticker count as the same name.
        if (!holders.stream().anyMatch(h -> name.equals(((ItemTypeHolder) h).itemTypeName.toLowerCase()))) {
            holders.add(new ItemTypeHolder(type));
        } else {
            addOrUpdateItemType(type, true);
        }
    }

    /**
     * Applies the chosen scrapbook style to the scrapbook item views, pairing them by position.
     * Each styled view gets source and border matrices built from the style's scale, skew and
     * translation, its row and column ids, zero rotation and the not-in-use state. Nothing changes
     * without a style.
     */
    public final void applyScrapbookStyle() {
        if (scrapbookStyleItem == null) {
            return;
        }
        List<ScrapbookItemView> scrapbookItemViewList = scrapbookLayout.getScrapbookItemViewList();
        List<ScrapbookStyleDataBean> items = scrapbookStyleItem.getItems();
        if (items != null && !scrapbookItemViewList.isEmpty()) {
            // For example, five views and three style items style only the first three views.
            int min = Math.min(scrapbookItemViewList.size(), items.size());
            for (int i = 0; i < min; i++) {
                ScrapbookItemView itemView = scrapbookItemViewList.get(i);
                if (itemView != null) {
                    ScrapbookStyleDataBean bean = items.get(i);
                    if (bean != null) {
                        int imageWidth = itemView.getImageWidth();
                        int imageHeight = itemView.getImageHeight();
                        Logger logger = LOG;
                        // Heights above 750 scale down to 750, heights below 375 scale up to 512,
                        // anything between is kept; width follows the same ratio, e.g. 300x1000
                        // becomes 225x750.
                        int targetHeight = 750;
                        int targetWidth;
                        if (imageHeight <= 750) {
                            if (imageHeight >= 375) {
                                targetWidth = imageWidth;
                                targetHeight = imageHeight;
                            } else {
                                targetHeight = 512;
                                // For example, a 400x300 image gives a width of 512 / 300 × 400 =
                                // 682 and a height of 512.
                                targetWidth = (int) (targetHeight * 1.0F / imageHeight * imageWidth);
                            }
                        } else {
                            targetWidth = (int) (targetHeight * 1.0F / imageHeight * imageWidth);
                        }
                        // Per-axis scale factors from the original to the target size, multiplied
                        // into the style's scale; the skew and translation come straight from the
                        // style.
                        float[] ratios = {targetWidth * 1.0F / imageWidth, targetHeight * 1.0F / imageHeight};
                        Matrix srcMatrix = itemView.getSrcMatrix();
                        float[] values = new float[9];
                        // setValues is row-major: scaleX, skewX, transX, skewY, scaleY, transY,
                        // then the last row 0, 0, 1. For example, ratios 0.75 with a style scale
                        // of 2 give 1.5 on both axes.
                        if (srcMatrix != null) {
                            float scale = bean.getScale();
                            values[0] = ratios[0] * scale;
                            values[1] = bean.getSkewX();
                            values[2] = bean.getTranslateX();
                            values[3] = bean.getSkewY();
                            values[4] = scale * ratios[1];
                            values[5] = bean.getTranslateY();
                            values[6] = 0.0F;
                            values[7] = 0.0F;
                            values[8] = 1.0F;
                            srcMatrix.setValues(values);
                        }
                        Matrix borderMatrix = itemView.getBorderMatrix();
                        if (borderMatrix != null) {
                            // The border matrix gets the same values, which are all zero when the
                            // source matrix was null.
                            borderMatrix.setValues(values);
                        }
                        int rowId = bean.getRowId();
                        int columnId = bean.getColumnId();
                        itemView.rowId = rowId;
                        itemView.columnId = columnId;
                        // Rotation resets to zero and the view is left not in use, so no item
                        // stays selected after the style is applied.
                        itemView.rotate(0.0F);
                        itemView.setUsing(false);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        Logger log = EditToolBarActivity.LOG;
        log.debug("onActivityResult ==> requestCode: " + requestCode + " resultCode: " + resultCode);
        // Request 37 adds photos, 100 is the crop result, 261 adds custom stickers; 4 to 8 handle
        // cutout, sticker, crop start, grid and float photos.
        if (requestCode != 37) {
            if (requestCode != 100) {
                if (requestCode != 261) {
                    switch (requestCode) {
                        case 4:
                            // -1 is RESULT_OK, so each case acts only on a successful result.
                            if (-1 == resultCode && intent != null) {
                                // The picked photo comes back under the customerStickerCutout key.
                                // Without it, nothing happens.
                                Photo parcelableExtra = (Photo) intent.getParcelableExtra("customerStickerCutout");
                                if (parcelableExtra == null) {
                                    return;
                                }
                                handleCutoutPhoto(parcelableExtra);
                            }
                            break;
                        case 5:
                            if (-1 == resultCode) {
                                if (intent != null) {
                                    // A list result adds only its first photo as a sticker. A
                                    // single-photo extra is the fallback.
                                    List parcelableArrayListExtra = intent.getParcelableArrayListExtra("customerStickerCutout");
                                    if (parcelableArrayListExtra != null && !parcelableArrayListExtra.isEmpty()) {
                                        addPhotoSticker((Photo) parcelableArrayListExtra.get(0));
                                    } else {
                                        Photo parcelableExtra = (Photo) intent.getParcelableExtra("customerStickerCutout");
                                        if (parcelableExtra == null) {
                                            return;
                                        }
                                        addPhotoSticker(parcelableExtra);
                                    }
                                    break;
                                }
                                // Reached only without an intent, so this adds nothing more.
                                if (intent != null) {
                                    Photo parcelableExtra = (Photo) intent.getParcelableExtra("customerStickerCutout");
                                    if (parcelableExtra == null) {
                                        return;
                                    }
                                    addPhotoSticker(parcelableExtra);
                                }
                            }
                            break;
                        case 6:
                            // Starts the free-style crop screen for the picked photo. The output
                            // is a PNG and the request carries the selected index; the result
                            // returns as request 100.
                            if (-1 == resultCode) {
                                if (intent == null) {
                                    log.error("data == null", null);
                                    break;
                                }
                                Photo parcelableExtra = (Photo) intent.getParcelableExtra("customerStickerCutout");
                                if (parcelableExtra == null) {
                                    log.error("photo == null", null);
                                    break;
                                }
                                if (parcelableExtra.uri == null) {
                                    log.error("photo.uri == null", null);
                                    break;
                                }
                                // Each crop gets a unique PNG file named by the current time in
                                // the crop directory.
                                Uri outputUri = Uri.fromFile(new File(PathHelper.getTempDir(),
                                        "crop_" + System.currentTimeMillis() + ".png"));
                                Bundle options = new Bundle();
                                options.putBoolean("com.welvelix.ucrop.FreeStyleCrop", true);
                                options.putString("com.welvelix.ucrop.CompressionFormatName",
                                        Bitmap.CompressFormat.PNG.name());
                                Uri inputUri = parcelableExtra.uri;
                                int selectedIndex = currentIndex;
                                Intent cropIntent = new Intent();
                                Bundle extras = new Bundle();
                                extras.putParcelable("com.welvelix.ucrop.InputUri", inputUri);
                                extras.putParcelable("com.welvelix.ucrop.OutputUri", outputUri);
                                extras.putInt("com.welvelix.ucrop.selected_index", selectedIndex);
                                extras.putAll(options);
                                // Zero aspect ratios together with free-style crop leave the crop
                                // box unconstrained.
                                extras.putFloat("com.welvelix.ucrop.AspectRatioX", 0.0F);
                                extras.putFloat("com.welvelix.ucrop.AspectRatioY", 0.0F);
                                cropIntent.setClass(this, CorrectionActivity.class);
                                cropIntent.putExtras(extras);
                                startActivityForResult(cropIntent, 100);
                            }
                            break;
                        case 7:
                            {
                                if (-1 == resultCode && intent != null) {
                                    ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("customerStickerCutout");
                                    if (parcelableArrayListExtra != null && !parcelableArrayListExtra.isEmpty()) {
                                        // A list of photos goes to the grid in one call and a
                                        // single extra is added alone. The panels close in every
                                        // case, even when the result is cancelled.
                                        EventTracker.getInstance().trackEvent("ACT_ClickAdd2GridDone", null);
                                        addGridPhotos(parcelableArrayListExtra);
                                    } else {
                                        Photo parcelableExtra = (Photo) intent.getParcelableExtra("customerStickerCutout");
                                        if (parcelableExtra == null) {
                                            return;
                                        }
                                        addSinglePhoto(parcelableExtra);
                                    }
                                }
                                dismissToolBarDetail();
                                break;
                            }
                        case 8:
                            if (-1 == resultCode && intent != null) {
                                // Each picked photo becomes a float photo, in order.
                                List parcelableArrayListExtra = intent.getParcelableArrayListExtra("customerStickerCutout");
                                if (parcelableArrayListExtra != null && !parcelableArrayListExtra.isEmpty()) {
                                    EventTracker.getInstance().trackEvent("ACT_ClickAddOnPhotoDone", null);
                                    // A null photo stops the whole loop, leaving later photos
                                    // unadded.
                                    for (Photo photo : (List<Photo>) parcelableArrayListExtra) {
                                        if (photo == null) {
                                            return;
                                        }
                                        addFloatPhoto(photo);
                                    }
                                    break;
                                }
                                Photo parcelableExtra = (Photo) intent.getParcelableExtra("customerStickerCutout");
                                if (parcelableExtra == null) {
                                    return;
                                }
                                EventTracker.getInstance().trackEvent("ACT_ClickAddOnPhotoDone", null);
                                addFloatPhoto(parcelableExtra);
                            }
                            break;
                        default:
                            super.onActivityResult(requestCode, resultCode, intent);
                            break;
                    }
                } else if (-1 == resultCode && intent != null) {
                    // Each picked photo is turned into a custom sticker by an add task on
                    // AsyncTaskRunner's executor, and StickerAddCallback receives the outcome.
                    ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("customerStickerCutout");
                    if (parcelableArrayListExtra != null && !parcelableArrayListExtra.isEmpty()) {
                        EventTracker.getInstance().trackEvent("ACT_AddCustomStkrDone", null);
                        for (Photo photo : (ArrayList<Photo>) parcelableArrayListExtra) {
                            // A null entry ends the loop, so later photos are not added.
                            if (photo == null) {
                                return;
                            }
                            StickerViewModel viewModel = this.stickerViewModel;
                            String path = photo.path;
                            StickerAddCallback callback = new StickerAddCallback(this, 1);
                            viewModel.getClass();
                            AsyncTaskRunner.EXECUTOR.execute(new CustomStickerAddTask(viewModel, 14, path, callback));
                        }
                    }
                }
            } else if (-1 == resultCode && intent != null) {
                ThreadPoolExecutor executor = this.executor;
                if (executor != null) {
                    // The crop result is handled by CropResultTask on the editor's executor,
                    // behind any earlier tasks.
                    executor.execute(new CropResultTask(14, this, intent));
                }
            }
        } else if (-1 == resultCode && intent != null) {
            // Photos to add come back under request_photo_list. They are added on the UI thread
            // once the executor reaches the task.
            List parcelableArrayListExtra = intent.getParcelableArrayListExtra("request_photo_list");
            if (parcelableArrayListExtra != null && !parcelableArrayListExtra.isEmpty()
                    && !CollectionUtils2.isEmpty(parcelableArrayListExtra)) {
                ThreadPoolExecutor executor = this.executor;
                if (executor != null) {
                    executor.execute(() -> runOnUiThread(() -> addGridPhotos(new ArrayList(parcelableArrayListExtra))));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The draw screens' close and done buttons come back through here: back closes the one open.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseEditFragment) {
                ((BaseEditFragment) fragment).dismissAllowingStateLoss();
                return;
            }
        }
        // A bar of entries (Draw, Crop, Effects, AI Tools, Beautify) has no close of its own: back takes it down.
        if (isSubMenuMode) {
            closeTopToolBar();
            return;
        }
        // Leaving an edit asks first whether to keep it as a draft; the dialog saves or discards it.
        if (draftSession != null && ApplicationDelegateManager.instance.appConfig.appTypeInfo.draftEnabled
                && getSupportFragmentManager().findFragmentByTag("ExitConfirmDialogFragment") == null) {
            PhotoPickerLauncher.getInstance().startType = startType;
            app.editdialog.ExitConfirmDialogFragment.newInstance(getMainItemType()).showSafely(this, "ExitConfirmDialogFragment");
            return;
        }
        super.onBackPressed();
        // Restores the picker start type saved in onCreate, since other screens may have changed
        // it.
        PhotoPickerLauncher.getInstance().startType = startType;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without shared photo data there is nothing to edit, so the activity closes before any
        // view model, ad or executor is set up; later lifecycle methods must tolerate those fields
        // being null.
        if (PhotoSelection.listener == null) {
            finish();
            return;
        }
        // Keeps the display awake while editing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Views are inflated before anything else, so the later steps and initData find them in
        // place.
        initViews();
        appType = ApplicationDelegateManager.instance.appConfig.appTypeInfo.appType;
        startType = PhotoPickerLauncher.getInstance().startType;
        (this.adTracker = new PromotionAdManager(this, "I_Edit")).onEnterScene();
        // Single worker thread with an unbounded queue, so tasks submitted to executor run one at
        // a time in submission order; the idle thread times out after three seconds.
        executor = new ThreadPoolExecutor(1, 1, 3L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(1));
        gradientViewModel = new ViewModelProvider(this).get(GradientViewModel.class);
        StickerViewModel viewModel = new ViewModelProvider(this).get(StickerViewModel.class);
        stickerViewModel = viewModel;
        // The view model calls back into this activity through onStickerAdded and onRefresh.
        viewModel.listener = this;
        viewModel.stickers.observe(this, new com.elvalia.croppylib.main.ObserverDispatcher(this, 1));
        // The observer keeps its own previous enabled flag so the finish-eraser event fires only
        // on a transition from enabled to disabled, not on every update.
        stickerViewModel.panelState.observe(this, new StateObserver());
        stickerViewModel.eraserAdjusting.observe(this, new ActivityDataObserver(this, 0));
        // Double-checked creation of the shared ad controller so concurrent first callers end up
        // with one instance.
        if (EditPageAdController.instance == null) {
            synchronized (EditPageAdController.class) {
                if (EditPageAdController.instance == null) {
                    EditPageAdController.instance = new EditPageAdController();
                }
            }
        }
        EditPageAdController.instance.getClass();
        // Total toolbar height is the sum of three dimensions plus twice the container padding;
        // the padding is truncated to int before doubling.
        toolBarTotalHeight = (int) (getResources()
                .getDimension(R.dimen.tool_bar_height)
                + getResources()
                .getDimension(R.dimen.item_height_50)
                + getResources()
                .getDimension(R.dimen.tool_bar_main_height)
                + (int) getResources()
                .getDimension(R.dimen.container_padding) * 2);
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        // Font thumbnails are cached in the background only until the "is_font_thumb_cached"
        // preference is set.
        if (sharedPreferences == null || !sharedPreferences.getBoolean("is_font_thumb_cached", false)) {
            FontLoadTask task = new FontLoadTask(true);
            task.listener = new FontPreloadListener(this);
            AsyncTaskRunner.execute(task, new Void[0]);
        }
        // The photos (or the draft) named by the intent load on the executor made above.
        initData(getIntent());
    }

    /**
     * Clears lists and caches before the superclass teardown; the background drawable callback is
     * detached so the view can be released.
     */
    @Override
    public void onDestroy() {
        LOG.debug("==> release resource");
        // Pending posts are removed first, so no queued task runs against the state cleared below.
        mainHandler.removeCallbacksAndMessages(null);
        filterStates.clear();
        bitmapStates.clear();
        com.velvotra.core.AdsManager.BannerAdPresenter bannerAdPresenter = this.bannerAdPresenter;
        if (bannerAdPresenter != null) {
            bannerAdPresenter.destroy();
        }
        LayoutPreviewView layoutView = this.layoutView;
        if (layoutView != null) {
            layoutView.layoutPieces.clear();
        }
        PhotoCanvasView container = floatImageContainer;
        if (container != null) {
            container.photos.clear();
            container.editedBitmaps.clear();
            container.originalData.clear();
            container.dataList.clear();
            container.floatImageViews.clear();
            container.itemViewMap.clear();
        }
        EditRootView editRootView = this.editRootView;
        if (editRootView != null) {
            if (!CollectionUtils2.isEmpty(editRootView.bitmapStickers)) {
                editRootView.bitmapStickers.clear();
            }
            if (!CollectionUtils2.isEmpty(editRootView.textStickers)) {
                editRootView.textStickers.clear();
            }
            // Children are removed after the sticker lists are cleared, which detaches every
            // sticker view from the root.
            editRootView.removeAllViews();
            View backgroundView = editRootView.backgroundImageView;
            if (backgroundView != null) {
                Drawable background = (BitmapDrawable) backgroundView.getBackground();
                editRootView.backgroundImageView.setBackgroundResource(0);
                if (background != null) {
                    background.setCallback(null);
                }
            }
        }
        // Glide's memory cache is cleared through the application context, since this activity is
        // going away.
        Glide.get(AppContextHolder.context).clearMemory();
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        com.velvotra.core.AdsManager.BannerAdPresenter bannerAdPresenter = this.bannerAdPresenter;
        if (bannerAdPresenter != null) {
            bannerAdPresenter.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A user who became pro while away gets the banner hidden, and the presenter is not
        // resumed.
        if (ProStatusChecker.getInstance(this).isProActive()) {
            View view = getBannerLayout();
            if (view == null) {
                return;
            }
            view.setVisibility(View.GONE);
        } else {
            com.velvotra.core.AdsManager.BannerAdPresenter bannerAdPresenter = this.bannerAdPresenter;
            if (bannerAdPresenter != null) {
                bannerAdPresenter.resume();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        showBottomBanner();
    }

    /**
     * Hook called once, from the one-shot global layout listener, when the root is first laid out.
     */
    public void onRootLayoutReady() {}

    /**
     * Adds a holder with flag only when no holder has the same name ignoring case. An existing
     * holder is left unchanged.
     */
    public final void addOrUpdateItemType(MainItemType type, boolean flag) {
        String name = type.getItemTypeName().toLowerCase();
        ArrayList holders = this.itemTypeHolders;
        ItemTypeHolder holder = (ItemTypeHolder) holders.stream().filter(h -> name.equals(((ItemTypeHolder) h).itemTypeName.toLowerCase())).findFirst().orElse(null);
        if (holder != null) {
            holder.getClass();
        } else {
            holders.add(new ItemTypeHolder(type, flag));
        }
    }

    /**
     * Negative indexes are ignored; posters keep their photo order but still swap the two filter
     * state lists, which must hold both indexes.
     */
    public void swapPhotos(int fromIndex, int toIndex) {
        if (fromIndex >= 0 && toIndex >= 0) {
            if (getMainItemType() != MainItemType.POSTER) {
                // An index past the photo list stops the swap before either state list changes.
                int size = photos.size();
                if (fromIndex >= size || toIndex >= size) {
                    return;
                }
                // For example, fromIndex 0 and toIndex 2 on [A, B, C] give [C, B, A].
                Photo photo = photos.get(fromIndex);
                Photo photo1 = photos.get(toIndex);
                photos.set(fromIndex, photo1);
                photos.set(toIndex, photo);
            }
            FilterEditState filterState = filterStates.get(fromIndex);
            FilterEditState filterState1 = filterStates.get(toIndex);
            filterStates.set(fromIndex, filterState1);
            filterStates.set(toIndex, filterState);
            FilterEditState bitmapState = bitmapStates.get(fromIndex);
            FilterEditState bitmapState1 = bitmapStates.get(toIndex);
            bitmapStates.set(fromIndex, bitmapState1);
            bitmapStates.set(toIndex, bitmapState);
        }
    }

    @Override
    public final void onStickerAdded(CustomStickerData data) {
        EditRootView editRootView = this.editRootView;
        if (editRootView != null) {
            String path = data.getPath();
            StickerType type = StickerType.CUSTOMER;
            String guid = data.getGuid();
            EditRootView editRootView1 = this.editRootView;
            EditRootView.Callback callback = () -> stickerViewModel.addStickerId(data);
            AsyncTaskRunner.EXECUTOR.execute(() -> EditRootView.addStickerFromUrl(editRootView, path, this, type, guid, editRootView1, callback));
            addItemType(MainItemType.STICKER);
        }
    }

    /**
     * Adds one filters entry per photo state whose filter is pro, carrying the filter info. A pro
     * filter used on two photos is added twice, but the analytics event fires once; a null or
     * empty list adds nothing.
     */
    public final void collectFilterResources(List list, ArrayList resources, boolean trackEvents, EventTracker.ParamsBuilder builder) {
        if (list != null && !list.isEmpty()) {
            int flag = 0;
            for (FilterEditState state : (List<FilterEditState>) list) {
                FilterItemInfo filterItemInfo = state.filterData.getFilterItemInfo();
                if (filterItemInfo.isPro()) {
                    resources.add(new ResourceInfo("filters", filterItemInfo.getId(), filterItemInfo));
                    if (flag == 0 && trackEvents) {
                        EventTracker tracker = EventTracker.getInstance();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("MainItemType", getMainItemType().getItemTypeName());
                        map.put("is_pro", ProStatusChecker.getInstance(getContext()).isProActive());
                        tracker.trackEvent("save_with_VIP_filter", map);
                        builder.setDefault("filter");
                        flag = 1;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stickerDataDownloadStateChange(DownloadProgressEvent event) {
        onStickerDownloadStateChanged(event);
    }

    /**
     * Crops the centre area matching the container size scaled by the root view scale; a zero-size
     * container falls back to the full bitmap, and a crop outside the bitmap keeps it unchanged.
     */
    public final Bitmap cropResultBitmap(Bitmap bitmap) {
        float width = editContainerView.getWidth();
        float height = editContainerView.getHeight();
        if (width == 0.0F || height == 0.0F) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
        // For example, a 720x1000 container at scale 1.5 asks for a 1080x1500 region.
        float scale = editRootView.getScale();
        if (scale != 1.0F) {
            width *= scale;
            height *= scale;
        }
        int left = (int) androidx.activity.b_2.a(bitmap.getWidth(), width, 2.0F, 0.5F);
        int top = (int) androidx.activity.b_2.a(bitmap.getHeight(), height, 2.0F, 0.5F);
        // Subtracting 0.5 before truncation keeps the size at or below the visible area, e.g.
        // 719.8 becomes 719.
        float cropWidth = width - 0.5F;
        float cropHeight = height - 0.5F;
        if (left >= 0 && top >= 0) {
            int w = (int) cropWidth;
            int h = (int) cropHeight;
            try {
                bitmap = Bitmap.createBitmap(bitmap, left, top, w, h);
            } catch (IllegalArgumentException e) {
                LOG.debug("==> crop result bitmap error,reason:IllegalArgumentException");
            }
        }
        return bitmap;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCustomerSticker(CustomerStickerEvent event) {
        AsyncTaskRunner.EXECUTOR.execute(() -> loadCustomStickerTree(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateScrapbookRatio(ScrapbookRatioEvent event) {
        if (event == null) {
            return;
        }
        applyScrapbookStyle();
        int ratioWidth = event.ratioWidth;
        int ratioHeight = event.ratioHeight;
        scrapbookLayout.resizeAnimated(scrapbookWidth, scrapbookHeight, ratioWidth, ratioHeight, false);
    }

    /**
     * Stores the group and index first so a reward or UI callback sees which background is being
     * downloaded; locked groups still download after the pro prompt.
     */
    public final void downloadBackground(BackgroundItemGroup group, int index, DownloadCallback callback) {
        BackgroundData data = backgroundData;
        data.backgroundGroup = group;
        data.paletteIndex = index;
        if (group.isLocked()) {
            EventTracker.getInstance().trackEvent("click_tool_bg_download_pro", EventTracker.ParamsBuilder.of(group.getGuid()));
            // The pro prompt appears only when the pro lock is enabled, but the click is tracked
            // for any locked group.
            if (FeatureConfig.isProLockEnabled()) {
                showProDialog();
            }
        }
        MaterialDownloader downloader = MaterialDownloader.getInstance();
        Context context = getContext();
        downloader.getClass();
        // The group is marked as downloading before the callback hears the start, so any UI
        // reading the state already sees it.
        group.setDownloadState(DownloadState.DOWNLOADING);
        if (callback != null) {
            callback.onDownloadStart(group.getGuid());
        }
        // Download and unzip each report to the same callback through their own listener.
        MaterialDownloader.downloadBackground(group, index, new BackgroundDownloadListener(callback, group, context),
                new BackgroundUnzipListener(group, callback));
        EventTracker.getInstance().trackEvent("click_tool_bg_download", EventTracker.ParamsBuilder.of(group.getGuid()));
    }

    /**
     * Clears float selection, shows hidden items and closes detail panels before dropping the
     * current selection.
     */
    public final void exitEditToolBar() {
        LOG.debug("==> start call exitEditToolBar");
        PhotoCanvasView container = floatImageContainer;
        if (container != null) {
            for (Object itemView : container.floatImageViews) {
                ((floatimage.FloatImageItemView) itemView).setUsing(false);
            }
            container.selectedIndex = -1;
        }
        showAllStickers();
        showFloatImages();
        // Every open panel closes, the whole stack, and then the bottom bar's selection clears.
        dismissToolBarDetail();
        resetToolBarSelection();
        EditRootView editRootView = this.editRootView;
        if (editRootView != null) {
            editRootView.currTextSticker = null;
            EditRootView.LOG.debug("==> set current text from clearSelectedTextState");
        }
        // Cleared last, so the hooks run above, such as onToolBarReset, still see the old
        // selection.
        currentIndex = -1;
    }

    // ---- The editor's views (activity_edit_tool_bar), set by initViews ----
    public ActivityEditToolBarBinding binding;
    public RelativeLayout topBar;
    public RelativeLayout mainContainer;
    public ViewGroup frameContainer;
    public View previewContainer;
    public FrameLayout adjustContainer;
    public View toolBarContainer;
    public View textContainer;
    public RecyclerView mainToolBarView;
    public View exitButton;
    /**
     * Busy overlay over the edit area. showLoading and filter apply-all show it; filter results,
     * hideContentProgress and runPendingTask hide it.
     */
    public View reloadView;
    public TextView loadingTextView;
    /**
     * Saving overlay, hidden by completeSave.
     */
    public View savingView;
    public FrameLayout bannerLayout;
    public RewardVipTip rewardVipTip;
    public EditToolBarAdapter toolBarAdapter;
    public WatermarkView watermarkView;

    // ---- Tool bar and save state ----
    public int textMenuHeight;
    public AnimatorSet showAnimatorSet;
    public AnimatorSet hideAnimatorSet;
    public boolean keepHideAnimator;
    /**
     * Follows whether the panel on top is a sub-menu bar, and closeTopToolBar recomputes it from
     * the new top. While it is true, back closes the top bar instead of leaving the screen.
     */
    public boolean isSubMenuMode;
    public boolean toolBarAnimEnded;
    /**
     * Type of the last opened panel, or null once the stack empties. getEditMode derives the mode
     * from it.
     */
    public EditToolBarType currentToolBarType;
    public EditToolBarItem<?> stickerToolBarItem;
    public boolean editTextTriggered;
    public boolean textSelected;
    public boolean hasShownRewardTip;
    public boolean adShown;
    public boolean isSaving;
    public boolean isWatermarkEnabled = true;
    /**
     * What the next reward unlocks. It defaults to the save-with-locked-resources case, and
     * onRewardCompleted and onRewardAdUnavailable both switch on it.
     */
    public RewardedResourceType rewardedResourceType = RewardedResourceType.CONTAINS_VIP_RESOURCE;
    public int containerWidth;
    public int containerHeight;
    public int originalWidth;
    public int originalHeight;
    public ImageSize containerSize;
    /**
     * Border sizes that the border sliders change and that refreshBorder treats as the current
     * values.
     */
    public final BorderInfo borderInfo = new BorderInfo();
    /** Photo the editor was opened on, decoded into currentBitmap. */
    public Uri source;
    public Bitmap currentBitmap;
    /**
     * Created on demand by ensureFrameView and laid over the canvas container.
     */
    public FrameView frameView;
    public int lastWidth;
    public int lastHeight;
    public boolean resizeImmediately;
    public FilterItemInfo currentFilterInfo;
    /** Last result of the frame view model, kept for the reward flow. */
    public EventViewModel.ResultEvent lastEvent;
    /** Opened without photos (from a draft or a template with none). */
    public boolean noPhotoList;
    public boolean isPosterEditing;
    /** A float photo's adjust panel is open. */
    public boolean isAdjusting;
    /** A rewarded interstitial was shown for the current unlock. */
    public boolean isRewardedShown;
    /** Main items edited in this session, for drafts and analytics. */
    public final ArrayList itemTypeHolders = new ArrayList<>();


    // ---- State and tool bar items the screens share ----
    public LayoutModelItem layoutItem;
    public ArrayList<Photo> selectedPhotos;
    public AdjustToolBarView adjustItem;
    public RatioModelItem ratioItem;
    public EditorPanel selectedText;
    public EditToolBarItem<?> funcExtraView;
    public ShadowBorderToolBar borderToolBar;
    public ScrapbookStyleToolBar styleToolBar;
    public PageData borderData;
    public PageData shadowData;
    /**
     * Ratio the canvas keeps. It is set by layoutCanvasForRatio and reapplied when the edit area
     * changes size.
     */
    public RatioInfo currentRatio;
    public ImageView randomLayoutView;
    public View fullProgressContainer;
    public List<Bitmap> selectedBitmaps = new ArrayList<>();
    public AddEditToolBarItem addPhotoItem;
    /**
     * Whether the reward tip is visible. onLockedItemSelected sets it and hideProResourceTip
     * clears it.
     */
    public boolean isRewardTipShown;
    public boolean isAnimationEnabled = true;
    public boolean isFloatImageInit;
    public boolean isInitialized;
    public boolean needRebuild;
    /**
     * Canvas width from the last successful layoutCanvasForRatio call; canvasHeight is its height.
     */
    public int canvasWidth;
    public int canvasHeight;
    public int reserveCount;
    public int statusBarOffset;
    public int picsCount;
    /** Poster slot the picked photos start filling from. */
    public int clearFilterAdjust;

    /** Adjust tool bar for theme; its actions run through AdjustCallbackImpl and end in callback. */
    public final AdjustToolBarView createAdjustView(AdjustAdapter.AdjustTheme theme, AdjustCallback callback) {
        EditToolBarAdjustAdapter view = new EditToolBarAdjustAdapter(this, this, 2, theme);
        view.setOnAdjustItemListener(new AdjustCallbackImpl(this, view, callback));
        return view;
    }

    /**
     * Each call builds a new item and remembers it as selectedBackground.
     */
    public final BackgroundModelItem createBackgroundItem(BackgroundModelItem.OnBackgroundItemListener listener) {
        BackgroundModelItem item = new BackgroundModelItem(this);
        item.setOnBackgroundItemListener(listener);
        selectedBackground = item;
        return item;
    }

    /** Border sliders of a collage; progress goes to callback and to the layout view. */
    public final LayerPanelController createBorderView(BorderProgressCallback callback) {
        LayerPanelController view = new LayerPanelController(this, null, 0);
        view.setOnBorderItemListener(new BorderItemListenerImpl(this, callback));
        return view;
    }

    /** Filter tool: single-photo changes go to listener, apply-to-all to the editor. */
    public final FilterModelItem createFilterItem(FilterModelItem.SingleItemListener listener) {
        // More than one photo makes the filter tool apply to all photos, while a single photo gets
        // SINGLE.
        FilterModelItem.FilterBitmapType type = photoCount > 1 ? FilterModelItem.FilterBitmapType.ALL : FilterModelItem.FilterBitmapType.SINGLE;
        FilterModelItem item = new PhotoFilterModelItem(this, type);
        item.setOnFilterSingleItemListener(listener);
        item.setOnFilterAllItemListener(new EditToolBarCallback(this));
        selectedFilter = item;
        return item;
    }

    /**
     * Each call builds a new item and remembers it as selectedSticker.
     */
    public final StickerModelItem createStickerItem(StickerModelItem.OnStickerItemListener listener) {
        StickerModelItem item = new StickerModelItem(this);
        item.setOnStickerItemListener(listener);
        selectedSticker = item;
        return item;
    }

    /**
     * Each call builds a new text panel wired to listener. The panel is not stored in selectedText
     * here.
     */
    public final EditorPanel createTextItem(EditorPanel.TextItemListener listener) {
        EditorPanel panel = new EditorPanel(this, getSupportFragmentManager());
        panel.setOnTextItemListener(listener);
        return panel;
    }

    public final RatioModelItem createRatioItem(RatioModelItem.OnRatioItemListener listener) {
        RatioModelItem item = new RatioModelItem(this);
        item.setOnRatioItemListener(listener);
        return item;
    }

    public final FrameModelItem createFrameItem() {
        FrameModelItem item = new FrameModelItem(this);
        // The strength bar scales the frame's pictures (shown only while a frame is on).
        item.setOnFrameModeItemListener(progress -> frameView.setAdjustFrameProgress(progress));
        selectedFrame = item;
        return item;
    }

    /** Graffiti tool: its brush entry opens the graffiti editor, its mosaic entry the mosaic one. */
    public final GraffitiToolBarView createGraffitiView() {
        GraffitiToolBarView view = new GraffitiToolBarView(this);
        view.setOnGraffitiClickListener(new GraffitiListener(this));
        return view;
    }

    /**
     * The canvas rendered for an edit tool, as a bitmap the tool may draw on (a mutable
     * ARGB_8888 copy when the render is immutable).
     */
    public final Bitmap toBitmap(Bitmap canvas) {
        if (canvas == null || canvas.isMutable()) {
            return canvas;
        }
        // The copy is a new mutable bitmap, so the caller's original stays unchanged; null passes
        // straight through.
        return canvas.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** The sticker adjust tool bar item, made once. */
    public final EditToolBarItem<?> getOrCreateStickerAdjustItem() {
        if (stickerToolBarItem == null) {
            AdjustToolBarView view = createAdjustView(AdjustAdapter.AdjustTheme.CUSTOM_STICKER, null);
            stickerToolBarItem = new EditToolBarItem<AdjustToolBarView>(view);
        }
        return stickerToolBarItem;
    }

    /** The frame is drawn by a frame view over the photos, added on first use. */
    public final void ensureFrameView() {
        if (frameView == null) {
            // MATCH_PARENT in both directions makes the frame cover the whole canvas container.
            frameView = new FrameView(this);
            frameContainer.addView(frameView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Scales the ratio uniformly to fit the edit area and sizes the canvas to it; for example a 1:1
     * ratio in a 1000x1520 area gives 1000x1000.
     */
    public final void layoutCanvasForRatio(RatioInfo ratio) {
        currentRatio = ratio;
        View area = mainContainer;
        int availableWidth = area.getWidth() - area.getPaddingLeft() - area.getPaddingRight();
        int availableHeight = area.getHeight() - area.getPaddingTop() - area.getPaddingBottom();
        // Nothing changes while the area has no size yet or the ratio has a zero side. The layout
        // listener in initViews retries once the area is sized, because currentRatio is already
        // stored.
        if (availableWidth <= 0 || availableHeight <= 0 || ratio.ratioWidth <= 0 || ratio.ratioHeight <= 0) {
            return;
        }
        // For example, 4:3 in a 1000x1520 area takes min(250, 506.7) = 250, giving a 1000x750
        // canvas.
        float scale = Math.min(availableWidth / (float) ratio.ratioWidth, availableHeight / (float) ratio.ratioHeight);
        canvasWidth = (int) (ratio.ratioWidth * scale);
        canvasHeight = (int) (ratio.ratioHeight * scale);
        // The container's layout params are changed in place and then set again, so the container
        // lays out again.
        ViewGroup.LayoutParams params = frameContainer.getLayoutParams();
        params.width = canvasWidth;
        params.height = canvasHeight;
        frameContainer.setLayoutParams(params);
    }

    /** The tip offering a reward for the pro resources in use goes away. */
    public final void hideProResourceTip() {
        isRewardTipShown = false;
        if (rewardVipTip != null) {
            rewardVipTip.setVisibility(View.GONE);
        }
    }

    /** The edit background becomes bitmap (a photo or a blurred copy of one). */
    public final void setBackgroundBitmap(Bitmap bitmap) {
        editRootView.setCustomBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
    }

    /** Pro state changed: pro users lose the reward tip and the bottom banner. */
    public void onVipRefresh() {
        if (ProStatusChecker.getInstance(this).isProActive()) {
            hideProResourceTip();
        }
        showBottomBanner();
        refreshToolBar();
    }

    /**
     * Lays out activity_edit_tool_bar, keeps its views in the fields the tool bars use and lets the
     * screen add its own views through initSubViews.
     */
    public void initViews() {
        binding = ActivityEditToolBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        rootLayout = binding.viewRoot;
        editRootView = binding.editRootView;
        containerView = binding.flRootViewContainer;
        editContainerView = binding.rlEditContainer;
        colorPickerView = binding.pvPickView;
        rewardVipTip = binding.rewardVipTip;
        topBar = binding.rlTopBar;
        mainContainer = binding.viewContainer;
        // The canvas keeps its ratio when the edit area is laid out at another size: at its first
        // layout, and when a tool panel takes room from it.
        mainContainer.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // For example, a panel that shortens the area from 1520 to 1100 pixels refits the
            // canvas, while a move without a size change does nothing. The refit is posted so it
            // runs after the current layout pass.
            if (currentRatio != null && (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop)) {
                v.post(() -> layoutCanvasForRatio(currentRatio));
            }
        });
        // Looked up by the same id that the binding uses for containerView.
        frameContainer = (ViewGroup) findViewById(R.id.fl_root_view_container);
        previewContainer = binding.viewContainer;
        adjustContainer = binding.viewExtraFuncContainer;
        toolBarContainer = binding.viewFuncContainer;
        mainToolBarView = binding.recyclerviewFunction;
        // The text tool hides the main tool bar while it is open (closeTopToolBar shows it again).
        textContainer = mainToolBarView;
        exitButton = binding.ivLeftBack;
        reloadView = binding.viewContentProgressContainer;
        loadingTextView = binding.tvProcessing;
        savingView = binding.viewSaveContainer;
        bannerLayout = binding.adsBottomCardContainer;
        toolBarAdapter = new EditToolBarAdapter(this);
        // Tapping a bar item opens its panel through openToolBarItem.
        toolBarAdapter.listener = this::openToolBarItem;
        mainToolBarView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mainToolBarView.setAdapter(toolBarAdapter);
        // One-shot listener. The listener added next stays registered for every layout pass.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        // Sizes the frame view (and the scrapbook) to the laid out canvas, on each layout pass.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new EditToolBarLayoutListener(this));
        // Save: the screen makes its result bitmap, then the locked-resource check saves it.
        binding.tvRightSave.setOnClickListener(v -> { prepareSave(); unlockResourcesNow(); });
        initSubViews();
    }

    /** Adds the screen's own views once the editor's layout is in place. */
    public abstract void initSubViews();

    /** Gets the screen ready to save: the result bitmap and the resources it uses. */
    public abstract void prepareSave();

    /**
     * Shows the tool bar items along the bottom; a selectIndex in range opens that item at once,
     * -1 opens none.
     */
    public final void updateToolBarItems(int selectIndex, List<? extends EditToolBarItem> items) {
        // A copy of items is kept, so later changes to the caller's list do not reach the adapter.
        toolBarAdapter.items = new ArrayList<>((List) items);
        toolBarAdapter.selectedPosition = selectIndex;
        toolBarAdapter.notifyDataSetChanged();
        if (selectIndex >= 0 && selectIndex < items.size()) {
            openToolBarItem(items.get(selectIndex));
        }
    }

    /** The tool bar item of the given type, or null when the screen has none. */
    public final EditToolBarItem<?> findToolBarItem(EditToolBarType type) {
        if (toolBarAdapter != null && toolBarAdapter.items != null) {
            for (EditToolBarItem<?> item : toolBarAdapter.items) {
                if (item.toolBarType == type) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Opens the panel of the given type when the current bar has one; otherwise nothing happens.
     */
    public final void showToolBar(EditToolBarType type) {
        EditToolBarItem<?> item = findToolBarItem(type);
        if (item != null) {
            openToolBarItem(item);
        }
    }

    /**
     * Puts the item's view in the adjust container on top of the stack and slides it in; the
     * slide itself (TaskRunnable 12) ends in onToolBarItemShown.
     */
    public final void openToolBarItem(EditToolBarItem<?> item) {
        if (item == null) {
            return;
        }
        currentToolBarType = item.toolBarType;
        // showToolBarItem is the subclass hook, and it runs before the view moves into the
        // container.
        showToolBarItem(item);
        adjustContainer.removeAllViews();
        // A view still attached elsewhere is detached first, because a view can have only one
        // parent.
        if (item.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) item.view.getParent()).removeView(item.view);
        }
        adjustContainer.addView(item.view);
        // Pushed after it is placed, so peek returns this item from here on.
        editToolBarStack.push(item);
        mainHandler.post(new app.task.TaskRunnable(12, this, item));
    }

    /** The tool bar area under the photo shows again. */
    public final void showToolBarContainer() {
        toolBarContainer.setVisibility(View.VISIBLE);
    }

    /** The tool bar area under the photo is hidden while a full-screen edit is open. */
    public final void hideToolBarContainer() {
        toolBarContainer.setVisibility(View.GONE);
    }

    /** Closes the tool bar on top of the stack; with none left the main tool bar shows again. */
    public final void closeTopToolBar() {
        if (editToolBarStack.empty()) {
            return;
        }
        EditToolBarItem<?> item = editToolBarStack.pop();
        // The bar shown again below is marked as TaskRunnable 12 marked it when it opened.
        isSubMenuMode = !editToolBarStack.empty() && Objects.equals(editToolBarStack.peek().toolBarType.getEditMode(), EditMode.SUPPORT_SUB_MENU);
        // The popped view is removed. If other panels remain, the one now on top is put back and
        // the main bar stays hidden.
        adjustContainer.removeView(item.view);
        if (!editToolBarStack.empty()) {
            adjustContainer.addView(editToolBarStack.peek().view);
            return;
        }
        // With the stack empty, the container hides, both bars return to their resting positions,
        // the main bar shows and onToolBarReset lets the screen react.
        currentToolBarType = null;
        adjustContainer.setVisibility(View.GONE);
        topBar.setTranslationY(0.0f);
        toolBarContainer.setTranslationY(0.0f);
        mainToolBarView.setVisibility(View.VISIBLE);
        onToolBarReset();
    }

    /**
     * How far the tool bar has moved at this frame: it follows the top bar over range pixels,
     * forwards while the top bar hides and backwards while it comes back.
     */
    public final float computeAnimatedTranslation(ValueAnimator animator, float start, boolean reverse, int range) {
        float fraction = animator.getAnimatedFraction();
        // For example, at fraction 0.25 with a range of 200 the result is 50 when reversing and
        // 150 otherwise.
        return range * (reverse ? fraction : 1.0f - fraction);
    }

    /** Transition for photo containers: children fade and move in and out. */
    public static LayoutTransition createLayoutTransition() {
        LayoutTransition transition = new LayoutTransition();
        transition.setDuration(300L);
        // CHANGING is off by default in LayoutTransition. It is enabled here so children that
        // change size, not only those added or removed, animate over 300 ms.
        transition.enableTransitionType(LayoutTransition.CHANGING);
        return transition;
    }

    /**
     * A user's change of the border sizes kept in borderInfo marks the picture edited; the
     * screen's progress callback draws them, at its own scale.
     */
    public static void refreshBorder(EditToolBarActivity activity, boolean fromUser) {
        if (activity.layoutView == null) {
            return;
        }
        if (fromUser) {
            hasEdited(activity);
        }
    }

    /**
     * Marks the picture as changed and needing a save. refreshBorder and applyEditChange call it.
     */
    public static void hasEdited(EditToolBarActivity activity) {
        activity.hasPhotoChanged = true;
        activity.needSave = true;
    }

    /**
     * The adjust tool bar's result is kept: the edited states stay as they are, the screen counts
     * as edited, and the tool bar closes when closePanel is set.
     */
    public static void applyEditChange(EditToolBarActivity activity, boolean closePanel) {
        hasEdited(activity);
        activity.addItemType(MainItemType.FILTER_ADJUST);
        activity.refreshEditState();
        if (closePanel) {
            activity.closeTopToolBar();
        }
    }

    /** Saving is finished: the result may be left without asking to save again. */
    public final void completeSave() {
        isSaving = false;
        needSave = false;
        if (savingView != null) {
            savingView.setVisibility(View.GONE);
        }
    }

    /** Name of the screen's main item, sent with background analytics. */
    public final String getSourceName() {
        return getMainItemType().getItemTypeName();
    }

    /** Shows the float image's tool bar over the main one for the photo at index. */
    public final void showFloatImageToolBar(boolean show, boolean keepMode, int index) {
        mainToolBarView.setVisibility(show ? View.GONE : View.VISIBLE);
        // Only showing selects a float image. Hiding only brings the main bar back.
        if (show) {
            switchSelectedPhoto(true, keepMode, index);
        }
    }

    /** Runs the tasks queued while the editor was busy, in order. */
    public final void runPendingTask() {
        // A copy is run, so tasks queued while these run wait for the next call instead of
        // changing the list being iterated.
        ArrayList tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Object task : tasks) {
            ((Runnable) task).run();
        }
        if (reloadView != null) {
            reloadView.setVisibility(View.GONE);
        }
    }

    /** Redraws the edit views from the current edit data. */
    public void refreshEditView() {
        refreshEditData();
    }

    /** Redraws the tool bar items, whose enabled state follows the edit state. */
    public void refreshToolBar() {
        if (toolBarAdapter != null) {
            toolBarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * By default only the tool bar is redrawn; screens may override to do more.
     */
    public void refreshEditState() {
        refreshToolBar();
    }

    public void updateToolBarState() {
        refreshToolBar();
    }

    /** Sets the filter tool up for the loaded photos; screens without filters do nothing. */
    public void initFilterViews() {
    }

    /** Shows child panel index of the current tool; -1 hides them. */
    public void onShowChild(int index) {
    }

    /** A pro filter was used on the free trial: the pro offer shows once per editing session. */
    public void onProFilterUsed() {
        if (!proTipShown) {
            proTipShown = true;
            showProDialog();
        }
    }

    /** Leaves the edit panel of type; a kept edit (applied) stays recorded on the item. */
    public void closeEditPanel(MainItemType type, boolean applied) {
        closeTopToolBar();
        if (applied) {
            // addOrUpdateItemType leaves an existing holder unchanged, so only the first applied
            // edit of each type is recorded.
            addOrUpdateItemType(type, true);
        }
        refreshToolBar();
    }

    /** Saves the draft a little later so the edit in hand is finished first. */
    public void saveDraft() {
        if (draftSession == null) {
            return;
        }
        // The thumbnail is captured now, before the delay, so it matches the screen at the moment
        // saving was asked for.
        keepDraftThumbnail();
        mainHandler.postDelayed(new com.smaato.sdk.nativead.view.a_2(9, this, "draft_save_normal"), 300L);
    }

    /** The draft's thumbnail is the edit as it shows now: the draft list lists only drafts that have one. */
    public final void keepDraftThumbnail() {
        // The container is drawn at its current size. A draft session must exist here, which
        // saveDraft checks.
        draftSession.draftItem.getBaseInfo().setThumbBitmap(photobitmap.BitmapCapture.captureViewBitmap(containerView, 0, 0));
    }

    /** True when photo index could not be read (its file is gone), so the draft leaves it out. */
    public final boolean isPhotoMissing(int index) {
        if (photos == null || index < 0 || index >= photos.size()) {
            return true;
        }
        Photo photo = photos.get(index);
        if (photo == null || photo.uri == null) {
            return true;
        }
        // Only file URIs are checked on disk. Content and other schemes always count as present.
        if ("file".equals(photo.uri.getScheme())) {
            return !new File(photo.uri.getPath()).exists();
        }
        return false;
    }

    /**
     * Replaces the draft's photo list contents in place, so the list object the draft holds stays
     * the same. Nothing happens without a draft session.
     */
    public final void saveDraftPhotos(ArrayList<DraftPhoto> draftPhotos) {
        if (draftSession == null) {
            return;
        }
        List<DraftPhoto> list = draftSession.draftItem.getBaseInfo().getPhotoList();
        list.clear();
        list.addAll(draftPhotos);
    }

    /**
     * Stores only the background group, the palette index and whether the background is blurred.
     * Nothing happens without a draft session or background data.
     */
    public final void saveBackgroundDraft() {
        BackgroundData data = backgroundData;
        if (draftSession == null || data == null) {
            return;
        }
        BackgroundDraftInfo info = new BackgroundDraftInfo();
        info.setBackgroundItemGroup(data.backgroundGroup);
        info.setColorIndex(data.paletteIndex);
        info.setAddBlurry(data.resourceType == BackgroundData.ResourceType.BLURRY);
        draftSession.draftItem.setBackgroundInfo(info);
    }

    /** The filter of each edited photo goes into the draft's single filter list. */
    public final void saveFilterDraft() {
        if (draftSession == null) {
            return;
        }
        List<SingleFilterDraftInfo> list = draftSession.draftItem.getSingleFilterInfoList();
        // Rebuilt from scratch on each call, one entry per photo in bitmapStates order, so it
        // lines up with the index loop in restoreFiltersFromDraft.
        list.clear();
        for (FilterEditState state : bitmapStates) {
            SingleFilterDraftInfo info = new SingleFilterDraftInfo();
            info.setFilterId(state.filterData.getFilterItemInfo().getId());
            info.setFilterAdjust(state.filterData.getFilterAdjustValue());
            info.setAdjustData(state.adjustData);
            list.add(info);
        }
    }

    /** Graffiti is drawn into the photo itself, so the saved photos already hold it. */
    public final void saveGraffitiDraft() {
        if (draftSession != null) {
            draftSession.draftItem.setGraffitiInfo(null);
        }
    }

    /** Text stickers drawn from a watermark keep it, with its chosen title and content, in their text draft. */
    public final void saveWatermarkDraft() {
        if (draftSession == null || editRootView == null) {
            return;
        }
        List<TextSticker> stickers = editRootView.getTextStickers();
        List<TextDraftInfo> list = draftSession.draftItem.getTextInfoList();
        // Index i matches text sticker i, the same index saveTextDraft uses, so both methods write
        // into the same TextDraftInfo.
        for (int i = 0; i < stickers.size(); i++) {
            TextSticker sticker = stickers.get(i);
            TextWatermarkData data = sticker.getTextWatermarkData();
            if (data != null) {
                TextWaterMarkDraftInfo info = new TextWaterMarkDraftInfo();
                info.setTextWatermarkData(data);
                info.setTextWaterMarkTitleSelectIndex(sticker.getTextWatermarkTitleSelectedIndex());
                info.setTextWaterMarkContentSelectIndex(sticker.getTextWatermarkContentSelectedIndex());
                textDraftInfo(list, i).setTextWaterMarkDraftInfo(info);
            }
        }
    }

    /**
     * Writes each text sticker's settings into the entry at its index. Extra entries left from
     * earlier saves are trimmed first, so five entries and three stickers leave three.
     */
    public final void saveTextDraft() {
        if (draftSession == null || editRootView == null) {
            return;
        }
        List<TextSticker> stickers = editRootView.getTextStickers();
        List<TextDraftInfo> list = draftSession.draftItem.getTextInfoList();
        while (list.size() > stickers.size()) {
            list.remove(list.size() - 1);
        }
        for (int i = 0; i < stickers.size(); i++) {
            TextSticker sticker = stickers.get(i);
            TextDraftInfo info = textDraftInfo(list, i);
            info.setText(sticker.getTextContent());
            info.setFontDataItem(sticker.getFontDataItem());
            info.setTextColor(sticker.getTextColor());
            info.setTextColorIndex(sticker.getTextColorPosition());
            info.setTextColorAlpha(sticker.getTextAlpha());
            info.setTextBgAlpha(sticker.getTextBgAlpha());
            info.setTextBgIndex(sticker.getTextBgPosition());
            info.setTextBgType(sticker.getTextBgType());
            info.setTextCharsPacing(sticker.getTextCharSpacing());
            info.setTextLinePacing(sticker.getTextLineSpacing());
            info.setTextRadian(sticker.getTextRadian());
            info.setAlignment(sticker.getTextAlign());
            info.setArrangeType(sticker.getTextArrangeType());
            info.setShadow(sticker.hasShadow);
            info.setContour(sticker.hasStroke);
            // The matrix is stored relative to the picture, through draftValues.
            info.setTextMatrixValues(draftValues(sticker));
        }
    }

    /** The matrix from the canvas that the stickers lie on to the picture that keeps them: the canvas itself here. */
    public Matrix canvasToPicture() {
        return new Matrix();
    }

    /** A sticker's matrix as its draft keeps it, on the picture, so that a picture fitted anew keeps it in place. */
    public final float[] draftValues(StickerView sticker) {
        Matrix matrix = new Matrix(sticker.transform);
        // postConcat applies the canvas-to-picture mapping after the sticker's own transform.
        matrix.postConcat(canvasToPicture());
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /** A draft's sticker matrix, from the picture back onto the canvas as the picture now lies. */
    public final float[] canvasValues(float[] draftValues) {
        Matrix matrix = new Matrix();
        matrix.setValues(draftValues);
        Matrix back = new Matrix();
        // The inverse undoes canvasToPicture. With the identity used here, the values come back
        // unchanged.
        canvasToPicture().invert(back);
        matrix.postConcat(back);
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /** The text draft at index, made when the list is shorter; text and watermark saves share it. */
    public static TextDraftInfo textDraftInfo(List<TextDraftInfo> list, int index) {
        // For example, with two entries, index 4 adds three new ones and returns the last of them.
        while (list.size() <= index) {
            list.add(new TextDraftInfo());
        }
        return list.get(index);
    }

    /**
     * Rebuilds the draft's sticker list from the bitmap stickers in canvas order. It keeps each
     * sticker's id, bitmap, path, type, opacity and picture-relative matrix.
     */
    public final void saveStickerDraft() {
        if (draftSession == null || editRootView == null) {
            return;
        }
        List<StickerDraftInfo> list = draftSession.draftItem.getStickerInfoList();
        list.clear();
        for (BrushStickerView sticker : editRootView.getBitmapStickers()) {
            StickerDraftInfo info = new StickerDraftInfo();
            info.setId(sticker.getStickerId());
            info.setBitmap(sticker.getBitmap());
            info.setDraftImageUrl(sticker.getBitmapPath());
            info.setStickerType(sticker.getStickerType());
            info.setOpacity(sticker.getAlpha());
            info.setValues(draftValues(sticker));
            list.add(info);
        }
    }

    /** The draft's background back on the canvas: its image, a downloaded background of its group, or its colour. */
    public final void restoreBackgroundFromDraft() {
        BackgroundDraftInfo info = draftItem == null ? null : draftItem.getBackgroundInfo();
        if (info == null || editRootView == null) {
            return;
        }
        BackgroundItemGroup group = info.getBackgroundItemGroup();
        int index = info.getColorIndex();
        // The background data is updated even when neither an image nor a colour can be restored.
        if (backgroundData != null) {
            backgroundData.backgroundGroup = group;
            backgroundData.paletteIndex = index;
            // A blurry draft sets the BLURRY type; otherwise the current type stays.
            if (info.isAddBlurry()) {
                backgroundData.resourceType = BackgroundData.ResourceType.BLURRY;
            }
        }
        android.graphics.Bitmap bitmap = info.getBackgroundBitmap();
        // Without a stored bitmap, the group's downloaded file at the palette index is decoded.
        // For example, index 1 reads the second child path under the group's guid folder.
        if (bitmap == null && group != null && group.getBackgroundChildPaths() != null
                && index >= 0 && index < group.getBackgroundChildPaths().size()) {
            File file = new File(new File(PathHelper.getDataDir(AssetsDirDataType.BACKGROUND), group.getGuid()),
                    group.getBackgroundChildPaths().get(index));
            bitmap = android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        if (bitmap != null) {
            setBackgroundBitmap(bitmap);
        } else if (info.getBackgroundColor() != android.graphics.Color.TRANSPARENT) {
            editRootView.setCustomBackgroundDrawable(new ColorDrawable(info.getBackgroundColor()));
        }
    }

    /** The draft's stickers are loaded again (off the UI thread) and put back where they were. */
    public final void restoreStickersFromDraft() {
        if (draftItem == null || editRootView == null) {
            return;
        }
        EditRootView rootView = editRootView;
        for (StickerDraftInfo info : draftItem.getStickerInfoList()) {
            String path = info.getDraftImageUrl();
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            // The matrix is converted to canvas space before loading, so the callback applies
            // values that are already on the canvas.
            info.setValues(canvasValues(info.getValues()));
            // The sticker just added is the current one, so its matrix and opacity come from this info.
            EditRootView.Callback callback = () -> new app.ads.admob.AdapterCallback(0, rootView, info).applyStickerDraft();
            AsyncTaskRunner.EXECUTOR.execute(() -> EditRootView.addStickerFromUrl(rootView, path, this,
                    info.getStickerType(), info.getId(), rootView, callback));
        }
    }

    /** The draft's texts become text stickers again, with their colours, spacing, font and background. */
    public final void restoreTextsFromDraft() {
        if (draftItem == null || editRootView == null) {
            return;
        }
        for (TextDraftInfo info : draftItem.getTextInfoList()) {
            if (TextUtils.isEmpty(info.getText())) {
                continue;
            }
            // The new sticker is taken as the last one in the list, which relies on addTextSticker
            // appending it before returning.
            editRootView.addTextSticker(this, info.getText(), editRootView);
            List<TextSticker> stickers = editRootView.getTextStickers();
            TextSticker sticker = stickers.get(stickers.size() - 1);
            sticker.textColor = info.getTextColor();
            sticker.textColorPosition = info.getTextColorIndex();
            // The colour is set before the alpha, because Paint.setColor also sets the paint's
            // alpha from the colour value.
            sticker.textPaint.setColor(sticker.textColor);
            sticker.textPaint.setAlpha(info.getTextColorAlpha());
            sticker.textPaint.setLetterSpacing(info.getTextCharsPacing());
            sticker.textLineSpacing = info.getTextLinePacing();
            sticker.textBgAlpha = info.getTextBgAlpha();
            sticker.textBgPosition = info.getTextBgIndex();
            // Null draft fields keep the sticker's existing values.
            if (info.getTextBgType() != null) {
                sticker.bgType = info.getTextBgType();
            }
            if (info.getAlignment() != null) {
                sticker.textAlign = info.getAlignment();
            }
            if (info.getArrangeType() != null) {
                sticker.textArrangeType = info.getArrangeType();
            }
            sticker.hasShadow = info.isShadow();
            sticker.hasStroke = info.isContour();
            if (info.getFontDataItem() != null) {
                sticker.setFontDataItem(info.getFontDataItem());
            }
            sticker.setTextRadian(info.getTextRadian());
            // The stored matrix is mapped back onto the canvas, and updateAll then rebuilds the
            // sticker from all its settings.
            sticker.transform.setValues(canvasValues(info.getTextMatrixValues()));
            sticker.updateAll();
            sticker.invalidate();
        }
    }

    /** Each photo gets back the adjustments and filter strength its draft recorded. */
    public final void restoreFiltersFromDraft() {
        if (draftItem == null) {
            return;
        }
        List<SingleFilterDraftInfo> list = draftItem.getSingleFilterInfoList();
        // Entries are paired by index up to the shorter list, so three draft entries and two
        // photos restore two.
        for (int i = 0; i < list.size() && i < bitmapStates.size(); i++) {
            SingleFilterDraftInfo info = list.get(i);
            FilterEditState state = bitmapStates.get(i);
            if (info == null || state == null) {
                continue;
            }
            if (info.getAdjustData() != null) {
                state.adjustData = info.getAdjustData();
            }
            state.filterData.setFilterAdjustValue(info.getFilterAdjust());
        }
    }

    /** The canvas takes the draft's ratio again. */
    public final void restoreRatioFromDraft() {
        if (draftItem == null || draftItem.getRatioInfo() == null) {
            return;
        }
        RatioInfo ratio = new RatioInfo(draftItem.getRatioInfo().getRatioWidth(), draftItem.getRatioInfo().getRatioHeight());
        if (materialData != null) {
            // The ratio is kept in materialData only when materialData exists.
            materialData.material = ratio;
        }
        layoutCanvasForRatio(ratio);
    }

    /** A locked layout was chosen: a reward then unlocks it, and the reward tip shows. */
    public void onLockedItemSelected() {
        rewardedResourceType = RewardedResourceType.LAYOUT_REWARD_VIDEO;
        isRewardTipShown = true;
        if (rewardVipTip != null) {
            rewardVipTip.setVisibility(View.VISIBLE);
        }
    }

    /** The photo leaves the edit; with none left the screen counts as having no photos. */
    public void removePhoto(Photo photo) {
        if (photos != null) {
            photos.remove(photo);
            // For example, removing one of 17 photos leaves 16, still at the cap.
            photoCount = Math.min(photos.size(), 16);
        }
        noPhotoList = photoCount == 0;
        refreshEditView();
    }

    /**
     * A frame chosen in the frame tool has its files (its download finished while it stayed
     * selected): it becomes the editor's frame, drawn by the frame view.
     */
    public final void handleFrameResult(EventViewModel.ResultEvent event) {
        // The event must be an ErrorEvent; its error field holds the chosen frame item.
        FrameContentAdapter.FrameItemWrapper item = ((EventViewModel.ResultEvent.ErrorEvent) event).error;
        frameState = new EventViewModel.FrameState.Selected(item);
        // frameItemInfo is what collectResources checks when looking for a locked frame.
        frameItemInfo = item.info;
        ensureFrameView();
        // A new frame starts at the strength bar's 50 (updateApplyFrame resets the bar).
        frameView.adjustProgress = 50;
        frameView.setFrame(PathHelper.getFrameFile(item.info.getGuid()));
        // The frame panel shows its strength bar and its clear button as selected.
        EventBus.getDefault().post(new app.event.banner.ApplyFrameEvent());
    }

    /**
     * The text sticker is edited in the text panel: the panel takes the sticker's settings and
     * opens its input on the sticker's text.
     */
    public final void editTextSticker(StickerView sticker) {
        // The cast requires the sticker to be a text sticker.
        textSticker = (TextSticker) sticker;
        if (selectedText != null) {
            selectedText.bindSticker(textSticker);
            selectedText.showEditInput();
        }
    }

    /** Opens the remove tool on bitmap; its result goes to outBitmapListener. */
    public final void showRemovePanel(Bitmap bitmap, RemoveFragment.ApplyCallback outBitmapListener) {
        RemoveFragment fragment = RemoveFragment.newInstance(false);
        fragment.setSourceBitmap(bitmap);
        fragment.applyCallback = outBitmapListener;
        fragment.showSafely(this, "NewRemoveFragment");
        androidx.compose.material.ripple.h_2.r("scene", "edit_page", EventTracker.getInstance(), "CLK_Remove");
    }

    /** Opens the enhance tool on bitmap; its result goes to listener. */
    public final void showEnhancePanel(Bitmap bitmap, EnhanceEditFragment.EditResultListener listener) {
        EnhanceEditFragment fragment = EnhanceEditFragment.newInstance(false);
        fragment.sourceBitmap = bitmap;
        // The source, original and preview fields all start as the same bitmap.
        fragment.originalBitmap = bitmap;
        fragment.previewBitmap = bitmap;
        fragment.featureType = MainItemType.ENHANCE;
        fragment.resultListener = listener;
        fragment.showSafely(this, "EditEnhanceFragment");
        androidx.compose.material.ripple.h_2.r("scene", "edit_page", EventTracker.getInstance(), "CLK_Enhancer");
    }

    /** Busy view over the edit area while a tool works. */
    public void showLoading() {
        if (reloadView != null) {
            reloadView.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the busy view over the edit area once the adjusted picture is drawn. */
    public void hideContentProgress() {
        if (reloadView != null) {
            reloadView.setVisibility(View.GONE);
        }
    }

    /**
     * The layer panel closes like any other top panel.
     */
    public void closeLayerPanel() {
        closeTopToolBar();
    }

    // ---- Hooks a screen overrides; the editor calls them at the matching step ----
    public void clearSelectionUi() {
    }

    /**
     * Screens may return another container. showBottomBanner and onResume both act on whatever is
     * returned.
     */
    public FrameLayout getBannerLayout() {
        return bannerLayout;
    }

    /**
     * Returns NORMAL when no panel has been opened or the last one has closed.
     */
    public EditMode getEditMode() {
        EditToolBarType type = currentToolBarType;
        return type != null ? type.getEditMode() : EditMode.NORMAL;
    }

    /**
     * The screen's main item type. Draft typing, analytics and result page routing all read it.
     */
    public abstract MainItemType getMainItemType();

    /**
     * Passed to the result page; false unless a screen overrides it.
     */
    public boolean isTemplateMode() {
        return false;
    }

    public <T> void onResourceSelected(@NonNull T resource) {
    }

    public void onRemoveWatermarkResult() {
    }

    public void onRemoveWatermark() {
    }

    public void initToolBars() {
    }

    public void onAdjustBitmap(Bitmap bitmap, AdjustType adjustType) {
    }

    /**
     * switchSelectedPhoto calls it with the selected photo's edited filter data.
     */
    public void applyFilterData(@NonNull FilterData filterData) {
    }

    public void onBitmapReady(Bitmap bitmap) {
    }

    /**
     * Called once for each photo returned by request 8.
     */
    public void addFloatPhoto(Photo photo) {
    }

    public void addSinglePhoto(Photo photo) {
    }

    /**
     * Receives the photos returned by requests 37 and 7.
     */
    public void addGridPhotos(ArrayList photos) {
    }

    public void onBackgroundState(BackgroundStateEvent event) {
    }

    /**
     * Called after a purchase and by refreshEditView.
     */
    public void refreshEditData() {
    }

    public void onStickerDownloadStateChanged(DownloadProgressEvent event) {
    }

    /**
     * collectResources calls it between the background and sticker categories.
     */
    public void collectExtraResources(ArrayList<ResourceInfo> resources, boolean trackEvents, EventTracker.ParamsBuilder builder) {
    }

    public void prepareEditUi() {
    }

    public void switchEditMode(EditMode mode) {
    }

    /**
     * NO_POSITION leaves no bar item highlighted.
     */
    public void resetToolBarSelection() {
        if (toolBarAdapter != null) {
            toolBarAdapter.selectedPosition = RecyclerView.NO_POSITION;
            toolBarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes panels one at a time until the stack is empty, so onToolBarReset runs once, at the
     * end. The return value says whether any panel was open.
     */
    public boolean dismissToolBarDetail() {
        boolean closed = !editToolBarStack.empty();
        while (!editToolBarStack.empty()) {
            closeTopToolBar();
        }
        return closed;
    }

    /**
     * Runs from openToolBarItem before the item's view is placed in the container.
     */
    public void showToolBarItem(EditToolBarItem<?> item) {
    }

    public void onToolBarItemShown(EditToolBarItem<?> item) {
    }

    public void onToolBarRefresh() {
    }

    public void onTextToolClick() {
    }

    public void onEditCancelled() {
    }

    public void onPreviewReady() {
    }

    public void onPreviewRefresh() {
    }

    /** Rotate and flip of the adjust tool; screens that hold a selected photo turn it. */
    public void rotateLeft() {
    }

    public void rotateRight() {
    }

    public void flipHorizontal() {
    }

    public void flipVertical() {
    }

    public void setToolBarEnabled(boolean enabled) {
        mainToolBarView.setEnabled(enabled);
    }

    // ---- Listeners the tool bar items report to ----

    /** Sizes of the collage border: outer margin, inner padding and corner radius. */
    public static final class BorderInfo {
        public int outerBorderSize;
        public int innerBorderSize;
        public int roundCornerSize;
    }

    /** Reports the border sliders to the editor and to the screen's progress callback. */
    public static class BorderItemListenerImpl implements LayerPanelController.BorderItemListener {
        public final EditToolBarActivity<?> activity;
        public final BorderProgressCallback progressCallback;

        public BorderItemListenerImpl(EditToolBarActivity<?> activity, BorderProgressCallback progressCallback) {
            this.activity = activity;
            this.progressCallback = progressCallback;
        }
    }

    /** Closes the layer panel when it is dismissed. */
    public static class LayerPanelListener implements LayerPanelController.Callback {
        public final EditToolBarActivity<?> activity;

        public LayerPanelListener(EditToolBarActivity<?> activity) {
            this.activity = activity;
        }
    }

    /** Background tool bar listener. */
    public static class ToolBarCallback implements BackgroundModelItem.OnBackgroundItemListener {
        public final EditToolBarActivity<?> activity;

        public ToolBarCallback(EditToolBarActivity<?> activity) {
            this.activity = activity;
        }

        /** A blurred copy of the photo becomes the background, blurred by radius. */
        public void onBlurBitmapReady(int radius, Bitmap bitmap) {
            applyBlurredBackground(radius, bitmap);
        }

        /** The edit background becomes drawable, of the given kind. */
        public void setBackground(BackgroundType type, Drawable drawable) {
            activity.editRootView.setCustomBackgroundDrawable(drawable);
            activity.refreshEditState();
        }

        /**
         * Sets the blurred drawable, marks the background BLURRY with the radius as item index,
         * and publishes the data through the gradient view model. LiveData.setValue must be called
         * on the main thread.
         */
        public void applyBlurredBackground(int radius, Bitmap bitmap) {
            BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
            activity.editRootView.setCustomBackgroundDrawable(drawable);
            activity.backgroundData.resourceType = BackgroundData.ResourceType.BLURRY;
            activity.backgroundData.itemIndex = radius;
            activity.gradientViewModel.background.setValue(activity.backgroundData);
        }
    }

    /** Listener of the filter tool (apply to one or all photos) and of the float image selection. */
    public static class EditToolBarCallback implements FilterModelItem.AllItemListener, PhotoCanvasView.OnFloatImageItemSelectedListener {
        public final EditToolBarActivity<?> activity;

        public EditToolBarCallback(EditToolBarActivity<?> activity) {
            this.activity = activity;
        }

        /**
         * Leaving the filter tool closes only the top panel.
         */
        public void exitToolBar(boolean apply, EditToolBarType type) {
            activity.closeTopToolBar();
        }

        /**
         * The state is set on the shared enum constant, so every bar that shows this type follows
         * the change.
         */
        public void onToolBarStateChanged(boolean enabled, EditToolBarType type) {
            type.setEditToolBarState(enabled ? EditToolBarType.EditToolBarState.ENABLE : EditToolBarType.EditToolBarState.DISABLE);
            activity.refreshToolBar();
        }

        /**
         * The busy view shows while all photos are filtered, and onFilterResult hides it.
         */
        public void onApplyAllStart() {
            if (activity.reloadView != null) {
                activity.reloadView.setVisibility(View.VISIBLE);
            }
        }

        /** The filtered bitmaps of all photos, in photo order, replace the edited ones. */
        public void onApplyFilterToAll(int position, List<Bitmap> bitmaps) {
            onFilterResult(position, bitmaps);
        }

        /**
         * One bitmap with a photo selected replaces only that photo. Otherwise bitmaps replace
         * states from index 0 up to the shorter list, so two bitmaps for three photos update the
         * first two.
         */
        public void onFilterResult(int position, List<Bitmap> bitmaps) {
            List<FilterEditState> states = activity.bitmapStates;
            if (bitmaps.size() == 1 && activity.currentIndex >= 0 && activity.currentIndex < states.size()) {
                states.get(activity.currentIndex).bitmap = bitmaps.get(0);
            } else {
                for (int i = 0; i < Math.min(states.size(), bitmaps.size()); i++) {
                    states.get(i).bitmap = bitmaps.get(i);
                }
            }
            if (activity.reloadView != null) {
                activity.reloadView.setVisibility(View.GONE);
            }
            activity.refreshEditView();
        }

        /** Photo index now shows bitmap: the edited state and the views that draw it follow. */
        public void updateBitmap(int index, Bitmap bitmap) {
            List<FilterEditState> states = activity.bitmapStates;
            if (index >= 0 && index < states.size()) {
                states.get(index).bitmap = bitmap;
            }
            if (activity.floatImageContainer != null) {
                // Float images get the same bitmap too, as a filter adjustment at the same index.
                activity.floatImageContainer.applyAdjust(index, bitmap, AdjustType.FILTER);
            }
            activity.refreshEditView();
        }

        public void onAdjustBitmapsReady(int position, List<Bitmap> bitmaps) {
            onFilterResult(position, bitmaps);
        }

        /**
         * A curves result is handled like a single filter result. With no selection, the single
         * bitmap lands on the first photo.
         */
        public void onCurvesBitmapUpdated(Bitmap bitmap) {
            onFilterResult(activity.currentIndex, Collections.singletonList(bitmap));
        }

        /** While pressed, the original photo shows in place of the edited one. */
        public void onCompare(boolean showOriginal) {
            int index = activity.currentIndex;
            // Nothing happens unless the selection is valid in both lists.
            if (index < 0 || index >= activity.filterStates.size() || index >= activity.bitmapStates.size()) {
                return;
            }
            activity.previewBitmap = (showOriginal ? activity.filterStates : activity.bitmapStates).get(index).bitmap;
            activity.refreshEditView();
        }
    }

    /** The filter tool over the editor's photos: edited states are the current data, loaded ones the original. */
    public static class PhotoFilterModelItem extends FilterModelItem {
        public final EditToolBarActivity<?> activity;

        public PhotoFilterModelItem(EditToolBarActivity<?> activity, FilterBitmapType type) {
            super(true, activity, type, activity.getMainItemType());
            this.activity = activity;
        }

        /**
         * Each state goes through copyWithoutAdjust before it reaches the tool.
         */
        @Override
        public List<FilterEditState> getAdjustAllCurrentData() {
            return copies(activity.bitmapStates);
        }

        @Override
        public List<FilterEditState> getAdjustAllOriginalData() {
            return copies(activity.filterStates);
        }

        @Override
        public FilterEditState getAdjustCurrentData() {
            return at(activity.bitmapStates);
        }

        @Override
        public FilterEditState getAdjustOriginalData() {
            return at(activity.filterStates);
        }

        @Override
        public List<FilterEditState> getAllData() {
            return copies(activity.filterStates);
        }

        /**
         * The current data is the selected photo's loaded state, passed through copyWithoutAdjust;
         * it is null without a selection.
         */
        @Override
        public FilterEditState getCurrentData() {
            FilterEditState state = at(activity.filterStates);
            return state != null ? EditSnapshotCopier.copyWithoutAdjust(state) : null;
        }

        @Override
        public boolean getIfCanEnterEdit() {
            return true;
        }

        /** The state of the selected photo; none when nothing is selected or past the list end. */
        public final FilterEditState at(List<FilterEditState> states) {
            int index = activity.currentIndex;
            // For example, currentIndex 2 with two states returns null.
            return index != -1 && index < states.size() ? states.get(index) : null;
        }

        public static List<FilterEditState> copies(List<FilterEditState> states) {
            List<FilterEditState> list = new ArrayList<>(states.size());
            for (FilterEditState state : states) {
                list.add(EditSnapshotCopier.copyWithoutAdjust(state));
            }
            return list;
        }
    }

    /** Sub menu of the graffiti tool: brushes open the graffiti editor, mosaic the mosaic editor. */
    public static class GraffitiListener implements GraffitiToolBarView.OnGraffitiClickListener {
        public final EditToolBarActivity<?> activity;

        public GraffitiListener(EditToolBarActivity<?> activity) {
            this.activity = activity;
        }

        /**
         * Brushes call onToolBarRefresh and mosaic calls onTextToolClick; other entries do
         * nothing.
         */
        public void onSubMenuSelected(SubMenuEditToolBarType type) {
            if (type == SubMenuEditToolBarType.BRUSHES) {
                activity.onToolBarRefresh();
            } else if (type == SubMenuEditToolBarType.MOSAIC) {
                activity.onTextToolClick();
            }
        }
    }

    /** Sticker tool bar listener. */
    public static class StickerToolBarListener implements StickerModelItem.OnStickerItemListener {
        public final EditToolBarActivity<?> activity;

        public StickerToolBarListener(EditToolBarActivity<?> activity) {
            this.activity = activity;
        }

        public void onOpenStickerStore() {
            StoreCenterActivity.startForResult(activity, StoreCenterType.STICKER, 2);
        }

        /** Adds the recent emoji with this drawable resource id as a sticker; it loads off the main thread. */
        public void applySticker(int stickerResourceId) {
            EditRootView rootView = activity.editRootView;
            AsyncTaskRunner.EXECUTOR.execute(() -> EditRootView.addStickerFromResource(rootView, stickerResourceId, activity, rootView,
                    () -> activity.addOrUpdateItemType(MainItemType.STICKER, true)));
        }
    }

    /** Ratio tool bar listener. */
    public static class RatioCallback implements RatioToolBar.RatioToolBarListener {
        public final EditToolBarActivity<?> activity;

        public RatioCallback(EditToolBarActivity<?> activity) {
            this.activity = activity;
        }
    }

    /** Text tool listener: every change goes to the current text sticker. */
    public static class TextToolCallback implements EditorPanel.TextItemListener {
        public final EditToolBarActivity<?> activity;

        public TextToolCallback(EditToolBarActivity<?> activity) {
            this.activity = activity;
        }

        /** The text sticker being edited, or null. */
        public final TextSticker sticker() {
            return activity.textSticker;
        }

        @Override
        public void onTextContentChanged(String text) {
            TextSticker sticker = sticker();
            if (sticker != null) {
                sticker.textContent = text;
                sticker.updateAll();
            }
        }

        @Override
        public void onTextRadianChange(int radian) {
            onCurveChanged(radian);
        }

        public void onCurveChanged(int radian) {
            TextSticker sticker = sticker();
            if (sticker != null) {
                sticker.setTextRadian(radian);
            }
        }

        @Override
        public void onColorChange(int color, int position) {
            onTextColorChanged(color, position);
        }

        /**
         * Paint.setColor also sets the paint's alpha from the colour value.
         */
        public void onTextColorChanged(int color, int position) {
            TextSticker sticker = sticker();
            if (sticker != null) {
                sticker.textColor = color;
                sticker.textColorPosition = position;
                sticker.textPaint.setColor(color);
                sticker.updateAll();
            }
        }

        @Override
        public void onFontSelected(FontDataItem item) {
            TextSticker sticker = sticker();
            if (sticker != null) {
                sticker.setFontDataItem(item);
            }
        }

        @Override
        public void onTextStickerCreate(String text) {
            activity.editRootView.addTextSticker(activity, text, activity.editRootView);
            activity.textSticker = activity.editRootView.getCurrTextSticker();
        }

        @Override
        public void onTextInputFinish() {
            activity.editTextTriggered = false;
        }

        @Override
        public void onTextItemShow() {
            activity.textSelected = true;
        }

        @Override
        public void onTextItemHide() {
            activity.textSelected = false;
        }

        @Override
        public void onTextItemFinish(String text) {
            onTextContentChanged(text);
            activity.closeTopToolBar();
        }

        @Override
        public void onTextItemCancel() {
            activity.closeTopToolBar();
        }

        @Override
        public void onWatermarkSelected(TextWatermarkData data, int titleIndex, int contentIndex) {
            TextSticker sticker = sticker();
            if (sticker != null) {
                sticker.setTextWatermarkTitleSelectedIndex(titleIndex);
                sticker.setTextWatermarkContentSelectedIndex(contentIndex);
                sticker.applyWatermark(data);
            }
        }

        public void onLetterSpacingChanged(float spacing) {
            TextSticker sticker = sticker();
            if (sticker != null) {
                sticker.textPaint.setLetterSpacing(spacing);
                sticker.updateAll();
            }
        }

        public void onLineSpacingChanged(float spacing) {
            TextSticker sticker = sticker();
            if (sticker != null) {
                sticker.textLineSpacing = spacing;
                sticker.updateAll();
            }
        }

        public void onTextScaleChanged(float scale) {
            // The scale multiplies the sticker's base textSize, so repeated calls do not compound.
            // For example, a base of 40 at scale 1.5 gives 60.
            TextSticker sticker = sticker();
            if (sticker != null) {
                sticker.textPaint.setTextSize(sticker.textSize * scale);
                sticker.updateAll();
            }
        }

        /**
         * Paint alpha runs from 0 (clear) to 255 (opaque).
         */
        public void onAlphaChanged(int alpha) {
            TextSticker sticker = sticker();
            if (sticker != null) {
                sticker.textPaint.setAlpha(alpha);
                sticker.updateAll();
            }
        }

        public void onShadowChanged(boolean enabled) {
            TextSticker sticker = sticker();
            if (sticker != null) {
                sticker.hasShadow = enabled;
                sticker.updateAll();
            }
        }

        public void onContourChanged(boolean enabled) {
            TextSticker sticker = sticker();
            if (sticker != null) {
                sticker.hasStroke = enabled;
                sticker.updateAll();
            }
        }

        /** The text background: drawable, its alpha and list index, and the kind of background. */
        public void onTextBackgroundChanged(Drawable drawable, boolean layoutDirty, int alpha, int index, TextBgType type) {
            TextSticker sticker = sticker();
            if (sticker != null) {
                sticker.textColorBg = drawable;
                sticker.textBgAlpha = alpha;
                sticker.textBgPosition = index;
                sticker.bgType = type;
                // A pending bounds update stays requested even if this change does not need one.
                sticker.boundsDirty = sticker.boundsDirty || layoutDirty;
                sticker.updateAll();
            }
        }

        public void applyAlignment(Layout.Alignment alignment) {
            TextSticker sticker = sticker();
            if (sticker != null) {
                sticker.textAlign = alignment;
                sticker.updateAll();
            }
        }

        /**
         * The reset clears the drawable and sets full alpha 255, index -1 and no background type.
         */
        public void onBackgroundReset() {
            onTextBackgroundChanged(null, false, 255, -1, null);
        }
    }

    /**
     * Follows the eraser panel state: tracks leaving the eraser, hands the state to the current
     * bitmap sticker and applies the eraser width.
     */
    public final class StateObserver implements Observer {
        public final EditToolBarActivity<P> outer = EditToolBarActivity.this;
        /**
         * Starts false, so the first update never sends the finish event.
         */
        public boolean wasEnabled = false;

        @Override
        public final void onChanged(Object o) {
            StickerViewModel.PanelState state = (StickerViewModel.PanelState) o;
            if (wasEnabled && !state.enabled) {
                EventTracker.getInstance().trackEvent("ACT_ClickFinishEraserStkr", null);
            }
            wasEnabled = state.enabled;
            Optional.ofNullable(outer.editRootView.getCurrBitmapSticker()).ifPresent(new MultiActionConsumer(1, this, state));
            // The eraser width is taken from the state's delay field on every update.
            outer.editRootView.setEraserWidth(state.delay);
        }
    }
}
