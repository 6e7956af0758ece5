/*
 * Runs one of many unrelated deferred tasks from a single Runnable. The constructor stores an
 * integer selector and a target object, and run() switches on the selector, casts the target to
 * the type that branch expects and acts on it. The branches cover ad viewability and ad callbacks,
 * a permission screen, billing and remote-config callbacks, UI fixes in photo-editing screens,
 * draining queued runnables, replaying explore actions on the background screen, grouping posters
 * by tag and saving grid tiles. Selector and target must match, or the cast fails with a
 * ClassCastException.
 */
package com.smaato.sdk.core.openmeasurement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.i_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.blur.BlurEditFragment;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.play.core.assetpacks.l1_2;
import com.ironsource.bx_2;
import com.smaato.sdk.banner.viewmodel.g_2;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;
import com.welvelix.common.permissionguide.activity.PermissionGuideRegistry;
import com.alexvasilkov.gestures.GestureController;
import com.welvelix.license.business.IabController;
import com.welvelix.photoeditor.explore.ExploreActionInfo;
import com.welvelix.photoeditor.explore.ExploreFunctionInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.tag.TagData;
import com.welvelix.photoeditor.main.ui.activity.BackgroundItemSelectConsumer;
import com.welvelix.photoeditor.main.ui.activity.BorderGuidPredicate;
import com.welvelix.photoeditor.main.ui.activity.BorderSelectListener;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.EditToolBarCallback;
import com.welvelix.photoeditor.main.ui.activity.StartEditActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.view.RewardVipTip;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.viewModel.ChangeBgItemSelectorViewModel;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterItemClickListener;
import com.welvelix.photoeditor.poster.model.PosterItem;
import com.welvelix.photoeditor.pro.promotion.ui.activity.ProPromotionActivity;
import com.welvelix.photoeditor.tools.ninegrid.activity.NineGridResultActivity;
import com.vungle.ads.BaseAd;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;

import app.imagetask.EnhanceEditFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import app.action.ActivityConsumer;

import app.assets.DownloadObserver;
import app.assets.MediaScanHelper;
import app.assets.PathHelper;
import app.assets.UiUtils;

import changebackground.ui.BorderAdapter;

import app.log2.AppContextHolder;
import app.log2.Logger;

import app.component.StateController;
import app.component.StringMatchPredicate;

import config.AdConfigManager;

import explore.ExploreFunctionManager;

import app.filter.FilterDownloadCallback;
import app.filter.listener.FilterAdjustFragment;


import app.image.BitmapUtils2;

import app.ads.admob.CallbackAdapter;

import app.global.BackgroundPrefs;

import sticker.EditView;
import sticker.StickerView;

import app.image.io.PictureSaver;

import util.CollectionUtils2;

import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler;

import app.permission.PermissionGuide;
import app.permission.PermissionHelper;

import app.shared.IntegerMapper;
import app.shared.RemoteConfigResult;

import permission.actions.DispatchRunnable;

/**
 * Runnable that performs one of several tasks on a captured object, selected by {@link #b}.
 */
public final class b_2 implements Runnable {
    /**
     * Selector fixed at construction, so a given instance always runs the same branch; 0 to 27
     * pick a listed case and any other value reaches the default branch.
     */
    public final int b;
    /**
     * Target that the chosen branch casts and acts on. Most branches dereference it right after
     * the cast, so a null target fails with a NullPointerException; branch 21 tolerates null and
     * only skips its final delivery step.
     */
    public final Object c;

