/*
 * Packs a target object and an integer selector so that one Runnable class can carry many
 * unrelated deferred steps, such as hiding views, dismissing dialogs, reloading bitmaps, copying
 * assets or deleting a draft. The constructor stores both values. run switches on the selector,
 * casts the target to the type that branch expects and calls into it. Whoever posts the runnable
 * decides which thread it runs on, and branches 8 and 10 post their follow-up work to the main
 * thread themselves.
 */
package dispatch;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.adapter.RecommendFunctionAdapter.RecommendFunctionHolder;
import app.remove.OverlayListener;
import app.assets.AssetsCopier;
import app.assets.UiUtils;
import app.background.EditCanvasFragment;
import app.blur.BlurEditFragment;
import app.dialog3.CutoutErrorDialog;
import app.draft.ui.EditDraftDeleteListener;
import app.effects.callbacks.MirrorRectCallback;
import app.filter.FilterEditState;
import app.image.BitmapUtils2;
import app.log2.Logger;
import app.removeobject.ListTutorialAdapter;
import app.removeobject.ListTutorialAdapter.TutorialViewHolder;

import com.blankj.utilcode.util.ThreadUtils;
import com.smaato.sdk.richmedia.widget.j_2;
import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;
import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;
import com.welvelix.photoeditor.components.effects.fragments.CutoutResultListener;
import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;
import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment.DoubleExposeCallback;
import com.welvelix.photoeditor.components.effects.fragments.EditMirrorFragment;
import com.welvelix.photoeditor.components.effects.fragments.EditMotionFragment;
import com.welvelix.photoeditor.components.effects.fragments.ProcessResultCallback;
import com.welvelix.photoeditor.components.effects.fragments.ProcessResultCallback.MotionDialogCallback;
import com.welvelix.photoeditor.draft.ui.DraftListActivity;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.activity.AdjustActionHandler;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarFilterRunnable;
import com.welvelix.photoeditor.main.ui.activity.FunctionCutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity.MakerLayoutAddPhotoCallback;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;
import com.welvelix.photoeditor.tools.ninegrid.activity.NineGridImageEditorActivity;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$adPlayCallback$1;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import ads.CallbackWrapper;

import draft.storage.DraftFileUtils;

import net.pubnative.lite.sdk.network.PNHttpClient;
import net.pubnative.lite.sdk.network.PendingRequest;
import net.pubnative.lite.sdk.views.HyBidAdView;

import permission.actions.HuaweiPermissionHelper;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import ui.subscribe.dialog.ContinueRetrieveDialog;
import ui.subscribe.dialog.PurchaseDialog;

import app.vote.VoteBeginDialog;

/**
 * Runs one of several deferred actions on its target, chosen by the task id.
 */
public final class DelayedAction implements Runnable {
    /**
     * Selects the branch in run. Ids 0 to 27 each have their own branch, and any other value,
     * negative ones included, takes the default branch.
     */
    public final int taskId;
    /**
     * Receiver of the action. It must be an instance of the type the chosen branch casts to,
     * otherwise run throws ClassCastException.
     */
    public final Object target;

