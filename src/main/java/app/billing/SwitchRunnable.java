/*
 * Dispatches one deferred action, chosen by an integer code, against a target held as Object. run
 * casts the target to the class the chosen case expects, so code and target must be paired
 * correctly or a ClassCastException follows. Actions cover billing callbacks, purchase and editing
 * screens, draft deletion, save-progress text, curve restoration, asset copying and permission
 * dialogs, while codes 19 to 25 just pass the target to a static method of its own class. Codes 0
 * to 25 each have a branch and every other value falls to the default, which closes a content-info
 * view.
 */
package app.billing;

import android.graphics.PointF;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.v0_2;

import com.ironsource.xl_2;
import com.welvelix.license.business.IabController;
import com.welvelix.license.ui.presenter.PurchasePresenter;
import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;
import com.welvelix.photoeditor.draft.bean.draft.DraftItemBean;
import com.welvelix.photoeditor.draft.bean.draft.DraftScrapbookLayoutInfo;
import com.welvelix.photoeditor.draft.ui.DraftListActivity;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.AdjustCallbackImpl;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerScrapbookActivity;
import com.welvelix.photoeditor.main.ui.widget.ProgressFrameLayout;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;
import com.welvelix.photoeditor.tools.elvifen.ui.activity.ScanElviFenActivity;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

import java.util.ArrayList;

import app.purchase.PurchaseLicenseController;

import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;

import photo.saveresult.PhotoSaveResultFragment;
import photo.saveresult.ProgressHolder;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.effects.callbacks.ContentItemCallback;

import org.greenrobot.eventbus.EventBus;
import dialog.PermissionDeniedCallback;
import app.aitools.AIEyesFragment;
import dialog.PermissionDeniedDialogFragment;
import app.imagetask.EnhanceEditFragment;
import app.assets.AssetsCopier;
import app.log2.Logger;
import app.cutout.guide.CutoutGuideFragment;
import app.filter.listener.FilterAdjustFragment;
import app.editdialog.PermissionFragment;
import app.filter.CurvePointSet;
import app.filter.LevelsParams;
import app.license2.PurchaseView;
import app.draft.DraftItem;
import draft.storage.DraftFileUtils;

// Runs one of several queued actions on its target, chosen by type.
public final class SwitchRunnable implements Runnable {
    /**
     * Held as Object; its real class depends on type and is checked only by the cast inside run,
     * so a mismatched pair fails with ClassCastException when run.
     */
    public final Object target;
    public final int type;

