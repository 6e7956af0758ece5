/*
 * Home screen activity. On first creation it counts launches, may report day-one retention, and
 * sends the launching intent to a feature screen; when the intent is not handled it tries a chain
 * of startup pages and dialogs. It then binds the home tiles, the banner and feed lists, and an
 * image observer that refreshes collage widgets. The fields handledIntent, canShowPromoteDialog,
 * hasProPromotionDialogShown, create and hasAddedShortCut link onCreate, onResume and
 * addAppShortcut so that the shortcut request waits until no promotion page is in front. The pro
 * promotion banner is driven by updateProPromotionBanner with either a festival countdown or an
 * ordinary one, and gated by a close count and close time that onClick stores in the "main"
 * preferences. Back presses open an exit reminder dialog (the nested fragment) or use a
 * press-twice-to-exit rule, depending on a remote flag.
 */
package com.minebex.editor.main.ui;

import com.bumptech.glide.Glide;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import com.welvelix.photoeditor.main.ui.widget.CollageWidget;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.velvotra.director.AdDirectorUtils;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.ai.common.AIBaseTutorialFragment;
import com.welvelix.photoeditor.draft.ui.DraftListActivity;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.model.PhotoSelectStartSource;
import com.welvelix.photoeditor.main.model.StartupSelectMode;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.model.StoreUseType;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.StartEditActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.presenter.MainPresenter;
import com.welvelix.photoeditor.main.ui.view.homebanner.BannerType;
import com.welvelix.photoeditor.more.customerback.bean.PushResourceBean;
import com.welvelix.photoeditor.more.customerback.ui.activity.CustomerBackCommonActivity;
import com.welvelix.photoeditor.more.customerback.ui.activity.VelreNixActivity;
import com.welvelix.photoeditor.photopicker.StartType;
import com.welvelix.photoeditor.photopicker.models.album.AlbumModel;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;
import com.welvelix.photoeditor.pro.promotion.ui.activity.ProPromotionActivity;
import com.welvelix.photoeditor.toolbar.ui.activity.ToolbarSettingActivity;
import com.welvelix.photoeditor.main.ui.view.homebanner.HomeBannerClickListener;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.adapter.MainBannerAdapter;
import app.adapter.RecommendFeedsAdapter;
import tracking.EventTracker;
import app.util.AppUtils;
import banner.BannerItem;
import ads.helper.BaseActivity;
import app.callbacks.ActivityFilterPredicate;
import app.callbacks.ConfirmExitClickListener;
import app.callbacks.ExitDialogClickListener;
import app.callbacks.MainActivityHolder;
import app.callbacks.MainActivityTaskCallback;
import app.callbacks.PosterListCallback;
import app.callbacks.TutorialListener;
import clicks.RemoveAdsClickListener;
import app.log2.AppContextHolder;
import app.log2.Logger;
import common.PreferenceStore;
import app.edit.FilterListView;
import app.edit.FilterPanelView;
import app.countdown.CountdownController;
import app.countdown.CountdownTask;
import app.userreturn.CustomerBackResourceLoader;
import backpick.BackPick;
import app.dialog3.SubscribeSuccessDialogFragment;
import director.DirectorCallback;
import ads.max.CallbackDispatcher;
import ads.max.DispatchCallback;
import events.BannerDataEvent;
import events.LocalResourceEvent;
import events.MaskHideEvent;
import events.ResourceUpdateEvent;
import app.task2.AsyncTaskRunner;
import festival.FestivalCountDownTask;
import festival.FestivalCountDownTimer;
import festival.FestivalManager;
import app.festival.FestivalBean;
import app.glide.GlideApp;
import app.photo.GlideImageLoader;
import floatimage.LayoutListener;
import floatimage.LocalLayoutStore;
import app.purchase.PhotoPickerLauncher;
import app.purchase.ProStatusChecker;
import app.purchase.PurchaseLogHolder;
import app.presenter.PresenterBinding;
import notification.NotificationHelper;
import permission.PermissionUtils;
import storage.PermissionHelper;
import app.photo.PhotoSelection;
import preload.TagsLoadedCallback;
import promotionevent.ProPromotionShownEvent;
import app.config2.RemoteConfigManager2;
import app.resource.ServerResourceController;
import app.photopicker.launch.PhotoSelectDispatcher;
import app.global.BackgroundPrefs;
import app.global.CustomTabsCallback;
import app.global.CustomTabsState;
import tag.TagLoader;
import app.layout.task.LayoutLoadTask;
import app.layout.task.LocalLayoutLoadTask;
import app.layout.task.PosterLoadTask;
import toolbarevent.EditEvent;
import toolbarevent.GalleryEvent;
import toolbarevent.LayoutEvent;
import toolbarevent.PosterEvent;
import toolbarevent.ScrapbookEvent;
import toolbarevent.SpliceEvent;
import toolbarevent.TemplatesEvent;
import app.ui.dialog.ProUpgradeDialog;
import app.ui.dialog.RemoveAdsDialog;
import util.CollectionUtils2;
import app.assets.DateUtils2;
import app.assets.DensityUtils;
import app.assets.ShortcutHelper;
import app.assets.ViewAnimUtils;
import app.vote.VoteBeginDialog;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Every home tile and banner button registers this activity as its click listener, so onClick
 * dispatches on the view id. The list callbacks setFilterItems and setAdjustItems both go through
 * showBannerData.
 */
@PresenterBinding(MainPresenter.class)
public class MainActivity extends BaseActivity<FilterPanelView> implements FilterListView, View.OnClickListener, SubscribeSuccessDialogFragment.SubscribeListener {
    public static final Logger LOG = Logger.forClass(MainActivity.class);

    /**
     * Created each time showBannerAnimation runs while the light view exists; onDestroy pauses and
     * cancels the latest one, so it stays null until the banner is first animated.
     */
    public ObjectAnimator bannerLightAnimator;
    /**
     * Top pro entry button; updateProStatusViews hides it for pro users and the banner close
     * button makes it visible again.
     */
    public View proPromotionView;
    /**
     * Full-screen mask shown while a shared-image intent opens the photo selector;
     * hideWhiteMaskIfNeed hides it when a MaskHideEvent arrives.
     */
    public View splashMaskView;
    /**
     * Strip that slides across the promotion banner; made visible and animated by
     * showBannerAnimation.
     */
    public View bannerLightView;
    /**
     * These four banner views are nullable and checked before use in this class, because
     * findViewById returns null when the layout lacks the id.
     */
    @Nullable
    public View proPromotionBannerView;
    @Nullable
    public AppCompatImageView proPromotionBannerIcon;
    @Nullable
    public AppCompatTextView proPromotionBannerTimeText;
    @Nullable
    public AppCompatTextView proPromotionBannerLimitedTimeText;
    /**
     * Small dot on the store tab; onResume shows it until a tap on the store tab writes false to
     * "shown_main_page_store_small_circle".
     */
    public View bottomStoreCircleView;
    /**
     * Ordinary banner countdown. At most one is kept: every place that replaces or stops it
     * cancels its timer first, but only when finished is still false, and then drops the
     * reference.
     */
    public CountdownController proBannerCountDownTimer;
    /**
     * Festival banner countdown, the alternative to proBannerCountDownTimer; both are stopped
     * before a festival countdown starts, on banner close and in onDestroy.
     */
    public FestivalCountDownTimer festivalCountDownTimer;
    /**
     * Reassigned from FestivalManager.getCurrentFestival in onCreate, updateProPromotionBanner and
     * the banner close click, so it holds the latest value read.
     */
    public FestivalBean festivalBean;
    public MainBannerAdapter bannerAdapter;
    public RecommendFeedsAdapter posterAdapter;
    public View cutoutRedDotView;
    public View removeRedDotView;

    /**
     * Registered in onCreate, and in onStart only while it is still null, so the first start does
     * not register a second observer; onDestroy unregisters it.
     */
    public ContentObserver mediaObserver;

    /**
     * Set from handleIntent during the first creation; when true, the startup pages, the festival
     * page and the shortcut request are all skipped.
     */
    public boolean handledIntent = false;
    /**
     * True once a promotion, customer-back or second-subscription page was started during this
     * creation; it blocks the shortcut request in onCreate and makes onResume wait for a later
     * resume before requesting it.
     */
    public boolean canShowPromoteDialog = false;
    /**
     * Records that the pro promotion page opened in this creation, so showSecondSubDialog does not
     * open a second license page on top of it.
     */
    public boolean hasProPromotionDialogShown = false;
    /**
     * True until the first onResume completes; onResume uses it to tell the first resume after
     * creation from later ones.
     */
    public boolean create = true;
    /**
     * Set on every return path of addAppShortcut, so onResume calls it at most once per activity
     * instance.
     */
    public boolean hasAddedShortCut = false;

    /**
     * Replaced by showBannerData with the list it receives, which that method then grows with two
     * fixed entries.
     */
    public List<BannerItem> bannerItems = new ArrayList<>();

    /**
     * Created with the activity, so its callbacks run on the main thread; the media observer uses
     * it to debounce widget refreshes and clears every pending message on it before posting.
     */
    public final Handler handler = new Handler();

    /**
     * Elapsed-realtime stamp of the last back press that showed the exit toast; a second press
     * within 3000 ms finishes the activity.
     */
    public long lastBackTime = 0L;

    /**
     * Candidate exit reminder types, the types the user has already tried, and the remaining
     * untried types; the back handler rebuilds them on each press, and they live as long as this
     * activity.
     */
    public List<Integer> exitReminderTypes = new ArrayList<>();
    public List<Integer> usedTypes = new ArrayList<>();
    public List<Integer> unusedTypes = new ArrayList<>();

    /**
     * Besides refreshing the pro views, clears "photo_save_success", which shouldShow2ndSubDialog
     * requires to be true before it offers the second subscription page.
     */
    @Override
    public final void onSubscribeDone() {
        LOG.info("==> onSubscribeSuccess");
        updateProStatusViews();
        // Mode 0 is Context.MODE_PRIVATE; the same "main" file is read and written throughout this
        // class.
        SharedPreferences store = getSharedPreferences("main", 0);
        SharedPreferences.Editor editor = store == null ? null : store.edit();
        if (editor != null) {
            editor.putBoolean("photo_save_success", false);
            editor.apply();
        }
    }

    @Override
    public final void setFilterItems(List<BannerItem> bannerItems) {
        showBannerData(bannerItems);
        BannerDataManager.getInstance().updateBannerData();
    }

    /**
     * No request code is reserved for the reward flow from this screen, so -1 is returned.
     */
    public final int getRewardRequestCode() {
        return -1;
    }

    @Override
    public final String getRewardSource() {
        return "R_UnlockResource";
    }

    @Override
    public final void onRewardCompleted() {
        EventTracker.getInstance().trackEvent("main_gift_reward_success", null);
    }

