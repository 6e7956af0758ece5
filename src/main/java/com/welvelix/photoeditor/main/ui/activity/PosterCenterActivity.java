/*
 * Runs the poster center screen, which lists poster templates in one pager page per group, with a
 * matching tab strip, and lets the user open, unlock or pick a template. In onCreate it reads the
 * launch extras and wires the views. It then shows a poster handed over through
 * PendingPosterHolder, or loads tags, or goes straight to loadPosterGroups, which fills both
 * adapters through showPosterGroups. Picking a poster goes through selectPosterItem, which either
 * returns the choice to the caller or opens the poster after an optional interstitial or upgrade
 * page. The fields rewardPending, pendingShowDetail and exitAdShown carry state between those
 * steps and the lifecycle callbacks.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;
import com.welvelix.photoeditor.poster.model.PosterFilterConditionsItem;
import com.welvelix.photoeditor.poster.model.PosterItem;
import com.welvelix.photoeditor.poster.model.PosterItemGroup;
import com.welvelix.photoeditor.pro.promotion.ui.activity.ProPromotionActivity;
import app.tasks.ActionClickListener;
import ads.helper.AdManager;
import ads.helper.BaseRewardVideoActivity;
import app.data2.AdConfigManager;
import app.api.MaterialDownloader;
import ads.max.CallbackDispatcher;
import com.welvelix.photoeditor.main.utils.FeedbackHelper;
import app.log2.Logger;
import app.config2.RemoteConfigManager2;
import app.assets.PosterManager;
import app.ads.admob.AdDispatcher;
import app.ads.admob.AdapterCallback;
import app.ads.admob.TaggedDispatcher;
import download.DownloadCallback;
import app.global.BackgroundPrefs;
import app.photo.GlideImageLoader;
import inputmethod.OuterLayerCenterListener;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import poster2.PendingPosterHolder;
import poster2.PosterLauncher;
import poster2.SelectedPosterHolder;
import app.adapter.GroupTabAdapter;
import app.adapter.PosterCenterPagerAdapter;
import app.adapter.PosterDetailDialog;
import app.presenter2.ActivityPresenter;
import app.purchase.ProStatusChecker;
import tag.TagLoader;
import tracking.EventTracker;
import util.CollectionUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses BaseRewardVideoActivity, so the rewarded-video flow calls back into getRewardSource,
 * onRewardCompleted and onRewardAdUnavailable.
 */
public class PosterCenterActivity<P extends ActivityPresenter> extends BaseRewardVideoActivity<P>  {
    public static final Logger LOG = Logger.getLogger(PosterCenterActivity.class);

    public GroupTabAdapter tabAdapter;
    /**
     * Guid from the launch intent; when set, showPosterGroups searches the "all" group for it and
     * opens its detail dialog.
     */
    public String selectedPosterGuid = null;
    public View maskView;
    public ImageView filterButton;
    public ViewPager viewPager;
    public PosterCenterPagerAdapter pagerAdapter;
    public PosterItem selectedPosterItem;
    /**
     * Index passed to downloadPosterItem after a reward, together with selectedPosterItem and
     * downloadListener.
     */
    public int posterIndex;
    /**
     * Limits the exit interstitial shown from selectPosterItem to once per activity instance; it
     * is never reset here.
     */
    public boolean exitAdShown = false;
    public ViewGroup bottomCardContainer;
    public FrameLayout adsBottomCardContainer;
    public AdsManager.NativeAdPresenter2 bottomNativeAd;
    public AdsManager.BannerAdPresenter bottomBannerAd;
    public boolean fromJump;
    public boolean fromPush;
    /**
     * Set after a reward starts a download and cleared again in onRestart.
     */
    public boolean rewardPending;
    /**
     * Set when the upgrade page is opened from selectPosterItem, so that onResume opens the
     * selected poster once the user comes back.
     */
    public boolean pendingShowDetail;
    public DownloadCallback downloadListener;
    public String selectedTagName = null;
    /**
     * When true, selecting a poster returns it to the caller as an activity result instead of
     * opening it.
     */
    public boolean hasRequestCode;
    /** The filter dialog's chosen conditions: photo count (type) and ratio. */
    public ArrayList<PosterFilterConditionsItem> typeConditionItems = new ArrayList<>();
    public ArrayList<PosterFilterConditionsItem> ratioConditionItems = new ArrayList<>();
    /**
     * From the "finish_poster_center" extra; closes this screen after a poster has been opened.
     */
    public boolean finishAfterSelect = false;

