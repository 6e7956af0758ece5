/*
 * Shows the cut-out photo over a background the user can swap: a checkerboard by default, a
 * backdrop from categories read from a JSON tree, a palette colour, or an image returned by
 * another screen. onCreate wires the views, starts loading the categories, and waits for the
 * bottom sheet's first layout before parsing the photo data, because every size here depends on
 * measured view heights. computeTargetSize, applyRatio and adjustEditViewScale share one edit-area
 * height: screen height minus the bottom layout's height, plus 1.5 times the adjust bar's height.
 * Apply captures the edit root view, saves it with SaveBitmapTask, and then either returns the
 * photo to the caller or opens MakerEditActivity. A pending-action counter, flagCount with isFlag,
 * decides when the delayed follow-up task is posted.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welmero.photoeditor.databinding.ActivityChangeBackgroundBinding;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.common.apptype.AppType;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.data.RecycleSlideState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.view.ChangeBackgroundCoordinatorLayout;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;
import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import actions.OriginalClickListener;
import tracking.EventTracker;
import ratio.RatioInfo;
import app.backdrop.BackdropCategoriesData;
import app.backdrop.BackdropItem;
import ui.base2.BaseActivity;
import app.changebg.BackdropLoader;
import border.BorderItem;
import photobitmap.BitmapCapture;
import app.layout.task.CategoryLoadTask;
import changebackground.ui.BorderAdapter;
import changebackground.ui.ChangeBackgroundFunAdapter;
import changebackground.ui.ChangeBackgroundPagerAdapter;
import changebackground.ui.TabTitleAdapter;
import config.EditConfig;
import app.log2.AppContextHolder;
import app.log2.Logger;
import db.CodedClickListener;
import sticker.EditView;
import explore.ExploreFunctionManager;
import app.listener2.ForwardingListener;
import app.glide.GlideApp;
import app.glide.GlideRequest;
import app.photo.GlideImageLoader;
import app.bitmap.SaveBitmapTask;
import app.bitmap.CheckerboardDrawable;
import app.ads.admob.CallbackAdapter;
import listeners.ColorChangeListener;
import listeners.TabSelectListener;
import util.CollectionUtils2;
import app.purchase.ProStatusChecker;
import app.purchase.SpacingItemDecoration;
import app.ui.adapter2.RatioAdapter;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import permission.actions.DispatchRunnable;
import app.assets.DensityUtils;
import app.assets.PathHelper;
import app.remove.ViewClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChangeBackgroundActivity extends BaseActivity {
    /**
     * Shared logger, used for progress of the ratio, layout and loading steps below.
     */
    public static final Logger LOG = Logger.forClass(ChangeBackgroundActivity.class);
    /**
     * rlBackgroundAdjust 高度的放大倍数
     */
    private static final float EDIT_AREA_SCALE = 1.5f;
    /**
     * Set in onCreate from the inflated layout; every method reaches the views through it, so none
     * may run before onCreate has assigned it.
     */
    public ActivityChangeBackgroundBinding binding;
    public Bitmap ghostBitmap;
    /**
     * Kept as fields for the screen's helpers; none of the methods shown here read them.
     */
    public Bitmap blurredBitmap;
    /** The cut-out photo and the original, both scaled to the edit area (DispatchRunnable kind 8). */
    public Bitmap processedBitmap;
    public Bitmap originalBitmap;
    /** The border presets traced from the cut-out's outline. */
    public List<BorderItem> photoList = new ArrayList<>();
    /**
     * The background shown before the latest image load; loadBackgroundFromPath moves the current
     * drawable here before replacing it.
     */
    public Drawable originalBackgroundImageDrawable;
    /**
     * The background now applied. Compared by identity with defaultBackgroundDrawable to tell
     * whether the checkerboard is showing, both when saving and when restoring after a save.
     */
    public Drawable presentBackgroundImageDrawable;
    /**
     * 默认的背景
     */
    public CheckerboardDrawable defaultBackgroundDrawable;
    /**
     * 当前比例
     */
    public RatioInfo currentRatioInfo;
    /**
     * The ratio committed by the ratio panel's apply button; its close button restores
     * currentRatioInfo from this value.
     */
    public RatioInfo originalRatioInfo;
    public ArrayList<Photo> originalPhotos = new ArrayList<>();
    /**
     * Photos from the intent; startParsePhotoData needs both lists non-empty, and only the first
     * cut photo is used. Request 518 in onActivityResult replaces cutPhotos.
     */
    public ArrayList<Photo> cutPhotos = new ArrayList<>();
    public ArrayList recycleBgItems = new ArrayList<>();
    public EditView editView;
    /**
     * Built in onCreate around mGestureListener; it gets touches from the edit container and from
     * onTouchEvent.
     */
    public GestureDetector gestureDetector;
    public int brushSize = 0;
    public TabTitleAdapter tabTitleAdapter;
    public BorderAdapter borderAdapter;
    public List<BackdropCategoriesData> backdropCategories = new ArrayList<>();
    public final ArrayList categoryItems = new ArrayList<>();
    /**
     * Selects the delay before the follow-up task: 1 s while true, 3 s when false.
     */
    public boolean useShortDelay = true;
    /** The explore flow's function on this screen is its last one. */
    public boolean isFirstLaunch;
    /**
     * Label sent as "bg_label" with the apply event; it starts as "color".
     */
    public String bgColor = "color";
    /** The colour the palette last moved to; its apply button makes it the background. */
    public int paletteColor;
    /**
     * The selected border preset. While it is null, updateBorderSize does nothing and the apply
     * event reports no border.
     */
    public BorderItem customizeBorderItem;
    /**
     * The backdrop now chosen; if it is locked, applyChanges sends a user without an active pro
     * status to the pro page instead of saving.
     */
    public BackdropItem currentBackdropItem;
    /**
     * Read from the "changeBackgroundShowSave" extra; true shows the save container and opens
     * MakerEditActivity after saving, false shows the save icon and returns the photo as this
     * screen's result.
     */
    public boolean isChange = true;
    /**
     * Count of pending actions; onActionFinished lowers it, and the follow-up task runs only once
     * it is at or below zero while isFlag is set.
     */
    public int flagCount = 0;
    public boolean isFlag = false;
    /**
     * Border-size slider listener. onCreate bounds the slider to 5..100, and onSeeking also raises
     * any progress below 5 to 5, so updateBorderSize never gets less than 5.
     */
    public final OnSeekChangeListener seekBarChangeListener = new OnSeekChangeListener() {
        @Override
        public void onStartTrackingTouch(TickSeekBar seekBar) {
        }

        @Override
        public void onSeeking(SeekParams seekParams) {
            int progress = Math.max(seekParams.progress, 5);
            LOG.log("progress = " + progress + " seekParams.progress = " + seekParams.progress);
            updateBorderSize(progress);
        }

        @Override
        public void onStopTrackingTouch(TickSeekBar seekBar) {
        }
    };
    /**
     * A double tap re-lays out the edit view; onDown returns the default result.
     */
    public final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(@NonNull MotionEvent e) {
            LOG.log("onDoubleTap");
            editView.refreshLayout();
            return true;
        }

        @Override
        public boolean onDown(@NonNull MotionEvent e) {
            LOG.log("onDown");
            return super.onDown(e);
        }
    };
    /**
     * Moves the background panel as its list hits an edge. Both handlers store the touch x and the
     * y less the status bar height in the root's statusBarAdjustedLocation array, changing it in
     * place. For example, a touch at y 900 with a 60 px status bar stores 840. They then send the
     * root the current window positions of the adjust bar and the pager; only the stored slide
     * state differs.
     */
    public final ChangeBackgroundPagerAdapter.OnSlideListener slideListener = new ChangeBackgroundPagerAdapter.OnSlideListener() {
        @Override
        public void onSlideDown(int[] location) {
            ChangeBackgroundCoordinatorLayout viewRoot = binding.viewRoot;
            viewRoot.recycleViewState = RecycleSlideState.DOWN;
            int x = location[0];
            int[] slideLocation = viewRoot.statusBarAdjustedLocation;
            slideLocation[0] = x;
            slideLocation[1] = location[1] - com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
            int[] toolsBarLocation = new int[2];
            binding.rlBackgroundAdjust.getLocationInWindow(toolsBarLocation);
            binding.viewRoot.setToolsBarLocation(toolsBarLocation);
            int[] viewPagerLocation = new int[2];
            binding.vpBackgroundItem.getLocationInWindow(viewPagerLocation);
            binding.viewRoot.setStatusBarAdjustedLocation(ChangeBackgroundActivity.this, viewPagerLocation);
        }

        @Override
        public void onSlideUp(int[] location) {
            ChangeBackgroundCoordinatorLayout viewRoot = binding.viewRoot;
            viewRoot.recycleViewState = RecycleSlideState.UP;
            int x = location[0];
            int[] slideLocation = viewRoot.statusBarAdjustedLocation;
            slideLocation[0] = x;
            slideLocation[1] = location[1] - com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
            int[] toolsBarLocation = new int[2];
            binding.rlBackgroundAdjust.getLocationInWindow(toolsBarLocation);
            binding.viewRoot.setToolsBarLocation(toolsBarLocation);
            int[] viewPagerLocation = new int[2];
            binding.vpBackgroundItem.getLocationInWindow(viewPagerLocation);
            binding.viewRoot.setStatusBarAdjustedLocation(ChangeBackgroundActivity.this, viewPagerLocation);
        }
    };
    /**
     * Receives the backdrop category tree once CategoryLoadTask has read it.
     */
    public final CategoryLoadTask.CategoryCallback callback = new CategoryLoadTask.CategoryCallback() {
        @Override
        public void onLoaded(List<BackdropCategoriesData> list) {
            // The incoming list becomes the shared category list and the pages of a new pager
            // adapter. The tab titles reuse the same list, so tabs and pages match by position.
            backdropCategories.clear();
            backdropCategories = list;
            ChangeBackgroundPagerAdapter pagerAdapter = new ChangeBackgroundPagerAdapter(ChangeBackgroundActivity.this,
                    getSupportFragmentManager());
            pagerAdapter.pages = list;
            pagerAdapter.listener = new BackgroundPickerState(ChangeBackgroundActivity.this);
            // The root view gets the pager and adjust-bar window positions again, because the
            // panel's slide handling works from them.
            int[] viewPagerLocation = new int[2];
            binding.vpBackgroundItem.getLocationInWindow(viewPagerLocation);
            binding.viewRoot.setStatusBarAdjustedLocation(ChangeBackgroundActivity.this, viewPagerLocation);
            int[] toolsBarLocation = new int[2];
            binding.rlBackgroundAdjust.getLocationInWindow(toolsBarLocation);
            binding.viewRoot.setToolsBarLocation(toolsBarLocation);
            TabTitleAdapter titleAdapter = tabTitleAdapter;
            titleAdapter.titles = list;
            titleAdapter.notifyDataSetChanged();
            binding.vpBackgroundItem.setAdapter(pagerAdapter);
            binding.talBackgroundCategory.setUpWithAdapter(tabTitleAdapter);
            binding.talBackgroundCategory.setIndicatorHeight(0);
            // Each category's items come from "<categoryId>.json" in the backdrop categories data
            // directory. Every category has its own BackdropLoader running on its own, so
            // categories can finish loading in any order.
            for (BackdropCategoriesData category : list) {
                String categoryId = category.categoryId;
                File file = new File(PathHelper.getDataDir(AssetsDirDataType.BACKDROP_CATEGORIES),
                        categoryId + ".json");
                BackdropLoader backdropLoader = new BackdropLoader(file, category.categoryId);
                backdropLoader.listener = new ChangeBackgroundBackdropListener(ChangeBackgroundActivity.this, category);
                app.task2.AsyncTaskRunner.execute(backdropLoader, new Void[0]);
            }
        }

        @Override
        public void onStart() {
        }
    };
    /**
     * Gives the edit container its size after a layout pass: top margin equal to the top bar's
     * height, full screen width, and the shared edit-area height. It then removes itself, so it
     * runs once.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener editViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.rlEditViewContainer.getLayoutParams();
            layoutParams.topMargin = binding.cutRlTopBar.getHeight();
            float baseEditViewHeight = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() - binding.llBottomLayout.getHeight();
            layoutParams.height = (int) (binding.rlBackgroundAdjust.getHeight() * 1.5F + baseEditViewHeight);
            layoutParams.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
            binding.rlEditViewContainer.setLayoutParams(layoutParams);
            binding.rlEditViewContainer.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(ChangeBackgroundActivity.this.editViewLayoutListener);
        }
    };

    /**
     * 所有任务完成后延时执行后续操作
     */
    public final void onAllActionsCompleted() {
        if (flagCount <= 0 && isFlag) {
            LOG.log("All actions are completed.");
            isFlag = false;

            ExploreFunctionManager.getInstance().getClass();
            if (!useShortDelay) {
                new Handler().postDelayed(new androidx.appcompat.widget.h1_2(this, 29), 3000L);
            } else {
                new Handler().postDelayed(new androidx.appcompat.widget.h1_2(this, 29), 1000L);
            }
        }
    }

    /**
     * 完成一个任务，计数减一
     */
    public final void onActionFinished() {
        flagCount--;
        onAllActionsCompleted();
    }

    /**
     * Largest size with the given aspect ratio that fits in the screen width and the shared
     * edit-area height, found by taking the smaller of the two scale factors. Example: a 1080x2340
     * screen, an 800 px bottom layout and a 200 px adjust bar give a height of 1540 + 300 = 1840.
     * Then 3:4 gives min(360, 460) = 360, so 1080x1440, while 9:16 gives min(120, 115) = 115, so
     * 1035x1840. Both heights must already be measured.
     */
    public final int[] computeTargetSize(int ratioWidth, int ratioHeight) {
        int width = ratioWidth;
        int height = ratioHeight;
        LOG.log("==> ------------ ratioWidth:" + width + ",ratioHeight:" + height);
        int[] targetSizes = new int[2];
        int widthPixels = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        float baseEditViewHeight = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() - (float) binding.llBottomLayout.getHeight();
        // editViewHeight 加上 rlBackgroundAdjust 高度的 1.5 倍
        float editViewHeight = baseEditViewHeight + (float) binding.rlBackgroundAdjust.getHeight() * 1.5F;
        LOG.log("==> ------------ binding.llBottomLayout.getHeight():" + binding.llBottomLayout.getHeight());
        LOG.log("==> ------------ binding.rlBackgroundAdjust.getHeight():" + binding.rlBackgroundAdjust.getHeight());
        LOG.log("==> ------------ widthPixels:" + widthPixels + ",editViewHeight:" + editViewHeight);
        float min = Math.min((float) widthPixels / (float) width, editViewHeight / (float) height);
        LOG.log("==> ------------ min:" + min);
        // Casting to int drops the fraction, so a side can come out one pixel short of the exact
        // fit.
        int targetWidth = (int) ((float) width * 1.0F * min);
        int targetHeight = (int) ((float) height * 1.0F * min);
        LOG.log("==> ------------ targetWidth:" + targetWidth + ",targetHeight:" + targetHeight);
        targetSizes[0] = targetWidth;
        targetSizes[1] = targetHeight;
        return targetSizes;
    }

    /**
     * Returns to the main editing state: hides the ratio panel, shows the bottom sheet, adjust
     * bar, top bar and border functions, and rescales the edit area against the bottom layout.
     */
    public final void showBottomLayout() {
        binding.rlRatioContainer.setVisibility(View.GONE);
        binding.llBottomLayout.setVisibility(View.VISIBLE);
        binding.rlBackgroundAdjust.setVisibility(View.VISIBLE);
        binding.cutRlTopBar.setVisibility(View.VISIBLE);
        binding.rvBorderFunContainer.setVisibility(View.VISIBLE);
        adjustEditViewScale(binding.llBottomLayout);
    }

    /**
     * Hides the tip area if it is still showing. It is posted 5 s after the tip appears, and the
     * tip area's click listener may also lead here.
     */
    public final void hideTipArea() {
        if (binding.flTipArea.getVisibility() == View.GONE) {
            return;
        }
        binding.flTipArea.setVisibility(View.GONE);
    }

    /**
     * Applies a background and, only the first time a non-default background is shown, shows the
     * tip. A missing preferences object counts as "tip still needed". The flag is written false as
     * soon as the tip appears, so it never shows again, and it hides itself after 5 s.
     */
    public final void showBackgroundTip(Drawable drawable) {
        SharedPreferences sharedPreferences = getSharedPreferences("main",
                Context.MODE_PRIVATE);
        if (sharedPreferences == null ||
                sharedPreferences.getBoolean("key_change_background_tip_need_show", true)) {
            if (drawable != defaultBackgroundDrawable) {
                if (binding.flTipArea.getVisibility() != View.VISIBLE) {
                    binding.flTipArea.setVisibility(View.VISIBLE);
                    SharedPreferences preferences = getSharedPreferences(
                            "main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
                    if (editor != null) {
                        editor.putBoolean("key_change_background_tip_need_show", false);
                        editor.apply();
                    }
                    com.blankj.utilcode.util.ThreadUtils.getMainHandler().postDelayed(this::hideTipArea, 5000L);
                }
            }
        }
        // This runs whether or not the tip was shown; posting to the UI thread lets callers that
        // finish on other threads use this method.
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> binding.editRootView.setBackground(drawable));
    }

    public final void loadBackgroundFromPath(String path, boolean isLoadBack) {
        // An empty or null path does nothing. The bitmap is fetched off the main thread with a
        // blocking Glide get, and the result is handled in onSuccess().
        if (!TextUtils.isEmpty(path)) {
            com.blankj.utilcode.util.ThreadUtils.executeByIo(new com.blankj.utilcode.util.ThreadUtils.SimpleTask() {
                @Override
                public Object doInBackground() throws Throwable {
                    return (Bitmap) ((GlideRequest) GlideApp.with(AppContextHolder.context)
                            .asBitmap().load(path)).submit().get();
                }

                @Override
                public void onSuccess(Object result) {
                    // A null bitmap leaves the background as it was, but the follow-up below is
                    // still posted when isLoadBack is set.
                    Bitmap bitmap = (Bitmap) result;
                    if (bitmap != null) {
                        LOG.log("replace successfully");
                        // 构建 BitmapDrawable 对象
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                        // The two background fields shift by one step, so
                        // originalBackgroundImageDrawable always holds the background from one
                        // load before.
                        originalBackgroundImageDrawable = presentBackgroundImageDrawable;
                        presentBackgroundImageDrawable = bitmapDrawable;
                        showBackgroundTip(bitmapDrawable);
                    }
                    // When isLoadBack is set, posts the same delayed follow-up task as
                    // onAllActionsCompleted, with the same 1 s or 3 s choice.
                    if (isLoadBack) {
                        if (!useShortDelay) {
                            new Handler().postDelayed(new androidx.appcompat.widget.h1_2(ChangeBackgroundActivity.this, 29), 3000L);
                        } else {
                            new Handler().postDelayed(new androidx.appcompat.widget.h1_2(ChangeBackgroundActivity.this, 29), 1000L);
                        }
                    }
                }
            });
        }
    }

    /**
     * Scales a bitmap to the size computeTargetSize gives for its own width and height, keeping
     * its aspect ratio. Example: a 2000x1500 bitmap in a 1080x1840 area gives min(0.54, 1.2267) =
     * 0.54, so a 1080x810 target and a scale of 0.54. The bitmap must be non-null and non-empty.
     */
    public final Bitmap scaleBitmapToFit(Bitmap original) {
        int originalWidth = original.getWidth();
        int originalHeight = original.getHeight();
        int[] targetSizes = computeTargetSize(originalWidth, originalHeight);
        // 计算需要缩放的比例
        float scale = Math.min((float) targetSizes[0] / originalWidth, (float) targetSizes[1] / originalHeight);
        // 创建一个 Matrix 对象，用于缩放
        Matrix matrix = android.support.v4.media.a_2.d(scale, scale);
        // 创建缩放后的 Bitmap
        return Bitmap.createBitmap(original, 0, 0, originalWidth, originalHeight, matrix, false);
    }

    /**
     * Sizes and centres the edit root view for a ratio with the same fit rule as
     * computeTargetSize, then sizes the edit container and rescales it against the ratio panel.
     * When isNeedResert is set, it also resets the sticker view's layout and centres its image in
     * the new size.
     */
    public final void applyRatio(RatioInfo ratioInfo, boolean isNeedResert) {
        int targetWidth;
        int targetHeight;
        int[] targetSize = new int[2];
        Object[] objArray = new Object[2];
        int widthPixels = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        int ratioWidth = ratioInfo.ratioWidth;
        int ratioHeight = ratioInfo.ratioHeight;
        float baseEditViewHeight = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() -
                (float) binding.llBottomLayout.getHeight();
        // editViewHeight 加上 rlBackgroundAdjust 高度的 1.5 倍
        float editViewHeight = baseEditViewHeight + (float) binding.rlBackgroundAdjust.getHeight() * 1.5F;
        float minScale = Math.min((float) widthPixels / (float) ratioWidth, editViewHeight / (float) ratioHeight);
        targetWidth = (int) (1.0F * (float) ratioWidth * minScale);
        targetHeight = (int) (1.0F * (float) ratioHeight * minScale);
        objArray[0] = targetWidth;
        objArray[1] = targetHeight;
        String logStr = String.format(Locale.getDefault(),
                "==> targetWidth:%d,targetHeight:%d", objArray);
        LOG.log(logStr);
        FrameLayout.LayoutParams editRootParams = (FrameLayout.LayoutParams) binding.editRootView.getLayoutParams();
        editRootParams.width = targetWidth;
        editRootParams.height = targetHeight;
        // Equal start and end margins centre the edit view horizontally. For example, 1035 px wide
        // on a 1080 px screen gives 22 px on each side, since integer division drops the odd
        // pixel.
        int horizontalMargin = (widthPixels - targetWidth) / 2;
        editRootParams.setMarginStart(horizontalMargin);
        editRootParams.setMarginEnd(horizontalMargin);
        binding.editRootView.setLayoutParams(editRootParams);
        FrameLayout.LayoutParams pvPickLayoutParams = (FrameLayout.LayoutParams) binding.pvPickView.getLayoutParams();
        pvPickLayoutParams.width = targetWidth;
        targetSize[0] = targetWidth;
        pvPickLayoutParams.height = targetHeight;
        targetSize[1] = targetHeight;
        binding.pvPickView.setLayoutParams(editRootParams);
        ViewGroup.MarginLayoutParams editViewContainerParams = (CoordinatorLayout.LayoutParams) binding.rlEditViewContainer.getLayoutParams();
        editViewContainerParams.topMargin = binding.cutRlTopBar.getHeight();
        editViewContainerParams.height = (int) editViewHeight;
        editViewContainerParams.width = widthPixels;
        binding.rlEditViewContainer.setLayoutParams(editViewContainerParams);
        adjustEditViewScale(binding.rlRatioContainer);
        if (isNeedResert) {
            if (editView.stickerView != null) {
                editView.stickerView.setOriginal(editView.original);
                editView.stickerView.resetLayout();
            }
            if (editView.stickerView != null) {
                // 重置 Drawable 大小内容居中
                editView.stickerView.centerImage(targetSize);
            }
        }
    }

    /**
     * Opens the ratio panel: the bottom sheet, adjust bar, top bar and border functions go away,
     * the edit area is rescaled to the panel's position, and the current ratio is applied again
     * without resetting the sticker.
     */
    public final void showRatioPanel() {
        binding.rlRatioContainer.setVisibility(View.VISIBLE);
        binding.llBottomLayout.setVisibility(View.GONE);
        binding.rlBackgroundAdjust.setVisibility(View.GONE);
        binding.cutRlTopBar.setVisibility(View.GONE);
        binding.rvBorderFunContainer.setVisibility(View.GONE);
        adjustEditViewScale(binding.rlRatioContainer);
        applyRatio(currentRatioInfo, false);
    }

    /**
     * Shrinks the edit container about its top centre so it ends where the given view begins. The
     * factor is the view's y divided by the edit-area height. For example, a view at y 1500 with a
     * height of 1840 gives about 0.815. A factor above 1 or at or below 0 becomes 1, meaning no
     * scaling.
     */
    public final void adjustEditViewScale(View view) {
        float widthPixels = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        float baseEditViewHeight = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() -
                (float) binding.llBottomLayout.getHeight();
        float editViewHeight = (int) (binding.rlBackgroundAdjust.getHeight() * EDIT_AREA_SCALE
                + baseEditViewHeight);
        float centerX = widthPixels / 2f;
        float py = view.getY() / editViewHeight;
        if (py > 1f || py <= 0f) {
            py = 1f;
        }
        ViewGroup.MarginLayoutParams editViewContainerParams = (CoordinatorLayout.LayoutParams) binding.rlEditViewContainer.getLayoutParams();
        editViewContainerParams.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        editViewContainerParams.height = (int) (editViewHeight);
        binding.rlEditViewContainer.setLayoutParams(editViewContainerParams);
        String logStr = "py = " + py + "height = " + editViewHeight + " width = " + widthPixels +
                " editView w = " + binding.editRootView.getWidth() + " editView h = " + binding.editRootView.getHeight();
        LOG.log(logStr);
        binding.rlEditViewContainer.setScaleX(py);
        binding.rlEditViewContainer.setScaleY(py);
        binding.rlEditViewContainer.setPivotX(centerX);
        binding.rlEditViewContainer.setPivotY(0F);
    }

    /**
     * Saves the composed image. A locked backdrop without an active pro status opens the pro page
     * and stops here. Otherwise editing is switched off, and a checkerboard background is swapped
     * for transparent so it is not in the saved image. The edit root view is then captured and
     * SaveBitmapTask writes it out in the background.
     */
    public final void applyChanges() {
        if (currentBackdropItem != null && currentBackdropItem.locked && !ProStatusChecker.getInstance(this).isProActive()) {
            ProLicenseBannerType type = ProLicenseBannerType.ENHANCE;
            CollectionUtils2.openProPage(this, "ChangeBackground");
            return;
        }
        editView.setIfCanEnterEditMode(false); // disable
        if (presentBackgroundImageDrawable == defaultBackgroundDrawable) {
            binding.editRootView.setCustomBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Bitmap originBitmap = binding.editRootView.getBitmapFromEditRootView();
        Drawable backgroundImageDrawable = binding.editRootView.getBackgroundImageDrawable();
        // The capture takes the size of the background image bitmap when there is one, and the
        // size of the edit root view's own bitmap otherwise. If neither bitmap exists, no capture
        // is made and the task is given null.
        Bitmap backgroundImageBitmap;
        if (backgroundImageDrawable instanceof BitmapDrawable &&
                ((BitmapDrawable) backgroundImageDrawable).getBitmap() != null) {
            backgroundImageBitmap = ((BitmapDrawable) backgroundImageDrawable).getBitmap();
        } else {
            backgroundImageBitmap = originBitmap;
        }
        Bitmap cutoutBitmap = null;
        if (backgroundImageBitmap != null) {
            cutoutBitmap = BitmapCapture.captureViewBitmap(binding.editRootView,
                    backgroundImageBitmap.getWidth(), backgroundImageBitmap.getHeight());
        }
        Bitmap resultBitmap = cutoutBitmap;
        SaveBitmapTask cutoutLoader = new SaveBitmapTask(new SaveBitmapTask.CutoutLoadListener() {
            @Override
            public void onStart() {
                // The apply event reports the ratio, the background label, and whether a border
                // was used and which one; the progress bar stays visible until success or error.
                EventTracker tracker = EventTracker.getInstance();
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("ratio", currentRatioInfo.toString());
                hashMap.put("bg_label", bgColor);
                hashMap.put("is_use_border", customizeBorderItem != null);
                hashMap.put("border", customizeBorderItem == null ? "null" : customizeBorderItem.name);
                // 点击 Apply
                tracker.trackEvent("CLK_ApplyCutoutBG", hashMap);
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public Bitmap provideBitmap() {
                return resultBitmap;
            }

            @Override
            public void onSuccess(Uri uri) {
                binding.progressBar.setVisibility(View.GONE);
                ArrayList photos = new ArrayList<>();
                photos.add(DensityUtils.getPhotoInfo(ChangeBackgroundActivity.this, uri));
                Intent intent;
                // If isChange is false, the saved photo goes back to the caller under
                // "keyOfPhotoFiles". If it is true, the checkerboard comes back on screen, the
                // shared image loader is set if needed, and MakerEditActivity opens in a new task.
                // The screen finishes in both cases.
                if (!isChange) {
                    intent = new Intent();
                    intent.putExtra("keyOfPhotoFiles", photos);
                    setResult(RESULT_OK, intent);
                } else {
                    if (presentBackgroundImageDrawable == defaultBackgroundDrawable) {
                        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> binding.editRootView.setBackground(
                                defaultBackgroundDrawable));
                    }
                    GlideImageLoader loader = GlideImageLoader.getInstance();
                    setResult(RESULT_OK);
                    if (EditConfig.imageLoader != loader) {
                        EditConfig.imageLoader = loader;
                    }
                    intent = new Intent(ChangeBackgroundActivity.this, MakerEditActivity.class);
                    intent.putParcelableArrayListExtra("keyOfPhotoFiles", photos);
                    // 以新任务启动
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void onError(Exception e) {
                com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> {
                    binding.progressBar.setVisibility(View.GONE);
                    editView.setIfCanEnterEditMode(true);
                    if (presentBackgroundImageDrawable == defaultBackgroundDrawable) {
                        binding.editRootView.setBackground(defaultBackgroundDrawable);
                    }
                });
            }
        });
        app.task2.AsyncTaskRunner.execute(cutoutLoader, new Void[0]);
    }

    /**
     * Applies a border size to the edit view, the slider and the selected preset's styles. The
     * label shows 1 for the minimum of 5, so the slider's lowest point reads as 1. A scaled line
     * style shows four times the value, for example 20 as 80.
     */
    public final void updateBorderSize(int progress) {
        if (customizeBorderItem == null) {
            return;
        }
        editView.setBorderPathSize(progress);
        binding.seekBorderSize.setProgress(progress);
        switch (customizeBorderItem.type) {
            // ALL sizes both the line and the fill style, LINE only the line, and BG only the
            // fill; any other type changes only the edit view and the slider.
            case ALL:
                if (customizeBorderItem.lineStyle != null) {
                    customizeBorderItem.lineStyle.size = progress;
                }
                if (customizeBorderItem.bgStyle != null) {
                    customizeBorderItem.bgStyle.size = progress;
                }
                binding.tvBorderSize.setText(String.format(getResources().getString
                        (R.string.remove_brush_size), progress == 5 ? 1 : progress));
                break;
            case LINE:
                if (customizeBorderItem.lineStyle != null) {
                    customizeBorderItem.lineStyle.size = progress;
                    if (customizeBorderItem.lineStyle.scaled) {
                        binding.tvBorderSize.setText(String.format(getResources().getString
                                (R.string.remove_brush_size), progress == 5 ? 1 : progress * 4));
                    } else {
                        binding.tvBorderSize.setText(String.format(getResources().getString
                                (R.string.remove_brush_size), progress == 5 ? 1 : progress));
                    }
                }
                break;
            case BG:
                if (customizeBorderItem.bgStyle != null) {
                    customizeBorderItem.bgStyle.size = progress;
                }
                binding.tvBorderSize.setText(String.format(getResources().getString
                        (R.string.remove_brush_size), progress == 5 ? 1 : progress));
                break;
            default:
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful results are handled. Request 255 takes the first photo from a list under
        // "customerStickerCutout", or else a single photo under the same key, as the new
        // background. Request 518 replaces the cut photos and loads the first one's path.
        if (resultCode == RESULT_OK) {
            if (requestCode == 255 && data != null) {
                List<Photo> recycleBgItems = data.getParcelableArrayListExtra("customerStickerCutout");
                if (recycleBgItems != null && !recycleBgItems.isEmpty()) {
                    Photo photo = recycleBgItems.get(0);
                    loadBackgroundFromPath(photo.path, false);
                } else {
                    Photo photo = data.getParcelableExtra("customerStickerCutout");
                    if (photo == null) {
                        return;
                    }
                    loadBackgroundFromPath(photo.path, false);
                }
            } else if (requestCode == 518 && data != null) {
                ArrayList<Photo> photoFiles = data.getParcelableArrayListExtra("keyOfPhotoFiles");
                if (photoFiles != null && !photoFiles.isEmpty()) {
                    cutPhotos = photoFiles;
                    Photo photo = photoFiles.get(0);
                    String background = photo.path;
                    // The progress overlay is shown while the new photo loads; the load starts on
                    // a new single-thread executor, and loadBackgroundFromPath itself fetches the
                    // bitmap on an IO thread.
                    binding.viewProgressContainer.setVisibility(View.VISIBLE);
                    // 启动异步任务
                    ExecutorService executorService = Executors.newSingleThreadExecutor();
                    executorService.execute(() -> loadBackgroundFromPath(
                            background, false));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeBackgroundBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppType type = ApplicationDelegateManager.instance.appConfig.appType;
        getWindow().setStatusBarColor(getColor(R.color.edit_background_color));
        getWindow().setNavigationBarColor(getColor(R.color.edit_background_color));
        // Light status bar mode is used for every app type except PhotoArt.
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, type != AppType.PhotoArt);
        binding.cutLeftCancel.setOnClickListener(v -> onBackPressed());
        binding.ivSave.setOnClickListener(new com.google.android.material.textfield.ClickDispatcher(this, 19));
        binding.viewSaveContainer.setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher(this, 15));
        binding.ivCategoryOriginal.setOnClickListener(new OriginalClickListener(this, 19));
        binding.ivBackgroundChangeAgain.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 20));
        binding.ivBackgroundChangeRadio.setOnClickListener(v -> showRatioPanel());
        // Closing the ratio panel drops the ratio chosen there: the committed ratio is applied
        // again with a sticker reset. Applying keeps the current ratio as the committed one.
        binding.ivRatioClose.setOnClickListener(v -> {
            currentRatioInfo = originalRatioInfo;
            applyRatio(currentRatioInfo, true);
            showBottomLayout();
        });
        binding.ivRatioApply.setOnClickListener(v -> {
            originalRatioInfo = currentRatioInfo;
            showBottomLayout();
        });
        // The editing view is created in code and added inside editRootView, so the root view's
        // capture in applyChanges includes it.
        EditView newEditView = new EditView(this, null, 0);
        newEditView.original = false;
        editView = newEditView;
        binding.editRootView.addView(newEditView);
        binding.rlRatioContainer.setVisibility(View.GONE);
        binding.talBackgroundCategory.addItemDecoration(new SpacingItemDecoration
                (DensityUtils.dpToPx(6.0F)));
        TabTitleAdapter tabTitleAdapter = new TabTitleAdapter(binding.vpBackgroundItem);
        tabTitleAdapter.selectedPosition = 0;
        tabTitleAdapter.titles = new ArrayList<>();
        this.tabTitleAdapter = tabTitleAdapter;
        tabTitleAdapter.listener = new TabSelectListener(this, 19);
        binding.vpBackgroundItem.addOnPageChangeListener(new ChangeBackgroundPageChangeListener(this));
        binding.colorPickerView.setOnColorChangeListener(new ColorChangeListener(this, 25));
        binding.ivPaletteApply.setOnClickListener(new BackgroundOptionClickListener(this, 0));
        binding.ivPaletteClose.setOnClickListener(new BackgroundClickListener(this, 0));
        gestureDetector = new GestureDetector(this, mGestureListener);
        // 获取 layoutParams
        ViewGroup.LayoutParams layoutParams = binding.llBottomLayout.getLayoutParams();
        // The bottom layout must be a CoordinatorLayout child with a BottomSheetBehavior;
        // otherwise onCreate throws IllegalArgumentException and the rest of the setup never runs.
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        } else {
            // 获取 behavior
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
            if (!(behavior instanceof BottomSheetBehavior)) {
                throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
            } else {
                // 添加 BottomSheetCallback
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                ChangeBackgroundSheetCallback sheetCallback = new ChangeBackgroundSheetCallback(this);
                bottomSheetBehavior.addBottomSheetCallback(sheetCallback);
                binding.viewRoot.setOnClickListener(new com.facebook.login.ClickDispatcher(this, 19));
                binding.flTipArea.setOnClickListener(new CodedClickListener(this, 29));
                binding.rlEditViewContainer.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
                binding.rvRadio.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                RatioAdapter ratioAdapter = new RatioAdapter();
                ratioAdapter.setHasStableIds(true);
                ratioAdapter.listener = new CallbackAdapter(this, 20);
                List<RatioType> ratioTypes = Arrays.asList(RatioType.values());
                ratioAdapter.context = getApplicationContext();
                ratioAdapter.ratios = ratioTypes; // 设置数据源
                binding.rvRadio.setAdapter(ratioAdapter);
                binding.tvBorderSize.setText(String.format(getResources().
                        getString(R.string.remove_brush_size), 0));
                borderAdapter = new BorderAdapter(new BorderSelectListener(this));
                binding.rvBorder.setAdapter(borderAdapter);
                binding.rvBorder.setLayoutManager(new GridLayoutManager(this, 4));
                binding.rvBorderFunContainer.setOnClickListener(new ViewClickListener(1));
                binding.rvBorderFunContainer.setLayoutManager(new GridLayoutManager(this, 2));
                ChangeBackgroundFunAdapter changeBackgroundFunAdapter = new ChangeBackgroundFunAdapter(new ForwardingListener(this, 19));
                binding.tvBorderMask.setOnClickListener(new ViewClickListener(2));
                binding.rvBorderFunContainer.setAdapter(changeBackgroundFunAdapter);
                // The slider range of 5..100 matches the floor of 5 in the seek listener and the
                // special label for 5 in updateBorderSize.
                binding.seekBorderSize.setMin(5.0F);
                binding.seekBorderSize.setMax(100.0F);
                binding.seekBorderSize.setOnSeekChangeListener(seekBarChangeListener);
                binding.viewProgressContainer.setVisibility(View.VISIBLE);
                // The default background is a checkerboard of two theme colours in 30-unit tiles.
                // All three background fields start at this same object, which the identity checks
                // elsewhere use to detect "no background chosen".
                CheckerboardDrawable.Palette builder = new CheckerboardDrawable.Palette();
                builder.color1 = getResources().getColor(R.color.cutout_mosaic_bg_color_1, null);
                builder.color2 = getResources().getColor(R.color.cutout_mosaic_bg_color_2, null);
                builder.tileSize = 30;
                CheckerboardDrawable mosaicDrawable = new CheckerboardDrawable(builder);
                defaultBackgroundDrawable = mosaicDrawable;
                presentBackgroundImageDrawable = mosaicDrawable;
                originalBackgroundImageDrawable = mosaicDrawable;
                showBackgroundTip(mosaicDrawable);
                isChange = getIntent().getBooleanExtra("changeBackgroundShowSave", false);
                originalPhotos = getIntent().getParcelableArrayListExtra("keyOfOriginalPhoto");
                cutPhotos = getIntent().getParcelableArrayListExtra("keyOfPhotoFiles");
                if (isChange) {
                    binding.ivSave.setVisibility(View.GONE);
                    binding.viewSaveContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSave.setVisibility(View.VISIBLE);
                    binding.viewSaveContainer.setVisibility(View.GONE);
                }
                // The backdrop category tree comes from the data directory when that file exists,
                // and from the local tree file otherwise.
                File treeFile = PathHelper.getTreeFile(AssetsDirDataType.BACKDROP_CATEGORIES);
                File localTreeFile = PathHelper.getLocalTreeFile(AssetsDirDataType.BACKDROP_CATEGORIES);
                if (!treeFile.exists()) {
                    treeFile = localTreeFile;
                }
                CategoryLoadTask categoryLoader = new CategoryLoadTask(treeFile);
                categoryLoader.listener = callback;
                app.task2.AsyncTaskRunner.execute(categoryLoader, new Void[0]);
                String time = "===> --------- initData Time " + System.currentTimeMillis();
                LOG.log(time);
                // Photo parsing waits for the bottom layout's first layout pass, because the
                // edit-area size uses its measured height. The listener removes itself, so parsing
                // starts once.
                binding.llBottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                startParsePhotoData();
                                binding.llBottomLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
            }
        }
    }

    /**
     * 开启解析数据
     */
    public final void startParsePhotoData() {
        String time = "===> --------- startParsePhotoData Time " + System.currentTimeMillis();
        LOG.log(time);
        if (cutPhotos != null && originalPhotos != null &&
                !cutPhotos.isEmpty() && !originalPhotos.isEmpty()) {
            Photo myCutPhotos = cutPhotos.get(0);
            String origin = null;
            if (myCutPhotos != null) {
                origin = myCutPhotos.path;
            }
            if (TextUtils.isEmpty(origin)) {
                origin = app.assets.UriPathResolver.getPath(this, cutPhotos.get(0).uri);
            }
            if (!TextUtils.isEmpty(origin)) {
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new DispatchRunnable(8, this, origin));
            }
        }
    }

    // 触摸事件处理
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }


    /**
     * The screen's listener of the background pages: a page whose list reaches its top or bottom
     * lets the panel slide down or up from there.
     */
    public static final class BackgroundPickerState implements ChangeBackgroundPagerAdapter.ColorTabListener {
        public final ChangeBackgroundActivity activity;

        public BackgroundPickerState(ChangeBackgroundActivity activity) {
            this.activity = activity;
        }

        /**
         * Reaching the top of a page's list slides the panel down, and reaching the bottom slides
         * it up, both through the activity's slideListener.
         */
        public void onTopReached(int[] location) {
            activity.slideListener.onSlideDown(location);
        }

        public void onBottomReached(int[] location) {
            activity.slideListener.onSlideUp(location);
        }
    }
}