    /**
     * EventBus callback on the main thread; asks BannerDataManager to refresh whenever a
     * BannerDataEvent is posted.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void bannerDataUpdate(BannerDataEvent event) {
        BannerDataManager.getInstance().updateBannerData();
    }

    @Override
    public final void onRewardAdUnavailable() {
        EventTracker.getInstance().trackEvent("main_gift_reward_fail", null);
    }

    /**
     * Order matters: the layout must be set before any findViewById, and the intent is handled
     * before the startup-page chain, whose pages are skipped once the intent was handled. The
     * launch counter is read before it is incremented, so a first launch sees 0 and later checks
     * in this method already see the new value.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registration also delivers any sticky LocalResourceEvent or ResourceUpdateEvent right
        // away; onDestroy unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        com.blankj.utilcode.util.BarUtils.setNavBarColor(this, getColor(R.color.common_bg_color));
        ShortcutHelper.setUpShortcuts(this);
        PreferenceStore prefs = BackgroundPrefs.prefsHelper;
        LocalLayoutStore layoutStore;
        // The helper's argument order is context, default, key; the same order is used for setInt
        // with the value in place of the default.
        int launchTimes = prefs.getInt(this, 0, "launch_times");
        // From the second launch on, server layouts are loaded in the background when the shared
        // store holds none yet; the task reports back through the store's own callback.
        if (launchTimes > 0) {
            layoutStore = LocalLayoutStore.getInstance();
            if (CollectionUtils2.isEmpty(layoutStore.serverLayouts)) {
                LayoutLoadTask layoutLoadTask = new LayoutLoadTask();
                layoutLoadTask.listener = layoutStore.loadCallback;
                AsyncTaskRunner.execute(layoutLoadTask, new Void[0]);
            }
        }

        // Only on a fresh creation, not on recreation after a configuration change or process
        // restore, so launches, retention and the launching intent are handled once.
        if (savedInstanceState == null) {
            TagLoader.getInstance().loadTags(new TagsLoadedCallback(20));
            new Handler().postDelayed(new com.ironsource.fx_2(this, 4), 1000L);
            // Day-one retention is reported at most once. After 172800000 ms (two days) since
            // install it is given up; before 28800000 ms (eight hours) it is not yet checked.
            if (prefs.getBoolean(this, "need_report_retention_day_1", true)) {
                if (System.currentTimeMillis() - prefs.getLong(this, "install_time", 0L) > 172800000L) {
                    prefs.setBoolean(this, "need_report_retention_day_1", false);
                } else {
                    SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
                    long installTime = store == null ? 0L : store.getLong("install_time", 0L);
                    long now = System.currentTimeMillis();
                    // For example, install at 22:00 and a launch at 07:00 the next morning gives
                    // nine hours, which passes, while a launch at 06:00 after an install at 23:00
                    // gives seven hours and waits for a later launch.
                    if (now - installTime >= 28800000L) {
                        // Count whole days from a fixed reference date to compare install day and today
                        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                        calendar.set(2021, 1, 1);
                        long baseTime = calendar.getTimeInMillis();
                        // Both timestamps are turned into whole 24-hour counts from the same base
                        // and compared: if now lies 10.2 days after the base and the install 9.5
                        // days, the counts are 10 and 9, the difference is 1 and the event is
                        // sent.
                        if ((now - baseTime) / 86400000L - (installTime - baseTime) / 86400000L == 1L) {
                            EventTracker.getInstance().trackEvent("retention_day_1", null);
                            prefs.setBoolean(this, "need_report_retention_day_1", false);
                        }
                    }
                }
            }
            // The stored result decides below whether startup pages, the festival page and the
            // shortcut request may run.
            if (getIntent() != null) {
                LOG.info("intent ===> " + getIntent());
                handledIntent = handleIntent(getIntent());
            }
            // Counted only on fresh creations, after intent handling; the festival check later in
            // this method reads the new value.
            prefs.setInt(this, launchTimes + 1, "launch_times");
        }

        // Startup pages run only after the policy dialog was shown once. When the pro promotion
        // page opens, the code still continues to the vote, second-subscription and daily-reward
        // checks; the customer-back branch ends the block and stores its show time whether or not
        // its page actually opened.
        if (!handledIntent) {
            startupPages:
            {
                if (prefs.getBoolean(this, "has_shown_collage_policy_dialog", false)) {
                    boolean showProPromotion = showProPromotionPage(this);
                    hasProPromotionDialogShown = showProPromotion;
                    canShowPromoteDialog = showProPromotion;
                    if (!canShowPromoteDialog && shouldShowCustomerBackPage()) {
                        canShowPromoteDialog = showCustomerBackPage();
                        prefs.setLong(this, "show_customer_back_page_time", System.currentTimeMillis());
                        break startupPages;
                    }
                }
                // Vote, second subscription and daily reward are tried in that order, and the
                // first one that applies ends the block, so at most one of the three appears.
                if (shouldShowVoteDialog()) {
                    VoteBeginDialog voteBeginDialogFragment = new VoteBeginDialog();
                    voteBeginDialogFragment.showSafely(MainActivity.this, "VoteBeginDialogFragment");
                    break startupPages;
                }
                if (shouldShow2ndSubDialog()) {
                    showSecondSubDialog();
                    break startupPages;
                }
                if (shouldShowDailyRewardDialog()) {
                    showDailyRewardDialog(this);
                }
            }
        }

        // The album query starts here only when the storage permissions are already granted;
        // nothing requests them at this point.
        if (PermissionUtils.hasPermissions(this, PermissionHelper.getPermissions())) {
            LOG.info("==> query permission granted");
            AlbumModel.getInstance().queryAlbums(null, false);
        }

        // Registered here so that the first onStart finds a non-null observer and does not
        // register it again.
        registerMediaObserver();

        // Every id must exist in activity_main: the views that are not marked nullable are
        // dereferenced immediately to set their listeners.
        proPromotionView = findViewById(R.id.iv_home_pro);
        View layoutView = findViewById(R.id.view_layout_container);
        View editView = findViewById(R.id.view_edit_container);
        View scrapBookView = findViewById(R.id.view_scrapbook_container);
        View posterView = findViewById(R.id.view_poster_container);
        View cutoutView = findViewById(R.id.view_cutout_container);
        View removeView = findViewById(R.id.view_remove_container);
        View enhanceView = findViewById(R.id.view_enhance_container);
        View filterView = findViewById(R.id.view_filter_container);
        View spliceView = findViewById(R.id.view_splice_container);
        View moreView = findViewById(R.id.view_more_container);
        View settingView = findViewById(R.id.iv_bottom_settings);
        View draftContainer = findViewById(R.id.bottom_draft_container);
        View storeView = findViewById(R.id.bottom_store_container);
        proPromotionBannerView = findViewById(R.id.i_main_pro_promotion_banner);
        proPromotionBannerIcon = findViewById(R.id.iv_pro_promotion_banner_icon);
        proPromotionBannerTimeText = findViewById(R.id.tv_pro_promotion_banner_time);
        View proPromotionBannerCloseBtn = findViewById(R.id.iv_pro_promotion_banner_close);
        View proPromotionBannerSubscribeBtn = findViewById(R.id.tv_pro_promotion_banner_subscribe);
        proPromotionBannerLimitedTimeText = findViewById(R.id.tv_pro_promotion_banner_discount);
        bannerLightView = findViewById(R.id.banner_light_view);

        splashMaskView = findViewById(R.id.view_mask);
        cutoutRedDotView = findViewById(R.id.iv_cutout_red_dot);
        removeRedDotView = findViewById(R.id.iv_remove_red_dot);
        bottomStoreCircleView = findViewById(R.id.iv_store_red_circle);

        proPromotionView.setOnClickListener(this);
        editView.setOnClickListener(this);
        layoutView.setOnClickListener(this);
        moreView.setOnClickListener(this);
        settingView.setOnClickListener(this);
        scrapBookView.setOnClickListener(this);
        posterView.setOnClickListener(this);
        cutoutView.setOnClickListener(this);
        draftContainer.setOnClickListener(this);
        storeView.setOnClickListener(this);
        removeView.setOnClickListener(this);
        enhanceView.setOnClickListener(this);
        filterView.setOnClickListener(this);
        spliceView.setOnClickListener(this);
        findViewById(R.id.iv_more_func).setOnClickListener(this);
        proPromotionBannerCloseBtn.setOnClickListener(this);
        proPromotionBannerSubscribeBtn.setOnClickListener(this);

        // Horizontal feature banner list; its items come from showBannerData.
        RecyclerView bannerRv = findViewById(R.id.rv_banner_feature);
        LinearLayoutManager bannerLayoutManager = new LinearLayoutManager(this);
        bannerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bannerRv.setLayoutManager(bannerLayoutManager);
        bannerAdapter = new MainBannerAdapter();
        bannerAdapter.listener = new HomeBannerClickListener(this, 10);
        bannerRv.setAdapter(bannerAdapter);

        // Vertical recommended-feed list; the adapter gets the activity both as context and as its
        // second argument.
        RecyclerView posterRecyclerView = findViewById(R.id.rv_feature);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        posterRecyclerView.setLayoutManager(layoutManager);
        posterAdapter = new RecommendFeedsAdapter(this, this);
        posterAdapter.listener = new MainActivityHolder(this);
        posterRecyclerView.setAdapter(posterAdapter);

        LOG.info("==> Banner loadConvenientBannerLocalData");
        // The locally stored banner data is loaded first, so the list can show something before
        // any server data arrives.
        BannerDataManager.getInstance().loadConvenientBannerLocalData();

        // The same callback and background job are run again by updateResourceInfo whenever a
        // ResourceUpdateEvent arrives.
        DispatchCallback dispatchCallback = new DispatchCallback(this, 12);
        AsyncTaskRunner.EXECUTOR.execute(new com.smaato.sdk.core.openmeasurement.c_2(dispatchCallback, 28));

        ServerResourceController.getInstance().downloadServerResources(true);

        // When a promotion page was started, the shortcut request waits for onResume, which skips
        // the first resume, so it runs once the user has returned from that page.
        if (!canShowPromoteDialog) {
            addAppShortcut();
        }

        CustomTabsState connector = CustomTabsState.InstanceHolder.INSTANCE;
        // The connected flag lives in a process-wide holder, so binding happens once per process;
        // a false return from the bind call leaves it false and the next creation tries again.
        if (!connector.connected) {
            connector.connected = CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", new CustomTabsCallback());
        }

        // Reset on every creation after the startup chain above has already read it in
        // shouldShow2ndSubDialog.
        prefs.setBoolean(this, "photo_save_success_last", false);

        // The helper is asked only when notifications are enabled; a result for request code 12
        // comes back in onRequestPermissionsResult.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            NotificationHelper.getInstance(MainActivity.this).requestPermission();
        }

        // Forced festival license page for non-pro users during a valid festival. Any page or
        // intent already handled in this creation ends onCreate at the return below.
        if (FestivalManager.isFestivalValid(festivalBean = FestivalManager.getCurrentFestival())
                && !ProStatusChecker.getInstance(this).isProActive()) {
            if (canShowPromoteDialog || hasProPromotionDialogShown || handledIntent) {
                return;
            }
            // 强推节日打折上次展示时间距现在不小于24小时才展示
            if (System.currentTimeMillis() - prefs.getLong(this, "key_ShowProLicenseDuringFestivalLastTime", 0L)
                    >= TimeUnit.DAYS.toMillis(1L) && prefs.getInt(this, 0, "launch_times") > 1) {
                // 展示前，保存本次展示时间
                prefs.setLong(this, "key_ShowProLicenseDuringFestivalLastTime", System.currentTimeMillis());
                CollectionUtils2.startProLicensePage(this, "from_festival");
            }
        }

        // The remaining setup of this method, the consent call and the back callback, only run
        // when the festival branch above has not returned.
        AdDirectorUtils.handleUmp(this, new DirectorCallback(10));

        // Enabled from the start, so every back press on this screen comes here instead of the
        // default finish.
        this.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                MainActivity mainActivity = MainActivity.this;

                EventTracker.getInstance().trackEvent("CLK_ExitApp", null);
                // With the remote flag on (the default), a back press shows a reminder for a
                // feature the user has not tried yet; with it off, the press-twice rule below
                // applies.
                if (RemoteConfigManager2.getInstance().getBoolean("app_ExitConfirmDialogEnabled", true)) {
                    // A reminder already on screen makes further presses do nothing.
                    if (mainActivity.getSupportFragmentManager().findFragmentByTag("ExitConfirmAndReminderDialogFragment") != null) {
                        return;
                    }
                    // The four candidates are appended on every press, and the distinct pass below
                    // folds the repeats, so the list keeps one copy of each, in the order 1, 2, 6,
                    // 7.
                    exitReminderTypes.add(1);
                    exitReminderTypes.add(2);
                    exitReminderTypes.add(6);
                    exitReminderTypes.add(7);
                    SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
                    // Usage flags map to types: poster to 1, cutout to 2, a widget count above
                    // zero to 6, the web tool to 7.
                    if (store != null && store.getBoolean("is_poster_used", false)) {
                        usedTypes.add(1);
                    }
                    if (store != null && store.getBoolean("is_cutout_used", false)) {
                        usedTypes.add(2);
                    }
                    if (store != null && store.getInt("is_add_photo_widget", 0) > 0) {
                        usedTypes.add(6);
                    }
                    if (store != null && store.getBoolean("is_fotoart_web_used", false)) {
                        usedTypes.add(7);
                    }
                    // exitReminderTypes and unusedTypes end up as two separate list objects, so
                    // removing from unusedTypes in the loop below leaves the list being iterated
                    // unchanged.
                    unusedTypes = exitReminderTypes.stream().distinct().collect(Collectors.toList());
                    exitReminderTypes = unusedTypes;
                    unusedTypes = unusedTypes.stream().distinct().collect(Collectors.toList());
                    usedTypes = usedTypes.stream().distinct().collect(Collectors.toList());
                    // remove is given an Integer, so it removes by value and not by index. For
                    // example, with poster and widget used, usedTypes is [1, 6] and unusedTypes
                    // becomes [2, 7], so the cutout reminder (2) is shown.
                    for (int i = 0; i < exitReminderTypes.size(); i++) {
                        for (int j = 0; j < usedTypes.size(); j++) {
                            if (Objects.equals(exitReminderTypes.get(i), usedTypes.get(j))) {
                                unusedTypes.remove(exitReminderTypes.get(i));
                            }
                        }
                    }
                    // When every type was already tried, the usage flags are cleared through the
                    // preference helper, the full candidate list is used again and usedTypes is
                    // emptied, so the cycle restarts with type 1.
                    if (unusedTypes.isEmpty()) {
                        PreferenceStore preferenceStore = BackgroundPrefs.prefsHelper;
                        preferenceStore.setBoolean(mainActivity, "is_poster_used", false);
                        preferenceStore.setBoolean(mainActivity, "is_cutout_used", false);
                        preferenceStore.setBoolean(mainActivity, "is_long_photo_used", false);
                        preferenceStore.setBoolean(mainActivity, "is_fotoart_web_used", false);
                        unusedTypes = exitReminderTypes;
                        usedTypes.removeAll(usedTypes);
                    }
                    // The first untried type in candidate order is shown; the list is never empty
                    // here because the empty case was refilled above.
                    int type = unusedTypes.get(0);
                    ExitReminderDialogFragment exitReminderDialogFragment = new ExitReminderDialogFragment();
                    Bundle args = new Bundle();
                    args.putInt("exit_reminder_type", type);
                    exitReminderDialogFragment.setCancelable(true);
                    exitReminderDialogFragment.setArguments(args);
                    // A new fragment is never added yet; the tag lookup above is what prevents a
                    // second dialog.
                    if (!exitReminderDialogFragment.isAdded()) {
                        exitReminderDialogFragment.showSafely(mainActivity, "ExitConfirmAndReminderDialogFragment");
                    }
                } else {
                    // Uses elapsed realtime, so wall-clock changes do not affect the window. A
                    // press at 10000 ms shows the toast; one at 12500 ms is 2500 ms later and
                    // exits; one at 13500 ms would show the toast again and restart the window.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (elapsedRealtime - mainActivity.lastBackTime <= 3000) {
                        EventTracker.getInstance().trackEvent("exit_app", null);
                        mainActivity.finish();
                    } else {
                        Toast.makeText(mainActivity, com.elvalia.croppylib.R.string.th_toast_press_again_to_exit, Toast.LENGTH_SHORT).show();
                        mainActivity.lastBackTime = elapsedRealtime;
                    }
                }

            }
        });
    }

    /**
     * True for non-pro users from the second launch on when the last show was not on today's date.
     * For example, a last show yesterday evening and a launch this morning gives true, and a
     * second launch later today gives false.
     */
    private boolean shouldShowDailyRewardDialog() {
        PreferenceStore prefs = BackgroundPrefs.prefsHelper;
        return !ProStatusChecker.getInstance(this).isProActive()
                && prefs.getInt(this, 0, "launch_times") > 1
                && !DateUtils2.isSameDay(prefs.getLong(this, "main_page_rewarded_video_ad_show_time", 0L), System.currentTimeMillis());
    }

