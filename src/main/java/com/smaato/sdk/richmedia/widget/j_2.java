/*
 * Packs many small deferred actions from screens, dialogs and ad components into one Runnable
 * class. The constructor fixes a payload and a case id, and run casts the payload to the type that
 * case expects and performs exactly one action on it. Instances share no state with each other;
 * the cases only read static fields or call static helpers of the target classes. Most cases
 * change views, dialogs, fragments or activities, which Android allows only on the thread that
 * created those views, so the runnable must run there. Some cases check the owner's lifecycle,
 * such as a finishing or destroyed activity or a recycled bitmap, because they may run after the
 * owner is gone; the rest act without any check.
 */
package com.smaato.sdk.richmedia.widget;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.adapter.PosterDetailDialog;
import app.aitools.AIEyesFragment;
import app.assets.AssetsCopier;
import app.background.BackgroundColorController;
import app.background.EditCanvasFragment;
import app.callback.RenderActionConsumer;
import app.callbacks.ItemMatchPredicate;
import ui.tutorial.HeightenTutorialDialog;
import app.dialog3.FreeTrialVipDialog;
import app.dialog3.ProcessingDialog;
import app.draft.ui.EditDraftDeleteListener;
import app.floatimage.FloatImageContainer;
import app.label.StickerViewModel;
import app.purchase.PurchaseLicenseController;
import app.scrapbook.ScrapbookItemView;
import app.shadow.ShadowBorderToolBar;
import app.task.DetachSafeRunnable;
import app.ui.listener.ItemSelectCallback;
import border.BorderItem;
import changebackground.ui.BorderAdapter;
import com.ironsource.xl_2;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter$c;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;
import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;
import com.welvelix.photoeditor.draft.bean.draft.DraftFrameBorderInfo;
import com.welvelix.photoeditor.draft.bean.draft.DraftItemBean;
import com.welvelix.photoeditor.draft.bean.draft.DraftPhoto;
import com.welvelix.photoeditor.draft.ui.EditDraftActivity;
import com.welvelix.photoeditor.effect.beauty.view.AdjustLegView;
import com.welvelix.photoeditor.explore.ExploreFunctionInfo;
import com.welvelix.photoeditor.layout.LayoutPreviewView;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.activity.BorderSelectListener;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerScrapbookActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarStickerListener;
import com.welvelix.photoeditor.main.ui.activity.developer.MiscInfoDebugActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditMode;
import com.welvelix.photoeditor.tools.elvifen.ui.activity.ScanElviFenActivity;
import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;

import editor.text.panel.EditorPanel;

import app.log2.Logger;

import photo.saveresult.CallbackHost;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import java.util.List;
import java.util.Optional;

/**
 * Runs one of several deferred actions on the payload, selected by the case id.
 */
public final class j_2 implements Runnable {
    /**
     * Selects the action in run; any value outside 0 to 28 falls through to the banner ad
     * callback.
     */
    public final int caseId;
    /**
     * The payload's expected type depends on caseId and is cast without checks, so a wrong pairing
     * throws ClassCastException when run executes.
     */
    public final Object payload;

    /**
     * Payload comes first and the case id second. Both are final, so each instance is bound to one
     * target and one action, and running it again repeats the same action on the same object.
     */
    public j_2(final Object payload, final int caseId) {
        this.caseId = caseId;
        this.payload = payload;
    }

