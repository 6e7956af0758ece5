/*
 * Routes clicks from many unrelated screens through one listener. caseId picks a branch, and
 * target is cast to the type that branch expects, so a mismatched pair fails with
 * ClassCastException on the first click. The branches cover the blur pro banner, the layer panel,
 * cancelling the curves filter, resource, layout-group, sticker, colour and photo pickers, the
 * upgrade and vote screens, the permission, purchase and toolbar dialogs, the save interstitial
 * and three ad SDK views. Several branches first read an adapter position or a context and do
 * nothing when it is negative or null.
 */
package app.blur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.welvelix.photoeditor.ads.RewardedResourceType;
import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.StartLayoutArgs;
import com.welvelix.photoeditor.layout.template.irregular.NumberIrregularLayout;
import com.welvelix.photoeditor.layout.template.slant.NumberSlantLayout;
import com.welvelix.photoeditor.layout.template.straight.NumberStraightLayout;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layoutgroup.LayoutGroupAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layoutgroup.LayoutGroupView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutThemeType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;
import com.welvelix.photoeditor.more.customerback.ui.activity.PushUpgradeActivity;
import com.welvelix.photoeditor.more.vote.ui.activity.VoteActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;
import com.welvelix.photoeditor.toolbar.ui.activity.ToolbarSettingActivity;

import app.ads.admob.CallbackAdapter;
import app.photo.GlideImageLoader;
import app.background.EditCanvasFragment;
import app.config2.RemoteConfigManager2;
import app.dialog2.SavePhotoProgressFragment;
import app.photo.PhotoSelection;
import app.purchase.PurchaseLicenseController;
import app.ui.adapter2.BottomFeatureAdapter;

import tracking.EventTracker;

import download.DownloadCallback;

import editor.picker.AlbumPhotoAdapter;
import editor.picker.LayoutPreviewAdapter;
import editor.text.panel.SolidBgAdapter;
import editor.text.panel.TextColorSelectListener;
import editor.text.panel.SolidColorAdapter;
import editor.text.panel.TextBgSolidListener;

import util.CollectionUtils2;

import ui.border.LayerPanelController;

import app.log2.Logger;

import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.ContentInfoIconAction;
import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView;
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

import permissiondialog.PermissionDialog;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import editstate.BackgroundResourceItem;

import ui.subscribe.dialog.ContinueRetrieveDialog;
import ui.subscribe.dialog.PurchaseDialog;

import app.toolbar3.ToolbarConfig;
import app.toolbar3.ToolbarManager;

import app.global.AppComponents;

import app.vote.VoteBeginDialog;

import java.util.ArrayList;