    /**
     * The show time is stored before the remote flag is checked, so a day counts as used even when
     * the flag keeps the dialog from appearing; the tracking event at the end is also sent in
     * every case.
     */
    private void showDailyRewardDialog(MainActivity activity) {
        // 保存展示时间
        BackgroundPrefs.prefsHelper.setLong(activity, "main_page_rewarded_video_ad_show_time", System.currentTimeMillis());
        if (RemoteConfigManager2.getInstance().getBoolean("app_ShowMainPageWatchRewardDialogEnabled", false)) {
            if (RemoteConfigManager2.getInstance().getBoolean("app_RewardedAdsAlwaysShowDialog", true)) {
                // 弹窗解锁
                EventTracker.getInstance().trackEvent("show_main_gift", null);
                // The dialog is kept in the inherited normalRewardDialog field and shown under the
                // tag that updateProStatusViews looks up to dismiss it once the user becomes pro.
                BaseActivity.NormalRewardDialog rewardedAdDialogFragment = new BaseActivity.NormalRewardDialog();
                Bundle args = new Bundle();
                args.putString("type", "main_page_reward");
                rewardedAdDialogFragment.setArguments(args);
                rewardedAdDialogFragment.setCancelable(false);
                normalRewardDialog = rewardedAdDialogFragment;
                Bundle args2 = new Bundle();
                args2.putString("type", "main_page_reward");
                normalRewardDialog.setArguments(args2);
                normalRewardDialog.showSafely(activity, "AskUserToViewRewardVideoDialogFragment");
                androidx.compose.material.ripple.h_2.r("type", "main_page_reward", EventTracker.getInstance(),
                        "show_unlock_for_normal");
            } else {
                // 视频解锁
                showRewardVideoAd("main_page_reward", null);
            }
        }
        EventTracker.getInstance().trackEvent("auto_show_return_gift", null);
    }

    /**
     * Needs the remote flag, at least two recorded launches and no earlier vote dialog; the launch
     * count comes from the "main" preferences.
     */
    private boolean shouldShowVoteDialog() {
        if (!RemoteConfigManager2.getInstance().getBoolean("app_ShowVoteEnabled", false)) {
            return false;
        }
        SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
        long launchTimes = store == null ? 0 : store.getInt("launch_times", 0);
        boolean hasShownVote = store != null && store.getBoolean("has_shown_vote_dialog", false);
        return launchTimes >= 2 && !hasShownVote;
    }

    /**
     * The license page opens only when the pro promotion page was not already started in this
     * creation, but the show count and show time are updated either way, so the next eligibility
     * check treats this as a show.
     */
    private void showSecondSubDialog() {
        if (!hasProPromotionDialogShown) {
            CollectionUtils2.startProLicensePage(this, "auto_show");
            canShowPromoteDialog = true;
        }
        PreferenceStore prefs = BackgroundPrefs.prefsHelper;
        prefs.setInt(this, prefs.getInt(this, 0, "pro_sub_show_count") + 1, "pro_sub_show_count");
        prefs.setLong(this, "pro_sub_show_time", System.currentTimeMillis());
        EventTracker.getInstance().trackEvent("shown_pro_sub", null);
    }

    /**
     * Non-pro users who saved a photo qualify. The first time (count 0) with more than two
     * launches returns true at once; otherwise the count must be at most 3 and at least two whole
     * days must have passed since the last show.
     */
    private boolean shouldShow2ndSubDialog() {
        if (ProStatusChecker.getInstance(this).isProActive()) {
            return false;
        }
        SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
        if (store == null || !store.getBoolean("photo_save_success_last", false)
                || !store.getBoolean("photo_save_success", false)) {
            return false;
        }
        long launchTimes = store.getInt("launch_times", 0);
        int showCount = store.getInt("pro_sub_show_count", 0);
        // For example, count 2 with the last show 36 hours ago gives 1 day and false, while 50
        // hours gives 2 and true; count 4 is always false. Math.abs lets a clock set backwards
        // also count as elapsed time.
        if (showCount != 0 || launchTimes <= 2L) {
            long lastShowTime = store.getLong("pro_sub_show_time", 0L);
            return showCount <= 3 && Math.abs(lastShowTime - System.currentTimeMillis()) / 86400000L >= 2L;
        }
        return true;
    }

    /**
     * True when more time than the remote interval (one day, 86400000 ms, by default) has passed
     * since the last customer-back page; a missing time counts as zero, so the first check passes.
     */
    private boolean shouldShowCustomerBackPage() {
        SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
        return System.currentTimeMillis() - (store == null ? 0L : store.getLong("show_customer_back_page_time", 0L))
                > RemoteConfigManager2.getInstance().getLongFallback(86400000L, "app_ShowCustomerBackPageInterval");
    }

