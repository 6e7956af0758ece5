/*
 * Runs one short action chosen by an integer selector on a single target object, which the action
 * casts to the type it expects. The constructor stores the target and selector in final fields, so
 * one instance always repeats the same action. Each branch casts without checking, so a caller
 * must pair every selector with a target of the matching type; a mismatch throws
 * ClassCastException from run. The actions are UI updates, a settings write, ad and billing
 * callbacks, and in case 28 a feed load that reads files and parses JSON. Case 28 is the only
 * branch that hands its result to the UI thread itself.
 */
package com.smaato.sdk.core.openmeasurement;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.room.d0_2;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.gms.tasks.Task;
import com.minebex.editor.main.ui.MainActivity;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.util.ViewUtils;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.welvelix.license.business.IabController;
import com.welvelix.photoeditor.ai.enhance.view.ImageComparedView;
import com.welvelix.photoeditor.components.cutout.view.CutoutDrawView;
import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;
import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;
import app.lightfx.ui.LightFxAdapter;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerScrapbookActivity;
import com.welvelix.photoeditor.main.ui.activity.WatermarkSaveCallback;
import com.welvelix.photoeditor.main.ui.activity.ShowMoreLayoutsActivity;
import com.welvelix.photoeditor.main.ui.view.colorpicker.PickerView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;
import com.welvelix.photoeditor.poster.model.PosterItem;

import callback.DispatchConsumer;

import app.imagetask.EnhanceEditFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import app.assets.UiUtils;
import app.assets.ResourceLists;
import app.assets.PathHelper;

import app.log2.AppContextHolder;
import app.log2.Logger;

import app.dialog3.DownloadDialog;

import photo.saveresult.PhotoSaveResultFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.filter.listener.FilterAdjustFragment;

import filterdata.FilterCallbackData;

import app.adjust.AdjustItemData;

import app.filter.CurvePointSet;
import app.filter.ObjectPair;

import app.permission.PermissionGuide;
import app.permission.PermissionHelper;

import app.effects.callbacks.EffectsFragmentCallback;

import app.remove.RemoveFragment;

import ads.max.DispatchCallback;

import app.aidialog.AiFunctionBaseDialogFragment;

import app.aitools.AIAgeFragment;
import app.aitools.FaceDetectCallback;

import app.background.EditCanvasFragment;

import app.editview.EditItemView;

import app.config2.RemoteConfigHelper;

import ui.tutorial.ReshapeTutorialDialog;

import org.greenrobot.eventbus.EventBus;

import app.global.RawResourceReader;

import config.AdConfigManager;

import util.CollectionUtils2;

import feed.AssetItem;
import app.data.ItemInfo;

import app.promotion.CountDownTickListener;

public final class c_2 implements Runnable {
    /**
     * Selects the branch run() executes; set once by the constructor's second argument.
     */
    public final int b;
    /**
     * Target object of the action; its required runtime type depends on the selector in b.
     */
    public final Object c;