public final class DeveloperDoorLongClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 18 have their own case, and every other value,
     * negative ones included, falls to default.
     */
    public final int caseId;
    /**
     * The object the chosen branch acts on. Its runtime type must match the cast in that branch.
     */
    public final Object target;

    public DeveloperDoorLongClickListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                BlurEditFragment this$0 = (BlurEditFragment) this.target;
                Logger logger = BlurEditFragment.LOG;
                Context context2 = this$0.getContext();
                // getContext returns null once the fragment is detached, and then the click is
                // ignored.
                if (context2 != null) {
                    // The pro banner of the blur screen opens the pro page.
                    CollectionUtils2.openProPromotionPage(context2, "background_blur");
                    return;
                }
                return;
            case 1:
                // Only a callback that is an EditToolBarActivity.LayerPanelListener works here,
                // because it is cast before its activity closes the panel. With no callback
                // nothing happens.
                LayerPanelController.Callback callback = ((LayerPanelController) this.target).callback;
                if (callback != null) {
                    ((EditToolBarActivity.LayerPanelListener) callback).activity.closeLayerPanel();
                    return;
                }
                return;
            case 2:
                // Cancelling the curves filter first reports the toolbar as inactive, then resets
                // the curves and drops both the original and the result bitmap, so no edited image
                // remains. Finally it switches from the curves container back to the main one.
                FilterModelItem this$02 = (FilterModelItem) this.target;
                Logger logger2 = FilterModelItem.LOG;
                EventTracker.getInstance().trackEvent("cancel_use_filter", null);
                FilterModelItem.AllItemListener allItemListener = this$02.allItemListener;
                if (allItemListener != null) {
                    ((EditToolBarActivity.EditToolBarCallback) allItemListener).onToolBarStateChanged(false, this$02.getToolBarType());
                }
                this$02.resetCurves();
                this$02.originalBitmap = null;
                this$02.mainContainer.setVisibility(View.VISIBLE);
                this$02.curvesContainer.setVisibility(View.GONE);
                EventTracker.getInstance().trackEvent("CLK_CloseCurve", null);
                this$02.resultBitmap = null;
                return;
            case 3:
                BottomFeatureAdapter.ResourceViewHolder this$03 = (BottomFeatureAdapter.ResourceViewHolder) this.target;
                BottomFeatureAdapter bottomFeatureAdapter = this$03.adapter;
                if (bottomFeatureAdapter.listener != null) {
                    // A holder that is not bound to a position reports a negative value, and the
                    // click is ignored so that items.get is never called with it.
                    int bindingAdapterPosition = this$03.getBindingAdapterPosition();
                    if (bindingAdapterPosition < 0) {
                        return;
                    }
                    BottomFeatureAdapter.OnResourceClickListener onResourceClickListener = bottomFeatureAdapter.listener;
                    BackgroundResourceItem backgroundResourceItem = bottomFeatureAdapter.items.get(bindingAdapterPosition);
                    ((CallbackAdapter) onResourceClickListener).onResourceClick(backgroundResourceItem, bindingAdapterPosition);
                    return;
                }
                return;
            case 4:
                EditCanvasFragment this$04 = (EditCanvasFragment) this.target;
                Logger logger3 = EditCanvasFragment.LOG;
                this$04.syncBackgroundState();
                return;
            case 5:
                LayoutGroupAdapter.GroupViewHolder this$05 = (LayoutGroupAdapter.GroupViewHolder) this.target;
                int i = LayoutGroupAdapter.GroupViewHolder.ITEM_VIEW_TYPE;
                // A click stores the new selection in the adapter and hands the chosen item to the
                // LayoutGroupView. That view replaces its container's only child with the item's
                // view and redraws the whole list with the same selected position.
                int adapterPosition = this$05.getAdapterPosition();
                if (adapterPosition >= 0) {
                    LayoutGroupAdapter layoutGroupAdapter = (LayoutGroupAdapter) this$05.getBindingAdapter();
                    layoutGroupAdapter.selectedPosition = adapterPosition;
                    LayoutGroupAdapter.GroupViewCallback groupViewCallback = layoutGroupAdapter.callback;
                    EditToolBarItem editToolBarItem = layoutGroupAdapter.items.get(adapterPosition);
                    int i2 = layoutGroupAdapter.selectedPosition;
                    LayoutGroupView layoutGroupView = (LayoutGroupView) groupViewCallback;
                    layoutGroupView.container.removeAllViews();
                    layoutGroupView.container.addView(editToolBarItem.view);
                    layoutGroupView.adapter.selectedPosition = i2;
                    layoutGroupView.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 6:
                StickerModelItem this$06 = (StickerModelItem) this.target;
                StickerModelItem.OnStickerItemListener onStickerItemListener = this$06.stickerItemListener;
                if (onStickerItemListener != null) {
                    // Only a locked group reacts. The activity keeps the group, index, download
                    // callback and reward type, then shows a rewarded video tagged with the
                    // group's guid. Clicks on unlocked groups do nothing here.
                    StickerItemGroup stickerItemGroup = this$06.group;
                    int selectedIndex = this$06.selectedIndex;
                    DownloadCallback downloadListener = this$06.downloadListener;
                    EditToolBarActivity.StickerToolBarListener stickerToolBarListener = (EditToolBarActivity.StickerToolBarListener) onStickerItemListener;
                    // Locked stickers are unlocked through a rewarded video first
                    if (stickerItemGroup != null && stickerItemGroup.isLocked()) {
                        EditToolBarActivity editToolBarActivity = stickerToolBarListener.activity;
                        editToolBarActivity.stickerItemGroup = stickerItemGroup;
                        editToolBarActivity.stickerDownloadIndex = selectedIndex;
                        editToolBarActivity.downloadCallback = downloadListener;
                        editToolBarActivity.rewardedResourceType = RewardedResourceType.STICKER_REWARD_VIDEO_DOWNLOAD;
                        editToolBarActivity.showRewardVideoAd("unlock_tool_sticker", stickerItemGroup.getGuid());
                    }
                    return;
                }
                return;
            case 7:
                SolidColorAdapter.SolidContentHolder this$07 = (SolidColorAdapter.SolidContentHolder) this.target;
                SolidColorAdapter solidColorAdapter = this$07.adapter;
                // A click on the item that is already selected does nothing. Otherwise the old
                // selection is redrawn before the new position is stored, so both rows refresh.
                if (solidColorAdapter.listener != null && solidColorAdapter.selectedPosition != this$07.getAdapterPosition()) {
                    solidColorAdapter.notifyItemChanged(solidColorAdapter.selectedPosition);
                    int adapterPosition2 = this$07.getAdapterPosition();
                    solidColorAdapter.selectedPosition = adapterPosition2;
                    if (adapterPosition2 < 0) {
                        return;
                    }
                    solidColorAdapter.notifyItemChanged(adapterPosition2);
                    SolidColorAdapter.SolidListener solidListener = solidColorAdapter.listener;
                    ((TextBgSolidListener) solidListener).onSolidBgSelected(solidColorAdapter.drawables.get(solidColorAdapter.selectedPosition - 1), solidColorAdapter.selectedPosition - 1);
                    return;
                }
                return;
            case 8:
                SolidBgAdapter.SolidBgContentHolder this$08 = (SolidBgAdapter.SolidBgContentHolder) this.target;
                SolidBgAdapter solidBgAdapter = this$08.adapter;
                // Same selection flow as the solid background list: a repeated click is ignored,
                // the old row is redrawn, then the new one.
                if (solidBgAdapter.listener != null && solidBgAdapter.selectedPosition != this$08.getAdapterPosition()) {
                    solidBgAdapter.notifyItemChanged(solidBgAdapter.selectedPosition);
                    int adapterPosition3 = this$08.getAdapterPosition();
                    solidBgAdapter.selectedPosition = adapterPosition3;
                    if (adapterPosition3 < 0) {
                        return;
                    }
                    solidBgAdapter.notifyItemChanged(adapterPosition3);
                    SolidBgAdapter.SolidBgListener solidBgListener = solidBgAdapter.listener;
                    ((TextColorSelectListener) solidBgListener).onColorSelected(solidBgAdapter.drawables.get(solidBgAdapter.selectedPosition - 1), solidBgAdapter.selectedPosition - 1);
                    return;
                }
                return;
            case 9:
                PushUpgradeActivity this$09 = (PushUpgradeActivity) this.target;
                // An upgrade starts only after a sku has been chosen. Until then the button does
                // nothing.
                if (this$09.selectedSku != null) {
                    PurchaseLicenseController.getInstance(this$09).startUpgrade(this$09, this$09.selectedSku, "pro_upgrade", this$09.purchaseListener);
                    return;
                }
                return;
            case 10:
                VoteBeginDialog this$010 = (VoteBeginDialog) this.target;
                int i3 = VoteBeginDialog.STYLE;
                EventTracker.getInstance().trackEvent("click_go_vote", null);
                // The dialog is dismissed before VoteActivity is started from the context it
                // keeps.
                this$010.dismissAllowingStateLoss();
                this$010.context.startActivity(new Intent(this$010.context, VoteActivity.class));
                return;
            case 11:
                LayoutPreviewAdapter.LayoutPreviewHolder this$011 = (LayoutPreviewAdapter.LayoutPreviewHolder) this.target;
                int i4 = LayoutPreviewAdapter.LayoutPreviewHolder.DEFAULT_VIEW_TYPE;
                int adapterPosition4 = this$011.getAdapterPosition();
                if (adapterPosition4 >= 0) {
                    LayoutLayout layoutLayout = this$011.adapter.layouts.get(adapterPosition4);
                    LayoutThemeType layoutThemeType = LayoutThemeType.SLANT_LAYOUT;
                    // The theme type defaults to slant and the theme to 0. A layout that is none
                    // of the three known classes is sent as slant theme 0.
                    int i5 = 0;
                    if (layoutLayout instanceof NumberSlantLayout) {
                        i5 = ((NumberSlantLayout) layoutLayout).getTheme();
                    } else if (layoutLayout instanceof NumberStraightLayout) {
                        layoutThemeType = LayoutThemeType.STRAIGHT_LAYOUT;
                        i5 = ((NumberStraightLayout) layoutLayout).getTheme();
                    } else if (layoutLayout instanceof NumberIrregularLayout) {
                        layoutThemeType = LayoutThemeType.IRREGULAR_LAYOUT;
                        i5 = ((NumberIrregularLayout) layoutLayout).getTheme();
                    }
                    PhotosSelectorActivity photosSelectorActivity = (PhotosSelectorActivity) this$011.adapter.host;
                    ArrayList<Photo> callback2 = photosSelectorActivity.selectedPhotos;
                    GlideImageLoader imageLoader = GlideImageLoader.getInstance();
                    // The clicked position travels inside StartLayoutArgs together with the theme
                    // type and theme number.
                    StartLayoutArgs cb = new StartLayoutArgs(layoutThemeType, i5, adapterPosition4);
                    photosSelectorActivity.setResult(Activity.RESULT_OK);
                    Logger logger5 = MakerLayoutActivity.LOG;
                    // PhotoSelection.listener is a static field, and the Glide loader is placed
                    // there before the layout screen opens.
                    if (PhotoSelection.listener != imageLoader) {
                        PhotoSelection.listener = imageLoader;
                    }
                    Intent intent = new Intent(photosSelectorActivity, MakerLayoutActivity.class);
                    intent.putParcelableArrayListExtra("keyOfPhotoFiles", callback2);
                    intent.putExtra("start_layout_args", cb);
                    // FLAG_ACTIVITY_NEW_TASK is added to the intent that carries the selected
                    // photos and layout args to MakerLayoutActivity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    photosSelectorActivity.startActivity(intent);
                    return;
                }
                return;
            case 12:
                AlbumPhotoAdapter.AlbumPhotoViewHolder this$012 = (AlbumPhotoAdapter.AlbumPhotoViewHolder) this.target;
                AlbumPhotoAdapter albumPhotoAdapter = this$012.adapter;
                if (albumPhotoAdapter.selectorCallback != null) {
                    // Header items come before the photos
                    int adapterPosition5 = this$012.getAdapterPosition() - albumPhotoAdapter.headerTypes.size();
                    if (adapterPosition5 >= 0) {
                        AlbumPhotoAdapter.SelectorCallback photoClickListener = albumPhotoAdapter.selectorCallback;
                        // When multiSelect is set, the click replaces any selection with this one
                        // photo and completes at once through onDonePressed(false).
                        if (albumPhotoAdapter.multiSelect) {
                            if (photoClickListener != null) {
                                PhotosSingleSelectorActivity singleSelectorActivity = (PhotosSingleSelectorActivity) photoClickListener;
                                singleSelectorActivity.mSelectedPhotos.clear();
                                singleSelectorActivity.selectPhoto(adapterPosition5);
                                singleSelectorActivity.onDonePressed(false);
                            }
                        } else {
                            PhotosSingleSelectorActivity singleSelectorActivity2 = (PhotosSingleSelectorActivity) photoClickListener;
                            // Otherwise only one photo may be held. A second pick shows a centred
                            // toast with the limit 1 instead of adding it.
                            if (!singleSelectorActivity2.mSelectedPhotos.isEmpty()) {
                                Toast toast = Toast.makeText(singleSelectorActivity2,
                                        singleSelectorActivity2.getString(R.string.selector_reach_max_image_hint,
                                        Integer.valueOf(1)), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            } else {
                                singleSelectorActivity2.selectPhoto(adapterPosition5);
                            }
                        }
                    }
                }
                return;
            case 13:
                PermissionDialog this$013 = (PermissionDialog) this.target;
                // The hosting activity is finished, when there is one, before the dialog itself is
                // dismissed.
                Activity activity = this$013.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                this$013.dismiss();
                return;
            case 14:
                PurchaseDialog this$014 = (PurchaseDialog) this.target;
                Logger logger4 = PurchaseDialog.LOG;
                // Closing the purchase dialog does not simply leave. It opens a
                // ContinueRetrieveDialog that the user can't cancel and that is wired to the
                // purchase dialog's updateAction.
                EventTracker.getInstance().trackEvent("CLK_CloseOldUserRenew", null);
                ContinueRetrieveDialog continueRetrieveDialog = new ContinueRetrieveDialog();
                continueRetrieveDialog.callback = this$014.updateAction;
                continueRetrieveDialog.setCancelable(false);
                if (!continueRetrieveDialog.isAdded()) {
                    continueRetrieveDialog.show(this$014.getChildFragmentManager(), "ConfirmGiveUpSubscribeDialogFragment");
                    return;
                }
                return;
            case 15:
                ToolbarSettingActivity.PermissionGrantDialog this$015 = (ToolbarSettingActivity.PermissionGrantDialog) this.target;
                ToolbarSettingActivity activity2 = (ToolbarSettingActivity) this$015.getActivity();
                if (activity2 != null) {
                    // The remote flag defaults to true. When it is on, or when the permission is
                    // already granted, the toolbar preference is cleared and the service is
                    // stopped at once. Without the flag or the permission, a TurnOffConfirmDialog
                    // with has_granted_permission false is shown instead.
                    if (RemoteConfigManager2.getInstance().getBoolean("app_AllowSimplyTurnOffNotiToolbar", true)) {
                        ToolbarConfig.toolbarConfig.putBoolean(activity2, "notification_toolbar_enabled", false);
                        ToolbarManager.getInstance(activity2).stopToolbarService();
                    } else {
                        if (!AppComponents.isPermissionGranted(activity2)) {
                            ToolbarSettingActivity.TurnOffConfirmDialog dialogFragment = new ToolbarSettingActivity.TurnOffConfirmDialog();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("has_granted_permission", false);
                            dialogFragment.setArguments(bundle);
                            dialogFragment.showSafely(activity2, "TurnOffConfirmDialog");
                        } else {
                            ToolbarConfig.toolbarConfig.putBoolean(activity2, "notification_toolbar_enabled", false);
                            ToolbarManager.getInstance(activity2).stopToolbarService();
                        }
                    }
                    // Whichever branch ran, the switch is unchecked, the cover hidden and
                    // hasPermission cleared before this dialog closes. With no activity nothing at
                    // all happens.
                    activity2.btnSwitch.setChecked(false);
                    activity2.tvCover.setVisibility(View.GONE);
                    activity2.hasPermission = false;
                    this$015.dismissSafely(this$015.getActivity());
                    return;
                }
                return;
            case 16:
                SavePhotoProgressFragment this$016 = (SavePhotoProgressFragment) this.target;
                SavePhotoProgressFragment savePhotoProgressFragment = SavePhotoProgressFragment.instance;
                this$016.showSaveInterstitial();
                return;
            case 17:
                // Cases 17, 18 and default pass both target and the clicked view to a static
                // method of the SDK class that target is cast to.
                Ad.e((ContentInfoIconAction) this.target, view);
                return;
            case 18:
                HyBidEndCardView.a((HyBidEndCardView) this.target, view);
                return;
            default:
                ViewControllerVast.c((ViewControllerVast) this.target, view);
                return;
        }
    }
}