    /**
     * With the upgrade flag on, non-pro users get the license page and pro users get the chosen
     * customer-back resource; with the flag off every user gets the resource path. A chooser
     * result with shouldShow false returns false and nothing opens.
     */
    private boolean showCustomerBackPage() {
        if (RemoteConfigManager2.getInstance().getBoolean("app_OpenCustomerBackUpgradeEnabled", false)) {
            if (!ProStatusChecker.getInstance(MainActivity.this).isProActive()) {
                CollectionUtils2.startProLicensePage(MainActivity.this, "customer_back_upgrade");
                return true;
            } else {
                BackPick result = CustomerBackResourceLoader.chooseItem(this);
                if (result.shouldShow) {
                    Intent intent = new Intent(MainActivity.this, CustomerBackCommonActivity.class);
                    intent.putExtra("selected_id", result.resourceId);
                    // Request code 32 is one of the two codes that onActivityResult reacts to
                    // after a RESULT_OK.
                    startActivityForResult(intent, 32);
                    return true;
                }
            }
        } else {
            BackPick result = CustomerBackResourceLoader.chooseItem(this);
            if (result.shouldShow) {
                Intent intent = new Intent(this, CustomerBackCommonActivity.class);
                intent.putExtra("selected_id", result.resourceId);
                startActivityForResult(intent, 32);
                return true;
            }
        }
        return false;
    }

    /**
     * For non-pro users with the page enabled, opens it when more than the remote interval (three
     * days, 259200000 ms, by default) has passed since the last opening, and stores the new time
     * after starting it.
     */
    private static boolean showProPromotionPage(MainActivity activity) {
        if (!ProStatusChecker.getInstance(activity).isProActive()
                && RemoteConfigManager2.getInstance().getBoolean("app_ShowProPromotionPageEnabled", true)) {
            SharedPreferences store = activity.getSharedPreferences("main", 0);
            if (System.currentTimeMillis() - (store == null ? 0L : store.getLong("show_pro_promotion_page_latest_time", 0L))
                    > RemoteConfigManager2.getInstance().getLongFallback(259200000L, "app_ShowProPromotionPageInterval")) {
                Intent intent2 = new Intent(activity, ProPromotionActivity.class);
                activity.startActivity(intent2);
                BackgroundPrefs.prefsHelper.setLong(activity, "show_pro_promotion_page_latest_time", System.currentTimeMillis());
                return true;
            }
        }
        return false;
    }


