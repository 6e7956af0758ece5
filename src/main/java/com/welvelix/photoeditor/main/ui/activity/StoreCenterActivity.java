/*
 * Hosts the resource store as a pager with one fragment per StoreCenterType. With no select type
 * in the intent it shows tabs for browsing every page; with one, it is locked to that single page.
 * Pages call the download methods, which mark an item DOWNLOADING, notify the caller's
 * DownloadCallback and hand MaterialDownloader listeners that later record the guid in
 * SortedSetPrefs. A used resource is either passed to the photo picker or returned to the
 * launching screen as the activity result. Bottom ad cards, entry and exit interstitials and
 * reward unlocks are driven by the lifecycle, and event bus messages close the store or refresh
 * its pages.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.velvotra.core.AdsManager;
import com.welvelix.lib_flycotablayout.CommonTabLayout;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.model.PhotoSelectStartSource;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.model.StoreUseType;
import com.welvelix.photoeditor.main.ui.view.NoScrollViewPager;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import app.data2.AdConfigManager;
import ads.helper.AdManager;
import ads.helper.BaseActivity;
import tracking.EventTracker;
import app.purchase.PhotoPickerLauncher;
import app.purchase.ProStatusChecker;
import download.DownloadCallback;
import util.CollectionUtils2;
import app.config2.RemoteConfigManager2;
import app.api.MaterialDownloader;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.event.banner.ReservedTypeC;
import app.event.banner.SourceEvent;
import app.log2.Logger;
import tag.TagLoader;
import app.callbacks.TaskRunnable;
import tablayout.TabEntity;
import app.assets.SortedSetPrefs;
import app.assets.UiUtils;

import java.util.ArrayList;
import java.util.TreeSet;

import org.greenrobot.eventbus.ThreadMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class StoreCenterActivity extends BaseActivity {
    public static final Logger LOG = Logger.forClass(StoreCenterActivity.class);
    /**
     * Null until initViews runs, which is why later methods check it before use.
     */
    @Nullable
    public NoScrollViewPager viewPager;

    /**
     * Both lists are filled together in StoreCenterType order by initViews, so index i of each
     * describes the same page; TabPagerAdapter relies on that.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<TabEntity> tabEntries = new ArrayList<>();

    /**
     * Null opens the whole store with tabs; otherwise the store is locked to that type's page and
     * onResourceUsed returns a result instead of opening the picker.
     */
    public StoreCenterType selectType;
    /**
     * downloadListener, selectedItem and position are read by onRewardCompleted to start the
     * download a reward unlocks, so they must be set before the reward ad completes.
     */
    public DownloadCallback downloadListener;
    public SourceItem selectedItem;
    public int position;
    public String resourceId;
    /**
     * True when launched through start and false through startForResult; only false allows the
     * entry interstitial in onResume.
     */
    public boolean fromJump;
    /**
     * Set only after the entry interstitial actually showed, so a failed show is tried again on
     * the next resume.
     */
    public boolean hasShownEnterAd = false;

    public LinearLayout bottomCardContainer;
    public View bottomCardPadding;
    public FrameLayout adsContainer;

    public AdsManager.NativeAdPresenter2 bottomNativeAd;
    public AdsManager.BannerAdPresenter placeholderBannerAd;
    public boolean rewardPending;

    /**
     * Opens the store without expecting a result; from_jump true keeps onResume from trying the
     * entry interstitial.
     */
    public static void start(Activity activity, StoreCenterType fontStoreCenter) {
        Intent intent = new Intent(activity, StoreCenterActivity.class);
        intent.putExtra("select_item", fontStoreCenter);
        intent.putExtra("from_jump", true);
        activity.startActivity(intent);
    }

    /**
     * Opens the store locked to the given type; onResourceUsed later returns the chosen type and
     * guid under requestCode.
     */
    public static void startForResult(FragmentActivity fragmentActivity, StoreCenterType backgroundStoreCenter, int requestCode) {
        Intent intent = new Intent(fragmentActivity, StoreCenterActivity.class);
        intent.putExtra("select_item", backgroundStoreCenter);
        intent.putExtra("from_jump", false);
        fragmentActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Does nothing until initViews has found the pager and the bottom card container; otherwise
     * posts a task with this activity on the current thread's looper after 500 ms.
     */
    public final void showBottomCard() {
        if (viewPager == null || bottomCardContainer == null) {
            return;
        }
        new Handler().postDelayed(new com.smaato.sdk.core.openmeasurement.b_2(this, 15), 500);
    }

    public final int getNativeAdLayoutId() {
        return -1;
    }

    public final void initViews() {
        ImageView ivStoreCenterBack = findViewById(R.id.iv_poster_center_back);
        ivStoreCenterBack.setOnClickListener(new com.google.android.material.textfield.ClickDispatcher(this, 25));
        // The feedback link is shown unless remote config turns app_ShouldShowStoreCenterFeedback
        // off; with no value set it defaults to true.
        boolean showFeedback = RemoteConfigManager2.getInstance().getBoolean("app_ShouldShowStoreCenterFeedback", true);
        View tvFeedback = findViewById(R.id.tv_feedback);
        tvFeedback.setVisibility(showFeedback ? View.VISIBLE : View.GONE);
        tvFeedback.setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher(this, 19));
        TextView tvStoreTitle = findViewById(R.id.tv_store_title);
        // Each type's fragment class is instantiated by reflection; if that throws, the type is
        // logged and neither list gets an entry for it.
        for (StoreCenterType center : StoreCenterType.values()) {
            try {
                Fragment fragment = (Fragment) center.getFragment().newInstance();
                fragments.add(fragment);
                String text = getString(center.getTextRes());
                int resOn = center.getDrawableOnRes();
                int resOff = center.getDrawableOffRes();
                tabEntries.add(new TabEntity(text, resOn, resOff));
            } catch (IllegalAccessException | InstantiationException e) {
                LOG.info("==> init error:" + e.getMessage());
            }
        }
        CommonTabLayout commonTabLayout = findViewById(R.id.common_tab_layout);
        viewPager = findViewById(R.id.view_pager);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter reads fragments and tabEntries, so both must be filled before it is
        // attached.
        viewPager.setAdapter(new TabPagerAdapter(fragmentManager));
        commonTabLayout.setTabData(tabEntries);
        commonTabLayout.setOnTabSelectListener(new StoreCenterCallback(this));
        viewPager.addOnPageChangeListener(new TabPageChangeListener(commonTabLayout));
        // Without a select type every page is reachable by tab or swipe, starting at the first.
        // With one, tabs are hidden, swiping is off and the pager jumps to that type's position;
        // for example, FONT shows only its page, titled with R.string.font.
        if (selectType == null) {
            commonTabLayout.setVisibility(View.VISIBLE);
            viewPager.setCanScroll(true);
            viewPager.setCurrentItem(0);
        } else {
            commonTabLayout.setVisibility(View.GONE);
            viewPager.setCanScroll(false);
            viewPager.setCurrentItem(selectType.getPosition());
            switch (selectType) {
                case BACKGROUND:
                    if (tvStoreTitle != null) {
                        tvStoreTitle.setText(R.string.background);
                    }
                    break;
                case FONT:
                    if (tvStoreTitle != null) {
                        tvStoreTitle.setText(R.string.font);
                    }
                    break;
                case STICKER:
                    if (tvStoreTitle != null) {
                        tvStoreTitle.setText(R.string.sticker);
                    }
                    break;
            }
        }

        // These views hold the bottom ad card built in onCreate; onCreate uses bottomCardPadding
        // and adsContainer without null checks, so initViews must run first.
        bottomCardContainer = findViewById(R.id.view_list_bottom_card_container);
        bottomCardPadding = findViewById(R.id.view_list_bottom_card_padding);
        adsContainer = findViewById(R.id.ads_list_bottom_card_container);
        // Only when the intent carried resource_id is a task with this activity posted, 1000 ms
        // later.
        if (resourceId != null) {
            new Handler().postDelayed(new TaskRunnable(this, 22), 1000);
        }
    }

    /**
     * Loads the resource tag list when it is not loaded yet; the store pages filter by it and
     * onSaveInstanceState keeps it.
     */
    public final void loadStoreContent() {
        if (CollectionUtils2.isEmpty(TagLoader.getInstance().tags)) {
            TagLoader.getInstance().loadTags(null);
        }
    }

    /**
     * selectType decides the outcome. A store opened on one type returns the type and guid to its
     * launcher as RESULT_OK and closes. The full store passes them to the photo picker with the
     * NORMAL source and stays open.
     */
    public final void onResourceUsed(StoreUseType type, String guid) {
        if (selectType == null) {
            // When featureConfig is null, the resource use is silently ignored.
            if (ApplicationDelegateManager.instance.appConfig.featureConfig != null) {
                PhotoPickerLauncher.getInstance().launchLayout(this, type, guid, PhotoSelectStartSource.NORMAL);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("key_edit_result_type", type);
            intent.putExtra("key_edit_result_guid", guid);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Marks the group DOWNLOADING before anything else, then gives MaterialDownloader two objects
     * sharing the same callback: BackgroundDownloadCallback for progress and failure, and
     * BackgroundDownloadListener for the file result that marks DOWNLOADED and records the guid.
     * callback may be null, and each use of it in this path is guarded.
     */
    public final void downloadBackground(BackgroundItemGroup backgroundItemGroup, int position, DownloadCallback callback) {
        backgroundItemGroup.setDownloadState(DownloadState.DOWNLOADING);
        if (callback != null) {
            callback.onDownloadStart(backgroundItemGroup.getGuid());
        }
        MaterialDownloader.getInstance().downloadBackground(backgroundItemGroup, position, new BackgroundDownloadCallback(callback, this, backgroundItemGroup), new BackgroundDownloadListener(callback, this, backgroundItemGroup));
    }

    /**
     * Failure reverts the state to UN_DOWNLOAD and hands it to callback.onDownloadFailed, so the
     * caller's row goes back to idle.
     */
    public final void downloadFont(FontDataItem fontDataItem, int position, DownloadCallback callback) {
        fontDataItem.setDownloadState(DownloadState.DOWNLOADING);
        if (callback != null) {
            callback.onDownloadStart(fontDataItem.getGuid());
        }
        // Fonts use a single listener, so success arrives here in onSuccess rather than through a
        // separate file operation listener as for backgrounds and stickers.
        MaterialDownloader.getInstance().downloadFont(fontDataItem, new MaterialDownloader.MaterialDownloadListener() {
            @Override
            public void onProgress(int progress) {
                if (callback != null) {
                    callback.onDownloadProgress(progress, fontDataItem.getGuid());
                }
            }

            @Override
            public void onFailure() {
                fontDataItem.setDownloadState(DownloadState.UN_DOWNLOAD);
                UiUtils.showDownloadFailedToast(StoreCenterActivity.this);
                if (callback != null) {
                    callback.onDownloadFailed();
                }
            }

            @Override
            public void onSuccess() {
                fontDataItem.setDownloadState(DownloadState.DOWNLOADED);
                String guid = fontDataItem.getGuid();
                // Downloaded font guids accumulate in the "fonts" set; adding a guid already
                // present leaves it unchanged.
                TreeSet<String> downloadFonts = SortedSetPrefs.readSet("fonts");
                downloadFonts.add(guid);
                SortedSetPrefs.writeSet("fonts", downloadFonts);
                if (callback != null) {
                    callback.onDownloadComplete(true);
                }
            }
        });
    }

    /**
     * Same sequence as downloadBackground, but the sticker classes record the guid in the
     * "stickers" set.
     */
    public final void downloadSticker(StickerItemGroup stickerItemGroup, int position, DownloadCallback callback) {
        stickerItemGroup.setDownloadState(DownloadState.DOWNLOADING);
        if (callback != null) {
            callback.onDownloadStart(stickerItemGroup.getGuid());
        }

        MaterialDownloader.getInstance().downloadSticker(stickerItemGroup, position, new StickerDownloadCallback(callback, this, stickerItemGroup), new StickerDownloadListener(callback, this, stickerItemGroup));
    }

    /**
     * Without data nothing is handled, not even by super. RESULT_OK with code 17 or 2 counts as a
     * background choice, and 34 or 1 as a sticker choice, each forwarded through onResourceUsed.
     * For example, code 34 with guid g ends either in the picker or in this activity returning
     * STICKER and g. Other codes, and these codes without RESULT_OK, go to super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (data == null) {
            return;
        }
        if (requestCode == 17 && resultCode == RESULT_OK) {
            String guid = data.getStringExtra("key_edit_result_guid");
            onResourceUsed(StoreUseType.BACKGROUND, guid);
        } else if (requestCode == 34 && resultCode == RESULT_OK) {
            String guid = data.getStringExtra("key_edit_result_guid");
            onResourceUsed(StoreUseType.STICKER, guid);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            String guid = data.getStringExtra("key_edit_result_guid");
            onResourceUsed(StoreUseType.BACKGROUND, guid);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            String guid = data.getStringExtra("key_edit_result_guid");
            onResourceUsed(StoreUseType.STICKER, guid);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        String scene = "I_StoreCenterExit";
        AdManager.showInterstitial(scene);
        // When an exit interstitial can be shown, the store closes as soon as the ad appears, or
        // in onResult if it never appeared; the isFinishing check there keeps finish from running
        // a second time. Otherwise the store closes at once.
        if (AdManager.canShowInterstitial(this, scene)) {
            AdManager.showWithLoading(this, null, new AdManager.AdCloseCallback() {

                @Override
                public void onAdShowed() {
                    StoreCenterActivity.this.finish();
                }

                @Override
                public void onResult(boolean showSuccess) {
                    if (!isFinishing() && !isDestroyed()) {
                        StoreCenterActivity.this.finish();
                    }
                }
            }, scene);
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_center);
        EventBus.getDefault().register(this);
        com.blankj.utilcode.util.BarUtils.setNavBarColor(this, getResources().getColor(R.color.white, null));
        int color = getResources().getColor(R.color.white, null);
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(getWindow(), color);

        // Extras are read before initViews, because initViews depends on selectType and
        // resourceId.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectType = (StoreCenterType) extras.getSerializable("select_item");
            fromJump = extras.getBoolean("from_jump");
            resourceId = extras.getString("resource_id");
        }

        // Views and ad cards are built only on a fresh start; on recreation onRestoreInstanceState
        // builds the views, and only if saved tags exist.
        if (savedInstanceState == null) {
            initViews();
            loadStoreContent();

            // Pro users get no ad card. For everyone else, app_StoreCenterBottomNativeCardEnabled
            // (default false) decides whether any card appears, and
            // app_StoreCenterUseBottomNativeCard (default true) picks native over banner.
            if (ProStatusChecker.getInstance(this).isProActive()) {
                // Pro 会员隐藏 Ad 占位
                bottomCardPadding.setVisibility(View.GONE);
                adsContainer.setVisibility(View.GONE);
            } else {
                // Banner&Native
                if (RemoteConfigManager2.getInstance().getBoolean("app_StoreCenterBottomNativeCardEnabled", false)) {
                    // 原生广告
                    if (RemoteConfigManager2.getInstance().getBoolean("app_StoreCenterUseBottomNativeCard", true)) {
                        // The null check on bottomNativeAd stops a second native presenter from
                        // being created.
                        if (adsContainer != null && bottomNativeAd == null) {
                            AdConfigManager.createNativeAdLayout6().inflateInto(this, adsContainer);
                            showBottomCard();
                            bottomNativeAd = AdsManager.getInstance().createNativeAd(new ReturnPageListener(this, 0));
                        }
                    } else {
                        // Banner Ad
                        View placeholderView = null;
                        if (adsContainer != null) {
                            adsContainer.setVisibility(View.GONE);
                            if (adsContainer.getVisibility() != View.VISIBLE) {
                                adsContainer.removeAllViews();
                                adsContainer.setVisibility(View.VISIBLE);
                                // 添加占位
                                placeholderView = LayoutInflater.from(this).inflate(R.layout.view_edit_banner_placeholder, null);
                                placeholderView.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 29));
                                adsContainer.addView(placeholderView);
                            }
                            showBottomCard();
                            // The banner presenter is kept so onPause, onResume and onDestroy can
                            // pause, resume and release it.
                            placeholderBannerAd = AdsManager.getInstance().createBannerAd(this, adsContainer, "B_StoreCenterBottom", new PlaceholderAdListener(this, placeholderView));
                        }
                    }
                } else {
                    // 隐藏 Ad 占位
                    bottomCardPadding.setVisibility(View.GONE);
                    adsContainer.setVisibility(View.GONE);
                }
            }
        }
        // Called on every creation, including recreation from saved state.
        AdManager.showInterstitial("I_StoreCenterEnter");
    }

    /**
     * Any ReservedTypeC posted on the default bus closes the store, delivered on the main thread
     * while registered between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitStoreCenter(ReservedTypeC event) {
        finish();
    }

    /**
     * After a SourceEvent, each page implementing Refreshable is refreshed; other pages, or a
     * store whose pager was never built, are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProStatus(SourceEvent event) {
        if (viewPager != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter instanceof TabPagerAdapter) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof Refreshable) {
                        ((Refreshable) fragment).refresh();
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Ad presenters are released, and the bus registration is removed before super, so this
        // activity is not left subscribed after destruction.
        if (bottomNativeAd != null) {
            bottomNativeAd.destroy();
        }
        if (placeholderBannerAd != null) {
            placeholderBannerAd.destroy();
        }
        if (viewPager != null) {
            viewPager.destroyDrawingCache();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (placeholderBannerAd != null) {
            // Pausing the banner pairs with its resume in onResume.
            placeholderBannerAd.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The entry interstitial is tried only for startForResult launches and only until one has
        // shown successfully.
        if (!fromJump && !hasShownEnterAd && AdManager.canShowInterstitial(this, "I_StoreCenterEnter")) {
            AdManager.showWithLoading(this, null, new AdManager.AdCloseCallback() {

                @Override
                public void onAdShowed() {
                    LOG.info("ad show started");
                }

                @Override
                public void onResult(boolean showSuccess) {
                    if (showSuccess) {
                        hasShownEnterAd = true;
                    }
                }
            }, "I_StoreCenterEnter");
        }

        // Pro status is checked again on every resume, so a purchase made elsewhere hides the ad
        // card on return; the null checks cover a recreated store whose views were never built.
        if (ProStatusChecker.getInstance(this).isProActive()) {
            // Pro 会员隐藏 Ad 占位
            if (bottomCardPadding != null && adsContainer != null) {
                bottomCardPadding.setVisibility(View.GONE);
                adsContainer.setVisibility(View.GONE);
            }
        } else {
            if (placeholderBannerAd != null) {
                placeholderBannerAd.resume();
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Clears the flag that onRewardCompleted sets when the user comes back to the store.
        if (rewardPending) {
            rewardPending = false;
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // Puts the tags saved by onSaveInstanceState back into TagLoader before building the
        // views, which onCreate skipped for a recreated activity.
        super.onRestoreInstanceState(savedInstanceState);
        LOG.info("==> call onRestoreInstanceState");
        ArrayList restore = (ArrayList) savedInstanceState.getSerializable("tag_resource_key");
        if (!CollectionUtils2.isEmpty(restore)) {
            TagLoader.getInstance().setTags(restore);
            initViews();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        LOG.info("==> call onSaveInstanceState");
        ArrayList items = TagLoader.getInstance().tags;
        // A copy of the loader's tags is saved, and only when it is non-empty; an empty list
        // therefore restores no views.
        if (!CollectionUtils2.isEmpty(items)) {
            ArrayList data = new ArrayList<>(items);
            outState.putSerializable("tag_resource_key", data);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final String getRewardSource() {
        return "R_UnlockResource";
    }

    @Override
    public final void onRewardAdUnavailable() {
    }

    @Override
    public final void onRewardCompleted() {
        // Relies on selectedItem, position, downloadListener and currentType being set beforehand;
        // selectedItem is dereferenced immediately, so it must not be null. The guid is unlocked
        // in the "resource_lock" preferences with apply, which writes in the background.
        final String guid = selectedItem.getGuid();

        // 解锁单个资源
        SharedPreferences sharedPreferences = getSharedPreferences("resource_lock", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putBoolean(guid, true);
            editor.apply();
        }

        // 统一上报
        switch (currentType) {
            case sticker:
                EventTracker.getInstance().trackEvent("reward_store_sticker_pro", EventTracker.ParamsBuilder.of(selectedItem.getGuid()));
                downloadSticker((StickerItemGroup) selectedItem, position, downloadListener);
                break;
            case font:
                EventTracker.getInstance().trackEvent("reward_store_poster_pro", EventTracker.ParamsBuilder.of(selectedItem.getGuid()));
                downloadFont((FontDataItem) selectedItem, position, downloadListener);
                break;
            case background:
                EventTracker.getInstance().trackEvent("reward_store_bg_pro", EventTracker.ParamsBuilder.of(selectedItem.getGuid()));
                downloadBackground((BackgroundItemGroup) selectedItem, position, downloadListener);
                break;
        }
        if (selectedItem != null) {
            rewardPending = true;
        }
        // Posts a task with this activity 500 ms after the download has started.
        new Handler().postDelayed(new com.ironsource.lifecycle.c_2(this, 26), 500);
    }

    /**
     * Serves the prebuilt fragments instead of creating them, so its count and titles follow
     * fragments and tabEntries. Behavior 0 is FragmentStatePagerAdapter's
     * BEHAVIOR_SET_USER_VISIBLE_HINT. Returning null from saveState stores no adapter state,
     * leaving rebuilding to initViews.
     */
    public final class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm, 0);
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabEntries.get(position).getTabTitle();
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Implemented by store pages that must refresh when pro status changes; updateProStatus calls
     * it.
     */
    public interface Refreshable {
        void refresh();
    }

    /**
     * Selects which tracking event and download onRewardCompleted starts.
     */
    public enum ResourceKind {
        sticker,
        font,
        background
    }

    /**
     * Defaults to font; it must match selectedItem's class when onRewardCompleted runs.
     */
    public ResourceKind currentType = ResourceKind.font;
}
