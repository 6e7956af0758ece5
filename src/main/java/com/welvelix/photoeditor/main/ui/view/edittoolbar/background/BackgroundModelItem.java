/*
 * Runs the editor's background tool panel: it inflates the layout and wires five lists (groups, a
 * four-column grid of group items, solid colors, gradients and blur thumbnails), then shows one
 * content container at a time through setBackgroundMode. The constructor registers with EventBus,
 * builds the adapters and ends with loadGroups(null). That call loads groups on a background task,
 * filters and sorts them, then either restores the selection saved in the "main" SharedPreferences
 * or selects the group whose guid was requested. Blurred previews are built on an IO thread and
 * handed to backgroundItemListener. Download progress comes in through downloadListener and
 * through onGroupDownloadUpdate, and both act only on selectedGroup.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.background;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.model.data.BackgroundData;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.ReturnPageListener;
import com.welvelix.photoeditor.main.ui.view.CenterLayoutManager;
import com.welvelix.photoeditor.main.ui.view.ProgressButton;
import com.welvelix.photoeditor.main.ui.view.colorpicker.ColorPickerView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.utils.EasyBlur;
import com.warkiz.tickseekbar.TickSeekBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import app.listener.ClickDispatcher;
import app.ui.listener.ClickHandler;
import app.dialog3.ClickAction;
import app.dialog3.ClickDispatcher2;
import app.dialog3.ShowMoreLayoutsClickListener;
import app.dialog3.ViewClickHandler;
import util.CollectionUtils2;
import app.config2.RemoteConfigManager2;
import app.photoeditor.sticker.DispatchConsumer;
import app.purchase.SpacingItemDecoration;
import download.DownloadCallback;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.event.banner.BackgroundStateEvent;
import app.event.banner.RewardBackgroundGridEvent;
import app.image.BitmapUtils2;
import app.background.ui.BackgroundScrollListener;
import app.background.ui.BackgroundSeekBarListener;
import app.background.ui.PaletteColorSelectListener;
import app.layout.task.BackgroundLoadTask;
import app.log2.Logger;
import androidx.lifecycle.ViewModelProvider;
import photo.saveresult.CustomStickerObserver;
import photo.saveresult.MultiModeObserver;
import app.sorting.SortComparator;
import app.assets.DateUtils2;
import app.assets.DensityUtils;
import app.assets.ViewAnimUtils;
import app.label.GradientViewModel;

import org.greenrobot.eventbus.ThreadMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class BackgroundModelItem extends EditToolBarItem.EditToolBarView {
    /**
     * Grid adapter that shows the items of the current group. It is refilled through setGroup
     * whenever a group is selected or finishes downloading.
     */
    public final BackgroundChildAdapter resourceAdapter;
    /**
     * Guid that restoreLastSelection prefers over the stored "last_background_resource_guid" when
     * it is not empty.
     */
    public String guid;
    /**
     * Source image for blurring. It is filled lazily by setBackgroundBlur from the first blur
     * thumbnail, and once set it is never replaced in this class.
     */
    public Bitmap cachedBitmap;
    /**
     * Receiver of blurred bitmaps. setBackgroundBlur does nothing while this is null, and it casts
     * the listener to EditToolBarActivity.ToolBarCallback, so any listener set here must also
     * implement that type.
     */
    public OnBackgroundItemListener backgroundItemListener;
    /**
     * Group whose items are shown. The download callbacks compare incoming guids against it and
     * refill resourceAdapter from it.
     */
    public BackgroundItemGroup selectedGroup;
    public final LottieAnimationView lottieAnimationView;
    public final ImageView previewImage;
    public final RecyclerView groupRecycler;
    public final RecyclerView backgroundItemRecycler;
    public final RecyclerView solidRecycler;
    public final RecyclerView gradientRecycler;
    public final RecyclerView blurryRecycler;
    public final View localColorContainer;
    public final View localBlurryContainer;
    public final RelativeLayout tipContainer;
    public final TextView tipText;
    public final RelativeLayout tipInnerContainer;
    public final LinearLayout vipDownloadLayout;
    public final LinearLayout actionBarLayout;
    public final LinearLayout rewardVideoLayout;
    public final ProgressButton downloadProgressButton;
    public final RelativeLayout downloadContainer;
    public final BackgroundSolidAdapter solidAdapter;
    public final GradientBackgroundAdapter gradientAdapter;
    public final BlurryBackgroundAdapter blurryAdapter;
    public final TickSeekBar blurrySeekBar;
    /**
     * Resource kind recovered by restoreLastSelection from the stored type name. Unknown names map
     * to NONE.
     */
    public BackgroundData.ResourceType resourceType;
    /**
     * Guid requested through loadGroups. When it is empty, the stored selection is restored once
     * the groups have loaded.
     */
    public String selectedGuid;
    public final TitleBackgroundAdapter groupAdapter;
    public final View extraLayoutView;
    public final View paletteView;
    public int lastSelectedIndex = -1;
    public int lastSelectedGroupIndex = -1;
    /**
     * Created and started only when the store icon has not been clicked today. Otherwise it stays
     * null.
     */
    public ObjectAnimator storeIconAnimator;


    public int pendingBlurRadius = 0;

    /**
     * Sets the inner tip container to the measured width of the tip text and shifts it from the
     * start edge. For example, with a first blur child 40 px wide, 10 dp equal to 30 px and text
     * 100 px wide, the offset is 40 * 2.5 + 30 - 100 = 30 px. The listener removes itself only
     * once the blur list has a first child, so until then it runs on every layout pass.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener tipLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            RelativeLayout.LayoutParams innerParam = (RelativeLayout.LayoutParams) tipInnerContainer.getLayoutParams();
            if (blurryRecycler != null
                    && blurryRecycler.getLayoutManager() != null
                    && blurryRecycler.getLayoutManager().getChildAt(0) != null) {
                Paint paint = new Paint();
                paint.setTextSize(tipText.getTextSize());
                float width = paint.measureText(tipText.getText().toString());
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tipInnerContainer.getLayoutParams();
                final int viewWidth = (int) Math.ceil(width);
                params.width = viewWidth;
                tipInnerContainer.setLayoutParams(params);
                int offset = (int) (blurryRecycler.getLayoutManager().getChildAt(0).getWidth() * 2.5f + DensityUtils.dpToPx(10.0f) - width);
                innerParam.setMarginStart(offset);
                tipInnerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        }
    };

    public static final Logger logger = Logger.create(BackgroundModelItem.class);

    /**
     * Steps run in order: inflate, look up views, configure each list with its adapter and
     * listener, then start the group load. EventBus registration comes first, so events can reach
     * this view while the constructor is still running.
     */
    public BackgroundModelItem(Context context) {
        super(context, null, 0);

        EventBus.getDefault().register(this);

        // With attachToRoot set to true, the inflated layout becomes a child of this view. That is
        // why both view.findViewById and findViewById find the same views.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tool_bar_background, this, true);

        extraLayoutView = view.findViewById(R.id.view_extra);
        paletteView = view.findViewById(R.id.view_background_palette);
        ColorPickerView colorPickerView = view.findViewById(R.id.color_picker_view);

        colorPickerView.setOnColorChangeListener(new PaletteColorSelectListener(this));

        View closePick = view.findViewById(R.id.iv_palette_close);
        AppCompatImageView iv_blur = view.findViewById(R.id.iv_blur);
        BitmapUtils2.setImageResourceSafe(iv_blur, R.drawable.ic_vector_bg_blur);

        closePick.setOnClickListener(new ViewClickHandler(this, 8));

        downloadContainer = view.findViewById(R.id.rl_download_container);
        downloadProgressButton = findViewById(R.id.background_progress_btn_download);
        previewImage = findViewById(R.id.iv_background_preview);
        previewImage.setOnClickListener(new ShowMoreLayoutsClickListener(this, 8));
        vipDownloadLayout = view.findViewById(R.id.ll_download_vip_resource);
        actionBarLayout = view.findViewById(R.id.ll_action_bar);
        LinearLayout vipUpgradeLayout = view.findViewById(R.id.ll_upgrade_vip);
        vipUpgradeLayout.setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher(this, 29));
        rewardVideoLayout = view.findViewById(R.id.ll_reward_video);
        rewardVideoLayout.setOnClickListener(new ClickDispatcher2(this, 5));
        lottieAnimationView = view.findViewById(R.id.lottie_animation_view);
        backgroundItemRecycler = view.findViewById(R.id.recyclerview_background_item);
        localColorContainer = view.findViewById(R.id.view_local_color_container);
        localBlurryContainer = view.findViewById(R.id.view_local_blurry_container);
        solidRecycler = view.findViewById(R.id.recycler_view_solid);
        gradientRecycler = view.findViewById(R.id.recycler_view_gradient);
        tipContainer = view.findViewById(R.id.tip_container);
        tipInnerContainer = view.findViewById(R.id.rl_tip_inner_container);
        tipText = view.findViewById(R.id.tv_tip);
        tipInnerContainer.getViewTreeObserver().addOnGlobalLayoutListener(tipLayoutListener);
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing preferences object is treated as "show the tip", the same as the stored
        // default of true.
        boolean showTip = sharedPreferences == null || sharedPreferences.getBoolean("key_OnlineImageSearchNeedShow", true);
        tipContainer.setVisibility(showTip ? VISIBLE : GONE);
        blurrySeekBar = view.findViewById(R.id.seek_blurry);
        blurryRecycler = view.findViewById(R.id.recycler_view_blurry);

        solidAdapter = new BackgroundSolidAdapter();
        gradientAdapter = new GradientBackgroundAdapter();
        blurryAdapter = new BlurryBackgroundAdapter();

        solidRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        solidRecycler.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(10.0f)));
        ViewAnimUtils.disableItemAnimations(solidRecycler);
        solidRecycler.setAdapter(solidAdapter);

        SolidColorListener solidColorListener = new SolidColorListener(this);
        solidAdapter.listener = solidColorListener;

        gradientRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        gradientRecycler.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(10.0f)));
        ViewAnimUtils.disableItemAnimations(gradientRecycler);
        gradientRecycler.setAdapter(gradientAdapter);

        gradientAdapter.listener = new ReturnPageListener(this, 4);

        blurrySeekBar.setOnSeekChangeListener(new BackgroundSeekBarListener(this));
        blurryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The blur list gets 19 dp of spacing, while the solid and gradient lists get 10 dp. The
        // tip offset in tipLayoutListener adds 10 dp on its own.
        blurryRecycler.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(19.0f)));
        ViewAnimUtils.disableItemAnimations(blurryRecycler);
        blurryRecycler.addOnScrollListener(new BackgroundScrollListener(this));
        blurryAdapter.listener = new BackgroundImageListener(this);
        blurryRecycler.setAdapter(blurryAdapter);
        // backgroundItemListener is still null here, so this call can at most pick cachedBitmap
        // from existing thumbnails. It cannot start a blur job.
        setBackgroundBlur(40);

        // Group items are laid out four per row.
        backgroundItemRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ViewAnimUtils.disableItemAnimations(backgroundItemRecycler);
        resourceAdapter = new BackgroundChildAdapter();
        // Stable ids let the grid keep item views across notifyDataSetChanged calls.
        resourceAdapter.setHasStableIds(true);
        resourceAdapter.listener = new PaletteColorSelectListener(this);
        backgroundItemRecycler.setAdapter(resourceAdapter);

        View headerView = view.findViewById(R.id.view_header);
        View storeIcon = view.findViewById(R.id.iv_background_store);
        View redDotView = view.findViewById(R.id.iv_background_tips);
        headerView.setOnClickListener(new ClickHandler(this, 2, context, redDotView));
        SharedPreferences sharedPreferences1 = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // When the stored click time is missing, it falls back to 0L (the epoch), which is never
        // today, so a fresh install starts the animation and shows the red dot.
        boolean isTodayShown = DateUtils2.isSameDay(sharedPreferences1 != null ? sharedPreferences1.getLong("last_click_background_store_time", 0L) : 0L, System.currentTimeMillis());
        if (!isTodayShown) {
            // Wobbles the store icon between -0.5 and 0.5 degrees and shrinks it to 80% and back.
            // It runs for 800 ms per cycle, repeating forever and reversing each time.
            storeIconAnimator = ObjectAnimator.ofPropertyValuesHolder(
                    storeIcon,
                    PropertyValuesHolder.ofFloat("rotation", -0.5f, 0.5f),
                    PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f)
            );
            storeIconAnimator.setDuration(800);
            storeIconAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            storeIconAnimator.setRepeatMode(ObjectAnimator.REVERSE);
            storeIconAnimator.start();
            redDotView.setVisibility(VISIBLE);
        } else {
            redDotView.setVisibility(GONE);
        }
        ImageView icon_close = findViewById(R.id.iv_background_close);
        icon_close.setOnClickListener(new ClickAction(this, 7));

        View sticker_search_imageview = view.findViewById(R.id.iv_sticker_search);
        sticker_search_imageview.setOnClickListener(new ClickDispatcher(this, 14));

        // The search icon is shown for English-language devices, or for any language when the
        // remote flag "app_SearchSupportAllLang" is true.
        boolean isEnglish = Locale.ENGLISH.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage());
        boolean needShowSearchInput = RemoteConfigManager2.getInstance().getBoolean("app_SearchSupportAllLang", false) || isEnglish;
        sticker_search_imageview.setVisibility(needShowSearchInput ? VISIBLE : GONE);

        groupRecycler = view.findViewById(R.id.recyclerview_background_group);

        groupRecycler.setLayoutManager(new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        groupRecycler.setItemAnimator(new DefaultItemAnimator());

        groupAdapter = new TitleBackgroundAdapter();
        groupAdapter.setHasStableIds(true);
        groupAdapter.listener = new BackgroundItemListener(this);
        groupRecycler.setAdapter(groupAdapter);
        // A null guid puts the panel in COLOR mode at once. The saved selection, if any, is
        // applied only after the groups load.
        loadGroups(null);
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return false;
    }


    /**
     * Walks the ContextWrapper chain until it reaches a LifecycleOwner. The precondition is that
     * the view's context is, or wraps, one; a context that is neither makes the cast fail with
     * ClassCastException.
     */
    private LifecycleOwner getLifecycleOwner() {
        Context context = getContext();
        while (!(context instanceof LifecycleOwner)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (LifecycleOwner) context;
    }

    /**
     * Observes the gradient list and the background LiveData with this view's lifecycle owner. It
     * also pushes the current gradient value into the observer straight away.
     */
    public static void bindLiveData(BackgroundModelItem item, GradientViewModel gradientViewModel) {
        CustomStickerObserver gradientListObserver = new CustomStickerObserver(item, 2);
        gradientViewModel.gradients.observe(item.getLifecycleOwner(), gradientListObserver);

        gradientListObserver.onChanged(gradientViewModel.gradients.getValue());

        gradientViewModel.background.observe(item.getLifecycleOwner(), new MultiModeObserver(item, 2));

    }


    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.BACKGROUND;
    }

    /**
     * Replaces the blur thumbnails in place and sets maxCount to the new size. An empty list
     * leaves the adapter empty with maxCount 0.
     */
    public void setBitmapListData(List<Bitmap> bitmapList) {
        BlurryBackgroundAdapter adapter = blurryAdapter;
        ArrayList<Bitmap> bitmaps = adapter.bitmaps;
        bitmaps.clear();
        bitmaps.addAll(bitmapList);
        adapter.maxCount = bitmapList.size();
        adapter.notifyDataSetChanged();
    }

    /**
     * Blurs cachedBitmap off the main thread. On the first call with thumbnails present, it takes
     * the first thumbnail as the source and sets the adapter's selected index to 2.
     */
    private void setBackgroundBlur(final int radius) {
        if (cachedBitmap == null) {
            if (CollectionUtils2.isNotEmpty(blurryAdapter.bitmaps)) {
                cachedBitmap = blurryAdapter.bitmaps.get(0);
                blurryAdapter.setSelectedIndex(2);
            }
        }

        if (backgroundItemListener != null && cachedBitmap != null) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask() {
                @Override
                public Object doInBackground() throws Throwable {
                    Bitmap bitmap = null;
                    // A radius of 0 returns the unblurred source. Other radii are divided by 4
                    // using integer division, so 40 becomes 10 and anything from 1 to 3 becomes 0.
                    if (radius == 0) {
                        bitmap = cachedBitmap;
                    } else {
                        EasyBlur blur = EasyBlur.with(getContext());
                        blur.bitmap = cachedBitmap;
                        blur.radius = radius / 4;
                        blur.prepare();
                        blur.policy = EasyBlur.BlurPolicy.RS_BLUR;
                        bitmap = blur.blur();
                    }
                    return bitmap;
                }

                @Override
                public void onSuccess(Object result) {
                    Bitmap bitmap = (Bitmap) result;
                    // A null result is dropped, so the listener only ever receives a usable bitmap
                    // together with the radius it was requested with.
                    if (bitmap != null) {
                        ((EditToolBarActivity.ToolBarCallback) backgroundItemListener).onBlurBitmapReady(radius, bitmap);
                    }
                }
            });
        }
    }

    /**
     * Each mode makes exactly one of the four content containers visible. The tip shows only in
     * BLURRY mode, and only while "key_OnlineImageSearchNeedShow" is true or preferences are
     * missing.
     */
    private void setBackgroundMode(BackgroundMode mode) {
        boolean showTip = true;
        switch (mode) {
            case COLOR:
                localColorContainer.setVisibility(VISIBLE);
                tipContainer.setVisibility(GONE);
                localBlurryContainer.setVisibility(GONE);
                backgroundItemRecycler.setVisibility(GONE);
                downloadContainer.setVisibility(GONE);
                break;
            case BLURRY:
                localColorContainer.setVisibility(GONE);
                SharedPreferences sharedPreferences = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                tipContainer.setVisibility((sharedPreferences != null ? sharedPreferences.getBoolean("key_OnlineImageSearchNeedShow", true) : showTip) ? VISIBLE : GONE);
                localBlurryContainer.setVisibility(VISIBLE);
                backgroundItemRecycler.setVisibility(GONE);
                downloadContainer.setVisibility(GONE);
                break;
            case NORMAL:
                tipContainer.setVisibility(GONE);
                localColorContainer.setVisibility(GONE);
                localBlurryContainer.setVisibility(GONE);
                backgroundItemRecycler.setVisibility(VISIBLE);
                downloadContainer.setVisibility(GONE);
                break;
            case DOWNLOAD:
                tipContainer.setVisibility(GONE);
                localColorContainer.setVisibility(GONE);
                localBlurryContainer.setVisibility(GONE);
                backgroundItemRecycler.setVisibility(GONE);
                downloadContainer.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    public void setBlurrySeekBar(int process) {
        blurrySeekBar.setProgress(process);
    }

    /**
     * The guid is applied first so that the visible mode matches the request before the
     * asynchronous load finishes.
     */
    public final void loadGroups(final String guid) {
        setSelectedGuid(guid);
        BackgroundLoadTask task = new BackgroundLoadTask(true);
        task.listener = new BackgroundLoadTask.BackgroundCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoaded(List<BackgroundItemGroup> groups) {
                if (groups != null && !groups.isEmpty()) {
                    Iterator<BackgroundItemGroup> iterator = groups.iterator();

                    while (iterator.hasNext()) {
                        BackgroundItemGroup group = iterator.next();
                        // A group survives only if it is not local, shows a thumbnail, and is
                        // either flagged to show or already past UN_DOWNLOAD. Every other group is
                        // removed in place through the iterator.
                        if (!group.isLocalSource() && group.isShowThumb() && (group.isNeedShow() || group.getDownloadState() != DownloadState.UN_DOWNLOAD)) {
                            continue;
                        }
                        iterator.remove();
                    }

                    // When every group is filtered out, the adapter keeps its previous groups and
                    // no selection is applied.
                    if (groups.isEmpty()) {
                        return;
                    }


                    Collections.sort(groups, new SortComparator(4));
                    groupAdapter.groups = groups;
                    groupAdapter.notifyDataSetChanged();
                    // Index 0 is selected first. restoreLastSelection or selectGroup may then move
                    // the selection, while a restore that finds no saved type leaves index 0
                    // selected.
                    groupAdapter.setSelectedIndex(0);

                    if (TextUtils.isEmpty(selectedGuid)) {
                        restoreLastSelection(BackgroundModelItem.this, groups);
                    } else {
                        // Position -1 selects the group without highlighting any item inside it.
                        selectGroup(-1, groups, selectedGuid);
                    }

                }
            }
        };
        app.task2.AsyncTaskRunner.execute(task, new Void[0]);

    }


    /**
     * Looks the guid up in the adapter. When it is not found, the result is -1: nothing scrolls,
     * -1 becomes the selected index, and the loop finds no group, so selectedGroup and
     * resourceAdapter keep their old values. Guids are compared ignoring case.
     */
    public final void selectGroup(int position, List<BackgroundItemGroup> groups, String guid) {
        groupAdapter.groups = groups;
        groupAdapter.notifyDataSetChanged();
        int newPosition = groupAdapter.selectGroupByGuid(guid);
        if (newPosition != -1) {
            groupRecycler.smoothScrollToPosition(newPosition);
        }

        groupAdapter.setSelectedIndex(newPosition);

        for (final BackgroundItemGroup group : groups) {
            if (group.getGuid().equalsIgnoreCase(guid)) {
                selectedGroup = group;
                resourceAdapter.setGroup(getContext(), group);
                resourceAdapter.setSelectedIndex(position);
                break;
            }
        }
    }

    /**
     * Restores the last background kind and position from the "main" preferences. An empty or
     * missing type name returns early and leaves the mode that setSelectedGuid already set.
     */
    public static void restoreLastSelection(BackgroundModelItem item, List<BackgroundItemGroup> groups) {
        SharedPreferences sharedPreferences = item.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        String lastResourceTypeName = sharedPreferences == null ? "" : sharedPreferences.getString("last_background_resource_type", "");
        if (TextUtils.isEmpty(lastResourceTypeName)) {
            return;
        }

        BackgroundType backgroundType;
        // Names are matched ignoring case. Any unknown name falls through to NONE.
        if (BackgroundType.GRADIENT.name().equalsIgnoreCase(lastResourceTypeName)) {
            backgroundType = BackgroundType.GRADIENT;
            item.resourceType = BackgroundData.ResourceType.GRADIENT;
        } else if (BackgroundType.NORMAL.name().equalsIgnoreCase(lastResourceTypeName)) {
            backgroundType = BackgroundType.NORMAL;
            item.resourceType = BackgroundData.ResourceType.NORMAL;
        } else if (BackgroundType.REPEAT.name().equalsIgnoreCase(lastResourceTypeName)) {
            backgroundType = BackgroundType.REPEAT;
            item.resourceType = BackgroundData.ResourceType.REPEAT;
        } else if (BackgroundType.SOLID_COLOR.name().equalsIgnoreCase(lastResourceTypeName)) {
            backgroundType = BackgroundType.SOLID_COLOR;
            item.resourceType = BackgroundData.ResourceType.SOLID;
        } else {
            backgroundType = BackgroundType.NONE;
            item.resourceType = BackgroundData.ResourceType.NONE;
        }

        SharedPreferences positionPreferences = item.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        int lastResourcePosition = positionPreferences == null ? 0 : positionPreferences.getInt("last_background_resource_position", 0);
        switch (backgroundType) {
            case SOLID_COLOR:
                item.setBackgroundMode(BackgroundMode.COLOR);
                item.groupAdapter.setSelectedIndex(0);
                // The stored position is shifted by 2 before it is applied to the solid list, so a
                // stored 0 selects position 2. The check passes for stored values of -3 or more.
                int solidPosition = lastResourcePosition + 2;
                if (solidPosition >= -1) {
                    item.solidAdapter.setSelectedPosition(solidPosition);
                }
                break;
            case GRADIENT:
                item.setBackgroundMode(BackgroundMode.COLOR);
                item.groupAdapter.setSelectedIndex(0);
                // The stored position goes to the gradient list unchanged and unchecked, including
                // negative values.
                item.gradientAdapter.setSelectedIndex(lastResourcePosition);
                break;
            case NONE:
                item.setBackgroundMode(BackgroundMode.COLOR);
                break;
            case REPEAT:
            case NORMAL:
                item.setBackgroundMode(BackgroundMode.NORMAL);
                String lastResourceGuid;
                // REPEAT and NORMAL both switch to the item grid. They then select the group by
                // guid, using the in-memory guid before the stored one, with the stored position
                // as the item to highlight.
                if (!TextUtils.isEmpty(item.guid)) {
                    lastResourceGuid = item.guid;
                } else {
                    SharedPreferences guidPreferences = item.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                    lastResourceGuid = guidPreferences != null ? guidPreferences.getString("last_background_resource_guid", "") : "";
                }
                item.selectGroup(lastResourcePosition, groups, lastResourceGuid);
                break;
            default:
                break;
        }
    }

    /**
     * Static wrapper that lets other classes reach the private setBackgroundBlur.
     */
    public static void updateBackgroundBlur(BackgroundModelItem item, int radius) {
        item.setBackgroundBlur(radius);
    }

    /**
     * Static wrapper that lets other classes reach the private setBackgroundMode.
     */
    public static void changeBackgroundMode(BackgroundModelItem item, BackgroundMode mode) {
        item.setBackgroundMode(mode);
    }

    public void setGradientSelectIndex(int index) {
        // Negative indices are ignored. There is no upper bound check here, unlike
        // setColorSolidSelectIndex.
        if (index < 0) {
            return;
        }

        gradientAdapter.setSelectedIndex(index);
    }

    /**
     * Ignores indices outside 0 to itemCount - 1. A valid index is both selected and scrolled into
     * view.
     */
    public void setColorSolidSelectIndex(int index) {
        if (index < 0 || index >= solidAdapter.getItemCount()) {
            return;
        }
        solidAdapter.setSelectedPosition(index);
        solidRecycler.scrollToPosition(index);
    }

    public void setOnBackgroundItemListener(OnBackgroundItemListener listener) {
        this.backgroundItemListener = listener;
    }

    /**
     * Drives the download UI. Start hides the action bar and shows the progress button at 1.0.
     * Full success switches to the item grid and reloads selectedGroup's items. Failure, including
     * partial failure, restores the action bar and goes back to DOWNLOAD mode.
     */
    public final DownloadCallback downloadListener = new DownloadCallback() {

        @Override
        public void onDownloadStart(String guid) {
            actionBarLayout.setVisibility(GONE);
            downloadProgressButton.setVisibility(VISIBLE);
            downloadProgressButton.setProgress(1.0f);
        }

        @Override
        public void onDownloadComplete(boolean totalSuccess) {
            if (totalSuccess) {
                downloadProgressButton.setVisibility(GONE);
                downloadProgressButton.showComplete();
                setBackgroundMode(BackgroundMode.NORMAL);
                resourceAdapter.setGroup(getContext(), selectedGroup);
            } else {
                onDownloadFailed();
            }
        }

        @Override
        public void onDownloadFailed() {
            downloadProgressButton.setVisibility(GONE);
            actionBarLayout.setVisibility(VISIBLE);
            setBackgroundMode(BackgroundMode.DOWNLOAD);
        }


        @Override
        public void onDownloadProgress(int progress, String guid) {
            // Progress is recorded only while selectedGroup is downloading. This requires
            // selectedGroup to be set before progress arrives.
            if (selectedGroup.getDownloadState() == DownloadState.DOWNLOADING) {
                selectedGroup.setDownloadProgress(progress);
                downloadProgressButton.setProgress(selectedGroup.getDownloadProgress());
            }
        }

    };

    /**
     * Ignores events whose group guid differs from selectedGroup's, compared ignoring case. For a
     * match, event.position becomes the button progress. When the state is DOWNLOADED, the group
     * is marked as downloaded, its items are loaded and no item is selected.
     */
    public final void onGroupDownloadUpdate(final BackgroundStateEvent event) {
        if (downloadProgressButton != null && selectedGroup != null && event.group.getGuid().equalsIgnoreCase(selectedGroup.getGuid())) {
            downloadProgressButton.setProgress(event.position);
            if (event.state == DownloadState.DOWNLOADED) {
                setBackgroundMode(BackgroundMode.NORMAL);
                selectedGroup.setDownloadState(DownloadState.DOWNLOADED);
                resourceAdapter.setGroup(getContext(), selectedGroup);
                resourceAdapter.setSelectedIndex(-1);
            }
        }
    }

    /**
     * An empty or null guid shows the color lists. Any other guid shows the item grid.
     */
    public void setSelectedGuid(String guid) {
        this.selectedGuid = guid;
        if (TextUtils.isEmpty(guid)) {
            setBackgroundMode(BackgroundMode.COLOR);
        } else {
            setBackgroundMode(BackgroundMode.NORMAL);
        }
    }

    @Override
    public View getExtraLayoutView() {
        return extraLayoutView;
    }

    /**
     * Only when the view tree has a ViewModelStoreOwner is the GradientViewModel fetched and
     * handed to the consumer. Otherwise nothing happens.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        Optional.ofNullable(ViewTreeViewModelStoreOwner.get(this))
                .map(owner -> new ViewModelProvider(owner).get(GradientViewModel.class))
                .ifPresent(new DispatchConsumer(this, 4));
    }

    @Override
    public final void onDetachedFromWindow() {
        // Registration happened in the constructor, so a view detached here and attached again
        // stays unregistered.
        EventBus.getDefault().unregister(this);
        if (lottieAnimationView != null && lottieAnimationView.isAnimating()) {
            lottieAnimationView.pauseAnimation();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Runs on the main thread. Any non-null event resets the gradient selection to index 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardBackgroundGrid(RewardBackgroundGridEvent event) {
        if (null == gradientAdapter) {
            return;
        }

        if (event != null) {
            gradientAdapter.setSelectedIndex(0);
        }
    }

    /**
     * Selects which content container setBackgroundMode shows: color lists, blur list, item grid
     * or download prompt.
     */
    public enum BackgroundMode {
        COLOR,
        BLURRY,
        NORMAL,
        DOWNLOAD
    }

    /**
     * Declares no methods. setBackgroundBlur relies on the instance also being an
     * EditToolBarActivity.ToolBarCallback.
     */
    public interface OnBackgroundItemListener {
    }
}