    /**
     * run returns nothing and reports no outcome, so callers cannot learn whether a guarded case
     * skipped its action.
     */
    @Override
    public final void run() {
        // Every case ends in return, so no case falls through into the next and each id runs
        // exactly one action.
        switch (caseId) {
            // Destroys the rich media web view held as payload; nothing else is touched and no
            // lifecycle check is made first.
            case 0: ((RichMediaWebView) payload).destroy(); return;
            // The click event goes to the state machine first, then the view is updated only if
            // the weak reference still holds it.
            case 1: { VastVideoPlayerPresenter p = ((VastVideoPlayerPresenter$c) payload).this$0; p.vastVideoPlayerStateMachine.onEvent(com.smaato.sdk.video.vast.vastplayer.VastPlayerEvent.CLICKED); Objects.onNotNull((VastVideoAdPlayerView) p.vastVideoPlayerViewReference.get(), new RenderActionConsumer(12)); return; }
            // Hands the payload, cast to VideoPlayerView, to the static l of that class; this case
            // adds no logic of its own.
            case 2: VideoPlayerView.l((VideoPlayerView) payload); return;
            // Likewise hands the payload, cast to VastElementPresenterImpl, to the static b of
            // that class.
            case 3: VastElementPresenterImpl.b((VastElementPresenterImpl) payload); return;
            // Delegates entirely to runIfAttached; this case adds no attachment check of its own.
            case 4: ((DetachSafeRunnable) payload).runIfAttached(); return;
            // Does nothing without a usable source bitmap. The container is sized from the view's
            // current width and height, so this must run after layout, or both are 0. needShowAd
            // becomes true only when a resource id and both adapters are present. If there is no
            // match, or no jump is made, the fragment's own dialog is shown.
            case 5: { LightFxFragment lightFxFragment = (LightFxFragment) payload; int right = lightFxFragment.doubleExposeView.getWidth(); int bottom = lightFxFragment.doubleExposeView.getHeight(); if (lightFxFragment.srcBitmap == null || lightFxFragment.srcBitmap.isRecycled()) return; lightFxFragment.imageContainer = new FloatImageContainer(lightFxFragment.context, null, 0); lightFxFragment.imageContainer.originX = right; lightFxFragment.imageContainer.originY = bottom; lightFxFragment.imageContainer.removeAllViews(); lightFxFragment.imageContainer.parentView = (ViewGroup) LayoutInflater.from(lightFxFragment.imageContainer.getContext()).inflate(R.layout.view_float_image_container, lightFxFragment.imageContainer, true).findViewById(R.id.view_photo_container); lightFxFragment.doubleExposeView.addView(lightFxFragment.imageContainer, new ViewGroup.LayoutParams(-1, -1)); LightFxFragment.LOG.debug("JumpToTargetResource enter"); Bundle bundle = lightFxFragment.getArguments(); boolean jumpToTarget = false; if (bundle != null) { ExploreFunctionInfo exploreFunctionInfo = (ExploreFunctionInfo) bundle.getParcelable("EXTRA_RESOURCE_ID"); if (exploreFunctionInfo != null) { String string = exploreFunctionInfo.resourceId; if (string == null || string.isEmpty()) { } else if (lightFxFragment.lightFxAdapter == null || lightFxFragment.tabAdapter == null) { } else { lightFxFragment.adEnabled = exploreFunctionInfo.isLastFunction; Optional just = lightFxFragment.infoList.stream().filter(new ItemMatchPredicate(string, 1)).findFirst(); if (just.isPresent()) { just.ifPresent(new ItemSelectCallback(lightFxFragment, 1)); } else { lightFxFragment.showOwnDialog(); } jumpToTarget = true; } } } lightFxFragment.needShowAd = jumpToTarget; if (!jumpToTarget) lightFxFragment.showOwnDialog(); return; }
            // The log line marks this as the cutout error path. A new ProcessingDialog is made on
            // each run, and its callback is given both the process callback and that same dialog,
            // so the callback can act on the dialog it came with. The callback is set before
            // showSafely so the dialog never shows without it. The host is the activity of the
            // callback's fragment, which Fragment.getActivity gives as null once the fragment is
            // detached.
            case 6: { EditMagicBgFragment.MagicBgProcessCallback magicBgProcessCallback = (EditMagicBgFragment.MagicBgProcessCallback) payload; EditMagicBgFragment.LOG.debug("==> cutout error"); ProcessingDialog processingDialog = new ProcessingDialog(); processingDialog.callback = new EditMagicBgFragment.MagicBgProcessCallback.ProcessDialogCallback(magicBgProcessCallback, processingDialog); processingDialog.showSafely(magicBgProcessCallback.fragment.getActivity(), ProcessingDialog.class.getSimpleName()); return; }
            // The payload must be the FragmentActivity itself, not a fragment; the static
            // showFreeTrialDialog is handed that activity.
            case 7: FreeTrialVipDialog.showFreeTrialDialog((FragmentActivity) payload); return;
            // The listener only serves to reach its activity; the draft editor is then closed
            // through finishWithResult rather than a plain finish call.
            case 8: { EditDraftDeleteListener draftFinishCallback = (EditDraftDeleteListener) payload; int flag = EditDraftActivity.NO_OP_FLAG; draftFinishCallback.activity.finishWithResult(); return; }
            // Dismissing allows state loss so it cannot throw after state is saved; a finishing or
            // destroyed activity is left alone.
            case 9: { HeightenTutorialDialog dismissibleDialog = (HeightenTutorialDialog) payload; int dialogId = HeightenTutorialDialog.INITIAL_VALUE; Activity activity = dismissibleDialog.getActivity(); if (activity == null || activity.isFinishing() || activity.isDestroyed()) return; dismissibleDialog.dismissAllowingStateLoss(); return; }
            // Only updateRect runs; no invalidate is issued from this case, so any redraw is left
            // to updateRect itself.
            case 10: { AdjustLegView adjustLegView = (AdjustLegView) payload; int topLimit = AdjustLegView.topLimit; adjustLegView.updateRect(); return; }
            // Uses GONE rather than INVISIBLE, so the no-face layout also gives up its space in
            // the layout.
            case 11: ((AIEyesFragment) payload).noFaceLayout.setVisibility(View.GONE); return;
            // Ends any gesture by setting the touch mode to NONE; invalidate then schedules a
            // redraw so the view is drawn in its idle state.
            case 12: { LayoutPreviewView layoutView = (LayoutPreviewView) payload; layoutView.touchMode = LayoutPreviewView.TouchMode.NONE; layoutView.invalidate(); return; }
            // On a non-null callback, onPurchaseComplete is always followed by onPurchaseCanceled,
            // so both handlers run in that order.
            case 13: { PurchaseLicenseController.PurchaseCallback purchaseCallback = (PurchaseLicenseController.PurchaseCallback) payload; if (purchaseCallback != null) { purchaseCallback.onPurchaseComplete(); purchaseCallback.onPurchaseCanceled(); } return; }
            // The adapter list is swapped for photoList before notifying. A selectedPosition of 0
            // or less re-applies nothing. Larger positions map to index minus one; for example, 3
            // re-applies borders.get(2).
            case 14: { ChangeBackgroundActivity changeBackgroundActivity = (ChangeBackgroundActivity) payload; BorderAdapter borderAdapter = changeBackgroundActivity.borderAdapter; borderAdapter.borders = changeBackgroundActivity.photoList; borderAdapter.notifyItemRangeChanged(0, changeBackgroundActivity.photoList.size()); View editView = changeBackgroundActivity.editView; editView.post(new com.smaato.sdk.core.openmeasurement.b_2(editView, 18)); changeBackgroundActivity.binding.viewProgressContainer.setVisibility(8); int selectedPosition = borderAdapter.selectedPosition; if (selectedPosition > 0) { BorderItem borderItem = borderAdapter.borders.get(selectedPosition - 1); ((BorderSelectListener) borderAdapter.listener).applyBorderItem(borderItem); } return; }
            // The listener only supplies the toolbar activity, which is switched into sticker
            // editing mode.
            case 15: { EditToolBarStickerListener stickerController = (EditToolBarStickerListener) payload; stickerController.activity.switchEditMode(EditMode.EDIT_STICKER); return; }
            // Hides the color picker with 4, the value of View.INVISIBLE, so it keeps its layout
            // space, and clears its listeners so later picks reach no old handler. Unlike case 23,
            // no color selection is reset.
            case 16: { EditToolBarActivity.ToolBarCallback toolBarCallback = (EditToolBarActivity.ToolBarCallback) payload; EditToolBarActivity adHostActivity = toolBarCallback.activity; adHostActivity.colorPickerView.setVisibility(4); adHostActivity.colorPickerView.clearListeners(); return; }
            // Skips the refresh once the activity is destroyed, because this may run after
            // teardown.
            case 17: { EditToolBarActivity adHostActivity = (EditToolBarActivity) payload; Logger logger = EditToolBarActivity.LOG; if (adHostActivity.isDestroyed()) return; adHostActivity.refreshEditState(); return; }
            // Resets the maker layout through the callback's activity after a photo edit; no
            // lifecycle check is made first.
            case 18: { MakerLayoutActivity.MakerLayoutAddPhotoCallback makerLayoutAddPhotoCallback = (MakerLayoutActivity.MakerLayoutAddPhotoCallback) payload; makerLayoutAddPhotoCallback.activity.resetLayoutAfterEdit(); return; }
            // Restores each photo's matrices pairwise, up to the shorter of the two lists; for
            // example, 4 views and 3 photos restore 3. Null matrices or null stored values are
            // skipped. Background, stickers, texts, filters and ratio are restored afterwards,
            // then border and shadow progress, but only when a border info and a toolbar exist; the
            // draft is restored once.
            case 19: { MakerScrapbookActivity makerScrapbookActivity = (MakerScrapbookActivity) payload; int state = MakerScrapbookActivity.DEFAULT_INDEX; DraftItemBean draftItemBean = makerScrapbookActivity.draftItem; if (draftItemBean != null && makerScrapbookActivity.scrapbookLayout != null) { List<DraftPhoto> mPhotoList = draftItemBean.getBaseInfo().getPhotoList(); List<ScrapbookItemView> scrapbookItemViewList = makerScrapbookActivity.scrapbookLayout.getScrapbookItemViewList(); if (!scrapbookItemViewList.isEmpty()) { for (int i = 0; i < scrapbookItemViewList.size() && i < mPhotoList.size(); i++) { ScrapbookItemView scrapbookItemView = scrapbookItemViewList.get(i); if (scrapbookItemView != null) { DraftPhoto draftPhoto = mPhotoList.get(i); Matrix srcMatrix = scrapbookItemView.getSrcMatrix(); if (srcMatrix != null && draftPhoto.getImageMatrixValues() != null) srcMatrix.setValues(draftPhoto.getImageMatrixValues()); Matrix borderMatrix = scrapbookItemView.getBorderMatrix(); if (borderMatrix != null && draftPhoto.getBorderMatrixValues() != null) borderMatrix.setValues(draftPhoto.getBorderMatrixValues()); scrapbookItemView.rotate(0.0f); scrapbookItemView.setUsing(false); } } } } makerScrapbookActivity.restoreBackgroundFromDraft(); makerScrapbookActivity.restoreStickersFromDraft(); makerScrapbookActivity.restoreTextsFromDraft(); makerScrapbookActivity.restoreFiltersFromDraft(); makerScrapbookActivity.restoreRatioFromDraft(); DraftItemBean draftItemBean2 = makerScrapbookActivity.draftItem; if (draftItemBean2 != null && makerScrapbookActivity.scrapbookLayout != null) { DraftFrameBorderInfo draftFrameBorderInfo = draftItemBean2.getDraftFrameBorderInfo(); if (draftFrameBorderInfo != null) { int progress = draftFrameBorderInfo.getProgress(); ShadowBorderToolBar shadowBorderToolBar = makerScrapbookActivity.borderToolBar; if (shadowBorderToolBar != null) shadowBorderToolBar.setBorderProgress(progress); int shadowProgress = draftFrameBorderInfo.getShadowProgress(); ShadowBorderToolBar shadowBorderToolBar2 = makerScrapbookActivity.borderToolBar; if (shadowBorderToolBar2 != null) shadowBorderToolBar2.setShadowProgress(shadowProgress); } } makerScrapbookActivity.draftItem = null; return; }
            // Reads advertisingId when run executes, not when the runnable is built, so the debug
            // item shows whatever value the activity holds at that moment.
            case 20: { MiscInfoDebugActivity miscInfoDebugActivity = (MiscInfoDebugActivity) payload; miscInfoDebugActivity.advertisingIdItem.setValue(miscInfoDebugActivity.advertisingId); return; }
            // resumeDownload is true only for DOWNLOADED. Any other state leaves the button and
            // the flag as they were.
            case 21: { PosterDetailDialog posterDetailDialog = (PosterDetailDialog) payload; int noPosition = PosterDetailDialog.NO_POSITION; switch (posterDetailDialog.posterItem.downloadState) { case UN_DOWNLOAD: posterDetailDialog.downloadButton.showIdle(); posterDetailDialog.resumeDownload = false; break; case DOWNLOADING: posterDetailDialog.downloadButton.setProgress(posterDetailDialog.posterItem.downloadProgress); posterDetailDialog.resumeDownload = false; break; case DOWNLOADED: posterDetailDialog.downloadButton.showComplete(); posterDetailDialog.resumeDownload = true; break; default: break; } return; }
            // Shows the result only on a live activity. An IllegalStateException raised here is
            // printed and swallowed, so the runnable never propagates it.
            case 22: { CallbackHost callbackHost = (CallbackHost) payload; int defaultState = CallbackHost.DEFAULT_STATE; try { Activity activity = callbackHost.getActivity(); if (activity != null && !activity.isFinishing()) { View resultView = callbackHost.resultView; if (resultView != null) resultView.setVisibility(View.VISIBLE); } } catch (IllegalStateException e) { e.printStackTrace(); } return; }
            // An index of -1 clears the color selection after the picker is hidden and reset.
            case 23: { EditCanvasFragment editCanvasFragment = ((BackgroundColorController) payload).owner; editCanvasFragment.colorPickerView.setVisibility(View.INVISIBLE); editCanvasFragment.colorPickerView.clearListeners(); editCanvasFragment.colorAdapter.setSelectedPosition(-1); return; }
            // Selects type index 0, the first entry of the text type adapter.
            case 24: ((EditorPanel) payload).textTypeAdapter.selectType(0); return;
            // Copies assets for the MAGIC_BG data type by passing the directory name that
            // AssetsDirDataType gives for it to the static copyAssets.
            case 25: { AssetsCopier assetsCopier = (AssetsCopier) payload; Logger logger = AssetsCopier.log; AssetsCopier.copyAssets(AssetsDirDataType.MAGIC_BG.getName()); return; }
            // Calls the static loadCustomStickers with the view model as its argument, not an
            // instance method.
            case 26: StickerViewModel.loadCustomStickers((StickerViewModel) payload); return;
            // Scan state 3 is set without any check that the activity is still alive.
            case 27: { ScanElviFenActivity scanBigFilesActivity = (ScanElviFenActivity) payload; Logger logger = ScanElviFenActivity.LOG; scanBigFilesActivity.setScanState(3); return; }
            // Hands the payload, cast to xl_2, to the static b of BannerAdLoader.
            case 28: BannerAdLoader.b((xl_2) payload); return;
            // The cast to BannerAd means a stray id paired with another payload throws
            // ClassCastException here instead of being ignored.
            default: BannerAd$adPlayCallback$1.e((BannerAd) payload); return;
        }
    }
}
