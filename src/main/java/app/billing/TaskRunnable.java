/*
 * Carries out one deferred action, chosen by an integer code, on a target and one extra argument,
 * both held as Object and cast in run to the types the case expects. Cases 2, 6, 7 and 8 process
 * bitmaps on the current thread and then hand their results to the UI thread through
 * ThreadUtils.runOnUiThread, wrapped in another runnable. Other cases update views or forward to
 * callbacks directly. Codes 0 to 13 have their own branches and any other value falls to the
 * default, which refreshes the album photo list; a mismatched code, target or argument ends in
 * ClassCastException.
 */
package app.billing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.room.n_2;
import androidx.room.r_2;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.material.datepicker.ClickDispatcher;
import com.welvelix.license.business.IabController;
import com.welvelix.photoeditor.ai.AIFeatureActivity;
import com.welvelix.photoeditor.ai.SaveResultHelper;
import com.welvelix.photoeditor.components.cutout.data.CutoutModelType;
import com.welvelix.photoeditor.components.effects.fragments.CutoutResultListener;
import com.welvelix.photoeditor.components.sticker.StickerMode;
import com.welvelix.photoeditor.draft.bean.draft.BackgroundDraftInfo;
import com.welvelix.photoeditor.draft.ui.DraftListActivity;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;
import com.welvelix.photoeditor.main.ui.activity.SaveAdCallback;
import com.welvelix.photoeditor.main.ui.rootview.EditRootView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundType;
import com.welvelix.photoeditor.main.ui.widget.CollageWidget;
import com.welvelix.photoeditor.photopicker.models.album.AlbumModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.assets.DialogUtils;
import app.assets.PathHelper;

import photo.saveresult.PhotoSaveResultFragment;

import ads.max.CallbackDispatcher;

import org.greenrobot.eventbus.EventBus;
import photobitmap.PhotoBitmapLoader;
import app.bitmap.BitmapAnalyzer;
import app.log2.Logger;
import config.AdConfigManager;
import app.purchase.ProStatusChecker;
import editor.adapters.FilterAdapter;
import app.cutout.ImageMasker;
import billing.InventoryResult;
import app.filter.listener.FilterAdjustFragment;
import permission.actions.PermissionActionRunnable;
import permission.actions.ResultDispatcher;
import app.draft.DraftItem;
import ads.helper.AdManager;
import app.event.ProEnhanceEvent;
import draft.DraftAdapter;
import app.floatimage.FloatImageContainer;
import app.floatimage.StickerView;

// Runs one of several queued actions on a target and an argument, chosen by type.
public final class TaskRunnable implements Runnable {
    /**
     * Second operand of the action; its class also depends on type, for example InventoryResult
     * for 0, Bitmap for 2, 3 and 9, a path String for 10 and a Context for the default.
     */
    public final Object argument;
    public final Object target;
    public final int type;