    /**
     * Packs every argument into intent extras read back in onCreate. The NEW_TASK flag lets the
     * screen be started from any activity context. "has_request_code" is never set here, so
     * screens opened this way open posters rather than return them.
     */
    public static void startPosterCenter(Activity activity, String guid, boolean fromJump, boolean fromPush, boolean finish, String select) {
        Intent intent = new Intent(activity, PosterCenterActivity.class);
        intent.putExtra("select_poster_guid", guid);
        intent.putExtra("from_jump", fromJump);
        intent.putExtra("select_tag_name", select);
        intent.putExtra("from_push", fromPush);
        intent.putExtra("finish_poster_center", finish);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen with no preselected poster or tag, not from a push, and without finishing
     * after selection.
     */
    public static void startPosterCenterFromJump(boolean fromJump,Activity activity) {
        startPosterCenter(activity,null,fromJump,false,false,null);
    }

    /**
     * Source tag that the reward base class uses for the unlock-resource reward.
     */
    @Override
    public final String getRewardSource() {
        return "R_UnlockResource";
    }

    /**
     * Marks the poster's guid as unlocked under the "resource_lock" preferences, logs the event,
     * then starts the download using the index and listener stored when the poster was tapped.
     */
    @Override
    public final void onRewardCompleted() {
        String guid = selectedPosterItem.guid;
        SharedPreferences lockPreferences = getSharedPreferences("resource_lock", MODE_PRIVATE);
        SharedPreferences.Editor lockEditor = null;
        if (lockPreferences != null) {
            lockEditor = lockPreferences.edit();
        }
        if (lockEditor != null) {
            lockEditor.putBoolean(guid, true);
            lockEditor.apply();
        }
        EventTracker.getInstance().trackEvent("reward_poster_pro_item", EventTracker.ParamsBuilder.of(selectedPosterItem.guid));
        downloadPosterItem(selectedPosterItem, posterIndex, downloadListener);
        if (selectedPosterItem != null) {
            rewardPending = true;
        }
        // Posts a follow-up step on the main looper half a second after the reward is handled.
        new Handler().postDelayed(new DispatchRunnable2(this, 7), 500);
    }

    @Override
    public final void onRewardAdUnavailable() {
    }

    /**
     * The rewarded video that unlocks a pro poster is asked for as the screen opens, so that it is
     * ready when a locked poster is tapped.
     */
    public final void initRewardedAd() {
        AdsManager adsManager = AdsManager.getInstance();
        // Skips loading when there is no rewarded controller or an ad is already ready, so no
        // second request is made.
        if (adsManager.rewardedController != null && !adsManager.isRewardedReady()) {
            adsManager.rewardedController.loadAd();
        }
    }

    @Override
    public final int getStatusBarColor() {
        return Color.WHITE;
    }

    /**
     * Uses the groups cached in PosterManager when present. Otherwise it starts a load and
     * registers a listener that shows the groups once loading completes.
     */
    public final void loadPosterGroups() {
        PosterManager manager = PosterManager.getInstance();
        if (CollectionUtils2.isEmpty(manager.posterGroups)) {
            manager.loadPosters();
            // The listener reads the groups again from the singleton rather than capturing a list,
            // so it sees whatever the load stored.
            manager.loadListener = () -> showPosterGroups(PosterManager.getInstance().posterGroups);
        } else {
            showPosterGroups(PosterManager.getInstance().posterGroups);
        }
    }

    /**
     * Does nothing when the list is null or empty. Otherwise both adapters get separate copies of
     * the list, so later changes to the manager's list do not reach them directly.
     */
    public final void showPosterGroups(List<PosterItemGroup> groupList) {
        if (!CollectionUtils2.isEmpty(groupList)) {
            List<PosterItemGroup> currentList = new ArrayList<>(groupList);
            pagerAdapter.groups = currentList;
            pagerAdapter.notifyDataSetChanged();
            tabAdapter.groups = new ArrayList<>(currentList);
            tabAdapter.notifyDataSetChanged();
            int position;
            // Selects the tab whose group name equals the requested tag. The loop does not stop at
            // a match, so if two groups share the name, the later index is the one left selected.
            // If no name matches, the current tab is left unchanged.
            if (selectedTagName != null) {
                for (position = 0; position < currentList.size(); ++position) {
                    PosterItemGroup group = currentList.get(position);
                    if (group.groupName.equals(selectedTagName)) {
                        tabAdapter.currentIndicatorPosition = position;
                        tabAdapter.viewPager.setCurrentItem(position);
                        tabAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                tabAdapter.currentIndicatorPosition = 0;
                tabAdapter.viewPager.setCurrentItem(0);
                tabAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(0);
            }
            if (selectedPosterGuid != null) {
                // Look up the requested poster in the "all" group and open its details
                PosterItem matchedItem = null;
                int posterPosition = 0;
                Iterator<PosterItemGroup> iterator = currentList.iterator();
                // The labelled outer loop walks the groups. The inner do-while skips every group
                // whose name is not "all", ignoring case. The second inner loop scans that group's
                // items. Reaching the end of the groups is the only exit.
                groupLoop:
                while(true) {
                    PosterItemGroup currentGroup;
                    do {
                        if (!iterator.hasNext()) {
                            // The search only ends here, so with several "all" groups a match in a
                            // later one replaces an earlier one. posterPosition is the item's
                            // index inside its own group.
                            if (matchedItem != null) {
                                PosterDetailDialog dialog = new PosterDetailDialog();
                                dialog.setCancelable(false);
                                dialog.posterItem = matchedItem;
                                dialog.downloadIndex = posterPosition;
                                dialog.isDownloading = false;
                                dialog.showSafely(this, "ShowPosterItemDetailsDialogFragment");
                            } else {
                                // The mask was made visible in onCreate because a guid was given.
                                // When no item matches, it is hidden so the list can be seen
                                // again.
                                maskView.setVisibility(View.INVISIBLE);
                            }
                            break groupLoop;
                        }

                        currentGroup = iterator.next();
                    } while(!"all".equalsIgnoreCase(currentGroup.groupName));

                    List<PosterItem> itemList = currentGroup.posterItemList;
                    Logger logger = LOG;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("==> list size:");
                    stringBuilder.append(itemList.size());
                    logger.d(stringBuilder.toString());
                    int i = 0;

                    while(true) {
                        if (i >= itemList.size()) {
                            // The end of this group's items without a match moves on to the next
                            // group.
                            continue groupLoop;
                        }

                        PosterItem posterItem = itemList.get(i);
                        logger = LOG;
                        stringBuilder = new StringBuilder();
                        stringBuilder.append("==> poster item guid:");
                        stringBuilder.append(posterItem.guid);
                        logger.d(stringBuilder.toString());
                        // Guids are compared ignoring case. The first match in a group ends that
                        // group's scan, so later duplicates in the same group are not considered.
                        if (posterItem.guid.equalsIgnoreCase(selectedPosterGuid)) {
                            matchedItem = posterItem;
                            posterPosition = i;
                            continue groupLoop;
                        }

                        ++i;
                    }
                }
            }
        }
    }

    /**
     * Marks the item as downloading and reports the start to the optional callback before handing
     * the work to MaterialDownloader. A null callback is allowed and just gets no notifications.
     */
    public final void downloadPosterItem(@NonNull PosterItem posterItem, int pos, @Nullable DownloadCallback callback) {
        EventTracker.getInstance().trackEvent("click_poster_item_download", EventTracker.ParamsBuilder.of(posterItem.guid));
        posterItem.downloadState = DownloadState.DOWNLOADING;
        if (callback != null) {
            callback.onDownloadStart(posterItem.guid);
        }
        MaterialDownloader downloader = MaterialDownloader.getInstance();
        // Both wrappers hold the caller's callback, this activity and the item, one for progress
        // and one for the result, so the item and the caller can be updated when the download
        // reports back.
        PosterDownloadCallback progressCallback = new PosterDownloadCallback(callback, this, posterItem);
        PosterCenterDownloadCallback resultCallback = new PosterCenterDownloadCallback(callback, this, posterItem);
        downloader.downloadPoster(posterItem, pos, progressCallback, resultCallback);
    }

    /**
     * Two modes. With hasRequestCode, the item is stored in SelectedPosterHolder, its guid is
     * returned with RESULT_OK and the screen closes. Otherwise the poster is opened, possibly
     * after an interstitial or an upgrade page.
     */
    public final void selectPosterItem(@NonNull PosterItem item) {
        if (hasRequestCode) {
            this.selectedPosterItem = item;
            SelectedPosterHolder selectedPosterHolder = SelectedPosterHolder.getInstance();
            selectedPosterHolder.poster = item;
            Intent intent = new Intent();
            intent.putExtra("key_poster_selected_guid_reselect", item.guid);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            AdManager.showInterstitial("I_PosterCenterExit");
            this.selectedPosterItem = item;
            // The upgrade page is skipped if any of these holds: the user is pro, the remote flag
            // is off, it has been shown at least the limit (default 3) times, or it was last shown
            // within the interval. The default interval of 172800000 ms is 48 hours. Example:
            // count 2, limit 3, last shown 50 hours ago, so every test fails and the upgrade page
            // opens, raising the count to 3; after that, 3 >= 3 always skips it.
            if (ProStatusChecker.getInstance(this).isProActive() || !RemoteConfigManager2.getInstance().getBoolean("app_openPosterResourceShowProLicense", true) || BackgroundPrefs.prefsHelper.getInt(this, 0, "show_poster_resource_pro_license_count") >= RemoteConfigManager2.getInstance().getLong("app_ResourceShowProLicenseCount", 3L) || System.currentTimeMillis() - BackgroundPrefs.prefsHelper.getLong(this, "show_poster_resource_pro_license_time", 0L) < RemoteConfigManager2.getInstance().getLong("app_ResourceShowProLicenseInterval", 172800000L)) {
                // The exit interstitial is tried only once. Later selections, or cases where no ad
                // can be shown, open the poster directly.
                if (!exitAdShown && AdManager.canShowInterstitial(this, "I_PosterCenterExit")) {
                    AdManager.showWithLoading(this, null, new AdapterCallback(17, this, item), "I_PosterCenterExit");
                    exitAdShown = true;
                } else {
                    PosterLauncher.launchPoster(this, item, false, GlideImageLoader.getInstance());
                    if (finishAfterSelect) {
                        finish();
                    }
                }
            } else {
                // Raises the shown count and records the current time before leaving, so the
                // limits in the check above apply to the next selection.
                BackgroundPrefs.prefsHelper.putInt(this, BackgroundPrefs.prefsHelper.getInt(this, 0, "show_poster_resource_pro_license_count") + 1, "show_poster_resource_pro_license_count");
                BackgroundPrefs.prefsHelper.putLong(this, "show_poster_resource_pro_license_time", System.currentTimeMillis());
                pendingShowDetail = true;
                // The remote flag chooses the promotion screen over the standard upgrade page;
                // both are opened with a source tag naming the poster item.
                if (!RemoteConfigManager2.getInstance().getBoolean("app_ShowContinueIapPageEnabled", false)) {
                    CollectionUtils2.showUpgrade(this, "poster_item");
                } else {
                    ProPromotionActivity.start(this, "poster_item_continue");
                }
            }
        }
    }

    /**
     * Finishes the screen at once when no exit interstitial can be shown. Otherwise it waits for
     * the ad and finishes either when it appears or when its result comes back.
     */
    @Override
    public final void onBackPressed() {
        AdManager.showInterstitial("I_PosterCenterExit");
        if (AdManager.canShowInterstitial(this, "I_PosterCenterExit")) {
            AdManager.showWithLoading(this,null,new AdManager.AdCloseCallback() {
                @Override
                public final void onResult(boolean fromShow) {
                    // Guards against finishing twice, since finish may already have run from
                    // onAdShowed.
                    if (!PosterCenterActivity.this.isFinishing() && !PosterCenterActivity.this.isDestroyed()) {
                        PosterCenterActivity.this.finish();
                    }
                }

                @Override
                public final void onAdShowed() {
                    PosterCenterActivity.this.finish();
                }
            },"I_PosterCenterExit");
        } else {
            finish();
        }
    }

    /**
     * Reads the intent first because the mask's visibility and the way groups are loaded depend on
     * the extras.
     */
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_poster_center);
        com.google.android.play.core.assetpacks.l1_2.j();
        Intent intent = getIntent();
        if (intent != null) {
            selectedTagName = intent.getStringExtra("select_tag_name");
            selectedPosterGuid = intent.getStringExtra("select_poster_guid");
            fromJump = intent.getBooleanExtra("from_jump", false);
            fromPush = intent.getBooleanExtra("from_push", false);
            hasRequestCode = intent.getBooleanExtra("has_request_code", false);
            finishAfterSelect = intent.getBooleanExtra("finish_poster_center", false);
        }

        TextView feedbackTextView = (TextView)this.findViewById(R.id.tv_feedback);
        feedbackTextView.setOnClickListener(v -> FeedbackHelper.openFeedback(this, "Poster"));
        ImageView backImageView = findViewById(R.id.iv_poster_center_back);
        backImageView.setOnClickListener(new com.google.android.material.textfield.ClickDispatcher(this, 24));
        maskView = findViewById(R.id.view_mask);
        maskView.setVisibility(View.GONE);
        // The mask covers the list while a requested poster is looked up; showPosterGroups hides
        // it again if no match is found.
        if (!TextUtils.isEmpty(selectedPosterGuid)) {
            maskView.setVisibility(View.VISIBLE);
        } else {
            maskView.setVisibility(View.INVISIBLE);
        }

        RecyclerTabLayout tabLayout = findViewById(R.id.tl_poster_table_layout);
        viewPager = findViewById(R.id.poster_view_pager);
        pagerAdapter = new PosterCenterPagerAdapter(getSupportFragmentManager(), 0);
        viewPager.setAdapter(pagerAdapter);
        tabAdapter = new GroupTabAdapter(viewPager);
        tabLayout.setUpWithAdapter(tabAdapter);
        tabLayout.setIndicatorHeight(0);
        // The tab adapter is bound to the same ViewPager, so tabs and pages share one index.
        viewPager.addOnPageChangeListener(new PosterCenterPageChangeListener(this));

        bottomCardContainer = findViewById(R.id.view_list_bottom_card_container);
        bottomCardContainer.setVisibility(View.GONE);
        adsBottomCardContainer = findViewById(R.id.ads_list_bottom_card_container);

        ImageView searchImageView = findViewById(R.id.iv_search);
        ImageView tagImageView = findViewById(R.id.iv_poster_filter_tags);
        filterButton = findViewById(R.id.iv_poster_filter);
        filterButton.setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher(this, 17));

        tagImageView.setOnClickListener(new ActionClickListener(this, 25));
        searchImageView.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 26));
        filterButton.setVisibility(View.VISIBLE);
        tagImageView.setVisibility(View.VISIBLE);
        // Search is offered only when the device language is English, unless a remote flag allows
        // every language.
        boolean isEnglish = Locale.ENGLISH.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage());
        boolean supportAllLanguages = RemoteConfigManager2.getInstance().getBoolean("app_SearchSupportAllLang", false);
        if (supportAllLanguages || isEnglish) {
            searchImageView.setVisibility(View.VISIBLE);
        } else {
            searchImageView.setVisibility(View.GONE);
        }

        // A poster handed over through the holder is cleared before its dialog is shown, so it is
        // consumed only once. In that case the groups are not loaded here.
        PendingPosterHolder pendingPosterHolder = PendingPosterHolder.getInstance();
        PosterItem posterItem = pendingPosterHolder.poster;
        if (posterItem != null) {
            PendingPosterHolder.getInstance().poster = null;
            PosterDetailDialog dialog = new PosterDetailDialog();
            dialog.setCancelable(false);
            dialog.posterItem = posterItem;
            dialog.downloadIndex = 0;
            dialog.isDownloading = false;
            dialog.showSafely(this, "showPosterItemDetailsDialogFragment");
        } else if (CollectionUtils2.isEmpty(TagLoader.getInstance().tags)) {
            TagLoader.getInstance().loadTags(new TaggedDispatcher(this, 24));
        } else {
            loadPosterGroups();
        }

        // Records in the "main" preferences that the poster feature has been used.
        SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (preferences != null) {
            editor = preferences.edit();
        }
        if (editor != null) {
            editor.putBoolean("is_poster_used", true);
            editor.apply();
        }

        initRewardedAd();
        // The bottom ad card appears only for non-pro users when the bottom native slot has an ad.
        // In addition, either the "show all" flag is on or the list-card native slot has none, and
        // the bottom card is enabled. Every other case hides the container.
        if (!ProStatusChecker.getInstance(this).isProActive()) {
            AdsManager adsManager = AdsManager.getInstance();
            if (adsManager.isAdAvailable(AdType.Native, "N_PosterCenterBottom")) {
                if (RemoteConfigManager2.getInstance().getBoolean("app_showPosterCenterAdsAll", false) || !AdsManager.getInstance().isAdAvailable(AdType.Native, "N_PosterCenterListCard")) {
                    if (RemoteConfigManager2.getInstance().getBoolean("app_PosterCenterBottomNativeCardEnabled", true)) {
                        bottomCardContainer.setVisibility(View.VISIBLE);
                        if (RemoteConfigManager2.getInstance().getBoolean("app_PosterCenterUseBottomNativeCard", true)) {
                            if (adsBottomCardContainer != null) {
                                // Inflates the native layout and creates the ad only once, while
                                // bottomNativeAd is still null.
                                if (bottomNativeAd == null) {
                                    AdConfigManager.createNativeAdLayout6().inflateInto(this, adsBottomCardContainer);
                                    bottomNativeAd = AdsManager.getInstance().createNativeAd(new CallbackDispatcher(this, 20));
                                }
                            }
                        } else {
                            if (adsBottomCardContainer != null) {
                                adsBottomCardContainer.setVisibility(View.GONE);
                                View placeholderView = null;
                                // The container was hidden on the line above, so this test always
                                // passes. The container is cleared, shown again and given a
                                // clickable placeholder that the banner listener receives.
                                if (adsBottomCardContainer.getVisibility() != View.VISIBLE) {
                                    adsBottomCardContainer.removeAllViews();
                                    adsBottomCardContainer.setVisibility(View.VISIBLE);
                                    placeholderView = LayoutInflater.from(this).inflate(R.layout.view_edit_banner_placeholder, null);
                                    placeholderView.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.e_2(this, 29));
                                    adsBottomCardContainer.addView(placeholderView);
                                }
                                bottomBannerAd = AdsManager.getInstance().createBannerAd(this, adsBottomCardContainer, "B_PosterCenterBottom", new PosterCenterAdViewListener(this, placeholderView));
                            }
                        }
                    } else {
                        bottomCardContainer.setVisibility(View.GONE);
                    }
                } else {
                    bottomCardContainer.setVisibility(View.GONE);
                }
            } else {
                bottomCardContainer.setVisibility(View.GONE);
            }
        } else {
            bottomCardContainer.setVisibility(View.GONE);
        }

        // Asks for the enter interstitial as the screen is created; onResume shows it unless the
        // screen was opened from a jump.
        AdManager.showInterstitial("I_PosterCenterEnter");
    }

    /**
     * Empties and drops PosterManager's cached groups and its singleton instance, so the next
     * poster center loads the groups again. It also unregisters this activity from the default
     * EventBus before the base teardown.
     */
    @Override
    public final void onDestroy() {
        PosterManager manager = PosterManager.getInstance();
        if (manager.posterGroups != null) {
            manager.posterGroups.clear();
            manager.posterGroups = null;
        }
        PosterManager.instance = null;
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Refreshes only the guid, jump and push values. The tag name, request mode and finish flag
     * keep their earlier values.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectedPosterGuid = intent.getStringExtra("select_poster_guid");
        fromJump = intent.getBooleanExtra("from_jump", false);
        fromPush = intent.getBooleanExtra("from_push", false);
    }

    /**
     * Pauses the bottom banner, if one was created, while the screen is in the background.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (bottomBannerAd != null) {
            bottomBannerAd.pause();
        }

    }

    /**
     * Clears the reward flag when the user comes back to this screen.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        if (rewardPending) {
            rewardPending = false;
        }
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        LOG.d("==> call onRestoreInstanceState");
        // Restores the tag list that onSaveInstanceState stored under this key, if it is not
        // empty, so TagLoader has tags again after the activity is recreated.
        ArrayList list = (ArrayList) bundle.getSerializable("tag_resource_key");
        if (!CollectionUtils2.isEmpty(list)) {
            TagLoader.getInstance().setTags(list);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The enter interstitial is skipped when the screen was opened with fromJump.
        if (!this.fromJump && AdManager.canShowInterstitial(this, "I_PosterCenterEnter")) {
            AdManager.showWithLoading(this,null, new AdDispatcher(13),"I_PosterCenterEnter");
        }
        // Finishes the path begun in selectPosterItem's upgrade branch: once the user is back from
        // the upgrade page, the selected poster opens, at most once.
        if (pendingShowDetail) {
            pendingShowDetail = false;
            PosterLauncher.launchPoster(this, selectedPosterItem, false, GlideImageLoader.getInstance());
            if (finishAfterSelect) {
                finish();
            }
        }
        // Hides the ad card if the user became pro while away, for example after the upgrade page.
        if (ProStatusChecker.getInstance(this).isProActive()) {
            bottomCardContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Saves a copy of TagLoader's tags so they can be restored; an empty or null list is not
     * saved.
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle bundle) {
        LOG.d("==> call onSaveInstanceState");
        ArrayList list = TagLoader.getInstance().tags;
        if (!CollectionUtils2.isEmpty(list)) {
            bundle.putSerializable("tag_resource_key", new ArrayList<>(list));
        }
        super.onSaveInstanceState(bundle);
    }
}