    /**
     * Takes the target first and the selector second, the reverse of the field order. Nothing is
     * checked here, so a mismatched pair only fails when run executes.
     */
    public DelayedAction(Object obj, int selector) {
        this.taskId = selector;
        this.target = obj;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        Object target = this.target;
        switch (taskId) {
            case 0:
                // Case 0 hands the permission activity to its static relaunch helper.
                PermissionRequestAutoCloseActivity.relaunchWhenGranted((PermissionRequestAutoCloseActivity) target);
                return;
            case 1:
                Activity hintActivity = (Activity) target;
                Logger hintLogger = HuaweiPermissionHelper.LOG;
                // Both message strings are resolved from the hint activity itself, so the target
                // must be an Activity.
                CommonAnimGuideEnableDialogActivity.start(hintActivity, false, hintActivity.getString(R.string.dialog_msg_single_option_enable), hintActivity.getString(R.string.text_show_top_of_other_apps));
                return;
            case 2:
                TutorialViewHolder viewHolder = (TutorialViewHolder) target;
                Logger tutorialLogger = ListTutorialAdapter.LOG;
                // INVISIBLE rather than GONE keeps the thumbnail's space in its row, so the item
                // layout does not shift.
                viewHolder.thumbnailView.setVisibility(View.INVISIBLE);
                return;
            case 3:
                OverlayListener overlayListener = (OverlayListener) target;
                // GONE takes the overlay out of layout entirely, unlike the INVISIBLE used for the
                // thumbnails above.
                overlayListener.fragment.overlayView.setVisibility(View.GONE);
                return;
            case 4:
                CutoutResultListener cutoutResultFragment = (CutoutResultListener) target;
                // Calling getClass throws NullPointerException here when the listener is null,
                // before any of its fields are read.
                cutoutResultFragment.getClass();
                DoubleExposeFragment doubleExposeFragment = cutoutResultFragment.editListener;
                DoubleExposeCallback doubleExposeCallback = doubleExposeFragment.callback;
                DoubleExposeFragment.LOG.b("==> cutout error");
                // The close callback is optional. When it is set, it is told to close with true
                // before any UI is torn down.
                if (doubleExposeCallback != null) {
                    doubleExposeCallback.onClose(true);
                }
                Activity activity = doubleExposeFragment.getActivity();
                // The error toast appears only when the fragment sits in a MakerEditActivity. A
                // null or different activity skips it.
                if (activity instanceof MakerEditActivity) {
                    UiUtils.showToast(activity, activity.getString(R.string.local_cutout_error_msg));
                }
                // Teardown runs in this order: the progress is dismissed, the explore step is
                // finished, then the dialog is dismissed with state loss allowed, so it does not
                // throw after the host has saved its state.
                doubleExposeFragment.dismissProgressFragment();
                doubleExposeFragment.finishExploreStep();
                doubleExposeFragment.dismissAllowingStateLoss();
                return;
            case 5:
                MirrorRectCallback mirrorCallback = (MirrorRectCallback) target;
                EditMirrorFragment editMirrorFragment = mirrorCallback.fragment;
                editMirrorFragment.mirrorView.dispatchMove(0.0F, 0.0F, editMirrorFragment.numModel);
                EditMirrorFragment.applyAutoMirror(editMirrorFragment);
                return;
            case 6:
                ProcessResultCallback processResultCallback = (ProcessResultCallback) target;
                processResultCallback.getClass();
                EditMotionFragment.logger.b("==> cutout error");
                CutoutErrorDialog cutoutErrorDialog = new CutoutErrorDialog();
                // The listener gets both the callback and the dialog it is attached to, and it is
                // set before the dialog is shown.
                cutoutErrorDialog.listener = new MotionDialogCallback(processResultCallback, cutoutErrorDialog);
                // The fragment's current activity is passed in, and it is null if the fragment is
                // detached. The dialog's simple class name serves as its tag.
                cutoutErrorDialog.showSafely(processResultCallback.fragment.getActivity(), CutoutErrorDialog.class.getSimpleName());
                return;
            case 7:
                DraftListActivity draftListActivity = (DraftListActivity) target;
                int noOpFlag = DraftListActivity.NO_OP_FLAG;
                // Case 7 only switches the draft list to its empty state.
                draftListActivity.showEmptyState();
                return;
            case 8:
                EditDraftDeleteListener editDraftDeleteListener = (EditDraftDeleteListener) target;
                // The draft is deleted synchronously on the calling thread. The follow-up
                // runnable, built from the same listener with selector 8, is posted to the main
                // thread only afterwards.
                DraftFileUtils.deleteDraft(editDraftDeleteListener.activity.draftId);
                ThreadUtils.runOnUiThread(new j_2(editDraftDeleteListener, 8));
                return;
            case 9:
                ((ChangeBackgroundActivity) target).binding.viewProgressContainer.setVisibility(View.GONE);
                return;
            case 10:
                EditToolBarActivity editToolBarActivity = (EditToolBarActivity) target;
                Logger toolBarLogger = EditToolBarActivity.LOG;
                // Both lists are cleared first, so a rerun rebuilds them instead of appending
                // duplicates.
                editToolBarActivity.filterStates.clear();
                editToolBarActivity.bitmapStates.clear();
                // photoCount bounds the loop and must not exceed the size of photos. Each photo is
                // decoded once at screen size, and the same Bitmap object goes into both lists
                // tagged with its index. A photo that fails to decode is skipped. With 3 photos
                // where the second fails, both lists hold indices 0 and 2, so list position no
                // longer equals photo index.
                for (int i5 = 0; i5 < editToolBarActivity.photoCount; i5++) {
                    Bitmap loadBitmapForScreen = BitmapUtils2.loadBitmapForScreen(editToolBarActivity.getContext(), ((Photo) editToolBarActivity.photos.get(i5)).uri);
                    if (loadBitmapForScreen != null) {
                        editToolBarActivity.filterStates.add(new FilterEditState(loadBitmapForScreen, i5, false));
                        editToolBarActivity.bitmapStates.add(new FilterEditState(loadBitmapForScreen, i5, false));
                    }
                }
                // Decoding happens on whatever thread runs this action. The refresh runnable with
                // selector 1 is posted to the UI thread only after both lists are complete.
                editToolBarActivity.runOnUiThread(new EditToolBarFilterRunnable(editToolBarActivity, 1));
                return;
            case 11:
                ((AdjustActionHandler) target).activity.hideContentProgress();
                return;
            case 12:
                FunctionCutoutActivity functionCutoutActivity = (FunctionCutoutActivity) target;
                // A container that is already GONE is left alone, so repeated calls do not restart
                // the fade.
                if (functionCutoutActivity.twoDragTipContainer.getVisibility() != View.GONE) {
                    FunctionCutoutActivity.LOG.b("hideTopTipContainerAnimation");
                    functionCutoutActivity.twoDragTipContainer.setVisibility(View.GONE);
                    // Fades from fully opaque to fully transparent over 800 ms and plays once.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(800L);
                    alphaAnimation.setRepeatCount(0);
                    functionCutoutActivity.twoDragTipContainer.setAnimation(alphaAnimation);
                    return;
                }
                return;
            case 13:
                ((MakerLayoutAddPhotoCallback) target).activity.exitEditToolBar();
                return;
            case 14:
                RecommendFunctionHolder recommendFunctionHolder = (RecommendFunctionHolder) target;
                // Hides the recommendation icon but keeps its space, as with the tutorial
                // thumbnail.
                recommendFunctionHolder.icon.setVisibility(View.INVISIBLE);
                return;
            case 15:
                BlurEditFragment blurEditFragment = (BlurEditFragment) target;
                Logger blurLogger = BlurEditFragment.LOG;
                blurEditFragment.applyBlur();
                return;
            case 16:
                EditCanvasFragment editCanvasFragment = (EditCanvasFragment) target;
                // Case 16 calls the fragment's static loader with the fragment as its argument.
                EditCanvasFragment.loadRecentItems(editCanvasFragment);
                return;
            case 17:
                StickerModelItem stickerModelItem = (StickerModelItem) target;
                int defaultMode = StickerModelItem.DEFAULT_MODE;
                stickerModelItem.openStickerStore();
                return;
            case 18:
                AssetsCopier assetsCopier = (AssetsCopier) target;
                Logger assetsLogger = AssetsCopier.log;
                // getClass throws on a null copier. The copy itself is static and receives the
                // guide-demo asset folder name.
                assetsCopier.getClass();
                AssetsCopier.copyAssets(AssetsDirDataType.GUIDE_DEMO.getName());
                return;
            case 19:
                VoteBeginDialog voteBeginDialog = (VoteBeginDialog) target;
                View view = voteBeginDialog.view;
                // The view field must already hold the inflated layout, and that id must belong to
                // an AppCompatImageView for the cast to succeed.
                AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.iv_vote_top_bg);
                Dialog dialog = voteBeginDialog.getDialog();
                // When there is no dialog or no window, the branch returns without resizing
                // anything.
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // The decor view's measured width is 0 before the first layout pass, which
                        // then yields a 0 by 0 image.
                        int width = window.getDecorView().getMeasuredWidth();
                        // Keeps a width to height ratio of 2.02 to 1. A width of 1080 gives 1080 /
                        // 2.02 = 534.65, truncated to 534.
                        int height = (int) (width / 2.02f);
                        // The cast requires the image's parent to be a LinearLayout. Any other
                        // parent type throws ClassCastException here.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) appCompatImageView.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width = width;
                            layoutParams.height = height;
                        }
                        // The params are set back on the view so that it lays out again with the
                        // new size.
                        appCompatImageView.setLayoutParams(layoutParams);
                        return;
                    }
                    return;
                }
                return;
            case 20:
                PhotosSingleSelectorActivity singleSelectorActivity = (PhotosSingleSelectorActivity) target;
                Logger selectorLogger = PhotosSingleSelectorActivity.LOG;
                // Case 20 reloads the album list of the single-photo picker.
                singleSelectorActivity.refreshAlbums();
                return;
            case 21:
                // The dialog's callback may be null, in which case nothing is dismissed. When it
                // is set, its target must be a PurchaseDialog.
                CallbackWrapper callbackWrapper = ((ContinueRetrieveDialog) target).callback;
                if (callbackWrapper != null) {
                    ((PurchaseDialog) callbackWrapper.target).dismissAllowingStateLoss();
                    return;
                }
                return;
            case 22:
                NineGridImageEditorActivity editorActivity = (NineGridImageEditorActivity) target;
                // sourceBitmap must be non-null. It is first encoded as JPEG at quality 100 to
                // measure its compressed size.
                Bitmap bitmap = editorActivity.sourceBitmap;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // Integer division by 1048576 means this branch runs only from 5 MiB up. For
                // example, 6,000,000 bytes gives 5, which is above 4, while 5,000,000 bytes gives
                // 4 and goes to the quality loop instead.
                if ((baos.toByteArray().length / 1048576) > 4) {
                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    byte[] imgData = baos.toByteArray();
                    // A bounds-only decode fills the options' size fields without allocating
                    // pixels.
                    bitmapOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(imgData, 0, imgData.length, bitmapOptions);
                    // A sample size of 2 halves width and height, so 4000 by 3000 decodes at 2000
                    // by 1500. RGB_565 uses 2 bytes per pixel instead of 4, giving about 6 MB
                    // rather than 48 MB at ARGB_8888.
                    bitmapOptions.inSampleSize = 2;
                    bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                    bitmapOptions.inJustDecodeBounds = false;
                    editorActivity.sourceBitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length, bitmapOptions);
                } else {
                    // Re-encodes until the JPEG is at most 1024 KiB by integer division, which
                    // means under 1025 KiB. The first pass re-encodes at 100, and each pass then
                    // lowers the quality by 10, so 100, 90, 80 and so on are tried in turn.
                    while ((baos.toByteArray().length / 1024) > 1024) {
                        baos.reset();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                        quality -= 10;
                    }
                    // The replacement sourceBitmap is decoded from the final JPEG bytes, so it
                    // carries that compression.
                    editorActivity.sourceBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
                }
                // Message 17 is sent to the activity's handler once sourceBitmap has been
                // replaced, in either branch.
                editorActivity.handler.sendEmptyMessage(17);
                return;
            case 23:
                // Cases 23 to 27 each pass the target to a static helper of the SDK class imported
                // for that case.
                BannerAd$adPlayCallback$1.f((BannerAd) target);
                return;
            case 24:
                BaseFullscreenAd$play$2.b((BaseFullscreenAd) target);
                return;
            case 25:
                NativeAd$adPlayCallback$1.c((NativeAd) target);
                return;
            case 26:
                MRAIDPresenter.a((MRAIDPresenter) target);
                return;
            case 27:
                PNHttpClient.a((PendingRequest) target);
                return;
            default:
                // The default branch covers every id other than 0 to 27 and casts the target to
                // the view type imported for it. A wrong id therefore fails with
                // ClassCastException unless the target happens to be that type.
                HyBidAdView.a((HyBidAdView) target);
                return;
        }
    }
}