    /**
     * Arguments come as (target, code), the reverse of how TaskRunnable in this package orders its
     * code and target.
     */
    public SwitchRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            // Same effect as BillingResultRunnable: the product-query callback receives the Misc
            // error on the thread running this runnable.
            case 0:
                ((IabController.ProductQueryCallback) this.target).onError(IabController.BillingError.Misc);
                return;
            case 1:
                androidx.activity.i_2.n(this.target);
                IabController.BillingError billingError = IabController.BillingError.ServiceUnavailable;
                throw null;
            case 2:
                // The view comes from the presenter's inner mPresenter; when it is null the case
                // does nothing, otherwise progress is hidden before the view refreshes.
                PurchaseView purchaseView = (PurchaseView) ((PurchasePresenter) this.target).mPresenter.view;
                if (purchaseView != null) {
                    purchaseView.hideProgress();
                    purchaseView.refreshView();
                    return;
                }
                return;
            case 3:
                EnhanceEditFragment enhanceEditFragment = (EnhanceEditFragment) this.target;
                // The bubble is hidden before the flag is stored, so it goes away
                // even if the preferences are unavailable.
                enhanceEditFragment.bubbleText.setVisibility(View.GONE);
                // 0 is Context.MODE_PRIVATE; the flag is written with apply, which updates memory
                // at once and writes to disk in the background, and a null preferences object or
                // editor skips the write.
                SharedPreferences sharedPreferences = enhanceEditFragment.context.getSharedPreferences("main", 0);
                SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
                if (edit != null) {
                    edit.putBoolean("key_pro_enhance_need_show", false);
                    edit.apply();
                    return;
                }
                return;
            case 4:
                CutoutGuideFragment cutoutGuideFragment = (CutoutGuideFragment) this.target;
                // The preview is hidden only when it is currently shown.
                if (cutoutGuideFragment.binding.ivRestorePreview.getVisibility() == View.VISIBLE) {
                    cutoutGuideFragment.binding.ivRestorePreview.setVisibility(View.GONE);
                    return;
                }
                return;
            case 5:
                ContentItemCallback contentItemCallback = (ContentItemCallback) this.target;
                // getClass() throws NullPointerException for a null callback before the fragment
                // is reached.
                contentItemCallback.getClass();
                Logger logger = NeonEditFragment.LOG;
                contentItemCallback.fragment.dismissExploreFunctionDialog();
                return;
            case 6:
                DraftListActivity draftListActivity = (DraftListActivity) this.target;
                int i = DraftListActivity.NO_OP_FLAG;
                draftListActivity.getClass();
                // The loop walks a copy of selectedItems, so it is not disturbed if that
                // collection changes while drafts are deleted; each deletion goes by the draft's
                // name.
                for (final DraftItem draftItem : new ArrayList<DraftItem>(draftListActivity.selectedItems)) {
                    DraftFileUtils.deleteDraft(draftItem.name);
                }
                // Only after every deletion does the follow-up, task 12 of the callbacks
                // TaskRunnable, go to the UI thread via runOnUiThread.
                draftListActivity.runOnUiThread(new app.callbacks.TaskRunnable(draftListActivity, 12));
                return;
            case 7:
                ((AIEyesFragment) this.target).noFaceLayout.setVisibility(View.GONE);
                return;
            case 8:
                PurchaseLicenseController.PurchaseCallback purchaseCallback = (PurchaseLicenseController.PurchaseCallback) this.target;
                if (purchaseCallback != null) {
                    // onDismiss runs before onSkuLoaded; a null callback skips both.
                    purchaseCallback.onDismiss();
                    purchaseCallback.onSkuLoaded();
                    return;
                }
                return;
            case 9:
                ChangeBackgroundActivity changeBackgroundActivity = (ChangeBackgroundActivity) this.target;
                Logger logger2 = ChangeBackgroundActivity.LOG;
                changeBackgroundActivity.showBottomLayout();
                return;
            case 10:
                ((AdjustCallbackImpl) this.target).getActivity().refreshEditView();
                return;
            case 11:
                ((EditToolBarActivity) this.target).runPendingTask();
                return;
            case 12:
                MakerScrapbookActivity makerScrapbookActivity = (MakerScrapbookActivity) this.target;
                int i2 = MakerScrapbookActivity.DEFAULT_INDEX;
                DraftItemBean draftItemBean = makerScrapbookActivity.draftItem;
                // The saved style is restored only when the draft, its layout info, the scrapbook
                // layout and the style toolbar all exist; otherwise this block is skipped
                // entirely.
                if (draftItemBean != null && makerScrapbookActivity.scrapbookLayout != null) {
                    DraftScrapbookLayoutInfo scrapbookLayoutInfo = draftItemBean.getScrapbookLayoutInfo();
                    if (scrapbookLayoutInfo != null && makerScrapbookActivity.styleToolBar != null) {
                        int selectedIndex = scrapbookLayoutInfo.getSelectedIndex();
                        // A saved index of 0 or more selects that style and leaves styleApplied
                        // false; a negative one, such as -1, selects nothing and sets styleApplied
                        // true.
                        if (selectedIndex >= 0) {
                            makerScrapbookActivity.styleApplied = false;
                            makerScrapbookActivity.styleToolBar.setSelectedStyle(selectedIndex);
                        } else {
                            makerScrapbookActivity.styleApplied = true;
                        }
                    }
                }
                // Rebuilding and re-enabling the toolbar happen whether or not a style was
                // restored.
                makerScrapbookActivity.rebuildLayout();
                makerScrapbookActivity.setToolBarEnabled(true);
                v0_2.f(EventBus.getDefault());
                return;
            case 13:
                // The fragment is read from the holder's view field, so the holder must already
                // reference it.
                PhotoSaveResultFragment photoSaveResultFragment = ((ProgressHolder) this.target).view;
                ProgressFrameLayout progressFrameLayout = photoSaveResultFragment.progressLayout;
                if (progressFrameLayout != null) {
                    // The layout receives the raw float, so only the text is clamped.
                    progressFrameLayout.setProgress(photoSaveResultFragment.progress);
                }
                TextView textView = photoSaveResultFragment.progressText;
                if (textView != null) {
                    // The cast truncates toward zero and values above 100 are capped, so a
                    // progress of 57.8 shows 57 and 104.2 shows 100.
                    int i3 = (int) photoSaveResultFragment.progress;
                    if (i3 > 100) {
                        i3 = 100;
                    }
                    textView.setText(photoSaveResultFragment.getString(R.string.fill_progress, Integer.valueOf(i3)));
                    return;
                }
                return;
            case 14:
                FilterAdjustFragment filterAdjustFragment = (FilterAdjustFragment) this.target;
                CurvePointSet curvePointSet = filterAdjustFragment.savedCurvesState;
                if (curvePointSet != null) {
                    // Each saved curve is a pair whose second element is the PointF array; curves
                    // are applied in the order rgb, red, green, blue.
                    filterAdjustFragment.curvesAdjustView.setRgbCurvesInfo((PointF[]) curvePointSet.rgbCurve.second);
                    filterAdjustFragment.curvesAdjustView.setRedCurvesInfo((PointF[]) filterAdjustFragment.savedCurvesState.redCurve.second);
                    filterAdjustFragment.curvesAdjustView.setGreenCurvesInfo((PointF[]) filterAdjustFragment.savedCurvesState.greenCurve.second);
                    filterAdjustFragment.curvesAdjustView.setBlueCurvesInfo((PointF[]) filterAdjustFragment.savedCurvesState.blueCurve.second);
                    // Clearing the saved state makes a second run of this case do nothing.
                    filterAdjustFragment.savedCurvesState = null;
                    return;
                }
                return;
            case 15:
                AssetsCopier assetsCopier = (AssetsCopier) this.target;
                Logger logger3 = AssetsCopier.log;
                assetsCopier.getClass();
                AssetsCopier.copyAssets(AssetsDirDataType.BANNER.getName());
                // The event is posted on the default EventBus only after copyAssets returns for
                // the banner directory.
                EventBus.getDefault().post(new events.LocalResourceEvent());
                return;
            case 16:
                PhotosSingleSelectorActivity photosSingleSelectorActivity = (PhotosSingleSelectorActivity) this.target;
                Logger logger4 = PhotosSingleSelectorActivity.LOG;
                photosSingleSelectorActivity.getClass();
                PermissionDeniedDialogFragment dialogFragment = new PermissionDeniedDialogFragment();
                // The dialog's callback is bound to the same activity, and the dialog is shown
                // under the tag PermissionDeniedDialogFragment.
                dialogFragment.callback = new PermissionDeniedCallback(photosSingleSelectorActivity);
                dialogFragment.showDialog(photosSingleSelectorActivity, "PermissionDeniedDialogFragment");
                return;
            case 17:
                ScanElviFenActivity scanBigFilesActivity = (ScanElviFenActivity) this.target;
                Logger logger5 = ScanElviFenActivity.LOG;
                scanBigFilesActivity.setScanState(2);
                return;
            case 18:
                PermissionFragment permissionFragment = (PermissionFragment) this.target;
                Logger logger6 = PermissionFragment.LOG;
                permissionFragment.getClass();
                try {
                    // The cancel button appears only while the fragment has an activity that is
                    // not finishing; an IllegalStateException thrown in this block is printed and
                    // the case ends.
                    Activity activity2 = permissionFragment.getActivity();
                    if (activity2 != null && !activity2.isFinishing()) {
                        View view = permissionFragment.cancelButton;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                }
            case 19:
                // Cases 19 to 25 each cast the target to the class that owns the static method
                // called and pass it on unchanged.
                InterstitialAdLoader.b((xl_2) this.target);
                return;
            case 20:
                BannerAd$adPlayCallback$1.d((BannerAd) this.target);
                return;
            case 21:
                BaseFullscreenAd$play$2.c((BaseFullscreenAd) this.target);
                return;
            case 22:
                VungleInitializer.d((VungleInitializer) this.target);
                return;
            case 23:
                MRAIDPresenter.b((MRAIDPresenter) this.target);
                return;
            case 24:
                MRAIDView.h((MRAIDView) this.target);
                return;
            case 25:
                VastRewardedActivity.c((VastRewardedActivity) this.target);
                return;
            // Any code outside 0 to 25, including negative ones, lands here and treats the target
            // as a content-info view.
            default:
                ((PNAPIContentInfoView) this.target).closeLayout();
                return;
        }
    }
}