    /**
     * Unlike SwitchRunnable, the code comes first, followed by target and argument.
     */
    public TaskRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((IabController.ProductQueryCallback) this.target).onSuccess((InventoryResult) this.argument);
                return;
            case 1:
                AIFeatureActivity aIFeatureActivity = (AIFeatureActivity) this.target;
                String str = (String) this.argument;
                // The click listener on the progress container is installed on both paths, before
                // the ad decision.
                aIFeatureActivity.fullProgressContainer.setOnClickListener(new ClickDispatcher(aIFeatureActivity, 4));
                // The argument is the placement key handed to both AdManager calls. new Handler()
                // binds to the calling thread's Looper, so this branch needs a thread that has
                // one.
                if (AdManager.canShowInterstitial(aIFeatureActivity, str)) {
                    Handler handler = new Handler();
                    app.callbacks.TaskRunnable actionRunnable = new app.callbacks.TaskRunnable(aIFeatureActivity, 6);
                    AdManager.showWithLoading(aIFeatureActivity, null, new EnhanceAdShowCallback(aIFeatureActivity, handler, actionRunnable), str);
                    // The follow-up task 6 is passed to the ad callback and is also scheduled 100
                    // ms later on the handler, whatever the ad call does.
                    handler.postDelayed(actionRunnable, 100L);
                    return;
                }
                // Without an interstitial, ProEnhanceEvent is posted before the overlay is hidden.
                EventBus.getDefault().post(new ProEnhanceEvent());
                aIFeatureActivity.fullProgressContainer.setVisibility(View.GONE);
                return;
            case 2:
                CutoutResultListener cutoutResultFragment = (CutoutResultListener) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                cutoutResultFragment.getClass();
                Bitmap source = cutoutResultFragment.editListener.firstBitmap;
                // The processed bitmap is scaled to the source's exact size so both inputs to
                // maskBitmap match, e.g. a 512x512 result over a 1080x1440 source becomes
                // 1080x1440 with filtering on.
                Bitmap processed = Bitmap.createScaledBitmap(bitmap, source.getWidth(), source.getHeight(), true);
                Bitmap masked = ImageMasker.maskBitmap(source, processed);
                int width = masked.getWidth();
                int height = masked.getHeight();
                // The mutable ARGB_8888 copy is what allows setPixel below, which throws
                // IllegalStateException on an immutable bitmap.
                Bitmap copy = masked.copy(Bitmap.Config.ARGB_8888, true);
                // Replaces fully transparent pixels with white.
                for (int i = 0; i < width; i++) {
                    for (int i2 = 0; i2 < height; i2++) {
                        if (Color.alpha(copy.getPixel(i, i2)) == 0) {
                            // -1 is 0xFFFFFFFF, opaque white in ARGB. Every pixel is read one at a
                            // time on the current thread, so a 1080x1440 image costs about 1.56
                            // million getPixel calls before the result goes to the UI thread.
                            copy.setPixel(i, i2, -1);
                        }
                    }
                }
                ThreadUtils.runOnUiThread(new ResultDispatcher(3, cutoutResultFragment, copy));
                return;
            case 3:
                FloatImageContainer floatImageContainer = (FloatImageContainer) this.target;
                Bitmap bitmap2 = (Bitmap) this.argument;
                StickerView stickerView = floatImageContainer.floatItem;
                // A container with no float item ignores the bitmap.
                if (stickerView != null) {
                    stickerView.setBitmap(bitmap2);
                    return;
                }
                return;
            case 4:
                DraftListActivity draftListActivity = (DraftListActivity) this.target;
                DraftItem draftItem = (DraftItem) this.argument;
                List<DraftItem> list = draftListActivity.draftItems;
                // A null list drops the new item and leaves every view as it was.
                if (list != null) {
                    int i3 = draftListActivity.pendingIndex;
                    // A pendingIndex of -1 means no item is being replaced. The entry at that
                    // index is removed only if its name matches, ignoring case, or if its folder is
                    // gone: a save of an opened draft gives it a new id and deletes the old folder.
                    // The index is reset either way.
                    if (i3 >= 0) {
                        // For example, pendingIndex 2 holding d1 with an incoming D1 removes that
                        // entry, inserts D1 at index 0 and resets the index to -1.
                        DraftItem draftItem2 = list.get(i3);
                        if (draftItem2.name.equalsIgnoreCase(draftItem.name)
                                || !new File(PathHelper.getDataDir(AssetsDirDataType.DRAFT), draftItem2.name).exists()) {
                            draftListActivity.draftItems.remove(draftItem2);
                        }
                        draftListActivity.pendingIndex = -1;
                    }
                    // The new draft always goes to the front; then the loading and empty views are
                    // hidden and the list is shown.
                    draftListActivity.draftItems.add(0, draftItem);
                    draftListActivity.loadingContainer.setVisibility(View.GONE);
                    draftListActivity.draftRecycler.setVisibility(View.VISIBLE);
                    draftListActivity.emptyLayout.setVisibility(View.GONE);
                    DraftAdapter draftAdapter = draftListActivity.adapter;
                    // The adapter is given the activity's list object itself rather than a copy,
                    // so it sees later changes to draftItems.
                    draftAdapter.items = draftListActivity.draftItems;
                    draftAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 5:
                ChangeBackgroundActivity changeBackgroundActivity = (ChangeBackgroundActivity) this.target;
                Drawable drawable = (Drawable) this.argument;
                // The drawable is applied before onActionFinished is called.
                changeBackgroundActivity.binding.editRootView.setCustomBackgroundDrawable(drawable);
                changeBackgroundActivity.onActionFinished();
                return;
            case 6:
                CutoutActivity cutoutActivity = (CutoutActivity) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                Logger logger = CutoutActivity.LOG;
                cutoutActivity.getClass();
                PhotoBitmapLoader photoBitmapLoader = PhotoBitmapLoader.getInstance();
                // Only the first photo is used; an empty list throws IndexOutOfBoundsException at
                // get(0).
                Photo item = (Photo) arrayList.get(0);
                photoBitmapLoader.getClass();
                Bitmap sourceBitmap = PhotoBitmapLoader.loadPhotoBitmap(item);
                int[] iArr = {0, 0, 0, 0};
                Bitmap bitmap3 = null;
                // A null or recycled bitmap skips scaling: the bounds stay all zeros and the same
                // bitmap is sent as both list entries.
                if (sourceBitmap == null || sourceBitmap.isRecycled()) {
                    bitmap3 = sourceBitmap;
                } else {
                    int width2 = sourceBitmap.getWidth();
                    int height2 = sourceBitmap.getHeight();
                    // A zero width or height is replaced by the screen's, so the ratios below
                    // never divide by zero.
                    if (width2 == 0) {
                        width2 = ScreenUtils.getScreenWidth();
                    }
                    if (height2 == 0) {
                        height2 = ScreenUtils.getScreenHeight();
                    }
                    // The smaller ratio wins, e.g. a 4000x3000 photo with mScaledWidth and
                    // mScaledHeight of 1000 gives min(0.25, 0.333) = 0.25; that value is passed
                    // twice to the call that supplies createBitmap's matrix.
                    float min = Math.min((float) cutoutActivity.mScaledWidth / width2, (float) cutoutActivity.mScaledHeight / height2);
                    Bitmap bitmap4 = sourceBitmap;
                    Pair pair = BitmapAnalyzer.trimTransparent(Bitmap.createBitmap(bitmap4, 0, 0, width2, height2, android.support.v4.media.a_2.d(min, min), false));
                    // The pair's int array is stored for the current model type, so quick and
                    // precise runs keep separate values, and it is also sent to the UI thread.
                    iArr = (int[]) pair.first;
                    bitmap3 = (Bitmap) pair.second;
                    if (cutoutActivity.modelType == CutoutModelType.QUICK) {
                        cutoutActivity.mQuickLocationSize = iArr;
                    } else {
                        cutoutActivity.mPreciseLocationSize = iArr;
                    }
                }
                // Index 0 always holds the loaded bitmap and index 1 the processed one, or the
                // same bitmap again on the skipped path.
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(sourceBitmap);
                arrayList2.add(bitmap3);
                ThreadUtils.runOnUiThread(new PermissionActionRunnable(7, cutoutActivity, new Pair(arrayList2, iArr)));
                return;
            case 7:
                CutoutActivity cutoutActivity2 = (CutoutActivity) this.target;
                Photo photo = (Photo) this.argument;
                Logger logger2 = CutoutActivity.LOG;
                cutoutActivity2.getClass();
                PhotoBitmapLoader.getInstance().getClass();
                Bitmap photoBitmap = PhotoBitmapLoader.loadPhotoBitmap(photo);
                // If loading fails nothing is posted, so the UI thread receives no call for that
                // photo.
                if (photoBitmap != null) {
                    ThreadUtils.runOnUiThread(new n_2(cutoutActivity2, 10, photo, photoBitmap));
                }
                return;
            case 8:
                EditToolBarActivity adHostActivity = (EditToolBarActivity) this.target;
                BackgroundDraftInfo backgroundDraftInfo = (BackgroundDraftInfo) this.argument;
                Logger logger3 = EditToolBarActivity.LOG;
                adHostActivity.getClass();
                Bitmap backgroundBitmap = null;
                String imageUrl = backgroundDraftInfo.getImageUrl();
                // Solid-color and gradient backgrounds skip the group loader and use imageUrl only
                // as a file path. Other types try, in order, the attached item group with its
                // child path at the group select index, then a stored group guid with imageUrl,
                // then imageUrl as a file.
                if (backgroundDraftInfo.getResourceType() != BackgroundType.SOLID_COLOR
                        && backgroundDraftInfo.getResourceType() != BackgroundType.GRADIENT) {
                    BackgroundItemGroup backgroundItemGroup = backgroundDraftInfo.getBackgroundItemGroup();
                    if (backgroundItemGroup != null) {
                        backgroundBitmap = AdConfigManager.loadBackgroundBitmap(adHostActivity.getContext(), backgroundItemGroup.getGuid(),
                                (String) backgroundItemGroup.getBackgroundChildPaths().get(backgroundDraftInfo.getGroupSelectIndex()));
                    } else if (backgroundDraftInfo.getGroupGuid() != null && !TextUtils.isEmpty(imageUrl)) {
                        backgroundBitmap = AdConfigManager.loadBackgroundBitmap(adHostActivity.getContext(), backgroundDraftInfo.getGroupGuid(), backgroundDraftInfo.getImageUrl());
                    } else if (!TextUtils.isEmpty(imageUrl)) {
                        backgroundBitmap = BitmapFactory.decodeFile(imageUrl);
                    }
                } else if (!TextUtils.isEmpty(imageUrl)) {
                    backgroundBitmap = BitmapFactory.decodeFile(imageUrl);
                }
                // The bitmap may still be null here, e.g. a solid color with an empty imageUrl; it
                // is sent to the UI thread together with the draft info either way.
                ThreadUtils.runOnUiThread(new r_2(adHostActivity, 14, backgroundBitmap, backgroundDraftInfo));
                return;
            case 9:
                MakerEditActivity makerEditActivity = (MakerEditActivity) this.target;
                Bitmap bitmap5 = (Bitmap) this.argument;
                Logger logger4 = MakerEditActivity.LOG;
                makerEditActivity.getClass();
                // The bitmap is applied as a crop result.
                makerEditActivity.applyEditedBitmap(bitmap5, MainItemType.CROP);
                return;
            case 10:
                MakerEditActivity makerEditActivity2 = (MakerEditActivity) this.target;
                // The path is stored before showResultPage runs.
                makerEditActivity2.savedResultPath = (String) this.argument;
                makerEditActivity2.showResultPage();
                return;
            case 11:
                PhotoSaveResultFragment photoSaveResultFragment = (PhotoSaveResultFragment) this.target;
                FragmentActivity hostActivity = (FragmentActivity) this.argument;
                Logger logger5 = PhotoSaveResultFragment.logger;
                photoSaveResultFragment.getClass();
                // The host's type picks the path: an EditToolBarActivity handles its own dialog
                // and ad, and any other host goes through the fragment's callback.
                if (hostActivity instanceof EditToolBarActivity) {
                    EditToolBarActivity editToolBarActivity = (EditToolBarActivity) hostActivity;
                    editToolBarActivity.getClass();
                    // The progress dialog is dismissed by tag and showInterstitial is called
                    // before the isProActive check; when that check is true the result page is
                    // shown straight away.
                    DialogUtils.dismissDialog(editToolBarActivity, "PhotoSaveProgressFragment");
                    AdManager.showInterstitial("I_Save");
                    if (!ProStatusChecker.getInstance(editToolBarActivity).isProActive()) {
                        editToolBarActivity.adTracker.trackTriggerAds("I_Save");
                        // When an interstitial can be shown, adShown is set and this branch does
                        // not show the result page; otherwise tryShowAds gets the current adShown
                        // and the result page is shown at once.
                        if (AdManager.canShowInterstitial(editToolBarActivity, "I_Save")) {
                            editToolBarActivity.adShown = true;
                            AdManager.showWithLoading(editToolBarActivity, null, new SaveAdCallback(editToolBarActivity), "I_Save");
                            return;
                        }
                        editToolBarActivity.adTracker.tryShowAds("I_Save", editToolBarActivity.adShown);
                        editToolBarActivity.showResultPage();
                        return;
                    }
                    editToolBarActivity.showResultPage();
                    return;
                }
                // Other hosts need a callback that is a SaveResultHelper, or the cast throws; a
                // null callback ends the case. This path skips the dialog dismissal and the
                // isProActive check.
                PhotoSaveResultFragment.ResultCallback resultCallback = photoSaveResultFragment.callback;
                if (resultCallback != null) {
                    SaveResultHelper saveResultHelper = (SaveResultHelper) resultCallback;
                    AIFeatureActivity aiFeatureActivity2 = saveResultHelper.activity;
                    saveResultHelper.adTracker.trackTriggerAds("I_Save");
                    if (AdManager.canShowInterstitial(aiFeatureActivity2, "I_Save")) {
                        aiFeatureActivity2.adShown = true;
                        AdManager.showWithLoading(aiFeatureActivity2, null, new SaveResultHelper.EnhanceAdCallback(saveResultHelper), "I_Save");
                        return;
                    }
                    saveResultHelper.adTracker.tryShowAds("I_Save", aiFeatureActivity2.adShown);
                    String str2 = saveResultHelper.imagePath;
                    // An empty image path, or no save-result fragment on the activity, leaves the
                    // fragment untouched; otherwise the path is set before onFileSaved.
                    if (TextUtils.isEmpty(str2)) {
                        return;
                    }
                    PhotoSaveResultFragment photoSaveResultFragment2 = aiFeatureActivity2.saveResultFragment;
                    if (photoSaveResultFragment2 != null) {
                        photoSaveResultFragment2.filePath = str2;
                        photoSaveResultFragment2.onFileSaved();
                        return;
                    }
                    return;
                }
                return;
            case 12:
                ((EditRootView) this.target).onStickerClickListener.onStickerDoubleTap((app.photoeditor.sticker.StickerView) this.argument, StickerMode.BITMAP);
                return;
            case 13:
                FilterAdjustFragment filterAdjustFragment = (FilterAdjustFragment) this.target;
                FilterAdapter.CurvesResult curvesResult = (FilterAdapter.CurvesResult) this.argument;
                // switchFilter receives the title container, the seek bar and the curves info from
                // the result.
                filterAdjustFragment.switchFilter(filterAdjustFragment.adjustTitleContainer, filterAdjustFragment.filterSeekBar, curvesResult.info);
                return;
            default:
                // Here the target is the album model and the argument a Context, both handed
                // unchanged to the static refresh.
                CollageWidget.refreshPhotoList((AlbumModel) this.target, (Context) this.argument);
                return;
        }
    }
}