    /**
     * Arguments come target first, selector second, the reverse of the field order; new
     * b_2(activity, 3), for example, opens the usage-stats permission screen for that activity.
     */
    public b_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        StickerView stickerView;
        switch (this.b) {
            case 0:
                OMImageViewabilityTracker.a((View) this.c);
                return;
            case 1:
                OMWebViewViewabilityTracker.a((OMWebViewViewabilityTracker) this.c);
                return;
            case 2:
                Objects.onNotNull(((ResizeManager) this.c).e, new g_2((ResizeManager) this.c, 13));
                return;
            case 3:
                Activity activity = (Activity) this.c;
                Logger logger = PermissionGuide.logger;
                logger = PermissionHelper.logger;
                PermissionGuideRegistry companion = PermissionRequestAutoCloseActivity.GUIDES;
                // The auto-close permission activity reads the "aola:permission" extra to know
                // which permission to guide; request code 0 is what the caller's onActivityResult
                // will receive.
                Intent intent = new Intent(activity, PermissionRequestAutoCloseActivity.class);
                intent.putExtra("aola:permission", "usage_stats");
                activity.startActivityForResult(intent, 0);
                return;
            case 4:
                IabController.MultiProductQueryCallback multiProductQueryCallback = (IabController.MultiProductQueryCallback) this.c;
                logger = IabController.logger;
                // Ends the multi-product query by reporting the Misc billing error to the callback
                // instead of any results.
                multiProductQueryCallback.onError(IabController.BillingError.Misc);
                return;
            case 5:
                i_2.n(this.c);
                logger = IabController.logger;
                IabController.BillingError billingError = IabController.BillingError.ServiceUnavailable;
                throw null;
            case 6:
                StateController stateController = (StateController) this.c;
                // Setting enabled before updateState means the current state is re-applied with
                // the flag already true.
                stateController.enabled = true;
                stateController.updateState(stateController.currentState);
                return;
            case 7:
                logger = EnhanceEditFragment.logger;
                EnhanceEditFragment enhanceEditFragment = (EnhanceEditFragment) this.c;
                // The layout is restored first, then a short "Image Canceled" toast is shown on
                // the fragment's context.
                enhanceEditFragment.restoreLayout();
                Toast.makeText(enhanceEditFragment.context, "Image Canceled", Toast.LENGTH_SHORT).show();
                return;
            case 8:
                app.dialog3.FreeTrialVipDialog.showFreeTrialDialog((FragmentActivity) this.c);
                return;
            case 9:
                RemoteConfigResult remoteConfigResult = (RemoteConfigResult) this.c;
                logger = com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment.LOG;
                // Reports completion with true to the callback held by the result object.
                remoteConfigResult.callback.onComplete(true);
                return;
            case 10:
                ChangeBackgroundActivity changeBackgroundActivity = (ChangeBackgroundActivity) this.c;
                // The edit view is refreshed before any explore action is replayed on it.
                changeBackgroundActivity.editView.refreshLayout();
                List functionInfos = ExploreFunctionManager.getInstance().getItems();
                // A null or empty list of explore items skips all replay and only hides the
                // progress container at the end of this case.
                if (functionInfos != null && !functionInfos.isEmpty()) {
                    ExploreFunctionInfo exploreFunctionInfo = (ExploreFunctionInfo) functionInfos.get(0);
                    // A null head entry also just hides the progress container.
                    if (exploreFunctionInfo == null) {
                        changeBackgroundActivity.binding.viewProgressContainer.setVisibility(View.GONE);
                        return;
                    }
                    ExploreFunctionManager manager = ExploreFunctionManager.getInstance();
                    // Removing the head item from the manager's list consumes it, so each run
                    // takes the next item; the emptiness check afterwards tells whether it was the
                    // last. Example: two items queued, one removed, one left, so lastFunction is
                    // false.
                    if (manager.items != null && !manager.items.isEmpty()) {
                        manager.items.remove(exploreFunctionInfo);
                    }
                    SubMenuEditToolBarType subMenuEditToolBarType = exploreFunctionInfo.function;
                    boolean lastFunction = ExploreFunctionManager.getInstance().isEmpty();
                    exploreFunctionInfo.isLastFunction = lastFunction;
                    // The same last-function result is kept both on the info object and on the
                    // activity's isFirstLaunch field.
                    changeBackgroundActivity.isFirstLaunch = lastFunction;
                    // Only a CUTOUT function with a non-null action list replays actions; every
                    // other function falls through to hiding the progress container.
                    if (subMenuEditToolBarType == SubMenuEditToolBarType.CUTOUT) {
                        List<ExploreActionInfo> list = exploreFunctionInfo.actions;
                        if (list != null) {
                            String str;
                            // The first pass counts the actions that the second pass handles,
                            // adding to flagCount without resetting it. Example: actions
                            // background_id, border and an unknown type add 2.
                            for (ExploreActionInfo exploreActionInfo : list) {
                                str = exploreActionInfo.actionType;
                                switch (str) {
                                    case "background_id":
                                    case "border":
                                    case "border_size":
                                        changeBackgroundActivity.flagCount++;
                                        break;
                                    default:
                                        break;
                                }
                                ChangeBackgroundActivity.LOG.debug("pendingTasks: " + changeBackgroundActivity.flagCount);
                            }
                            // isFlag is set after counting and before any action is applied.
                            changeBackgroundActivity.isFlag = true;
                            // The second pass walks the same action list and handles each
                            // supported type in list order; unknown types are ignored.
                            for (ExploreActionInfo exploreActionInfo2 : exploreFunctionInfo.actions) {
                                String str2 = exploreActionInfo2.actionType;
                                switch (str2) {
                                    case "background_id":
                                        // A missing or empty bg_guid finishes the action at once
                                        // without selecting anything.
                                        String bgGuid = (String) exploreActionInfo2.actionContent.get("bg_guid");
                                        if (bgGuid != null && !bgGuid.isEmpty()) {
                                            // The view model is obtained through the activity, so
                                            // it is the same instance the activity's own screens
                                            // share.
                                            ChangeBgItemSelectorViewModel viewModel = new ViewModelProvider(changeBackgroundActivity)
                                                    .get(ChangeBgItemSelectorViewModel.class);
                                            // Looks for the first category item matching the guid;
                                            // when found, the consumer applies it with the view
                                            // model and this branch does not call onActionFinished
                                            // itself.
                                            Optional bgOptional = changeBackgroundActivity.categoryItems.stream()
                                                    .filter(new StringMatchPredicate(bgGuid, 2)).findFirst();
                                            if (bgOptional.isPresent()) {
                                                bgOptional.ifPresent(new BackgroundItemSelectConsumer(changeBackgroundActivity, viewModel));
                                                break;
                                            }
                                            // No matching background marks the explore load as
                                            // failed, hides the progress container and still
                                            // finishes the action.
                                            ExploreFunctionManager.getInstance().loadFailed = true;
                                            changeBackgroundActivity.binding.viewProgressContainer.setVisibility(View.GONE);
                                            changeBackgroundActivity.onActionFinished();
                                            break;
                                        }
                                        changeBackgroundActivity.onActionFinished();
                                        break;
                                    case "border":
                                        ChangeBackgroundActivity.LOG.debug("action = " + exploreActionInfo2);
                                        // Same pattern for borders: a match found in photoList
                                        // goes to the consumer, while a missing guid or no match
                                        // finishes the action directly.
                                        String borderGuid = (String) exploreActionInfo2.actionContent.get("border_guid");
                                        if (borderGuid != null && !borderGuid.isEmpty()) {
                                            Optional borderOptional = changeBackgroundActivity.photoList.stream()
                                                    .filter(new BorderGuidPredicate(borderGuid, 0)).findFirst();
                                            if (borderOptional.isPresent()) {
                                                borderOptional.ifPresent(new ActivityConsumer(changeBackgroundActivity, 1));
                                                break;
                                            }
                                            changeBackgroundActivity.onActionFinished();
                                            break;
                                        }
                                        changeBackgroundActivity.onActionFinished();
                                        break;
                                    case "border_size":
                                        // The raw border_size value is converted by the mapper; an
                                        // absent value, or a mapper result of null, yields the
                                        // default 100.
                                        int value = Optional.ofNullable(exploreActionInfo2.actionContent.get("border_size"))
                                                .map(new IntegerMapper(1)).orElse(100);
                                        androidx.compose.material.ripple.h_2.q("borderSize = ", value, ChangeBackgroundActivity.LOG);
                                        BorderAdapter borderAdapter;
                                        // Size 0 with an adapter present selects the no-border
                                        // slot instead of resizing. Example: selected position 3
                                        // becomes previous 3 and selected 0, the mask is shown,
                                        // the border item is cleared, and rows 0 and 3 are
                                        // redrawn.
                                        if (value == 0 && (borderAdapter = changeBackgroundActivity.borderAdapter) != null) {
                                            borderAdapter.previousPosition = borderAdapter.selectedPosition;
                                            borderAdapter.selectedPosition = 0;
                                            ChangeBackgroundActivity listenerActivity = ((BorderSelectListener) borderAdapter.listener).activity;
                                            listenerActivity.binding.tvBorderMask.setVisibility(View.VISIBLE);
                                            listenerActivity.editView.setChangeBgBroderItem(null);
                                            borderAdapter.notifyItemChanged(borderAdapter.selectedPosition);
                                            borderAdapter.notifyItemChanged(borderAdapter.previousPosition);
                                        } else {
                                            // Any other size, including 0 when there is no
                                            // adapter, goes to updateBorderSize.
                                            changeBackgroundActivity.updateBorderSize(value);
                                        }
                                        // The border_size action always finishes exactly once,
                                        // whichever path ran.
                                        changeBackgroundActivity.onActionFinished();
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // After replay the progress container is left as it is; only the
                            // non-replay paths below hide it.
                            return;
                        }
                    }
                    changeBackgroundActivity.binding.viewProgressContainer.setVisibility(View.GONE);
                    return;
                }
                changeBackgroundActivity.binding.viewProgressContainer.setVisibility(View.GONE);
                return;
            case 11:
                CutoutActivity cutoutActivity = (CutoutActivity) this.c;
                // The feedback tip is hidden only if it is currently shown.
                if (cutoutActivity.binding.viewFeedbackContainer.rlFeedbackTipContainer.getVisibility() == View.VISIBLE) {
                    cutoutActivity.binding.viewFeedbackContainer.rlFeedbackTipContainer.setVisibility(View.GONE);
                    return;
                }
                return;
            case 12:
                EditToolBarActivity editToolBarActivity = (EditToolBarActivity) this.c;
                logger = EditToolBarActivity.LOG;
                // The bitmap is loaded at screen size from the activity's source and kept on the
                // activity; the UI-thread step is posted only when loading returned a bitmap, and
                // nothing further happens on null.
                editToolBarActivity.currentBitmap = BitmapUtils2.loadBitmapForScreen(AppContextHolder.context, editToolBarActivity.source);
                if (editToolBarActivity.currentBitmap != null) {
                    ThreadUtils.runOnUiThread(new bx_2(editToolBarActivity, 28));
                    return;
                }
                return;
            case 13:
                ((EditToolBarCallback) this.c).activity.refreshToolBar();
                return;
            case 14:
                EditToolBarActivity adHostActivity = (EditToolBarActivity) this.c;
                logger = EditToolBarActivity.LOG;
                // The free-trial dialog is shown only when this check returns true.
                if (l1_2.u()) {
                    app.dialog3.FreeTrialVipDialog.showFreeTrialDialog(adHostActivity);
                    return;
                }
                return;
            case 15:
                StoreCenterActivity storeCenterActivity = (StoreCenterActivity) this.c;
                // Bottom padding on the pager equals the card container's height so pages end
                // above the card. Example: a height of 180 px gives padding 180, and 0 gives no
                // padding.
                int height = storeCenterActivity.bottomCardContainer.getHeight();
                if (height >= 0) {
                    storeCenterActivity.viewPager.setPadding(0, 0, 0, height);
                    return;
                }
                return;
            case 16:
                RewardVipTip rewardVipTip = (RewardVipTip) this.c;
                int animationDuration = RewardVipTip.ANIMATION_DURATION;
                // Pivots sit at the measured centre, so later scaling or rotation happens around
                // the middle. Example: a width of 200 gives pivotX 100.
                rewardVipTip.setPivotX(((float) rewardVipTip.getMeasuredWidth()) / 2.0f);
                rewardVipTip.setPivotY(((float) rewardVipTip.getMeasuredHeight()) / 2.0f);
                return;
            case 17:
                GestureController controller = ((BlurEditFragment) this.c).gestureView.getController();
                // Running animations are stopped first so the bounds check below works on a
                // settled state.
                controller.stopAllAnimations();
                // If the state needs correction it animates back into bounds, otherwise the state
                // is applied as it is.
                if (controller.animateKeepInBounds()) {
                    return;
                } else {
                    controller.updateState();
                    return;
                }
            case 18:
                stickerView = ((EditView) this.c).stickerView;
                // Without a sticker view nothing happens.
                if (stickerView != null) {
                    stickerView.resetLayout();
                    int[] iArr = new int[2];
                    // The offset point adds the gap between view size and bitmap size to the
                    // current offsets. Example: view 1080x1920, bitmap 1000x1500 and offsets 10,20
                    // give [90, 440], passed to both centerPath and centerImage.
                    int widthDiff = stickerView.getWidth() - stickerView.displayBitmap.getWidth();
                    int heightDiff = stickerView.getHeight() - stickerView.displayBitmap.getHeight();
                    iArr[0] = stickerView.offsetX + widthDiff;
                    iArr[1] = stickerView.offsetY + heightDiff;
                    stickerView.centerPath(iArr);
                    stickerView.centerImage(iArr);
                    StickerView.log.debug("refreshPath");
                    return;
                }
                return;
            case 19:
                FilterDownloadCallback filterDownloadCallback = (FilterDownloadCallback) this.c;
                // Pops and runs queued tasks until the queue is empty; emptiness is checked again
                // after each task, so tasks queued while draining also run here.
                while (true) {
                    FilterItemClickListener filterItemClickListener = filterDownloadCallback.holder;
                    if (!filterItemClickListener.modelItem.pendingTasks.isEmpty()) {
                        filterItemClickListener.modelItem.pendingTasks.pop().run();
                    } else {
                        return;
                    }
                }
            case 20:
                app.filter.listener.FilterDownloadCallback filterAdjustCallback = (app.filter.listener.FilterDownloadCallback) this.c;
                // Same draining loop for the fragment's pending runnables.
                while (true) {
                    FilterAdjustFragment filterAdjustFragment = filterAdjustCallback.fragment;
                    if (!filterAdjustFragment.pendingRunnables.isEmpty()) {
                        filterAdjustFragment.pendingRunnables.pop().run();
                    } else {
                        return;
                    }
                }
            case 21:
                DownloadObserver downloadObserver = (DownloadObserver) this.c;
                AssetsDirDataType assetsDirDataType = AssetsDirDataType.TAGS;
                // The downloaded tag tree is preferred, and the bundled local tree is read when it
                // does not exist.
                File treeFile = PathHelper.getTreeFile(assetsDirDataType);
                List tagList;
                if (treeFile.exists()) {
                    tagList = AdConfigManager.parseTags(UiUtils.readFile(treeFile));
                } else {
                    tagList = AdConfigManager.parseTags(UiUtils.readFile(PathHelper.getLocalTreeFile(assetsDirDataType)));
                }
                // Keeps only tags whose type is "poster" and that are plus pages; removing through
                // the iterator avoids a ConcurrentModificationException.
                Iterator it2 = tagList.iterator();
                while (it2.hasNext()) {
                    TagData tagData = (TagData) it2.next();
                    if (!(tagData.getTagType().equals("poster") && tagData.isPlusPage())) {
                        it2.remove();
                    }
                }
                AssetsDirDataType assetsDirDataType2 = AssetsDirDataType.POSTER;
                File treeFile2 = PathHelper.getTreeFile(assetsDirDataType2);
                List posterList;
                // Posters come from the downloaded tree with flag false, or from the local tree
                // with flag true.
                if (treeFile2.exists()) {
                    posterList = AdConfigManager.parsePosters(UiUtils.readFile(treeFile2), false);
                } else {
                    posterList = AdConfigManager.parsePosters(UiUtils.readFile(PathHelper.getLocalTreeFile(assetsDirDataType2)), true);
                }
                // Builds a map from tag id to the posters carrying that tag; tags with no posters
                // are left out. Example: tag t1 with posters A(t1,t2) and B(t2) gives {t1: [A]}. A
                // poster listing a tag twice is added twice.
                ArrayMap arrayMap = new ArrayMap();
                for (TagData tagData2 : (List<TagData>) tagList) {
                    String tagId = tagData2.getTagId();
                    List arrayList = new ArrayList();
                    int size = posterList.size();
                    for (int i = 0; i < size; i++) {
                        PosterItem posterItem = (PosterItem) posterList.get(i);
                        // Null posters and posters without tags are skipped.
                        if (!(posterItem == null || CollectionUtils2.isEmpty(posterItem.tags))) {
                            for (int i2 = 0; i2 < posterItem.tags.size(); i2++) {
                                if (tagId.equals(posterItem.tags.get(i2))) {
                                    arrayList.add(posterItem);
                                }
                            }
                        }
                    }
                    if (!CollectionUtils2.isEmpty(arrayList)) {
                        arrayMap.put(tagId, arrayList);
                    }
                }
                // With no observer the map is built and then discarded.
                if (downloadObserver != null) {
                    // The observer is cast to CallbackAdapter and its target to StartEditActivity,
                    // and the map is posted to the UI thread only when it holds at least one tag.
                    StartEditActivity startEditActivity = (StartEditActivity) ((CallbackAdapter) downloadObserver).target;
                    int requestCode = StartEditActivity.INIT_MARKER;
                    if (!arrayMap.isEmpty()) {
                        ThreadUtils.runOnUiThread(new DispatchRunnable(15, startEditActivity, arrayMap));
                        return;
                    }
                    return;
                }
                return;
            case 22:
                View imageView = ((ProPromotionActivity) this.c).coverView;
                // The cover view is hidden when one is present.
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 23:
                NineGridResultActivity nineGridResultActivity = (NineGridResultActivity) this.c;
                // Saves every cached tile, widthCopies times heightCopies of them; a 3 by 3 grid
                // saves indices 0 to 8.
                for (int i4 = 0; i4 < NineGridResultActivity.widthCopies * NineGridResultActivity.heightCopies; i4++) {
                    Bitmap bitmap = NineGridResultActivity.cachedBitmaps[i4];
                    String saveDir = BackgroundPrefs.getSavePicDirPath((android.content.ContextWrapper) AppContextHolder.context);
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    // Tiles are saved as JPEG unless the bitmap has an alpha channel, which needs
                    // PNG to keep transparency.
                    if (bitmap.hasAlpha()) {
                        compressFormat = Bitmap.CompressFormat.PNG;
                    }
                    File savedFile = PictureSaver.saveBitmap(bitmap, saveDir, compressFormat);
                    // Only a file that was saved is passed to the media scan; a failed save is
                    // skipped and the loop goes on.
                    if (savedFile != null) {
                        MediaScanHelper.scanFiles(AppContextHolder.context, savedFile);
                    }
                }
                // The handler gets message 17 once, after the loop has processed every tile.
                nineGridResultActivity.resultHandler.sendEmptyMessage(17);
                return;
            case 24:
                BaseAd.b((BaseAd) this.c);
                return;
            case 25:
                NativeAd$adPlayCallback$1.a((NativeAd) this.c);
                return;
            case 26:
                BannerAdImpl$adPlayCallback$1.f((BannerAdImpl) this.c);
                return;
            case 27:
                MRAIDView.e((MRAIDView) this.c);
                return;
            // Any selector not listed above, such as 28 or -1, reports a skipped ad to the bridge
            // event handler.
            default:
                ((BridgeEventHandler) this.c).onAdSkipped();
                return;
        }
    }
}