    /**
     * Target comes first and selector second, the reverse of the field order.
     */
    public c_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both final fields are copied to locals once, and each branch reads only these locals.
        int kind = this.b;
        Object target = this.c;
        switch (kind) {
            case 0:
                OMVideoViewabilityTracker.a((View) target);
                return;
            case 1:
                // DispatchConsumer is built with argument 8 and handed the activity's close
                // button, reached through the runnable's enclosing activity reference.
                Objects.onNotNull(((InterstitialAdActivity.a) target).this$0.closeButton, new DispatchConsumer(8));
                return;
            case 2:
                InterstitialAdBaseDelegate.h((InterstitialAdBaseDelegate) target);
                return;
            case 3:
                ViewUtils.removeFromParent(((ResizeManager) target).d.getCloseButton());
                return;
            case 4:
                VastVideoAdPlayerView.d((VastVideoAdPlayerView) target);
                return;
            case 6: {
                final Activity activity = (Activity) target;
                final Logger logger2 = PermissionGuide.logger;
                // The permission guide logger is read but unused; the only effect is opening the
                // system accessibility settings with this activity as the context.
                PermissionHelper.openAccessibilitySettings(activity);
                return;
            }
            case 7: {
                final Task task = (Task) target;
                final Logger logger3 = RemoteConfigHelper.logger;
                // Only the task's success flag is forwarded, so a failed Task still reaches the
                // refresh handler, which receives false.
                RemoteConfigHelper.onRemoteConfigRefreshed(task.isSuccessful());
                return;
            }
            case 8: {
                final IabController.MultiProductQueryCallback multiProductQueryCallback = (IabController.MultiProductQueryCallback) target;
                final Logger logger4 = IabController.logger;
                // This branch always reports BillingError.Misc to the query callback and never a
                // product result.
                multiProductQueryCallback.onError(IabController.BillingError.Misc);
                return;
            }
            case 9: {
                // Mode 0 is Context.MODE_PRIVATE; the flag lives in the preferences file named
                // "main".
                SharedPreferences sharedPreferences = ((FragmentActivity) target).getBaseContext().getSharedPreferences("main", 0);
                SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
                // A null preferences object gives a null editor, and then nothing is written.
                if (edit != null) {
                    edit.putBoolean("key_is_show_interstitial_ads", false);
                    // apply() commits to memory at once and writes to disk in the background, so
                    // run() does not block on file I/O.
                    edit.apply();
                    return;
                }
                return;
            }
            case 10:
                ((AiFunctionBaseDialogFragment) target).updateFreeCountTip();
                return;
            case 11: {
                final EnhanceEditFragment fragment = (EnhanceEditFragment) target;
                // The flag is set before the views change, so anything that reads showingOriginal
                // sees the new mode.
                fragment.showingOriginal = true;
                final ImageComparedView comparedView = fragment.comparedView;
                final Bitmap originalBitmap = fragment.originalBitmap;
                // Both sides of the comparison view get the same original bitmap, so before and
                // after look identical while the original is shown.
                comparedView.setBeforeBitmap(originalBitmap);
                comparedView.setAfterBitmap(originalBitmap);
                return;
            }
            case 12: {
                final Logger logger5 = EnhanceEditFragment.logger;
                final EnhanceEditFragment outer = (EnhanceEditFragment) target;
                // The layout is restored before the short "Image Failed" toast, so the user sees
                // the normal screen when the message appears.
                outer.restoreLayout();
                Toast.makeText(outer.context, "Image Failed", Toast.LENGTH_SHORT).show();
                return;
            }
            case 13: {
                final RemoveFragment removeFragment = (RemoveFragment) target;
                final Bitmap showBitmap = removeFragment.overlayView.getShowBitmap();
                // When the overlay has no bitmap to show, neither view is resized and the branch
                // ends.
                if (showBitmap != null) {
                    removeFragment.removeBgView.setImageBitmap(showBitmap);
                    // The overlay gets its draw rectangle from the fragment before the displayed
                    // rectangle below is worked out.
                    removeFragment.overlayView.setRealDrawRect(removeFragment.getRealDrawRect());
                    float width3 = showBitmap.getWidth();
                    float height3 = showBitmap.getHeight();
                    final float width4 = removeFragment.containerView.getWidth();
                    final float height4 = removeFragment.containerView.getHeight();
                    // Fit the bitmap inside the container while keeping its aspect ratio, centred
                    final float min = Math.min(width4 / width3, height4 / height3);
                    // Example: a 1000x500 bitmap in an 800x800 container gives min(0.8, 1.6) =
                    // 0.8, so f = 800 and f2 = 400, with offsets abs = 200 and abs2 = 0, and the
                    // shown rect is (0, 200, 800, 600).
                    final float f = width3 * min;
                    final float f2 = min * height3;
                    // Half the leftover space on each axis is used as the offset; on the axis the
                    // bitmap fills, the offset is 0. A container that is not yet laid out (width
                    // or height 0) makes min 0 and the view 0x0.
                    final float abs = Math.abs((height4 - f2) / 2.0f);
                    final float abs2 = Math.abs((width4 - f) / 2.0f);
                    // The cast requires removeBgView's layout params to be
                    // FrameLayout.LayoutParams.
                    final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) removeFragment.removeBgView.getLayoutParams();
                    // Sizes are truncated to int, so the view can be up to one pixel smaller than
                    // the float rectangle passed to the overlay.
                    layoutParams.height = (int) f2;
                    layoutParams.width = (int) f;
                    removeFragment.removeBgView.setLayoutParams(layoutParams);
                    removeFragment.overlayView.setRealShowRect(new RectF(abs2, abs, f + abs2, f2 + abs));
                    return;
                }
                return;
            }
            case 14: {
                final CutoutDrawView view = (CutoutDrawView) target;
                final Logger log = CutoutDrawView.LOG;
                // Asks the cutout view to schedule its mask update; nothing is recomputed inside
                // this run.
                view.scheduleMaskUpdate();
                return;
            }
            case 15: {
                final LightFxFragment effectsFragment = (LightFxFragment) target;
                final Logger log = LightFxFragment.LOG;
                // The light of the selected row is laid over the photo again; row 0 is the
                // list's header, so row n is items.get(n - 1).
                final LightFxAdapter lightFxAdapter = effectsFragment.lightFxAdapter;
                // With no adapter, or a selection at the header row or below it, no light is
                // applied and the photo stays as it is.
                if (lightFxAdapter != null && lightFxAdapter.selectedPosition >= 1) {
                    effectsFragment.applyLightFx(lightFxAdapter.items.get(lightFxAdapter.selectedPosition - 1));
                }
                return;
            }
            case 16: {
                final EffectsFragmentCallback effectsCallback = (EffectsFragmentCallback) target;
                final EditMagicBgFragment magicBgFragment = effectsCallback.fragment;
                // The three UI steps run in order inside the try; an exception in any one skips
                // the ones after it.
                try {
                    magicBgFragment.binding.magicProgressBar.setVisibility(View.GONE);
                    magicBgFragment.categoryAdapter.notifyDataSetChanged();
                    magicBgFragment.dismissFunctionDialog();
                    return;
                } catch (Exception ex) {
                    // Any exception is only logged under the "magic bg download failed" message,
                    // so this branch never throws out of run().
                    EditMagicBgFragment.LOG.debug("==> magic bg download failed:" + ex.getMessage());
                    return;
                }
            }
            case 17: {
                final ReshapeTutorialDialog dialogHelper = (ReshapeTutorialDialog) target;
                final int value = ReshapeTutorialDialog.INITIAL_VALUE;
                final Activity activity2 = dialogHelper.getActivity();
                // The dialog is dismissed only while its host activity exists and is neither
                // finishing nor destroyed; otherwise it is left alone.
                if (activity2 != null && !activity2.isFinishing() && !activity2.isDestroyed()) {
                    // dismissAllowingStateLoss does not throw if the host state was already saved,
                    // unlike dismiss().
                    dialogHelper.dismissAllowingStateLoss();
                }
                return;
            }
            case 18: {
                final AIAgeFragment ageFragment = (AIAgeFragment) target;
                final int defaultIndex = AIAgeFragment.DEFAULT_INDEX;
                // Pushes the fragment's stored selectedIndex back into the adapter so the
                // highlighted row matches it; DEFAULT_INDEX is read but not used.
                ageFragment.adapter.updateSelection(ageFragment.selectedIndex);
                return;
            }
            case 19:
                ((FaceDetectCallback) target).owner.scanAnimation.setVisibility(View.GONE);
                return;
            case 20:
                ((PickerView) target).startPick();
                return;
            case 21:
                ((EditToolBarActivity.EditToolBarCallback) target).activity.refreshToolBar();
                return;
            case 22: {
                final WatermarkSaveCallback saveResultListener = (WatermarkSaveCallback) target;
                final EditToolBarActivity activity3 = saveResultListener.activity;
                // The save is completed before the result fragment is told the file is saved, so
                // the fragment reacts to a finished save.
                activity3.completeSave();
                final PhotoSaveResultFragment saveResultFragment = activity3.saveResultFragment;
                // With no result fragment, only completeSave runs.
                if (saveResultFragment != null) {
                    saveResultFragment.onFileSaved();
                    return;
                }
                return;
            }
            case 23:
                ((MakerScrapbookActivity.ScrapbookSelectionImpl) target).activity.rebuildLayout();
                androidx.appcompat.widget.v0_2.f(EventBus.getDefault());
                return;
            case 24: {
                final ShowMoreLayoutsActivity.LayoutsCallback layoutsCallback = (ShowMoreLayoutsActivity.LayoutsCallback) target;
                // Scrolls the layouts list smoothly to the activity's stored selected position.
                layoutsCallback.outer.layoutsRecyclerView.smoothScrollToPosition(layoutsCallback.outer.selectedPosition);
                return;
            }
            case 25: {
                final TextView textView = (TextView) target;
                // Makes the given text view visible; no other state is touched.
                textView.setVisibility(View.VISIBLE);
                return;
            }
            case 26: {
                final FilterAdjustFragment filterAdjustFragment = (FilterAdjustFragment) target;
                // GPUImage renders the current filter chain into a new bitmap; when it returns
                // null, no callback is made and the branch goes straight to hiding the loader and
                // dismissing.
                final Bitmap resultBitmap = filterAdjustFragment.gpuImageView.getGPUImage().getBitmapWithFilterApplied();
                if (resultBitmap != null) {
                    FilterAdjustFragment.logger.debug(String.format(Locale.getDefault(), "==> result bitmap size width:%d,height:%d", resultBitmap.getWidth(), resultBitmap.getHeight()));
                    filterAdjustFragment.previewBitmap = resultBitmap;
                    FilterCallbackData filterCallbackData = null;
                    final FilterItemInfo selectedFilter = filterAdjustFragment.selectedFilter;
                    if (selectedFilter != null) {
                        // The first tag names the filter, so the selected filter's tag list must
                        // hold at least one entry here.
                        final String s = selectedFilter.getTags().get(0);
                        final FilterItemInfo filterInfo = filterAdjustFragment.selectedFilter;
                        // Strength is half the seek bar progress with integer division, e.g.
                        // progress 100 gives 50 and progress 7 gives 3.
                        final int n = filterAdjustFragment.filterSeekBar.getProgress() / 2;
                        final FilterCallbackData filterCallbackData2 = new FilterCallbackData();
                        filterCallbackData2.filterTag = s;
                        filterCallbackData2.filterInfo = filterInfo;
                        filterCallbackData2.filterStrength = n;
                        filterCallbackData = filterCallbackData2;
                    }
                    final ArrayList list = new ArrayList<>();
                    // The listener gets clone() copies, not the fragment's own AdjustItemData
                    // objects.
                    for (AdjustItemData adjustItem : (ArrayList<AdjustItemData>) filterAdjustFragment.adjustItems) {
                        list.add(adjustItem.clone());
                    }
                    CurvePointSet curvePointSet = null;
                    // Curve data is gathered only when a curves filter exists; otherwise null is
                    // passed as the curve set.
                    if (filterAdjustFragment.curvesFilter != null) {
                        // Each channel pairs the fragment's stored points with the curves view's
                        // current info for that channel, in the order RGB, red, green, blue.
                        final ObjectPair rgbPair = new ObjectPair(filterAdjustFragment.curvesRgbPoints, filterAdjustFragment.curvesAdjustView.getRgbCurvesInfo());
                        final ObjectPair redPair = new ObjectPair(filterAdjustFragment.curvesRedPoints, filterAdjustFragment.curvesAdjustView.getRedCurvesInfo());
                        final ObjectPair greenPair = new ObjectPair(filterAdjustFragment.curvesGreenPoints, filterAdjustFragment.curvesAdjustView.getGreenCurvesInfo());
                        final ObjectPair bluePair = new ObjectPair(filterAdjustFragment.curvesBluePoints, filterAdjustFragment.curvesAdjustView.getBlueCurvesInfo());
                        curvePointSet = new CurvePointSet(rgbPair, redPair, greenPair, bluePair);
                    }
                    final FilterAdjustFragment.OnFilterActionListener filterCallback = filterAdjustFragment.filterCallback;
                    if (filterCallback != null) {
                        // The favourites are passed as a new ArrayList, so later changes to the
                        // fragment's list do not alter the one the listener holds.
                        filterCallback.onApply(filterAdjustFragment.previewBitmap, filterCallbackData, list, curvePointSet, new ArrayList<>(filterAdjustFragment.favoriteFilters));
                    }
                }
                // The loader is hidden and the dialog dismissed whether or not a filtered bitmap
                // was produced.
                filterAdjustFragment.loadingContainer.setVisibility(View.GONE);
                filterAdjustFragment.dismissAllowingStateLoss();
                return;
            }
            case 27: {
                final EditCanvasFragment outer2 = (EditCanvasFragment) target;
                final Matrix matrix = outer2.editState.matrix;
                if (matrix != null) {
                    // Matrix.getValues fills nine values in row-major order, so index 2 is the x
                    // translation and index 5 the y translation.
                    final float[] values = new float[9];
                    matrix.getValues(values);
                    outer2.editCanvasView.setMatrix(values);
                    // The active item is refitted when either translation is exactly zero or the
                    // edit state is not marked as scaled; any other matrix is applied to the
                    // canvas only.
                    if (values[2] == 0.0f || values[5] == 0.0f || !outer2.editState.matrixScaled) {
                        final EditItemView activeItem = outer2.editCanvasView.currentEditItemView;
                        if (activeItem != null) {
                            final EditItemView.TouchTarget touchTarget = activeItem.touchTarget;
                            // Only touches on the image area or outside the item trigger the
                            // refit; other touch targets keep their current matrices.
                            if (touchTarget == EditItemView.TouchTarget.IMAGE || touchTarget == EditItemView.TouchTarget.OUT) {
                                activeItem.restoreMatrices();
                                final int[] size = new int[2];
                                // extraWidth is the view's padding around its bitmap; e.g. view
                                // width 520 with bitmap width 500 gives 20, and a stored width
                                // field of 300 makes size[0] = 320.
                                final int extraWidth = activeItem.getWidth() - activeItem.bitmap.getWidth();
                                final int extraHeight = activeItem.getHeight() - activeItem.bitmap.getHeight();
                                size[0] = activeItem.width + extraWidth;
                                size[1] = activeItem.height + extraHeight;
                                activeItem.fitToSize(size);
                            }
                        }
                    }
                }
                // Redraw is requested even when the edit state has no matrix.
                outer2.editCanvasView.setNeedDraw(true);
                return;
            }
            case 28: {
                final ResourceLists.ListObserver listObserver = (ResourceLists.ListObserver) target;
                final Application application = AppContextHolder.application;
                // The recommend feed JSON comes from the downloaded tree file; the bundled raw
                // resource is used when that file is missing or reads as empty.
                final File treeFile = PathHelper.getTreeFile(AssetsDirDataType.RECOMMEND_FEEDS);
                String json;
                if (treeFile.exists()) {
                    json = UiUtils.readFile(treeFile);
                    if (TextUtils.isEmpty(json)) {
                        json = RawResourceReader.readRawResourceText(R.raw.recommend_main_page, application);
                    }
                } else {
                    json = RawResourceReader.readRawResourceText(R.raw.recommend_main_page, application);
                }
                ArrayList feedItems;
                // If both sources are empty, feedItems stays null and neither the shared lists nor
                // the observer are updated.
                if (StringUtils.isEmpty(json)) {
                    feedItems = null;
                } else {
                    feedItems = new ArrayList<>();
                    try {
                        // A missing "recommend_feeds" array leaves an empty list. A JSONException,
                        // including one from a non-object array element, stops the loop but keeps
                        // the items already added.
                        final JSONArray optJSONArray = new JSONObject(json).optJSONArray("recommend_feeds");
                        if (optJSONArray != null) {
                            final int length = optJSONArray.length();
                            for (int j = 0; j < length; j++) {
                                final JSONObject jsonObject = optJSONArray.getJSONObject(j);
                                if (jsonObject != null) {
                                    final String feedType = jsonObject.optString("feed_type");
                                    final String itemType = jsonObject.optString("item_type");
                                    final String itemName = jsonObject.optString("item_name");
                                    final String tag = jsonObject.optString("tag");
                                    final String guid = jsonObject.optString("guid");
                                    final String title = jsonObject.optString("title");
                                    final String coverUrl = jsonObject.optString("cover_url");
                                    // optString gives "" and optInt gives 0 for missing keys, so a
                                    // group without show_count later gets an empty items list.
                                    final int optInt = jsonObject.optInt("show_count");
                                    // feed_type "group", in any case, selects the tag-group
                                    // constructor with the show count; any other type builds a
                                    // single item with name, guid and cover URL.
                                    feedItems.add(feedType.equalsIgnoreCase("group") ? new AssetItem(optInt, feedType, itemType, tag, title)
                                            : new AssetItem(feedType, itemType, itemName, guid, title, coverUrl));
                                }
                            }
                        }
                    } catch (JSONException ex2) {
                        ex2.printStackTrace();
                    }
                }
                if (feedItems != null && feedItems.size() > 0) {
                    // Group feeds are filled with the resources whose tags match; other feeds only
                    // reload the shared list for their item type.
                    for (AssetItem assetItem : (ArrayList<AssetItem>) feedItems) {
                        final boolean isGroup = assetItem.feedType.equalsIgnoreCase("group");
                        final String itemType = assetItem.itemType;
                        if (isGroup) {
                            final String tag = assetItem.tag;
                            final AssetsDirDataType posterType = AssetsDirDataType.POSTER;
                            ArrayList resources;
                            // The item type is compared with POSTER's name first, then STICKER's,
                            // then BACKGROUND's; an unknown type or an empty tag leaves resources
                            // null.
                            if (!itemType.equals(posterType.getName())) {
                                final AssetsDirDataType stickerType = AssetsDirDataType.STICKER;
                                if (itemType.equals(stickerType.getName())) {
                                    if (TextUtils.isEmpty(tag)) {
                                        resources = null;
                                    } else {
                                        final File stickerFile = PathHelper.getTreeFile(stickerType);
                                        ArrayList stickerGroups;
                                        if (stickerFile.exists()) {
                                            // The sticker tree file is read and parsed again for
                                            // each group feed that needs it.
                                            stickerGroups = (ArrayList) AdConfigManager.parseStickers(UiUtils.readFile(stickerFile), false);
                                        } else {
                                            stickerGroups = null;
                                        }
                                        // The static pendingItems list is replaced even when the
                                        // file is missing, in which case it becomes null.
                                        ResourceLists.pendingItems = stickerGroups;
                                        if (stickerGroups != null) {
                                            resources = new ArrayList<>();
                                            final ArrayList matched = new ArrayList<>();
                                            final int size = stickerGroups.size();
                                            for (int k = 0; k < size; k++) {
                                                final StickerItemGroup group = (StickerItemGroup) stickerGroups.get(k);
                                                if (group != null) {
                                                    final List<String> tagValue = group.getTagValue();
                                                    if (!CollectionUtils2.isEmpty(tagValue)) {
                                                        for (int m = 0; m < tagValue.size(); m++) {
                                                            // A group is added once for each matching entry, so
                                                            // a tag listed twice in one group adds that group
                                                            // twice.
                                                            if (tag.equals(tagValue.get(m))) {
                                                                matched.add(group);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            for (StickerItemGroup group : (ArrayList<StickerItemGroup>) matched) {
                                                final String guid = group.getGuid();
                                                final String name = AssetsDirDataType.STICKER.getName();
                                                final String baseUrl = group.getBaseUrl();
                                                final String urlBigThumb = group.getUrlBigThumb();
                                                group.isLocked();
                                                // Each match is wrapped with the sticker type name,
                                                // base URL, big thumbnail URL and the group itself
                                                // as payload.
                                                resources.add(new ItemInfo(guid, name, baseUrl, urlBigThumb, group));
                                            }
                                        } else {
                                            resources = null;
                                        }
                                    }
                                } else {
                                    final AssetsDirDataType backgroundType = AssetsDirDataType.BACKGROUND;
                                    if (!itemType.equals(backgroundType.getName()) || TextUtils.isEmpty(tag)) {
                                        resources = null;
                                    } else {
                                        final File backgroundFile = PathHelper.getTreeFile(backgroundType);
                                        ArrayList backgroundGroups;
                                        if (backgroundFile.exists()) {
                                            // Backgrounds follow the same steps as stickers,
                                            // caching the parsed list in
                                            // ResourceLists.cachedItems.
                                            backgroundGroups = (ArrayList) AdConfigManager.parseBackgrounds(UiUtils.readFile(backgroundFile), false);
                                        } else {
                                            backgroundGroups = null;
                                        }
                                        // cachedItems is overwritten on every background group
                                        // feed, and becomes null when the file is absent.
                                        ResourceLists.cachedItems = backgroundGroups;
                                        if (backgroundGroups != null) {
                                            resources = new ArrayList<>();
                                            final ArrayList matched = new ArrayList<>();
                                            final int size = backgroundGroups.size();
                                            for (int k = 0; k < size; k++) {
                                                final BackgroundItemGroup group = (BackgroundItemGroup) backgroundGroups.get(k);
                                                if (group != null) {
                                                    final List<String> tagValue = group.getTagValue();
                                                    if (!CollectionUtils2.isEmpty(tagValue)) {
                                                        for (int m = 0; m < tagValue.size(); m++) {
                                                            if (tag.equals(tagValue.get(m))) {
                                                                matched.add(group);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            for (BackgroundItemGroup group : (ArrayList<BackgroundItemGroup>) matched) {
                                                final String guid = group.getGuid();
                                                final String name = AssetsDirDataType.BACKGROUND.getName();
                                                final String baseUrl = group.getBaseUrl();
                                                final String urlBigThumb = group.getUrlBigThumb();
                                                group.isLocked();
                                                resources.add(new ItemInfo(guid, name, baseUrl, urlBigThumb, group));
                                            }
                                        } else {
                                            resources = null;
                                        }
                                    }
                                }
                            } else if (!TextUtils.isEmpty(tag)) {
                                final File posterFile = PathHelper.getTreeFile(posterType);
                                ArrayList posterList;
                                if (posterFile.exists()) {
                                    // Posters are matched on their public tags field rather than a
                                    // getter, and the parsed list is stored in
                                    // ResourceLists.loadedItems.
                                    posterList = (ArrayList) AdConfigManager.parsePosters(UiUtils.readFile(posterFile), false);
                                } else {
                                    posterList = null;
                                }
                                ResourceLists.loadedItems = posterList;
                                if (posterList != null) {
                                    resources = new ArrayList<>();
                                    final ArrayList matched = new ArrayList<>();
                                    final int size = posterList.size();
                                    for (int k = 0; k < size; k++) {
                                        final PosterItem posterItem = (PosterItem) posterList.get(k);
                                        if (posterItem != null) {
                                            final List<String> tagList = posterItem.tags;
                                            if (!CollectionUtils2.isEmpty(tagList)) {
                                                for (int m = 0; m < tagList.size(); m++) {
                                                    if (tag.equals(tagList.get(m))) {
                                                        matched.add(posterItem);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    for (PosterItem posterItem : (ArrayList<PosterItem>) matched) {
                                        final String guid = posterItem.guid;
                                        final String name = AssetsDirDataType.POSTER.getName();
                                        final String baseUrl = posterItem.baseUrl;
                                        final String urlBigThumb = posterItem.urlBigThumb;
                                        resources.add(new ItemInfo(guid, name, baseUrl, urlBigThumb, posterItem));
                                    }
                                } else {
                                    resources = null;
                                }
                            } else {
                                resources = null;
                            }
                            // With no matches, assetItem.items keeps whatever value it had before.
                            if (resources != null && resources.size() > 0) {
                                // Keeps the first min(size, showCount) matches in file order, e.g.
                                // 12 matches with show_count 8 keep 8. show_count must not be
                                // negative, because Stream.limit rejects negative sizes.
                                assetItem.items = (List) resources.stream().limit(Math.min(resources.size(), assetItem.showCount))
                                        .collect(Collectors.toList());
                            }
                            continue;
                        }
                        final AssetsDirDataType posterType = AssetsDirDataType.POSTER;
                        // A non-group poster feed only reloads loadedItems; it attaches nothing to
                        // the feed item.
                        if (itemType.equals(posterType.getName())) {
                            final File posterFile = PathHelper.getTreeFile(posterType);
                            ResourceLists.loadedItems = posterFile.exists() ? (ArrayList) AdConfigManager.parsePosters(UiUtils.readFile(posterFile), false) : null;
                            continue;
                        }
                        final AssetsDirDataType stickerType = AssetsDirDataType.STICKER;
                        if (itemType.equals(stickerType.getName())) {
                            final File stickerFile = PathHelper.getTreeFile(stickerType);
                            ResourceLists.pendingItems = stickerFile.exists() ? (ArrayList) AdConfigManager.parseStickers(UiUtils.readFile(stickerFile), false) : null;
                            continue;
                        }
                        final AssetsDirDataType backgroundType = AssetsDirDataType.BACKGROUND;
                        if (itemType.equals(backgroundType.getName())) {
                            final File backgroundFile = PathHelper.getTreeFile(backgroundType);
                            ResourceLists.cachedItems = backgroundFile.exists() ? (ArrayList) AdConfigManager.parseBackgrounds(UiUtils.readFile(backgroundFile), false) : null;
                        }
                    }
                }
                // The observer must be a DispatchCallback whose mTarget is a MainActivity, since
                // both casts happen before any check.
                if (listObserver != null) {
                    final MainActivity mainActivity = (MainActivity) ((DispatchCallback) listObserver).mTarget;
                    final Logger log2 = MainActivity.LOG;
                    mainActivity.getClass();
                    // Only a non-null, non-empty feed list reaches the activity; otherwise the
                    // observer gets nothing.
                    if (feedItems != null && !feedItems.isEmpty()) {
                        MainActivity.LOG.debug("==> poster resource info:" + feedItems.size());
                        // The feed list and activity are posted to the UI thread, since this
                        // branch's file and JSON work is not tied to it.
                        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(new d0_2(24, mainActivity, feedItems));
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            default: {
                // Selector 5 and any selector outside 0 to 28 land here, and the target must be a
                // CountDownTickListener. The whole parent of the hours text view is hidden.
                View view2 = (View) ((CountDownTickListener) target).activity.tvHours.getParent();
                // A text view with no parent leaves the countdown layout unchanged.
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    return;
                }
                return;
            }
        }
    }
}
