/*
 * Runs one of several unrelated actions chosen by an integer kind, and each branch casts the
 * stored target and argument to the types it expects. Branches open permission and guide screens,
 * consume billing purchase tokens, and update the background, cutout, maker and edit screens once
 * their data is ready. Others decode a photo for a canvas or forward ad errors to ad-library
 * handlers. Run keeps no state between calls. A kind paired with objects of other types fails with
 * ClassCastException.
 */
package permission.actions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.v0_2;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.HuaweiAntiKilledGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity;
import com.welvelix.license.business.IabController;
import com.welvelix.photoeditor.components.cutout.data.CutoutModelType;
import com.welvelix.photoeditor.explore.ExploreActionInfo;
import com.welvelix.photoeditor.explore.ExploreFunctionInfo;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.VungleInitializer;

import java.util.ArrayList;
import java.util.List;

import net.pubnative.lite.sdk.mraid.MRAIDView;

import changebackground.ui.BorderAdapter;
import app.background.BackgroundBitmapRunnable;
import app.background.EditCanvasFragment;
import billing.ConsumeResultListener;
import app.log2.AppContextHolder;
import app.log2.Logger;
import app.aitools.SelectionConsumer;
import cutout2.CutoutItemView;
import cutout2.CutoutLayout;
import explore.ExploreFunctionManager;
import app.image.BitmapUtils2;
import app.permission.PermissionHelper;
import neon2.ItemPredicate;
import app.task.TaskRunnable2;
import submenu.SubMenuTitleHolder;

