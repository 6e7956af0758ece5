/*
 * Sticker panel for the edit toolbar: a horizontal list of sticker groups above a content area
 * that shows one of an emoji grid, one group's stickers, a download panel or a custom container,
 * chosen by setStickerContentMode. The constructor wires the lists and click handlers, decides
 * whether search and the store tip animation appear, starts an asynchronous group load and reads
 * recent emojis from the "main" preferences. Loaded groups either show a group matching
 * selectedGuid in normal mode, or show the filtered, sorted list with the emoji grid.
 * updateDownloadState and downloadListener read the current group and move to normal mode when its
 * download completes.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.StickerToolBarListener;
import com.welvelix.photoeditor.main.ui.activity.ActivityCallbackHandler;
import com.welvelix.photoeditor.main.ui.view.CenterLayoutManager;
import com.welvelix.photoeditor.main.ui.view.ProgressButton;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.api.ApiClient;
import app.log2.AppContextHolder;
import app.blur.DeveloperDoorLongClickListener;
import app.dialog3.ClickDispatcher;
import app.dialog3.ShowMoreLayoutsClickListener;
import app.dialog3.ViewClickHandler;
import app.config2.RemoteConfigManager2;
import app.purchase.SpacingItemDecoration;
import download.DownloadCallback;
import app.event.banner.DownloadProgressEvent;
import app.glide.GlideApp;
import app.listener2.ForwardingListener;
import app.layout.task.StickerLoadTask;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.sorting.SortComparator;
import app.task2.AsyncTaskRunner;
import app.assets.DateUtils2;
import app.assets.DensityUtils;
import app.assets.EmojiResources;
import app.assets.ViewAnimUtils;
import app.sticker.ui.StickerLoadListener;

//贴纸列表
public final class StickerModelItem extends EditToolBarItem.EditToolBarView {

    /**
     * Passed as the second argument of titleAdapter.setData when no group matches selectedGuid.
     */
    public static final int DEFAULT_MODE = 0;

    /** The inflated panel; its store button anchors the sticker store guide. */
    public final View contentView;
    public final View headerView;
    public final RecyclerView titleList;
    public final RecyclerView normalStickerList;
    public final View extraLayoutView;
    public final RelativeLayout downloadContainer;
    public final View customStickerContainer;
    public final ProgressButton progressButton;
    /**
     * Created only when the last store click was not on the current day and null otherwise; every
     * use in this class checks for null first.
     */
    public ObjectAnimator tipAnimator;
    /**
     * Shown together with tipAnimator. onAttachedToWindow restarts the animation only while this
     * view is visible, so hiding it in openStickerStore also prevents later restarts.
     */
    public final View tipsView;

    public final ImageView previewImage;
    public final LinearLayout vipDownloadLayout;
    public final StickerGroupAdapter titleAdapter;
    public final LinearLayout actionBarLayout;
    public final LinearLayout rewardVideoLayout;
    public final LottieAnimationView lottieView;

    public final View localEmojiContainer;
    public final View recentEmojiContainer;
    /**
     * recentEmojiAdapter gets its drawable ids from stored indexes in loadRecentEmojis, while
     * allEmojiAdapter gets the whole EmojiResources.emojiDrawables array once groups load.
     */
    public final StickerEmojiAdapter recentEmojiAdapter;
    public final StickerEmojiAdapter allEmojiAdapter;
    public final StickerChildAdapter normalStickerAdapter;
    public int selectedIndex = -1;
    /**
     * The group the panel currently works on. It starts null and is read by loadBigThumb,
     * updateDownloadState and every downloadListener callback except onDownloadFailed, so it must
     * be set before downloads report.
     */
    public StickerItemGroup group;
    public OnStickerItemListener stickerItemListener;
    /**
     * Read when the load task reports back, not when loadStickerGroups is called, so a
     * setSelectedGuid call made before the task completes decides the match.
     */
    public String selectedGuid;

    public StickerModelItem(final Context context) {
        super(context, null, 0);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // With attachToRoot true, inflate returns this view itself, so every findViewById below
        // searches this panel.
        contentView = layoutInflater.inflate(R.layout.view_tool_bar_sticker, this, true);
        extraLayoutView = contentView.findViewById(R.id.view_extra);
        downloadContainer = contentView.findViewById(R.id.rl_download_container);
        progressButton = contentView.findViewById(R.id.sticker_progress_btn_download);
        previewImage = contentView.findViewById(R.id.iv_sticker_preview);
        previewImage.setOnClickListener(new ViewClickHandler(this, 13));

        // Stays hidden until setStickerContentMode switches to DOWNLOAD.
        downloadContainer.setVisibility(GONE);
        vipDownloadLayout = contentView.findViewById(R.id.ll_download_vip_resource);
        actionBarLayout = contentView.findViewById(R.id.ll_action_bar);
        final LinearLayout upgradeVip = contentView.findViewById(R.id.ll_upgrade_vip);
        customStickerContainer = contentView.findViewById(R.id.fl_custom_sticker_container);
        upgradeVip.setOnClickListener(new ShowMoreLayoutsClickListener(this, 12));

        rewardVideoLayout = contentView.findViewById(R.id.ll_reward_video);
        rewardVideoLayout.setOnClickListener(new DeveloperDoorLongClickListener(this, 6));

        lottieView = contentView.findViewById(R.id.lottie_animation_view);

        //Emoji容器
        localEmojiContainer = contentView.findViewById(R.id.view_local_emoji_container);
        recentEmojiContainer = contentView.findViewById(R.id.view_recent_container);
        RecyclerView recentEmojiList = contentView.findViewById(R.id.recyclerview_sticker_emoji_recent);
        // Eight columns; item animations are turned off for both emoji grids.
        recentEmojiList.setLayoutManager(new GridLayoutManager(getContext(), 8));
        ViewAnimUtils.disableItemAnimations(recentEmojiList);
        recentEmojiAdapter = new StickerEmojiAdapter();
        // Stable ids come from StickerEmojiAdapter.getItemId, which is the drawable id itself.
        recentEmojiAdapter.setHasStableIds(true);
        recentEmojiAdapter.setOnEmojiItemClickListener(new RecentEmojiClickListener(this));
        recentEmojiList.setAdapter(recentEmojiAdapter);

        RecyclerView allEmojiList = contentView.findViewById(R.id.recyclerview_sticker_emoji_all);
        allEmojiList.setLayoutManager(new GridLayoutManager(getContext(), 8));
        // Only the full grid gets spacing: 5 dp converted to pixels for the current density.
        allEmojiList.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(5f)));
        ViewAnimUtils.disableItemAnimations(allEmojiList);
        allEmojiAdapter = new StickerEmojiAdapter();
        allEmojiAdapter.setHasStableIds(true);
        allEmojiAdapter.setOnEmojiItemClickListener(new ActivityCallbackHandler(this));
        allEmojiList.setAdapter(allEmojiAdapter);

        /*普通贴纸*/
        normalStickerList = contentView.findViewById(R.id.recyclerview_sticker_normal);
        // Four columns for a group's stickers, against eight for emojis.
        normalStickerList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ViewAnimUtils.disableItemAnimations(normalStickerList);
        normalStickerAdapter = new StickerChildAdapter();
        normalStickerAdapter.setHasStableIds(true);
        normalStickerAdapter.setOnStickerChildItemListener(new ForwardingListener(this, 29));
        normalStickerList.setAdapter(normalStickerAdapter);

        headerView = contentView.findViewById(R.id.view_header);
        final View stickerStore = contentView.findViewById(R.id.iv_sticker_store);
        tipsView = contentView.findViewById(R.id.iv_sticker_tips);

        //非英文原生贴纸暂不支持搜索，且应用内搜索能力默认对非英语语言服务国家关闭
        headerView.setOnClickListener(new app.listener.ClickDispatcher(this, 21));
        View search = contentView.findViewById(R.id.iv_sticker_search);
        search.setOnClickListener(new ActionClickListener(this, 20));
        // Compares language codes only, so an en_GB device always shows search, while a fr_FR
        // device shows it only when app_SearchSupportAllLang is true.
        boolean isEnglishLanguage = (Locale.ENGLISH.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage()));
        boolean searchSupportAllLang = RemoteConfigManager2.getInstance().getBoolean("app_SearchSupportAllLang", false);
        search.setVisibility(searchSupportAllLang || isEnglishLanguage ? VISIBLE : GONE);

        //Tips动画
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing preferences object or a missing key reads as 0; otherwise this is the time
        // openStickerStore saved.
        long lastClickTime = sharedPreferences != null ? sharedPreferences.getLong("last_click_sticker_store_time", 0L) : 0L;
        boolean sameDay = DateUtils2.isSameDay(lastClickTime, System.currentTimeMillis());

        // The tip shows only when the saved store click time is not on the current day.
        if (!sameDay) {
            // Wobbles the store button: rotation swings between -0.5 and 0.5 degrees while both
            // scales dip from 1.0 to 0.8 and back, 800 ms per cycle.
            tipAnimator = ObjectAnimator.ofPropertyValuesHolder(stickerStore,
                    PropertyValuesHolder.ofFloat("rotation", -0.5f, 0.5f),
                    PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f));
            tipAnimator.setDuration(800);
            // The animation repeats without end and reverses direction each cycle.
            // openStickerStore cancels it; detaching the view also cancels it until reattached.
            tipAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            tipAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            tipAnimator.start();
            tipsView.setVisibility(VISIBLE);
        } else {
            tipsView.setVisibility(GONE);
        }

        final View close = contentView.findViewById(R.id.view_sticker_close);
        close.setOnClickListener(new ClickDispatcher(this, 10));

        //标题(title)区域
        titleList = contentView.findViewById(R.id.recyclerview_sticker_title);
        titleList.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Unlike the grids, the title list keeps the default item animations.
        titleList.setItemAnimator(new DefaultItemAnimator());
        titleAdapter = new StickerGroupAdapter();
        titleAdapter.setHasStableIds(true);
        titleAdapter.setStickerTitleItemListener(new StickerItemCallback(this));
        titleList.setAdapter(titleAdapter);

        // With null, equalsIgnoreCase never matches, so this first load ends in emoji mode unless
        // setSelectedGuid changes the guid before the task reports or no group survives.
        loadStickerGroups(null);

        //加载最近使用的表情
        loadRecentEmojis();
    }

    /**
     * Builds the URL from the group's base URL and big-thumb path through ApiClient.buildUrl, then
     * loads it with Glide at an 800 by 1280 pixel size into previewImage, reporting to
     * StickerLoadListener. stickerModel.group must be non-null.
     */
    public static void loadBigThumb(StickerModelItem stickerModel) {
        StickerItemGroup stickerItemGroup = stickerModel.group;
        String bigThumbUrl = ApiClient.buildUrl(stickerItemGroup.getBaseUrl(), stickerItemGroup.getUrlBigThumb());

        GlideApp.with(AppContextHolder.context)
                .load(bigThumbUrl)
                .override(800, 1280)
                .listener(new StickerLoadListener(stickerModel))
                .into(stickerModel.previewImage);
    }

    /**
     * Static route into the private mode switch, used by downloadListener.
     */
    public static void switchContentMode(StickerModelItem stickerModelItem, StickContentMode stickContentMode) {
        stickerModelItem.setStickerContentMode(stickContentMode);
    }

    /**
     * Each mode makes exactly one of the four containers visible and hides the other three. A new
     * mode needs its own case that does the same.
     */
    private void setStickerContentMode(StickContentMode stickContentMode) {
        switch (stickContentMode) {
            case EMOJI:
                localEmojiContainer.setVisibility(VISIBLE);
                normalStickerList.setVisibility(GONE);
                downloadContainer.setVisibility(GONE);
                customStickerContainer.setVisibility(GONE);
                break;
            case NORMAL:
                localEmojiContainer.setVisibility(GONE);
                normalStickerList.setVisibility(VISIBLE);
                downloadContainer.setVisibility(GONE);
                customStickerContainer.setVisibility(GONE);
                break;
            case DOWNLOAD:
                localEmojiContainer.setVisibility(GONE);
                normalStickerList.setVisibility(GONE);
                downloadContainer.setVisibility(VISIBLE);
                customStickerContainer.setVisibility(GONE);
                break;
            case CUSTOM:
                localEmojiContainer.setVisibility(GONE);
                normalStickerList.setVisibility(GONE);
                downloadContainer.setVisibility(GONE);
                customStickerContainer.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the guid first so the callback can compare against it, then runs StickerLoadTask
     * through AsyncTaskRunner. All view updates happen in onLoaded.
     */
    public final void loadStickerGroups(String selectId) {
        setSelectedGuid(selectId);
        StickerLoadTask myTask = new StickerLoadTask(true);
        myTask.listener = new StickerLoadTask.StickerCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoaded(List<StickerItemGroup> groups) {
                // On a null or empty result nothing changes, so the panel keeps its current mode
                // and lists.
                if (groups == null || groups.isEmpty()) {
                    return;
                }
                for (int i = 0; i < groups.size(); i++) {
                    // On a match, the full list goes to the title adapter unfiltered and unsorted,
                    // and position i + 2 is passed and scrolled to; a match at index 0 uses 2.
                    if (groups.get(i).getGuid().equalsIgnoreCase(selectedGuid)) {
                        // 展现选中分组的普通贴纸
                        setStickerContentMode(StickContentMode.NORMAL);
                        normalStickerAdapter.setData(getContext(), groups.get(i));
                        titleList.smoothScrollToPosition(i + 2);
                        titleAdapter.setData(groups, i + 2);
                        return;
                    }
                }
                // Removal goes through the iterator, so the task's list must be modifiable. A
                // group stays only when showThumb is true and it is either need-show or not
                // UN_DOWNLOAD. A shown-thumb group that is not need-show stays if DOWNLOADED, or
                // if its state is null, and is dropped if UN_DOWNLOAD. Any group without showThumb
                // is dropped.
                Iterator<StickerItemGroup> it = groups.iterator();
                while (it.hasNext()) {
                    StickerItemGroup group = it.next();
                    if (group.isShowThumb() && (group.isNeedShow() || group.getDownloadState() != DownloadState.UN_DOWNLOAD)) {
                        continue;
                    }
                    it.remove();
                }
                if (groups.isEmpty()) { // 暂无可展示数据
                    return;
                }
                Collections.sort(groups, new SortComparator(5));
                // 需要展现首个emoji表情
                setStickerContentMode(StickContentMode.EMOJI);
                titleAdapter.setData(groups, DEFAULT_MODE);
                titleAdapter.setData(groups, 1);
                // Arrays.asList wraps the array without copying, giving a fixed-size list of every
                // emoji drawable.
                allEmojiAdapter.setDataWithPayload(getContext(), Arrays.asList(EmojiResources.emojiDrawables));
            }
        };
        AsyncTaskRunner.execute(myTask, new Void[0]);
    }

    /**
     * The saved time is the key the constructor reads, so panels built later skip the tip
     * animation while isSameDay holds for it.
     */
    public final void openStickerStore() {
        // 记录点击时间
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putLong("last_click_sticker_store_time", currentTimeMillis);
            editor.apply();
        }
        // 隐藏小圆点
        tipsView.setVisibility(GONE);
        if (tipAnimator != null) {
            tipAnimator.cancel();
        }
        // The listener must be a StickerToolBarListener; any other implementation throws
        // ClassCastException on the cast below.
        if (stickerItemListener != null) {
            ((StickerToolBarListener) stickerItemListener).onOpenStickerStore();
        }
    }

    //最近表情
    public final void loadRecentEmojis() {
        // The stored value is a list of emoji indexes separated by spaces, so "3 0 12" becomes
        // indexes 3, 0 and 12. A missing or empty value returns early and leaves both the
        // container and the adapter unchanged.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        String recentList = "";
        if (sharedPreferences != null) {
            recentList = sharedPreferences.getString("sticker_recent_list", "");
        }
        if (TextUtils.isEmpty(recentList)) {
            return;
        }

        // Each token must be a decimal integer, because Integer.valueOf throws
        // NumberFormatException otherwise. A value made only of spaces splits into no tokens,
        // which leads to the hidden branch below.
        String[] recentListSplit = recentList.split(" ");
        List<Integer> recentEmojiList = new ArrayList<>();
        for (String splitIndex : recentListSplit) {
            recentEmojiList.add(Integer.valueOf(splitIndex));
        }

        if (!recentEmojiList.isEmpty()) {
            recentEmojiContainer.setVisibility(VISIBLE);
            // 将保存的下标转换为表情资源id，负数下标跳过
            List<Integer> emojiDrawableIds = new ArrayList<>();
            // An index past the array end throws ArrayIndexOutOfBoundsException, a subclass caught
            // here, and that ends the loop early. For indexes 2, 9999 and 4 with fewer than 10000
            // drawables, only drawable 2 is kept, and the adapter still receives that partial
            // list.
            try {
                for (Integer index : recentEmojiList) {
                    if (index < 0) {
                        continue;
                    }
                    emojiDrawableIds.add(EmojiResources.emojiDrawables[index]);
                }
            } catch (IndexOutOfBoundsException e) {
                Log.e("DrawableUtils", "getEmojiDrawableIdListByIndex error");
            }
            recentEmojiAdapter.setDataWithPayload(getContext(), emojiDrawableIds);
        } else {
            recentEmojiContainer.setVisibility(GONE);
        }
    }

    /**
     * Ignores the event when there is no current group or when the event's group guid differs,
     * compared case-insensitively. event.position goes straight to the button as its progress.
     */
    public final void updateDownloadState(DownloadProgressEvent event) {
        if (progressButton == null || group == null || !event.group.getGuid().equalsIgnoreCase(group.getGuid())) {
            return;
        }
        progressButton.setProgress(event.position);
        //下载完成时切换至普通模式并刷新数据
        if (event.state == DownloadState.DOWNLOADED) {
            setStickerContentMode(StickContentMode.NORMAL);
            group.setDownloadState(DownloadState.DOWNLOADED);
            normalStickerAdapter.setData(getContext(), group);
        }
    }

    @Override
    public View getExtraLayoutView() {
        return extraLayoutView;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return false; // 默认返回false
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.STICKER;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only an animator that exists, is not running and whose dot is still visible, so
        // after openStickerStore hides the dot a reattach leaves the animation stopped.
        if (tipAnimator != null && tipsView.getVisibility() == VISIBLE && !tipAnimator.isStarted()) {
            tipAnimator.start();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Pauses a running Lottie animation and cancels the store tip animation before the view detaches.
        if (lottieView != null && lottieView.isAnimating()) {
            lottieView.pauseAnimation();
        }
        if (tipAnimator != null) {
            tipAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setOnStickerItemListener(OnStickerItemListener listener) {
        stickerItemListener = listener;
    }

    public void setSelectedGuid(String selectedGuid) {
        this.selectedGuid = selectedGuid;
    }

    public enum StickContentMode {
        EMOJI,
        NORMAL,
        DOWNLOAD,
        CUSTOM
    }

    public interface OnStickerItemListener {

    }

    /**
     * onDownloadStart and onDownloadProgress act only for the current group's guid.
     * onDownloadFailed switches to DOWNLOAD mode with no guid check, and onDownloadComplete acts
     * only once the group is already marked DOWNLOADED.
     */
    public final DownloadCallback downloadListener = new DownloadCallback() {
        @Override
        public void onDownloadStart(String guid) {
            if (group.getGuid().equalsIgnoreCase(guid)) {
                //开始下载时隐藏操作栏并显示进度
                actionBarLayout.setVisibility(GONE);
                progressButton.setVisibility(VISIBLE);
                progressButton.setProgress(1f);
            }
        }

        @Override
        public void onDownloadComplete(boolean isSuccess) {
            // Does nothing while the group is not yet DOWNLOADED, whatever isSuccess is.
            if (group.getDownloadState() == DownloadState.DOWNLOADED) {
                if (isSuccess) {
                    progressButton.setVisibility(GONE);
                    // 如果是下载完成状态，切换普通内容模式
                    switchContentMode(StickerModelItem.this, StickContentMode.NORMAL);
                    normalStickerAdapter.setData(getContext(), group);
                } else {
                    // 如果下载没有成功，切换至下载模式
                    switchContentMode(StickerModelItem.this, StickContentMode.DOWNLOAD);
                }
            }
        }

        @Override
        public void onDownloadFailed() {
            // 设置为下载容器，切换至下载模式
            switchContentMode(StickerModelItem.this, StickContentMode.DOWNLOAD);
        }

        @Override
        public void onDownloadProgress(int progress, String guid) {
            if (group.getGuid().equalsIgnoreCase(guid)) {
                // Progress is stored on the group first, and the button then shows the group's
                // stored value.
                group.setDownloadProgress(progress);
                progressButton.setProgress(group.getDownloadProgress());
            }
        }
    };

}