    /**
     * Tries once per install: after a recorded attempt it returns unless
     * "always_add_app_shortcut_enabled" is set, and it also returns when the launching intent was
     * handled. Every path ends with hasAddedShortCut set, so onResume will not call it again for
     * this instance.
     */
    public final void addAppShortcut() {
        PurchaseLogHolder.getInstance();

        SharedPreferences store = getSharedPreferences("main", 0);
        if (store != null && store.getBoolean("has_tried_to_add_app_shortcut", false)) {
            store = getSharedPreferences("main", Context.MODE_PRIVATE);
            if (store == null || !store.getBoolean("always_add_app_shortcut_enabled", false)) {
                hasAddedShortCut = true;
                return;
            }
        }

        if (handledIntent) {
            hasAddedShortCut = true;
            return;
        }

        // On API 26 and later the pin request needs both launcher support and the app in the
        // foreground; when either is missing nothing is requested, yet the attempt is still
        // recorded below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0 以上，采用新API添加快捷方式
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(this) && AppUtils.isInForeground(false)) {
                PurchaseLogHolder.LOG.info("add by ShortcutManagerCompat");
                Intent shortcutInfoIntent = new Intent(this, LandingActivity.class);
                shortcutInfoIntent.setAction(Intent.ACTION_MAIN);
                String appName = getString(com.ironsource.sdk.mediation.R.string.app_name);
                // The broadcast intent is the callback the platform may send after pinning;
                // FLAG_IMMUTABLE is required for pending intents on API 31 and later, and
                // FLAG_CANCEL_CURRENT replaces an earlier one with request code 0.
                IntentSender intentSender = PendingIntent.getBroadcast(this, 0, new Intent(this, LandingActivity.class),
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE).getIntentSender();
                ShortcutManagerCompat.requestPinShortcut(this, new ShortcutInfoCompat.Builder(this, "shortcut_main")
                        .setIcon(IconCompat.createWithResource(this, R.mipmap.ic_launcher)).setShortLabel(appName)
                        .setIntents(new Intent[]{shortcutInfoIntent}).build(), intentSender);
            }
        } else {
            // 兼容方式添加快捷方式
            PurchaseLogHolder.LOG.info("add by Legacy method");
            //添加快捷方式
            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            // 不允许重复创建
            shortcut.putExtra("duplicate", false);
            // 快捷方式的标题
            String shortCutName = getString(com.ironsource.sdk.mediation.R.string.app_name);
            // The older launcher broadcast takes the title, an icon resource and the intent that
            // the shortcut will launch as extras.
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortCutName);
            // 快捷方式的图标
            Parcelable iconRes = Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.mipmap.ic_launcher);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
            // 快捷方式的动作
            Intent intent = new Intent();
            intent.setClass(this, LandingActivity.class);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
            sendBroadcast(shortcut);

            SharedPreferences legacyStore = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = legacyStore == null ? null : legacyStore.edit();
            if (editor != null) {
                editor.putBoolean("has_tried_to_add_app_shortcut", true);
                editor.apply();
            }
        }

        // Written on every path that reaches here, including the API 26 path where the pin request
        // was skipped.
        SharedPreferences triedStore = getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = triedStore == null ? null : triedStore.edit();
        if (editor != null) {
            editor.putBoolean("has_tried_to_add_app_shortcut", true);
            editor.apply();
        }
        hasAddedShortCut = true;
    }

    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * Returns true when the intent was routed to a feature screen, which suppresses startup pages
     * on first creation. The result-page dialogs below do not affect the return value; the action
     * still decides it.
     */
    public final boolean handleIntent(Intent intent) {
        if (intent == null) {
            return false;
        }

        // Coming back from a result page shows at most one dialog: vote first, then pro upgrade,
        // then remove ads; each is skipped when its fragment tag is already present.
        if (intent.getBooleanExtra("from_result_page", false)) {
            resultPageDialog:
            {
                if (!isFinishing()
                        && !isDestroyed()
                        && RemoteConfigManager2.getInstance().getBoolean("app_ShowVoteEnabled", false)) {
                    SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
                    if ((store == null || !store.getBoolean("has_shown_vote_dialog", false))
                            && getSupportFragmentManager().findFragmentByTag("VoteBeginDialogFragment") == null) {
                        VoteBeginDialog voteBeginDialogFragment = new VoteBeginDialog();
                        if (!voteBeginDialogFragment.isAdded()) {
                            voteBeginDialogFragment.showSafely(MainActivity.this, "VoteBeginDialogFragment");
                            break resultPageDialog;
                        }
                    }
                }
                if (!ProStatusChecker.getInstance(this).isProActive()
                        && RemoteConfigManager2.getInstance().getBoolean("app_ShowProUpgradeDialogEnabled", true)) {
                    SharedPreferences store = getSharedPreferences("main", 0);
                    // Both promotion dialogs use the same check: more than the remote interval
                    // (three days by default) since the last show time read from "main", with a
                    // missing time counting as zero.
                    if (System.currentTimeMillis() - (store == null ? 0L : store.getLong("show_pro_upgrade_dialog_last_time", 0L))
                            > RemoteConfigManager2.getInstance().getLongFallback(259200000L, "app_ShowProUpgradeDialogInterval")
                            && getSupportFragmentManager().findFragmentByTag("ProUpgradeDialogFragment") == null) {
                        ProUpgradeDialog proUpgradeDialogFragment = new ProUpgradeDialog();
                        if (!proUpgradeDialogFragment.isAdded()) {
                            proUpgradeDialogFragment.showSafely(MainActivity.this, "ProUpgradeDialogFragment");
                            break resultPageDialog;
                        }
                    }
                }
                if (!isFinishing()
                        && !isDestroyed()
                        && !ProStatusChecker.getInstance(this).isProActive()
                        && RemoteConfigManager2.getInstance().getBoolean("app_ShowRemoveAdsDialogEnabled", true)) {
                    SharedPreferences store = getSharedPreferences("main", 0);
                    if (System.currentTimeMillis() - (store != null ? store.getLong("show_remove_ads_dialog_last_time", 0L) : 0L)
                            > RemoteConfigManager2.getInstance().getLongFallback(259200000L, "app_ShowRemoveAdsDialogInterval")
                            && getSupportFragmentManager().findFragmentByTag("RemoveAdsDialogFragment") == null) {
                        RemoveAdsDialog removeAdsDialogFragment = new RemoveAdsDialog();
                        if (!removeAdsDialogFragment.isAdded()) {
                            removeAdsDialogFragment.show(getSupportFragmentManager(), "RemoveAdsDialogFragment");
                        }
                    }
                }
            }
        }
        // An intent without an action, such as a result-page return, reports false even when a
        // dialog was shown above.
        if (intent.getAction() == null) {
            return false;
        }

        String action = intent.getAction();
        String guid = intent.getStringExtra("push_id");
        LOG.info("action: " + action);
        LOG.info("guid: " + guid);

        // Push and banner actions are compared without regard to case; the later layout and
        // toolbar actions use exact matches.
        if ("action_jump_poster".equalsIgnoreCase(action)) {
            EventTracker.getInstance().trackEvent("push_open_layout", EventTracker.ParamsBuilder.of("main"));
            EventTracker.getInstance().trackEvent("notify_open_pushbanner_control", EventTracker.ParamsBuilder.of("main"));
            PosterCenterActivity.startPosterCenterFromJump(true, this);
            return true;
        }

        if ("action_jump_sticker".equalsIgnoreCase(action)) {
            EventTracker.getInstance().trackEvent("push_open_sticker", EventTracker.ParamsBuilder.of("main"));
            EventTracker.getInstance().trackEvent("notify_open_pushbanner_control", EventTracker.ParamsBuilder.of("main"));
            StoreCenterActivity.start(this, StoreCenterType.STICKER);
            return true;
        }

        if ("action_jump_background".equalsIgnoreCase(action)) {
            EventTracker.getInstance().trackEvent("push_open_background", EventTracker.ParamsBuilder.of("main"));
            EventTracker.getInstance().trackEvent("notify_open_pushbanner_control", EventTracker.ParamsBuilder.of("main"));
            StoreCenterActivity.start(this, StoreCenterType.BACKGROUND);
            return true;
        }

        // Besides opening drafts, clears the draft badge flag and picks the analytics event from
        // the draft save type, with "draft_save_normal" (also the default) counting as unfinished.
        if ("action_jump_draft_update".equals(action)) {
            EventTracker.getInstance().trackEvent("tap_entry_Drafts", null);
            final Intent intentToOpen = new Intent(this, DraftListActivity.class);
            startActivity(intentToOpen);
            SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = store == null ? null : store.edit();
            if (editor != null) {
                editor.putBoolean("shown_main_page_draft", false);
                editor.apply();
            }
            SharedPreferences appStore = AppContextHolder.context.getSharedPreferences("main", Context.MODE_PRIVATE);
            if ((appStore == null ? "draft_save_normal"
                    : appStore.getString("draft_save_type", "draft_save_normal")).equals("draft_save_normal")) {
                EventTracker.getInstance().trackEvent("notify_open_draft_unfinished", null);
            } else {
                EventTracker.getInstance().trackEvent("notify_open_draft_finished", null);
            }
            return true;
        }

        // Images shared from other apps: the type must start with "image/", a single send needs a
        // stream URI, a multiple send needs one to nine URIs, and the caller must set
        // "share_source", or false is returned.
        if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            final String intentType = intent.getType();
            if (intentType == null || !intentType.startsWith("image/")) {
                return false;
            }

            List<Uri> imageUris = new ArrayList<>();

            if (Intent.ACTION_SEND.equals(action)) {
                Uri uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
                imageUris.add(uri);
                if (uri == null) {
                    return false;
                }
            } else {
                imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (imageUris == null || imageUris.size() == 0 || imageUris.size() > 9) {
                    return false;
                }
            }

            String shareSource = intent.getStringExtra("share_source");

            if (TextUtils.isEmpty(shareSource)) {
                return false;
            }

            // URIs whose photo info cannot be read are dropped, so photos can hold fewer items
            // than imageUris.
            List<Photo> photos = imageUris.stream().map(uri -> DensityUtils.getPhotoInfo(this, uri)).filter(Objects::nonNull).collect(Collectors.toList());

            // Poster sharing opens the poster center when storage permission is missing; otherwise
            // it loads posters for the photo count and hands a copy of the photo list to the
            // callback.
            if (shareSource.equals("POSTER")) {
                if (!PermissionUtils.hasPermissions(this, PermissionHelper.getPermissions())) {
                    // 权限未授予
                    PosterCenterActivity.startPosterCenterFromJump(false, this);
                } else {
                    PosterLoadTask posterLoadTask = new PosterLoadTask(photos.size());
                    posterLoadTask.listener = new PosterListCallback(this, new ArrayList<>(photos));
                    AsyncTaskRunner.execute(posterLoadTask, new Void[0]);
                }
                return true;
            }

            // pageIndex is the maximum number of photos the chosen target accepts: 16 for layout,
            // 9 for scrapbook, 1 for editing.
            int pageIndex;
            if (shareSource.equals("LAYOUT")) {
                // 直接走排版
                pageIndex = 16;
                PhotoPickerLauncher.getInstance().startType = StartType.LAYOUT;
                HashMap<String, Object> params = new HashMap<>();
                params.put("pics_count", String.valueOf(imageUris.size()));
                EventTracker.getInstance().trackEvent("push_open_layout", params);
            } else if (shareSource.equals("SCRAPBOOK")) {
                pageIndex = 9;
                PhotoPickerLauncher.getInstance().startType = StartType.SCRAPBOOK;
                HashMap<String, Object> params = new HashMap<>();
                params.put("pics_count", String.valueOf(imageUris.size()));
                EventTracker.getInstance().trackEvent("push_open_scrapbook", params);
            } else {
                // 直接走编辑页
                pageIndex = 1;
            }

            // For example, three shared images with a source other than layout or scrapbook give a
            // limit of 1, which is less than 3, so the share is rejected; layout and scrapbook
            // never reject here because at most nine URIs get this far.
            if (pageIndex < imageUris.size()) {
                // Picture set invalid
                return false;
            }

            // The tip shows the allowed range from 1 to the number of shared images.
            String tip = this.getString(R.string.tip_select_photos_range, 1, imageUris.size());

            // The mask covers the home screen while the selector opens and stays until a
            // MaskHideEvent arrives.
            if (splashMaskView != null) {
                splashMaskView.setVisibility(View.VISIBLE);
            }

            LOG.info("==> select photo list size:" + photos.size());

            GlideImageLoader imageLoader = GlideImageLoader.getInstance();
            // The selector reads its settings from static PhotoSelection fields, so they must all
            // be set before the selector activity is started below.
            if (PhotoSelection.listener != imageLoader) {
                PhotoSelection.listener = imageLoader;
            }
            PhotoSelectDispatcher.resetSelectionState();
            PhotoSelectDispatcher dispatcher = new PhotoSelectDispatcher(this, PhotoSelectDispatcher.PickSource.ALBUM_CAMERA);
            PhotoSelection.minSelectCount = 1;
            PhotoSelection.maxSelectCount = pageIndex;
            PhotoSelection.currentPath = "com.welvelix.photocollagepro.fileprovider";
            PhotoSelection.selectTip = tip;
            PhotoSelection.directLaunch = true;
            List<Photo> selectedPhotos = PhotoSelection.selectedPhotos;
            // The shared selection list is cleared first so photos from an earlier selection do
            // not carry over; the first shared photo becomes the selected path.
            selectedPhotos.clear();
            if (!photos.isEmpty()) {
                selectedPhotos.addAll(photos);
                PhotoSelection.selectedPath = photos.get(0).path;
            }
            dispatcher.applyTypeRules();
            Reference<Activity> activityRef = dispatcher.activityRef;
            // The dispatcher holds the activity through a Reference; the selector starts only
            // while that activity is still reachable.
            if (activityRef != null && activityRef.get() != null) {
                Activity activity = activityRef.get();
                Intent selectorIntent = new Intent(activity, PhotosSelectorActivity.class);
                selectorIntent.putExtra("select_start_source", PhotoSelectStartSource.FromExternShareEdit);
                selectorIntent.putExtra("startup_mode", StartupSelectMode.NORMAL);
                activity.startActivity(selectorIntent);
            }
            return true;
        }

        // Toolbar and shortcut actions share one pattern: a toolbar source posts a bus event and
        // logs a toolbar event, any other source logs a shortcut event, and then the feature opens
        // as a deep link.
        if ("action_jump_layout".equals(action)) {
            String actionFrom = intent.getStringExtra("source");
            if ("Toolbar".equals(actionFrom)) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new LayoutEvent());
                EventTracker.getInstance().trackEvent("notif_toolbar_open_layout", EventTracker.ParamsBuilder.of("main"));
            } else {
                EventTracker.getInstance().trackEvent("shortcut_open_layout", EventTracker.ParamsBuilder.of("main"));
            }
            openMainItem(MainItemType.LAYOUT, true);
            return true;
        }

        if ("action_jump_scrapbook".equals(action)) {
            String actionFrom = intent.getStringExtra("source");
            if ("Toolbar".equals(actionFrom)) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new ScrapbookEvent());
                EventTracker.getInstance().trackEvent("notif_toolbar_open_scrapbook", EventTracker.ParamsBuilder.of("main"));
            } else {
                EventTracker.getInstance().trackEvent("shortcut_open_scrapbook", EventTracker.ParamsBuilder.of("main"));
            }
            openMainItem(MainItemType.SCRAPBOOK, true);
            return true;
        }

        if ("action_jump_poster".equals(action)) {
            String actionFrom = intent.getStringExtra("source");
            if ("Toolbar".equals(actionFrom)) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new PosterEvent());
                EventTracker.getInstance().trackEvent("notif_toolbar_open_poster", EventTracker.ParamsBuilder.of("main"));
            } else {
                EventTracker.getInstance().trackEvent("shortcut_open_poster", EventTracker.ParamsBuilder.of("main"));
            }
            openMainItem(MainItemType.POSTER, true);
            return true;
        }

        if ("action_jump_splice".equals(action)) {
            String actionFrom = intent.getStringExtra("source");
            if ("Toolbar".equals(actionFrom)) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new SpliceEvent());
                EventTracker.getInstance().trackEvent("notif_toolbar_open_splice", EventTracker.ParamsBuilder.of("main"));
            } else {
                EventTracker.getInstance().trackEvent("shortcut_open_splice", EventTracker.ParamsBuilder.of("main"));
            }
            openMainItem(MainItemType.SPLICING, true);
            return true;
        }

        // Templates open the same poster item as the poster action.
        if ("action_jump_templates".equals(action)) {
            String actionFrom = intent.getStringExtra("source");
            if ("Toolbar".equals(actionFrom)) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new TemplatesEvent());
                EventTracker.getInstance().trackEvent("notif_toolbar_open_templates", EventTracker.ParamsBuilder.of("main"));
            } else {
                EventTracker.getInstance().trackEvent("shortcut_open_templates", EventTracker.ParamsBuilder.of("main"));
            }
            openMainItem(MainItemType.POSTER, true);
            return true;
        }

        if ("action_jump_gallery".equals(action)) {
            LOG.debug("===> Jump to Gallery", null);
            String actionFrom = intent.getStringExtra("source");
            if ("Toolbar".equals(actionFrom)) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new GalleryEvent());
                EventTracker.getInstance().trackEvent("notif_toolbar_open_gallery", EventTracker.ParamsBuilder.of("main"));
            } else {
                EventTracker.getInstance().trackEvent("shortcut_open_gallery", EventTracker.ParamsBuilder.of("main"));
            }
            openMainItem(MainItemType.GALLERY, true);
            return true;
        }

        if ("action_jump_toolbar_setting".equals(action)) {
            EventTracker.getInstance().trackEvent("notif_toolbar_tap_setting", EventTracker.ParamsBuilder.of("main"));
            startActivity(new Intent(this, ToolbarSettingActivity.class));
            return true;
        }

        // The customer-back resource travels inside a nested bundle; a missing bundle or bean
        // returns false and nothing opens.
        if ("action_jump_customer_back_background".equalsIgnoreCase(action) || "action_jump_customer_back_sticker".equalsIgnoreCase(action) || "action_jump_customer_back_poster".equalsIgnoreCase(action)) {
            Bundle backBundle = intent.getParcelableExtra("intent_action_extras");
            if (backBundle == null) {
                return false;
            }
            PushResourceBean bean = backBundle.getParcelable("customer_back_bean");
            if (bean == null) {
                return false;
            }
            Intent intentToOpen = new Intent(this, VelreNixActivity.class);
            intentToOpen.putExtra("customer_back_bean", bean);
            this.startActivity(intentToOpen);
            return true;
        }

        // Already pro users get false here, so on first creation the startup pages may still run.
        if ("action_jump_customer_back_upgrade".equalsIgnoreCase(action)) {
            if (ProStatusChecker.getInstance(this).isProActive()) {
                return false;
            }
            CollectionUtils2.startProLicensePage(this, "push_upgrade");
            return true;
        }

        if ("action_jump_edit".equals(action)) {
            String actionFrom = intent.getStringExtra("source");
            if ("Toolbar".equals(actionFrom)) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new EditEvent());
                EventTracker.getInstance().trackEvent("notif_toolbar_open_templates", EventTracker.ParamsBuilder.of("main"));
            } else {
                EventTracker.getInstance().trackEvent("shortcut_open_templates", EventTracker.ParamsBuilder.of("main"));
            }
            openMainItem(MainItemType.EDIT, true);
            return true;
        }

        return false;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onProPromotionPageDismiss(ProPromotionShownEvent event) {
        updateProPromotionBanner();
        new Handler().postDelayed(new androidx.compose.ui.viewinterop.b_2(this, 20), 500L);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void hideWhiteMaskIfNeed(MaskHideEvent event) {
        if (this.splashMaskView != null && this.splashMaskView.getVisibility() == View.VISIBLE) {
            this.splashMaskView.setVisibility(View.GONE);
        }
    }

    /**
     * Non-pro users who have already reached the photo selection page see the banner; everyone
     * else has it hidden at the end. During a valid festival, only the close interval decides, and
     * the shown-count limit in shouldShowBanner is not applied.
     */
    public final void updateProPromotionBanner() {
        if (!ProStatusChecker.getInstance(this).isProActive()) {
            SharedPreferences pre = getSharedPreferences("main", 0);
            if (pre != null && pre.getBoolean("key_hasEnterPhotoSelectPage", false)) {
                if (proPromotionBannerView != null) {
                    proPromotionBannerView.setVisibility(View.VISIBLE);
                }
                if (FestivalManager.isFestivalValid(festivalBean = FestivalManager.getCurrentFestival())) {
                    SharedPreferences timeStore = getSharedPreferences("main", Context.MODE_PRIVATE);
                    // For example, a banner closed 10 hours ago with the default 24-hour interval
                    // stays hidden; after 25 hours the festival countdown may start.
                    long elapsed = System.currentTimeMillis() - (timeStore == null ? 0L : timeStore.getLong("shown_main_banner_time", 0L));
                    SharedPreferences intervalStore = getSharedPreferences("main", 0);
                    if (elapsed < (intervalStore != null ? intervalStore.getLong("main_banner_show_interval", 86400000L) : 86400000L)) {
                        if (proPromotionBannerView != null) {
                            proPromotionBannerView.setVisibility(View.GONE);
                        }
                        return;
                    }
                    FestivalBean bean = FestivalManager.getCurrentFestival();
                    festivalBean = bean;
                    if (bean == null) {
                        if (proPromotionBannerView != null) {
                            proPromotionBannerView.setVisibility(View.GONE);
                        }
                        return;
                    }
                    long startTime = bean.startTimeMillis;
                    long duration = bean.durationMillis;

                    // The festival countdown applies only inside the festival's own window;
                    // outside it the ordinary banner rules are used.
                    if (System.currentTimeMillis() >= startTime && System.currentTimeMillis() <= startTime + duration) {
                        String bannerImageUrl = festivalBean.bannerImageUrl;
                        FestivalBean mEntrance;
                        // A remote banner image is loaded with the bundled icon as placeholder;
                        // without one, the first local festival entry accepted by the predicate
                        // supplies both the icon and a fallback time window.
                        if (!com.blankj.utilcode.util.StringUtils.isEmpty(bannerImageUrl)) {
                            if (proPromotionBannerIcon != null) {
                                GlideApp.with(getApplicationContext()).load(bannerImageUrl).placeholder(R.drawable.ic_vector_pro_promotion_banner_icon).into(proPromotionBannerIcon);
                            }
                            mEntrance = null;
                        } else {
                            mEntrance = (FestivalBean) FestivalManager.getFestivalList(this).stream().filter(new ActivityFilterPredicate(this, 0)).findFirst().orElse(null);
                            if (mEntrance != null && proPromotionBannerIcon != null) {
                                proPromotionBannerIcon.setImageResource(mEntrance.localBannerImageResId);
                            }
                        }
                        long endTime = 0;
                        // For example, a festival starting at T with a duration of 72 hours, seen
                        // at T plus 70 hours, leaves 7200000 ms (two hours) for the countdown.
                        if (startTime != 0 && duration != 0) {
                            endTime = startTime + duration;
                        } else if (mEntrance != null) {
                            endTime = mEntrance.startTimeMillis + mEntrance.durationMillis;
                        }

                        long millisUntilFinished = endTime - System.currentTimeMillis();
                        // Both countdowns are stopped first so only one ticks; the festival timer
                        // then starts at once and repeats every 1000 ms.
                        if (proBannerCountDownTimer != null) {
                            if (!proBannerCountDownTimer.finished) {
                                proBannerCountDownTimer.timer.cancel();
                                proBannerCountDownTimer.finished = true;
                            }
                            proBannerCountDownTimer = null;
                        }

                        if (festivalCountDownTimer != null) {
                            festivalCountDownTimer.stop();
                            festivalCountDownTimer = null;
                        }
                        festivalCountDownTimer = new FestivalCountDownTimer(millisUntilFinished);
                        festivalCountDownTimer.listener = new MainActivityTaskCallback(this);
                        festivalCountDownTimer.timer.schedule(new FestivalCountDownTask(festivalCountDownTimer), 0L, 1000L);
                        showBannerAnimation();
                        return;
                    }
                    if (shouldShowBanner(this)) {
                        startBannerTimer();
                    }
                    return;
                }
                if (shouldShowBanner(this)) {
                    startBannerTimer();
                }
                return;
            }
        }
        if (proPromotionBannerView != null) {
            proPromotionBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false, hiding the banner as a side effect, after three closes or while the close
     * interval (one day by default) has not passed. For example, two closes with the last one 30
     * hours ago returns true.
     */
    public final boolean shouldShowBanner(Context context) {
        SharedPreferences countStore = context.getSharedPreferences("main", 0);
        long count = countStore == null ? 0L : countStore.getLong("shown_main_banner_count", 0L);
        if (count >= 3) {
            if (proPromotionBannerView != null) {
                proPromotionBannerView.setVisibility(View.GONE);
            }
            return false;
        }
        SharedPreferences timeStore = context.getSharedPreferences("main", 0);
        long lastTime = timeStore != null ? timeStore.getLong("shown_main_banner_time", 0L) : 0L;
        SharedPreferences intervalStore = context.getSharedPreferences("main", 0);
        long interval = intervalStore != null ? intervalStore.getLong("main_banner_show_interval", 86400000L) : 86400000L;
        if (System.currentTimeMillis() - lastTime < interval) {
            if (proPromotionBannerView != null) {
                proPromotionBannerView.setVisibility(View.GONE);
            }
            return false;
        }
        return true;
    }

    /**
     * Ordinary banner: shows it with the bundled icon, replaces any running countdown with a new
     * one ticking every second, and starts the light animation.
     */
    public final void startBannerTimer() {
        if (proPromotionBannerView != null) {
            proPromotionBannerView.setVisibility(View.VISIBLE);
        }
        if (proPromotionBannerIcon != null) {
            proPromotionBannerIcon.setImageResource(R.drawable.ic_vector_pro_promotion_banner_icon);
        }
        if (proBannerCountDownTimer != null) {
            if (!proBannerCountDownTimer.finished) {
                proBannerCountDownTimer.timer.cancel();
                proBannerCountDownTimer.finished = true;
            }
            proBannerCountDownTimer = null;
        }

        proBannerCountDownTimer = new CountdownController();
        proBannerCountDownTimer.listener = new CallbackDispatcher(this, 6);
        proBannerCountDownTimer.timer.schedule(new CountdownTask(proBannerCountDownTimer), 0L, 1000L);
        showBannerAnimation();
    }

    /**
     * The light strip is animated over 60 dp converted to pixels, and the discount label gets a
     * horizontal gradient across its current width.
     */
    public final void showBannerAnimation() {
        if (bannerLightView != null) {
            bannerLightView.setVisibility(View.VISIBLE);
            bannerLightAnimator = ViewAnimUtils.createTranslationAnimator(com.blankj.utilcode.util.SizeUtils.dp2px(60.0F), bannerLightView);
            bannerLightAnimator.start();
        }
        if (proPromotionBannerLimitedTimeText != null) {
            //设置文字渐变
            Shader shader = new LinearGradient(0, 0, proPromotionBannerLimitedTimeText.getWidth(), 0, getResources().getColor(R.color.main_banner_title_gradient_start_color), getResources().getColor(R.color.main_banner_title_gradient_end_color), Shader.TileMode.CLAMP);
            proPromotionBannerLimitedTimeText.getPaint().setShader(shader);
            // The remote discount is a fraction turned into a whole percent: the default "0.4"
            // becomes 40, shown as "40%"; text that is not a number makes Float.parseFloat throw.
            proPromotionBannerLimitedTimeText.setText(getString(R.string.fill_limited_time_discount, ((int) (Float.parseFloat(RemoteConfigManager2.getInstance().getString("app_showBannerDiscount", "0.4")) * 100)) + "%"));
            proPromotionBannerLimitedTimeText.invalidate();
        }
    }

    /**
     * 监听图片内容变化 包含增删改
     */
    public final void registerMediaObserver() {
        // Watches image content in both media stores, including descendant URIs, so that collage
        // widgets can refresh after photo changes.
        mediaObserver = new ContentObserver(new Handler()) {
            public static final int DEFAULT_LAYOUT_BACKGROUND = 0;
            private String oldMediaPath = null;

            @Override
            public void onChange(boolean selfChange, Uri uri) {
                // Only URIs containing "images" are handled; an update for the same path as the
                // previous one is ignored.
                if (uri.toString().contains("images")) {
                    String path = uri.getPath();
                    if (path != null && path.equalsIgnoreCase(oldMediaPath)) {
                        LOG.info("duplicate media file update change");
                        return;
                    }
                    oldMediaPath = path;
                    // Any pending refresh is dropped before a new one is posted, so a burst of
                    // changes leads to one widget update 1500 ms after the last change. For
                    // example, three different photos added within one second trigger a single
                    // refresh.
                    handler.removeCallbacksAndMessages(null);
                    // A photo was added or changed: the home-screen collage widgets show the recent photos again.
                    handler.postDelayed(() -> {
                        AppWidgetManager widgetManager = AppWidgetManager.getInstance(MainActivity.this);
                        for (int widgetId : widgetManager.getAppWidgetIds(new ComponentName(MainActivity.this, CollageWidget.class))) {
                            CollageWidget.updateAppWidget(MainActivity.this, widgetManager, widgetId);
                        }
                    }, 1500L);
                }
            }
        };
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);
        getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, mediaObserver);
    }

    /**
     * Sticky main-thread event: local layouts are parsed only when the store has none, and the
     * sticky event is then removed so later registrations do not receive it again.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loadLocalResource(LocalResourceEvent event) {
        LOG.info("==> local file copy completed,start parse local layouts");
        LocalLayoutStore layoutStore = LocalLayoutStore.getInstance();
        if (CollectionUtils2.isEmpty(layoutStore.localLayouts)) {
            LocalLayoutLoadTask localLayoutLoadTask = new LocalLayoutLoadTask();
            localLayoutLoadTask.listener = new LayoutListener(layoutStore);
            AsyncTaskRunner.execute(localLayoutLoadTask, new Void[0]);
        }
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * The list passed in is modified in place: a non-empty list such as [A, B] becomes [CUTOUT,
     * FOTOWEB, A, B] and goes to the adapter, while an empty list leaves the adapter as it was.
     */
    public final void showBannerData(List<BannerItem> bannerItems) {
        String message = "showBannerData: " + bannerItems.size();
        LOG.info(message);
        this.bannerItems = bannerItems;
        if (!CollectionUtils2.isEmpty(bannerItems)) {
            this.bannerItems.add(0, new BannerItem(BannerType.CUTOUT));
            this.bannerItems.add(1, new BannerItem(BannerType.FOTOWEB));
            bannerAdapter.banners = this.bannerItems;
            bannerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Deep links start the photo picker with the quick-start source and taps with the normal
     * source. Items without a case here do nothing.
     */
    public final void openMainItem(MainItemType itemType, boolean isDeepLink) {
        PhotoSelectStartSource source;
        if (isDeepLink) {
            source = PhotoSelectStartSource.FromExternQuickStart;
        } else {
            source = PhotoSelectStartSource.NORMAL;
        }
        switch (itemType) {
            case EDIT:
                PhotoPickerLauncher.getInstance().launchEdit(this, StoreUseType.NONE, source);
                break;
            case LAYOUT:
                PhotoPickerLauncher.getInstance().launchLayout(this, StoreUseType.NONE, "", source);
                break;
            case SCRAPBOOK:
                PhotoPickerLauncher.getInstance().launchScrapbook(this, source);
                break;
            default:
                break;
            case FILTER_ADJUST:
                PhotoPickerLauncher.getInstance().launchEdit(this, StoreUseType.FILTER, source);
                break;
            case MORE:
                startActivity(new Intent(this, MoreFunctionActivity.class));
                break;
            case GALLERY:
                // The system gallery is tried through its app category first and then through an
                // image directory view; on success this activity finishes, and when both fail it
                // stays open and only errors are logged.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_APP_GALLERY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    EventTracker.getInstance().trackEvent("ACT_JumpToSysGallery", null);
                    finish();
                } catch (ActivityNotFoundException e) {
                    EventTracker.getInstance().trackEvent("ERR_NotFoundSysGallery", null);
                    LOG.error("failed to open sys gallery with CATEGORY_APP_GALLERY category :", e);
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setType("vnd.android.cursor.dir/image");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } catch (ActivityNotFoundException e2) {
                        LOG.error("failed to open sys gallery with setType category :", e2);
                        EventTracker.getInstance().trackEvent("ERR_OpenSysGallery", null);
                    }
                }
                break;
            case SPLICING:
                PhotoPickerLauncher.getInstance().launchSplicing(this);
                break;
            case CUT:
                PhotoPickerLauncher.getInstance().launchCut(this);
                // Opening cutout clears the red-dot flag, so the next onResume hides the dot.
                SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = store == null ? null : store.edit();
                if (editor != null) {
                    editor.putBoolean("key_show_cutout_red_dot", false);
                    editor.apply();
                }
                break;
            case POSTER:
                PosterCenterActivity.startPosterCenterFromJump(isDeepLink, this);
                break;
            case NINE_GRID:
                PhotoPickerLauncher.getInstance().launchNineGrid(this);
                break;
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 16 || requestCode == 32) && resultCode == RESULT_OK) {
            new Handler().postDelayed(new androidx.appcompat.widget.i1_2(this, 22), 500L);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view id. Several tiles also write a false flag so onResume or
        // the home screen stops showing their badge.
        int id = view.getId();
        if (id == R.id.iv_home_pro) {
            EventTracker.getInstance().trackEvent("tap_entry_pro", EventTracker.ParamsBuilder.of("main"));
            CollectionUtils2.startProLicensePage(this, "main_entry");
        } else if (id == R.id.view_edit_container) {
            EventTracker.getInstance().trackEvent("tap_entry_edit", EventTracker.ParamsBuilder.of("main"));
            this.openMainItem(MainItemType.EDIT, false);
        } else if (id == R.id.view_layout_container) {
            EventTracker.getInstance().trackEvent("tap_entry_layout", EventTracker.ParamsBuilder.of("main"));
            this.openMainItem(MainItemType.LAYOUT, false);
        } else if (id == R.id.view_more_container) {
            EventTracker.getInstance().trackEvent("tap_entry_more_tools", EventTracker.ParamsBuilder.of("main"));
            this.openMainItem(MainItemType.MORE, false);
        } else if (id == R.id.iv_bottom_settings) {
            EventTracker.getInstance().trackEvent("tap_setting", EventTracker.ParamsBuilder.of("main"));
            Intent intent = new Intent(this, SettingsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (id == R.id.view_scrapbook_container) {
            EventTracker.getInstance().trackEvent("tap_entry_scrapbook", EventTracker.ParamsBuilder.of("main"));
            this.openMainItem(MainItemType.SCRAPBOOK, false);
        } else if (id == R.id.view_poster_container) {
            EventTracker.getInstance().trackEvent("tap_entry_poster_center", EventTracker.ParamsBuilder.of("main"));
            this.openMainItem(MainItemType.POSTER, false);
            SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = store == null ? null : store.edit();
            if (edit != null) {
                edit.putBoolean("shown_main_page_template_try_now", false);
                edit.apply();
            }
        } else if (id == R.id.view_cutout_container) {
            EventTracker.getInstance().trackEvent("tap_entry_cutout", EventTracker.ParamsBuilder.of("main"));
            PhotoPickerLauncher.getInstance().launchCut(this);
            SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = store == null ? null : store.edit();
            if (edit != null) {
                edit.putBoolean("key_show_cutout_red_dot", false);
                edit.apply();
            }
        } else if (id == R.id.bottom_draft_container) {
            EventTracker.getInstance().trackEvent("tap_entry_Drafts", null);
            final Intent intentToOpen = new Intent(this, DraftListActivity.class);
            startActivity(intentToOpen);
            SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = store == null ? null : store.edit();
            if (edit != null) {
                edit.putBoolean("shown_main_page_draft", false);
                edit.apply();
            }

        } else if (id == R.id.bottom_store_container) {
            EventTracker.getInstance().trackEvent("tap_store", EventTracker.ParamsBuilder.of("main"));
            Intent intent = new Intent(this, StoreCenterActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = store == null ? null : store.edit();
            if (edit != null) {
                edit.putBoolean("shown_main_page_store_small_circle", false);
                edit.apply();
            }
        } else if (id == R.id.iv_more_func) {
            final Intent intentToOpen = new Intent(this, StartEditActivity.class);
            startActivity(intentToOpen);
            this.overridePendingTransition(0, 0);
            SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = store == null ? null : store.edit();
            if (editor != null) {
                editor.putBoolean("shown_main_page_more_layouts", false);
                editor.apply();
            }
            EventTracker.getInstance().trackEvent("tap_start_create", EventTracker.ParamsBuilder.of("main"));
        } else if (id == R.id.view_remove_container) {
            PhotoPickerLauncher.getInstance().launchRemove(this);
            SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = store == null ? null : store.edit();
            if (editor != null) {
                editor.putBoolean("key_show_remove_red_dot", false);
                editor.apply();
            }
        } else if (id == R.id.view_enhance_container) {
            // A missing "key_is_first_use_enhance" counts as the first use, so the tutorial is
            // shown before the enhance picker.
            SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
            boolean isFirstUseEnhance = store == null || store.getBoolean("key_is_first_use_enhance", true);
            if (isFirstUseEnhance) {
                AIBaseTutorialFragment fragment = AIBaseTutorialFragment.newInstance(false);
                fragment.closeListener = new TutorialListener(this);
                fragment.aiType = AIBaseTutorialFragment.AIType.ENHANCE;
                fragment.showSafely(this, "AIBaseTutorialFragment");
            } else {
                PhotoPickerLauncher.getInstance().launchEnhance(this);
            }
        } else if (id == R.id.view_filter_container) {
            this.openMainItem(MainItemType.FILTER_ADJUST, false);
        } else if (id == R.id.view_splice_container) {
            PhotoPickerLauncher.getInstance().launchSplicing(this);
        } else if (id == R.id.iv_pro_promotion_banner_close) {
            if (proPromotionBannerView != null) {
                proPromotionBannerView.setVisibility(View.GONE);
            }
            if (proPromotionView != null) {
                proPromotionView.setVisibility(View.VISIBLE);
            }
            long count;
            // During a festival every close is counted; otherwise only while shouldShowBanner
            // still allows the banner. For example, count 2 becomes 3, and from then on
            // shouldShowBanner returns false.
            if (FestivalManager.isFestivalValid(festivalBean = FestivalManager.getCurrentFestival())) {
                SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
                count = (store != null ? store.getLong("shown_main_banner_count", 0L) : 0L) + 1L;
                SharedPreferences countStore = getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor countEditor = countStore == null ? null : countStore.edit();
                if (countEditor != null) {
                    countEditor.putLong("shown_main_banner_count", count);
                    countEditor.apply();
                }
            } else if (shouldShowBanner(this)) {
                SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
                count = (store != null ? store.getLong("shown_main_banner_count", 0L) : 0L) + 1L;
                SharedPreferences countStore = getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor countEditor = countStore == null ? null : countStore.edit();
                if (countEditor != null) {
                    countEditor.putLong("shown_main_banner_count", count);
                    countEditor.apply();
                }
            }
            if (proBannerCountDownTimer != null) {
                if (!proBannerCountDownTimer.finished) {
                    proBannerCountDownTimer.timer.cancel();
                    proBannerCountDownTimer.finished = true;
                }
                proBannerCountDownTimer = null;
            }
            if (festivalCountDownTimer != null) {
                festivalCountDownTimer.stop();
                festivalCountDownTimer = null;
            }
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = store == null ? null : store.edit();
            if (editor != null) {
                editor.putLong("shown_main_banner_time", currentTimeMillis);
                editor.apply();
            }
        } else if (id == R.id.tv_pro_promotion_banner_subscribe) {
            EventTracker.getInstance().trackEvent("click_pro_promotion_banner_subscribe", null);
            CollectionUtils2.startProLicensePage(this, "pro_promotion_banner");
        }
    }

    /**
     * Releases what this activity started: the bus subscription, both countdowns, the light
     * animation and the media observer, then clears Glide's memory cache before the superclass
     * teardown.
     */
    @Override
    public final void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (proBannerCountDownTimer != null) {
            if (!proBannerCountDownTimer.finished) {
                proBannerCountDownTimer.timer.cancel();
                proBannerCountDownTimer.finished = true;
            }
            proBannerCountDownTimer = null;
        }
        if (festivalCountDownTimer != null) {
            festivalCountDownTimer.stop();
            festivalCountDownTimer = null;
        }
        Animator animator = bannerLightAnimator;
        if (animator != null) {
            animator.pause();
            animator.cancel();
        }
        if (mediaObserver != null) {
            getContentResolver().unregisterContentObserver(mediaObserver);
        }
        Glide.get(AppContextHolder.context).clearMemory();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LOG.info("==> onNewIntent");
        handleIntent(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 12 && grantResults.length > 0) {
            if (grantResults[0] == 0) {
                EventTracker.getInstance().trackEvent("Notification_Permission_Granted", null);
                NotificationHelper.getInstance(MainActivity.this).requestPermission();
            } else if (grantResults[0] == -1) {
                EventTracker.getInstance().trackEvent("Notification_Permission_Denied", null);
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LOG.info("==> call onRestoreInstanceState");
        if (savedInstanceState != null) {
            ArrayList savedTags = (ArrayList) savedInstanceState.getSerializable("tag_resource_key");
            if (!CollectionUtils2.isEmpty(savedTags)) {
                TagLoader.getInstance().setTags(savedTags);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        LOG.info("===> onResume");
        updateProStatusViews();
        SharedPreferences store = getSharedPreferences("main", 0);
        if (store == null || store.getBoolean("shown_main_page_store_small_circle", true)) {
            bottomStoreCircleView.setVisibility(View.VISIBLE);
        } else {
            bottomStoreCircleView.setVisibility(View.GONE);
        }
        SharedPreferences policyStore = getSharedPreferences("main", Context.MODE_PRIVATE);
        // When a promotion page was started in onCreate, the first resume (create still true) is
        // skipped and the request waits for the return from that page; without one it is requested
        // on the first resume.
        if ((policyStore != null && policyStore.getBoolean("has_shown_collage_policy_dialog", false)) && !hasAddedShortCut) {
            if (canShowPromoteDialog) {
                if (!create) {
                    addAppShortcut();
                }
            } else {
                addAppShortcut();
            }
        }
        // Cleared after the shortcut decision so that the first resume is still recognised above.
        create = false;
        updateProPromotionBanner();
        if (cutoutRedDotView != null) {
            SharedPreferences dotStore = getSharedPreferences("main", 0);
            // Missing red-dot flags count as true, so both dots show until their tiles are tapped.
            cutoutRedDotView.setVisibility((dotStore == null || dotStore.getBoolean("key_show_cutout_red_dot", true)) ? View.VISIBLE : View.GONE);
        }
        if (removeRedDotView != null) {
            SharedPreferences dotStore = getSharedPreferences("main", Context.MODE_PRIVATE);
            removeRedDotView.setVisibility((dotStore == null || dotStore.getBoolean("key_show_remove_red_dot", true)) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        LOG.info("==> call onSaveInstanceState");
        ArrayList tags = TagLoader.getInstance().tags;
        if (!CollectionUtils2.isEmpty(tags)) {
            outState.putSerializable("tag_resource_key", new ArrayList<>(tags));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        LOG.info("===> onStart");
        EventTracker.getInstance().trackEvent("enter_main_page", null);
        if (mediaObserver == null) {
            registerMediaObserver();
        }
    }

    public final void updateProStatusViews() {
        if (ProStatusChecker.getInstance(this).isProActive()) {
            proPromotionView.setVisibility(View.GONE);
            if (proPromotionBannerView != null) {
                proPromotionBannerView.setVisibility(View.GONE);
            }
        } else {
            proPromotionView.setVisibility(View.VISIBLE);
        }
        if (proPromotionBannerView != null && proPromotionBannerView.getVisibility() != View.VISIBLE) {
            if (proPromotionView != null) {
                proPromotionView.setVisibility(View.VISIBLE);
            }
        }
        // A reward dialog left on screen is dismissed on each refresh, with state loss allowed,
        // since it may run after the state was saved.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("AskUserToViewRewardVideoDialogFragment");
        if (fragment instanceof BaseActivity.NormalRewardDialog) {
            ((BaseActivity.NormalRewardDialog) fragment).dismissAllowingStateLoss();
        }
    }

    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateResourceInfo(ResourceUpdateEvent event) {
        LOG.info("==> update poster resources");
        DispatchCallback dispatchCallback = new DispatchCallback(this, 12);
        AsyncTaskRunner.EXECUTOR.execute(new com.smaato.sdk.core.openmeasurement.c_2(dispatchCallback, 28));
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public final void setAdjustItems(ArrayList<BannerItem> adjustItems) {
        showBannerData(adjustItems);
    }

    /**
     * Exit reminder dialog hosted by MainActivity: it shows the image and texts for the type
     * passed in "exit_reminder_type", a native ad card for non-pro users when one is available,
     * and a remove-ads row; both buttons get listeners built with that type.
     */
    public static class ExitReminderDialogFragment extends ThinkDialogFragment.HostDialogFragment<MainActivity> {

        public static final int DEFAULT_TYPE = 0;
        public TextView titleText;
        public ImageView imageView;
        public TextView contentText;
        /**
         * Created only when a native ad was available for a non-pro user; destroyed in onDestroy.
         */
        public AdsManager.NativeAdPresenter2 nativeAdPresenter;

        @Nullable
        @Override
        public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = View.inflate(getContext(), R.layout.dialog_exit_reminder, null);

            View adCardView = view.findViewById(R.id.cv_ad);
            boolean isPro = ProStatusChecker.getInstance(getActivity()).isProActive();
            boolean isAdAvailable = AdsManager.getInstance().isAdAvailable(AdType.Native, "N_AppExitDialogCard");
            // The ad card is hidden for pro users or when no native ad is ready for the exit
            // placement.
            if (!isPro && isAdAvailable) {
                LinearLayout adContainer = view.findViewById(R.id.ll_ad_container);
                nativeAdPresenter = AdsManager.getInstance().createNativeAd(
                        new androidx.privacysandbox.ads.adservices.java.internal.a_2(7, this, adContainer));
            } else {
                adCardView.setVisibility(View.GONE);
            }

            imageView = view.findViewById(R.id.iv_image);
            imageView.setImageResource(R.drawable.ic_launcher_big);
            TextView exitBtnText = view.findViewById(R.id.btn_exit);
            TextView tryNowBtn = view.findViewById(R.id.btn_later);
            titleText = view.findViewById(R.id.tv_warning_details_title);
            contentText = view.findViewById(R.id.tv_warning_details);

            Bundle arguments = getArguments();
            if (arguments != null) {
                // getInt returns 0 for a missing key, which matches no case and leaves the
                // layout's default texts; this activity's back handler only passes 1, 2, 6 or 7,
                // while 3 and 4 are also supported here.
                int currentType = arguments.getInt("exit_reminder_type");
                switch (currentType) {
                    case 1:
                        EventTracker.getInstance().trackEvent("Show_FunctionRecommend_AppExit", EventTracker.ParamsBuilder.of("Poster"));
                        imageView.setImageResource(R.drawable.ic_exit_poster);
                        titleText.setText(R.string.exit_poster);
                        contentText.setText(R.string.exit_poster_info);
                        break;
                    case 2:
                        EventTracker.getInstance().trackEvent("Show_FunctionRecommend_AppExit", EventTracker.ParamsBuilder.of("Cutout"));
                        imageView.setImageResource(R.drawable.ic_exit_cutout);
                        titleText.setText(R.string.exit_cutout);
                        contentText.setText(R.string.exit_cutout_info);
                        break;

                    case 3:
                        EventTracker.getInstance().trackEvent("Show_FunctionRecommend_AppExit", EventTracker.ParamsBuilder.of("Similar_Clean_up"));
                        imageView.setImageResource(R.drawable.img_exit_similar_clean_up);
                        titleText.setText(R.string.exit_similar_clean_up);
                        contentText.setText(R.string.exit_similar_clean_up_info);
                        break;
                    case 4:
                        EventTracker.getInstance().trackEvent("Show_FunctionRecommend_AppExit", EventTracker.ParamsBuilder.of("LongImageCollage"));
                        imageView.setImageResource(R.drawable.img_exit_splice);
                        titleText.setText(R.string.exit_long_photo);
                        contentText.setText(R.string.exit_long_photo_info);
                        break;
                    case 6:
                        EventTracker.getInstance().trackEvent("Show_FunctionRecommend_AppExit", EventTracker.ParamsBuilder.of("AddWidget"));
                        imageView.setImageResource(R.drawable.ic_widget_exit_confim);
                        titleText.setText(R.string.exit_add_widget);
                        contentText.setText(R.string.exit_add_widget_info);
                        break;
                    case 7:
                        EventTracker.getInstance().trackEvent("Show_FunctionRecommend_AppExit", EventTracker.ParamsBuilder.of("FotoArtWeb"));
                        imageView.setImageResource(R.drawable.ic_exit_fotoart_web);
                        titleText.setText(R.string.exit_fotoart_web_title);
                        contentText.setText(R.string.exit_fotoart_web_content);
                        break;
                }
                // Button listeners are attached only when arguments are present; without them both
                // buttons have no action.
                tryNowBtn.setText(getString(R.string.exit_try_now));
                tryNowBtn.setOnClickListener(new ExitDialogClickListener(ExitReminderDialogFragment.this, currentType));
                exitBtnText.setOnClickListener(new ConfirmExitClickListener(ExitReminderDialogFragment.this, currentType, 0));
            }

            return view;
        }

        @Override
        public final void onDestroy() {
            if (nativeAdPresenter != null) {
                nativeAdPresenter.destroy();
            }
            super.onDestroy();
        }

        @Override
        public final void onStart() {
            super.onStart();

            Dialog dialog = getDialog();
            FragmentActivity activity = getActivity();
            if (dialog != null && activity != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                android.support.v4.media.a_2.e(activity, metrics, dialog).setLayout((int) (metrics.widthPixels * 0.85), -2);
                dialog.getWindow().setBackgroundDrawableResource(com.elvalia.croppylib.R.color.transparent);
            }
        }

        @Override
        public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            FragmentActivity activity = getActivity();
            if (activity != null) {
                View removeAdsContainer = view.findViewById(R.id.ll_exit_reminder_remove_ads_container);
                if (ProStatusChecker.getInstance(activity).isProActive()) {
                    removeAdsContainer.setVisibility(View.GONE);
                } else {
                    removeAdsContainer.setVisibility(View.VISIBLE);
                    removeAdsContainer.setOnClickListener(new RemoveAdsClickListener(1, this, activity));
                }
            }
        }
    }
}