public final class PermissionActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Kinds 0 to 14 have branches, and kind 3 shares its branch with
     * every unlisted value.
     */
    public final int kind;
    /**
     * Object acted on, such as a screen, billing controller or ad; kinds 0 to 2 never read it.
     */
    public final Object target;
    /**
     * Value handed to the action, such as an activity, bitmap, token list or error. run() reads it
     * into obj and the target into obj2, the reverse of the constructor's parameter order.
     */
    public final Object argument;

    public PermissionActionRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            // SDK_INT above O, that is API 27 or later, gets the combined dialog; API 26 itself
            // and below get the older dialog.
            case 0:
                Activity huaweiActivity = (Activity) obj;
                huaweiActivity.startActivity(Build.VERSION.SDK_INT > Build.VERSION_CODES.O
                        ? new Intent(huaweiActivity, MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.class)
                        : new Intent(huaweiActivity, HuaweiAntiKilledGuideDialogActivity.class));
                return;
            case 1:
                Activity activity = (Activity) obj;
                Logger logger = MiuiPermissionUtil.LOG;
                // From Android P the overlay settings screen for this package opens and guide 4
                // follows. If that launch throws, or on earlier releases, MiuiPermissionUtil's
                // permission editor opens with code 32 and no guide is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Logger logger2 = PermissionHelper.logger;
                    try {
                        Uri parse = Uri.parse("package:" + activity.getPackageName());
                        activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", parse));
                    } catch (Exception e) {
                        PermissionHelper.logger.error(null, e);
                        MiuiPermissionUtil.openPermissionEditor(activity, 32);
                        return;
                    }
                } else {
                    MiuiPermissionUtil.openPermissionEditor(activity, 32);
                    return;
                }
                // Reached only when the overlay intent launched without error.
                CommonGuideDialogActivity.showGuideByType(4, activity);
                return;
            case 2:
                Activity vivoActivity = (Activity) obj;
                Logger extraLogger = ExtraPermissionUtil.LOG;
                try {
                    // Asks the package manager for another installed package's launch intent; when
                    // that package has none, the result is null and nothing opens.
                    Intent launchIntentForPackage = vivoActivity.getPackageManager()
                            .getLaunchIntentForPackage("com.iqoo.secure");
                    if (launchIntentForPackage != null) {
                        vivoActivity.startActivity(launchIntentForPackage);
                        // Guide 64 follows only a successful launch; any exception is caught and
                        // logged.
                        CommonGuideDialogActivity.showGuideByType(64, vivoActivity);
                    }
                } catch (Exception e) {
                    ExtraPermissionUtil.LOG.error(null, e);
                }
                return;
            case 3:
            // Kind 3 and every kind without its own case land here. A new kind added without a
            // case takes this branch and its casts.
            default:
                MRAIDView.b((MRAIDView) obj2, (String) obj);
                return;
            case 4:
                IabController iabController = (IabController) obj2;
                List tokens = (List) obj;
                Logger iabLogger = IabController.logger;
                // Each token gets its own ConsumeResultListener and is consumed asynchronously, so
                // results come back through that listener, not here. A null token throws
                // IllegalArgumentException after its listener is built. Tokens earlier in the list
                // are then already submitted and later ones are skipped.
                for (String purchaseToken : (List<String>) tokens) {
                    ConsumeResultListener listener = new ConsumeResultListener(purchaseToken);
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    com.android.billingclient.api.ConsumeParams consumeParams = com.android.billingclient.api.ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    iabController.billingClient.consumeAsync(consumeParams, listener);
                }
                return;
            case 5:
                ChangeBackgroundActivity changeBackgroundActivity = (ChangeBackgroundActivity) obj2;
                Bitmap bitmap = (Bitmap) obj;
                // A null bitmap makes this kind do nothing.
                if (bitmap != null) {
                    BorderAdapter borderAdapter = changeBackgroundActivity.borderAdapter;
                    // The adapter now refers to the activity's own photo list, not a copy, and is
                    // refreshed across its whole size.
                    borderAdapter.borders = changeBackgroundActivity.photoList;
                    borderAdapter.notifyItemRangeChanged(0, changeBackgroundActivity.photoList.size());
                    // The picture is laid out at the photo's own ratio, the one the ratio panel's cancel
                    // returns to.
                    changeBackgroundActivity.originalRatioInfo = new ratio.RatioInfo(changeBackgroundActivity.processedBitmap.getWidth(), changeBackgroundActivity.processedBitmap.getHeight());
                    // Current and original start as the same object. The ratio comes from
                    // processedBitmap, not the argument bitmap: a 1080 by 1920 bitmap gives
                    // RatioInfo(1080, 1920).
                    changeBackgroundActivity.currentRatioInfo = changeBackgroundActivity.originalRatioInfo;
                    // The chosen ratio is applied before the bitmap task is queued on the edit
                    // view, so that task runs only after this step.
                    changeBackgroundActivity.applyRatio(changeBackgroundActivity.currentRatioInfo, false);
                    changeBackgroundActivity.editView.post(new TaskRunnable2(16, changeBackgroundActivity.editView, bitmap));
                    // new Handler() binds to the calling thread's looper, so this kind must run on
                    // a thread that has one; the follow-up runs 50 ms later.
                    new Handler().postDelayed(new com.smaato.sdk.richmedia.widget.j_2(changeBackgroundActivity, 14), 50L);
                    return;
                }
                return;
            case 6:
                // Completion step for a cutout run. It ends the progress state, enables editing,
                // and reveals the mask, compare button and edit area.
                CutoutActivity cutoutActivity = (CutoutActivity) obj2;
                CutoutModelType cutoutModelType = (CutoutModelType) obj;
                cutoutActivity.isProgressFinished = true;
                cutoutActivity.binding.clScaleAnimationView.setVisibility(View.GONE);
                cutoutActivity.binding.cutoutContainerView.setEnable(true);
                // Mask height is copied from the background image so the two layers line up.
                cutoutActivity.mMaskLP.height = cutoutActivity.binding.ivImageBackgroundShow.getHeight();
                cutoutActivity.binding.ivImageMaskShow.setLayoutParams(cutoutActivity.mMaskLP);
                cutoutActivity.binding.rlAutoCutoutTipContainer.setVisibility(View.GONE);
                cutoutActivity.updateFeedbackTip();
                cutoutActivity.binding.setNextBtnIsEnabled(Boolean.TRUE);
                cutoutActivity.binding.setManualBtnIsEnable(Boolean.TRUE);
                cutoutActivity.modelAdapter.highlightEnabled = false;
                cutoutActivity.binding.ivCompared.setVisibility(View.VISIBLE);
                cutoutActivity.binding.ivImageMaskShow.setVisibility(View.VISIBLE);
                cutoutActivity.binding.editRootView.setVisibility(View.VISIBLE);
                // The precise-mode tip appears only after a QUICK run and only while the feedback
                // tip is hidden, so this branch does not show it alongside the feedback tip.
                if (cutoutModelType == CutoutModelType.QUICK && cutoutActivity.binding.viewFeedbackContainer.rlFeedbackTipContainer.getVisibility() == View.GONE) {
                    cutoutActivity.binding.rlPreciseTipContainer.setVisibility(View.VISIBLE);
                }
                // isEmptyLocation is set by kind 7, so that kind must run first for this check to
                // reflect the latest result. An empty cutout skips the explore follow-up entirely.
                if (!cutoutActivity.isEmptyLocation) {
                    List<ExploreFunctionInfo> functionList = ExploreFunctionManager.getInstance().getItems();
                    Logger logger3 = CutoutActivity.LOG;
                    // getItems() must return an ArrayList or these casts throw, and only the first
                    // entry is considered.
                    if (functionList != null && !((ArrayList) functionList).isEmpty()) {
                        logger3.debug("functionList = " + functionList);
                        ExploreFunctionInfo exploreFunctionInfo = (ExploreFunctionInfo) ((ArrayList) functionList).get(0);
                        if (exploreFunctionInfo == null) {
                            logger3.debug("currentFunction == null");
                            return;
                        }
                        logger3.debug("main function is " + exploreFunctionInfo.function + " time = " + System.currentTimeMillis());
                        // True only when that entry is the sole queued function: a list of one
                        // gives true, a list of two gives false. It is set before the CUTOUT
                        // check, so non-cutout entries are marked too.
                        exploreFunctionInfo.isLastFunction = ExploreFunctionManager.getInstance().getItems().size() == 1;
                        if (exploreFunctionInfo.function != SubMenuEditToolBarType.CUTOUT) {
                            logger3.debug(new StringBuilder("currentFunction.getFunction() != SubMenuEditToolBarType.CUTOUT = ")
                                    .append(exploreFunctionInfo.function).toString());
                            return;
                        }
                        List<ExploreActionInfo> list = exploreFunctionInfo.actions;
                        if (list != null && !list.isEmpty()) {
                            // The first action passing ItemPredicate(1) goes to SelectionConsumer
                            // with code 2; with no match nothing happens.
                            list.stream().filter(new ItemPredicate(1)).findFirst().ifPresent(new SelectionConsumer(cutoutActivity, 2));
                            return;
                        }
                        return;
                    }
                    logger3.debug("functionList == null || functionList.isEmpty()");
                    return;
                }
                return;
            case 7:
                CutoutActivity resultActivity = (CutoutActivity) obj2;
                // Pair of a bitmap list and bounds. Index 0 of the list is the mask and index 1
                // the cutout, so the list needs at least two entries and the bounds array at least
                // four.
                Pair pair = (Pair) obj;
                resultActivity.isCutoutFinished = true;
                // The second element holds four bounds; all zeros marks an empty cutout, which
                // also sets isEmptyLocation for the completion branch.
                int[] second = (int[]) pair.second;
                // All-zero bounds mean that nothing was cut out
                boolean isEmpty;
                // For {0, 0, 0, 0} isEmpty becomes true; {0, 0, 5, 0} leaves it false because any
                // nonzero bound counts.
                if (second[0] == 0 && second[1] == 0 && second[2] == 0 && second[3] == 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }
                resultActivity.isEmptyLocation = isEmpty;
                if (!isEmpty) {
                    resultActivity.mMaskLP.height = resultActivity.binding.ivImageBackgroundShow.getHeight();
                    resultActivity.binding.ivImageMaskShow.setLayoutParams(resultActivity.mMaskLP);
                    resultActivity.binding.setNextBtnIsEnabled(Boolean.TRUE);
                    resultActivity.binding.setManualBtnIsEnable(Boolean.TRUE);
                    resultActivity.modelAdapter.highlightEnabled = false;
                    resultActivity.binding.ivCompared.setVisibility(View.VISIBLE);
                    resultActivity.binding.ivImageMaskShow.setBackground(resultActivity.mosaicDrawable);
                    resultActivity.binding.ivImageMaskShow.setVisibility(View.VISIBLE);
                    resultActivity.binding.editRootView.setVisibility(View.VISIBLE);
                    resultActivity.binding.ivImageBackgroundShow.setVisibility(View.GONE);
                    // The bounds given to the layout are the activity's stored quick or precise
                    // sizes. pair.second only decides emptiness.
                    if (resultActivity.modelType == CutoutModelType.QUICK) {
                        // Quick results go to the quick fields and leave the precise fields
                        // untouched, and the else branch does the reverse.
                        resultActivity.mQuickCutoutBitmap = (Bitmap) ((List) pair.first).get(1);
                        resultActivity.mQuickMaskBitmap = (Bitmap) ((List) pair.first).get(0);
                        CutoutLayout cutoutLayout = resultActivity.cutoutView;
                        Bitmap quickBitmap = resultActivity.mQuickCutoutBitmap;
                        int[] location = resultActivity.mQuickLocationSize;
                        cutoutLayout.sourceBitmap = quickBitmap;
                        cutoutLayout.cropBounds = location;
                        CutoutItemView itemView = cutoutLayout.cutoutView;
                        // The bounds are stored on the layout even when its item view is null, and
                        // the item view is updated only if it is present.
                        if (itemView != null) {
                            itemView.setLocationSize(location);
                        }
                    } else {
                        resultActivity.mPreciseCutoutBitmap = (Bitmap) ((List) pair.first).get(1);
                        resultActivity.mPreciseMaskBitmap = (Bitmap) ((List) pair.first).get(0);
                        CutoutLayout cutoutView = resultActivity.cutoutView;
                        Bitmap preciseBitmap = resultActivity.mPreciseCutoutBitmap;
                        // Like the quick result, with the precise crop bounds.
                        cutoutView.sourceBitmap = preciseBitmap;
                        cutoutView.cropBounds = resultActivity.mPreciseLocationSize;
                        if (cutoutView.cutoutView != null) {
                            cutoutView.cutoutView.setLocationSize(resultActivity.mPreciseLocationSize);
                        }
                    }
                    // Runs after the bitmap and bounds are assigned, so initialization and
                    // centering use the new result.
                    resultActivity.cutoutView.initView();
                    resultActivity.cutoutView.centerCutout();
                } else {
                    ViewGroup.LayoutParams params = resultActivity.mMaskLP;
                    // A zero-height mask hides it for an empty result.
                    params.height = 0;
                    resultActivity.binding.ivImageMaskShow.setLayoutParams(params);
                }
                // The progress bar is hidden on both the empty and non-empty paths.
                resultActivity.binding.rlProgressBarContainer.setVisibility(View.GONE);
                return;
            case 8:
                EditToolBarActivity adHostActivity = (EditToolBarActivity) obj2;
                Bitmap bitmap2 = (Bitmap) obj;
                Logger logger4 = EditToolBarActivity.LOG;
                new BitmapDrawable(adHostActivity.getResources(), bitmap2);
                // Redraws the activity's edit view from its own state, then logs.
                adHostActivity.refreshEditView();
                EditToolBarActivity.LOG.debug("===> replaceBackdrop");
                return;
            case 9:
                MakerEditActivity makerEditActivity = (MakerEditActivity) obj2;
                String str = (String) obj;
                Logger logger5 = MakerEditActivity.LOG;
                // The font is loaded and marked selected before the toolbar refresh, so the update
                // sees the chosen font. indexOf compares each entry with a fresh wrapper of the
                // font panel through equals, and gives -1 if none matches.
                makerEditActivity.fontPanel.loadFontByGuid(str);
                makerEditActivity.fontPanel.setSelectedFontGuid(str);
                makerEditActivity.updateToolBarItems(makerEditActivity.toolBarItems.indexOf(new EditToolBarItem<>(makerEditActivity.fontPanel)), makerEditActivity.toolBarItems);
                return;
            case 10:
                SubMenuTitleHolder titleHolder = (SubMenuTitleHolder) obj2;
                SubMenuEditToolBarType subMenuType = (SubMenuEditToolBarType) obj;
                // Sets the title from the string resource that the sub-menu type returns.
                titleHolder.titleView.setText(subMenuType.getTextRes());
                return;
            case 11:
                EditCanvasFragment editCanvasFragment = (EditCanvasFragment) obj2;
                Photo photo = (Photo) obj;
                Logger canvasLogger = EditCanvasFragment.LOG;
                // Decodes on whatever thread runs this kind, using the application context and the
                // photo's path. A null result skips the update.
                Bitmap photoBitmap = BitmapUtils2.loadBitmapFromPath(AppContextHolder.context, photo.path);
                if (photoBitmap != null) {
                    // Only the decoded bitmap is handed to the UI thread, with mode 0.
                    ThreadUtils.runOnUiThread(new BackgroundBitmapRunnable(editCanvasFragment, photoBitmap, 0));
                }
                return;
            case 12:
                // Kinds 12 to 14 pass the target and the error to static handlers in the ad
                // library. For these kinds the argument must be a VungleError.
                BannerAd$adPlayCallback$1.b((BannerAd) obj2, (VungleError) obj);
                return;
            case 13:
                BaseFullscreenAd$play$2.f((BaseFullscreenAd) obj2, (VungleError) obj);
                return;
            case 14:
                VungleInitializer.c((VungleInitializer) obj2, (VungleError) obj);
                return;
        }
    }
}
