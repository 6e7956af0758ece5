/*
 * Handles clicks for many unrelated views with one listener class: the integer kind fixed at
 * construction picks a branch of onClick, and that branch casts target to the one type it expects.
 * Most branches move a selection inside a RecyclerView adapter and then notify rows and a
 * listener; others start reward or purchase flows, open dialogs or previews, launch the camera, or
 * finish an activity. State shared across clicks lives on the targets and their adapters (selected
 * and previous positions), in singletons such as EventTracker and BackToFrontAdController, and in
 * the static PhotoSelection.currentPath. Nothing checks that kind and target match, so a wrong
 * pairing only fails with ClassCastException when the view is clicked.
 */
package app.dialog3;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.velvotra.core.AdsManager;
import com.velvotra.core.BackToFrontAdController;
import com.applovin.impl.xu_2;
import com.welvelix.photoeditor.ads.RewardedResourceType;
import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.activity.ActivityCallbackHub;
import com.welvelix.photoeditor.main.ui.activity.StickerActionConsumer;
import com.welvelix.photoeditor.main.ui.activity.BorderSelectListener;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.StickerToolBarListener;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.ToolBarCallback;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutChangeListener;
import com.welvelix.photoeditor.main.ui.activity.ScrapbookStyleListener;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterPreviewActivity;
import com.welvelix.photoeditor.main.ui.dialog.ShareResultDialogFragment;
import com.welvelix.photoeditor.main.ui.fragment.CustomStickerFragment;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundSolidAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BlurryBackgroundAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.viewModel.ChangeBgItemSelectorViewModel;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextType;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;
import com.welvelix.photoeditor.tools.elvifen.ui.activity.ScanElviFenActivity;
import com.twitter.sdk.android.tweetui.internal.VideoControlView;
import com.twitter.sdk.android.tweetui.internal.VideoView;
import com.warkiz.tickseekbar.TickSeekBar;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Optional;

import hooks.AdLoadedCallback;
import editor.picker.AlbumPhotoAdapter;
import tracking.EventTracker;
import app.ui.adapter2.BackgroundResourceAdapter;
import changebackground.ui.BorderAdapter;
import app.ads.admob.CloseActionListener;
import app.background.EditCanvasFragment;
import app.global.DefaultThemeConfig;
import com.google.android.play.core.assetpacks.l1_2;
import app.task2.AsyncTaskRunner;
import app.dialog2.ExitConfirmDialog;
import com.minebex.editor.main.ui.MainActivity;
import app.util.AppUtils;
import editor.adapters.FilterTabPanel;
import layouteditor.LayoutModelItem;
import app.purchase.ProStatusChecker;
import app.purchase.PurchaseLicenseController;
import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.ContentInfoIconAction;
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;
import app.photo.PhotoSelection;
import photo.saveresult.PhotoSaveResultFragment;
import app.scrapbook.style.ScrapbookStyleToolBar;
import app.main.util.TagUtils;
import editor.text.panel.SolidBgAdapter;
import editor.text.panel.SolidColorAdapter;
import editor.text.panel.TextTypeAdapter;
import app.ui.dialog.ProUpgradeDialog;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0 to 24 each have their own case, and any other value falls to
     * the default branch.
     */
    public final int kind;
    /**
     * Owner of the clicked view or row; each branch casts it to one fixed type, so it must match
     * the kind it was paired with.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind; neither is validated here.
     */
    public ViewClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0: the dialog's listener must be a CloseActionListener whose target is a
                // ToolBarCallback; the reward type is stored on the activity before
                // showRewardVideoAd runs with the gradient background's id.
                UnlockBackgroundVipDialog makerEditDelayedAction = (UnlockBackgroundVipDialog) this.target;
                UnlockBackgroundVipDialog.Listener unlockListener = makerEditDelayedAction.listener;
                if (unlockListener != null) {
                    ToolBarCallback toolBarCallback = (ToolBarCallback) ((CloseActionListener) unlockListener).target;
                    EditToolBarActivity editToolBarActivity = toolBarCallback.activity;
                    editToolBarActivity.rewardedResourceType = RewardedResourceType.BACKGROUND_GRADIENT_REWARD_VIDEO_USED;
                    editToolBarActivity.showRewardVideoAd("unlock_tool_background", editToolBarActivity.gradientBackground.getId());
                }
                // Runs whether or not a listener exists; the state-loss variant avoids the
                // exception a plain dismiss throws after the host has saved its state.
                makerEditDelayedAction.dismissAllowingStateLoss();
                return;
            case 1:
                // Kind 1: cancelling stops the CountDownTimer's remaining ticks and its finish
                // callback, and onCountdownFinished is then called at once, ending the countdown
                // early.
                UnlockVipDialog saveVideoAdDialog = (UnlockVipDialog) this.target;
                EventTracker.getInstance().trackEvent("close_video_inters_save", null);
                saveVideoAdDialog.mCountDownTimer.cancel();
                saveVideoAdDialog.onCountdownFinished(saveVideoAdDialog.getActivity());
                return;
            case 2:
                CustomStickerFragment.CustomStickerAdapter stickerItemHolder = (CustomStickerFragment.CustomStickerAdapter) this.target;
                // getActivity() is null once the fragment is detached, and Optional.ofNullable
                // then skips the consumer instead of passing null to it.
                Optional.ofNullable(stickerItemHolder.host.getActivity()).ifPresent(new StickerActionConsumer(1));
                return;
            case 3:
                PhotoSaveResultFragment photoSaveResultFragment = (PhotoSaveResultFragment) this.target;
                String filePath = photoSaveResultFragment.filePath;
                // Kind 3: the saved file's path reaches the share dialog as the file_path
                // argument, and the dialog is shown under the tag PhotoSaveResultShareDialog.
                Bundle bundle = new Bundle();
                bundle.putString("file_path", filePath);
                ShareResultDialogFragment shareDialog = new ShareResultDialogFragment();
                shareDialog.setArguments(bundle);
                shareDialog.showSafely(photoSaveResultFragment.getActivity(), "PhotoSaveResultShareDialog");
                return;
            case 4:
                SubMenuEditToolBarAdapter.SubMenuViewHolder subMenuViewHolder = (SubMenuEditToolBarAdapter.SubMenuViewHolder) this.target;
                int bindingAdapterPosition = subMenuViewHolder.getBindingAdapterPosition();
                // RecyclerView reports NO_POSITION (-1) for a holder that is not bound, for
                // example during removal, so such clicks are dropped before types is indexed.
                if (bindingAdapterPosition >= 0) {
                    SubMenuEditToolBarAdapter subMenuEditToolBarAdapter = (SubMenuEditToolBarAdapter) subMenuViewHolder.getBindingAdapter();
                    SubMenuEditToolBarAdapter.OnSubMenuItemClickListener onSubMenuItemClickListener = subMenuEditToolBarAdapter.listener;
                    if (onSubMenuItemClickListener != null) {
                        // The adapter position indexes types directly: position 2 sends
                        // types.get(2).
                        onSubMenuItemClickListener.onItemClick(subMenuEditToolBarAdapter.types.get(bindingAdapterPosition));
                        return;
                    }
                    return;
                }
                return;
            case 5:
                AdjustToolBarView adjustToolBarView = (AdjustToolBarView) this.target;
                // Kind 5: the slider reset and the listener call have separate null checks, so
                // opacity returns to 1.0 even when no listener is set.
                TickSeekBar tickSeekBar = adjustToolBarView.opacitySeekBar;
                if (tickSeekBar != null) {
                    tickSeekBar.setProgress(1.0f);
                }
                AdjustToolBarView.AdjustItemListener adjustItemListener = adjustToolBarView.adjustItemListener;
                if (adjustItemListener != null) {
                    adjustItemListener.onReset();
                    return;
                }
                return;
            case 6:
                BlurryBackgroundAdapter.HeaderViewHolder headerViewHolder = (BlurryBackgroundAdapter.HeaderViewHolder) this.target;
                BlurryBackgroundAdapter blurryBackgroundAdapter = (BlurryBackgroundAdapter) headerViewHolder.getBindingAdapter();
                // Because && stops early, selectedIndex is written only when a listener exists; a
                // position of -1 is still stored, but then no refresh or callback follows.
                if (blurryBackgroundAdapter.listener != null && (blurryBackgroundAdapter.selectedIndex = headerViewHolder.getAdapterPosition()) >= 0) {
                    // Redraws every row, so the previously selected row loses its mark without its
                    // index being tracked.
                    blurryBackgroundAdapter.notifyDataSetChanged();
                    blurryBackgroundAdapter.listener.onHeaderClick();
                    return;
                }
                return;
            case 7:
                BackgroundSolidAdapter.ContentViewHolder contentViewHolder = (BackgroundSolidAdapter.ContentViewHolder) this.target;
                BackgroundSolidAdapter backgroundSolidAdapter = (BackgroundSolidAdapter) contentViewHolder.getBindingAdapter();
                if (backgroundSolidAdapter.listener != null) {
                    // Clicking the colour that is already selected does nothing at all and also
                    // skips the view model update below.
                    if (backgroundSolidAdapter.selectedPosition == contentViewHolder.getBindingAdapterPosition()) {
                        return;
                    }
                    // Both positions are written before the -1 check, so an unbound click moves
                    // the stored selection to -1 and returns without any refresh.
                    backgroundSolidAdapter.previousPosition = backgroundSolidAdapter.selectedPosition;
                    backgroundSolidAdapter.selectedPosition = contentViewHolder.getBindingAdapterPosition();
                    if (backgroundSolidAdapter.selectedPosition < 0) {
                        return;
                    }
                    BackgroundSolidAdapter.SolidHeaderViewHolder solidHeaderViewHolder = backgroundSolidAdapter.currentHeaderHolder;
                    if (solidHeaderViewHolder != null) {
                        // Clears the selection mark on the header row once a colour row is chosen.
                        solidHeaderViewHolder.binding.tvSelectFlag.setVisibility(View.INVISIBLE);
                    }
                    BackgroundSolidAdapter.SolidItemListener solidItemListener = backgroundSolidAdapter.listener;
                    // The first two adapter positions are not color items
                    int itemIndex = backgroundSolidAdapter.selectedPosition - 2;
                    // Worked example: adapter position 5 takes drawables index 3, and the same 3
                    // is reported as the colour index.
                    solidItemListener.onSolidColorPicked(backgroundSolidAdapter.drawables.get(itemIndex), backgroundSolidAdapter.selectedPosition - 2);
                    // Refreshing both the old and the new row moves the selected look from one to
                    // the other.
                    backgroundSolidAdapter.notifyItemChanged(backgroundSolidAdapter.previousPosition);
                    backgroundSolidAdapter.notifyItemChanged(backgroundSolidAdapter.selectedPosition);
                }
                // Also reached with no listener; the view model then gets the unchanged
                // selectedPosition, with page SOLID and 0 as the second argument.
                ChangeBgItemSelectorViewModel changeBgItemSelectorViewModel = backgroundSolidAdapter.viewModel;
                if (changeBgItemSelectorViewModel != null) {
                    changeBgItemSelectorViewModel.select(ChangeBgItemSelectorViewModel.ChangeBgPageType.SOLID, 0, backgroundSolidAdapter.selectedPosition);
                    return;
                }
                return;
            case 8:
                ((BackgroundModelItem) this.target).paletteView.setVisibility(View.GONE);
                return;
            case 9:
                BorderAdapter.BorderHeaderViewHolder borderHeaderViewHolder = (BorderAdapter.BorderHeaderViewHolder) this.target;
                // Ignores unbound holders and clicks on the border header that is already
                // selected.
                if (borderHeaderViewHolder.getBindingAdapterPosition() >= 0 && borderHeaderViewHolder.getBindingAdapterPosition() != borderHeaderViewHolder.adapter.selectedPosition) {
                    BorderAdapter borderAdapter = borderHeaderViewHolder.adapter;
                    borderAdapter.previousPosition = borderAdapter.selectedPosition;
                    borderAdapter.selectedPosition = borderHeaderViewHolder.getBindingAdapterPosition();
                    // The adapter's listener must be a BorderSelectListener; its activity shows
                    // the border mask and clears the border item by passing null.
                    ChangeBackgroundActivity changeBackgroundActivity = ((BorderSelectListener) borderAdapter.listener).activity;
                    changeBackgroundActivity.binding.tvBorderMask.setVisibility(View.VISIBLE);
                    changeBackgroundActivity.editView.setChangeBgBroderItem(null);
                    // Both rows are refreshed, the new one first, so the old row loses its
                    // selected look.
                    borderAdapter.notifyItemChanged(borderAdapter.selectedPosition);
                    borderAdapter.notifyItemChanged(borderAdapter.previousPosition);
                    return;
                }
                return;
            case 10:
                FilterTabPanel.TabViewHolder tabViewHolder = (FilterTabPanel.TabViewHolder) this.target;
                FilterTabPanel filterTabPanel = (FilterTabPanel) tabViewHolder.getBindingAdapter();
                // previousTab is updated before the bounds check, so an out of range click still
                // changes both indices but sends no callback and no refresh.
                filterTabPanel.previousTab = filterTabPanel.selectedTab;
                filterTabPanel.selectedTab = tabViewHolder.getBindingAdapterPosition();
                // Worked example: with 4 titles, position 3 sends titles.get(3), while position 4
                // or -1 returns early.
                int size = filterTabPanel.titles.size();
                int filterIndex = filterTabPanel.selectedTab;
                if (filterIndex < 0 || filterIndex >= size) {
                    return;
                }
                FilterTabPanel.FilterTabPanelListener filterListener = filterTabPanel.listener;
                if (filterListener != null) {
                    filterListener.onTabSelected(filterTabPanel.titles.get(filterIndex));
                }
                filterTabPanel.notifyItemChanged(filterTabPanel.previousTab);
                filterTabPanel.notifyItemChanged(filterTabPanel.selectedTab);
                return;
            case 11:
                BackgroundResourceAdapter.BackgroundViewHolder backgroundViewHolder = (BackgroundResourceAdapter.BackgroundViewHolder) this.target;
                BackgroundResourceAdapter backgroundResourceAdapter = backgroundViewHolder.adapter;
                // Kind 11: the old row is refreshed before selectedIndex changes, because its
                // index is no longer known afterwards; clicks on the current row and a missing
                // listener do nothing.
                if (backgroundResourceAdapter.listener != null && backgroundResourceAdapter.selectedIndex != backgroundViewHolder.getAdapterPosition()) {
                    backgroundResourceAdapter.notifyItemChanged(backgroundResourceAdapter.selectedIndex);
                    backgroundResourceAdapter.selectedIndex = backgroundViewHolder.getAdapterPosition();
                    if (backgroundResourceAdapter.selectedIndex >= 0) {
                        backgroundResourceAdapter.notifyItemChanged(backgroundResourceAdapter.selectedIndex);
                        // The adapter's listener must be an AdLoadedCallback whose target is an
                        // EditCanvasFragment.
                        AdLoadedCallback adLoadedCallback = (AdLoadedCallback) backgroundResourceAdapter.listener;
                        SourceItem sourceItem = backgroundResourceAdapter.itemGroup;
                        int resourceIndex = backgroundResourceAdapter.selectedIndex;
                        EditCanvasFragment editCanvasFragment = (EditCanvasFragment) adLoadedCallback.target;
                        // A new xu_2 built from the chosen index, the fragment, the item group and
                        // the value 3 is handed to AsyncTaskRunner.EXECUTOR.
                        AsyncTaskRunner.EXECUTOR.execute(new xu_2(resourceIndex, editCanvasFragment, sourceItem, 3));
                        // extraView is hidden (GONE, 8) when the user is pro or the group is not
                        // locked, and shown (VISIBLE, 0) otherwise, for example a locked group for
                        // a non-pro user.
                        if (ProStatusChecker.getInstance(editCanvasFragment.context).isProActive() || !sourceItem.isLocked()) {
                            editCanvasFragment.extraView.setVisibility(8);
                            return;
                        } else {
                            editCanvasFragment.extraView.setVisibility(0);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 12:
                // Kind 12: the item's listener must be a MakerLayoutChangeListener; nothing
                // happens when it is unset.
                LayoutModelItem.LayoutModelListener layoutModelListener = ((LayoutModelItem) this.target).listener;
                if (layoutModelListener != null) {
                    MakerLayoutActivity makerLayoutActivity = ((MakerLayoutChangeListener) layoutModelListener).activity;
                    // Pro users, and cases where l1_2.u() returns true, go straight to
                    // swapToSourcesOrApplyLayout without the lock check.
                    if (!ProStatusChecker.getInstance(makerLayoutActivity).isProActive() && !l1_2.u()) {
                        LayoutLayout selectedLayout = makerLayoutActivity.selectedLayout;
                        // Only a non-null, locked layout leads to the reward unlock, and
                        // LAYOUT_CLOSE is stored as the reward type before it starts.
                        if (selectedLayout != null && selectedLayout.isLocked()) {
                            makerLayoutActivity.rewardedResourceType = RewardedResourceType.LAYOUT_CLOSE;
                            makerLayoutActivity.startLayoutRewardUnlock("unlock_tool_layout", "");
                        } else {
                            makerLayoutActivity.swapToSourcesOrApplyLayout();
                        }
                    } else {
                        makerLayoutActivity.swapToSourcesOrApplyLayout();
                    }
                    return;
                }
                return;
            case 13:
                StickerModelItem stickerModelItem = (StickerModelItem) this.target;
                StickerModelItem.OnStickerItemListener onStickerItemListener = stickerModelItem.stickerItemListener;
                if (onStickerItemListener != null) {
                    // Kind 13: without a group nothing opens, even when a listener is set.
                    StickerItemGroup stickerItemGroup = stickerModelItem.group;
                    StickerToolBarListener stickerToolBarListener = (StickerToolBarListener) onStickerItemListener;
                    if (stickerItemGroup != null) {
                        // The listener must be a StickerToolBarListener; its activity is used to
                        // open the store preview for this sticker group.
                        StoreCenterPreviewActivity.startForSticker(stickerToolBarListener.activity, StoreCenterType.STICKER, stickerItemGroup);
                        return;
                    }
                    return;
                }
                return;
            case 14:
                SolidColorAdapter.SolidRightContentHolder solidRightContentHolder = (SolidColorAdapter.SolidRightContentHolder) this.target;
                SolidColorAdapter solidColorAdapter = (SolidColorAdapter) solidRightContentHolder.getBindingAdapter();
                // Kind 14: clicks on the current row are ignored, and the old row is refreshed
                // before the selection moves.
                if (solidColorAdapter.listener != null && solidColorAdapter.selectedPosition != solidRightContentHolder.getAdapterPosition()) {
                    solidColorAdapter.notifyItemChanged(solidColorAdapter.selectedPosition);
                    solidColorAdapter.selectedPosition = solidRightContentHolder.getAdapterPosition();
                    if (solidColorAdapter.selectedPosition >= 0) {
                        solidColorAdapter.notifyItemChanged(solidColorAdapter.selectedPosition);
                        SolidColorAdapter.SolidListener solidListener = solidColorAdapter.listener;
                        // Position 0 is not a colour row here, so positions shift by one: position
                        // 3 takes drawables index 2 and reports index 2.
                        Drawable drawable = solidColorAdapter.drawables.get(solidColorAdapter.selectedPosition - 1);
                        int colorIndex = solidColorAdapter.selectedPosition - 1;
                        solidListener.onSolidBgSelected(drawable, colorIndex);
                        return;
                    }
                    return;
                }
                return;
            case 15:
                SolidBgAdapter.SolidBgRightHolder solidBgRightHolder = (SolidBgAdapter.SolidBgRightHolder) this.target;
                SolidBgAdapter solidBgAdapter = (SolidBgAdapter) solidBgRightHolder.getBindingAdapter();
                // Kind 15 follows the same steps as kind 14 for the background colour list, with
                // the same one-position offset.
                if (solidBgAdapter.listener != null && solidBgAdapter.selectedPosition != solidBgRightHolder.getAdapterPosition()) {
                    solidBgAdapter.notifyItemChanged(solidBgAdapter.selectedPosition);
                    solidBgAdapter.selectedPosition = solidBgRightHolder.getAdapterPosition();
                    if (solidBgAdapter.selectedPosition >= 0) {
                        solidBgAdapter.notifyItemChanged(solidBgAdapter.selectedPosition);
                        SolidBgAdapter.SolidBgListener solidBgListener = solidBgAdapter.listener;
                        // Worked example: position 1 gives the first drawable and reports index 0.
                        Drawable bgDrawable = solidBgAdapter.drawables.get(solidBgAdapter.selectedPosition - 1);
                        int bgIndex = solidBgAdapter.selectedPosition - 1;
                        solidBgListener.onColorSelected(bgDrawable, bgIndex);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                TextTypeAdapter.TextTypeViewHolder textTypeViewHolder = (TextTypeAdapter.TextTypeViewHolder) this.target;
                TextTypeAdapter textTypeAdapter = (TextTypeAdapter) textTypeViewHolder.getBindingAdapter();
                if (textTypeAdapter.listener != null) {
                    // Kind 16: nothing happens without a listener or for an unbound holder.
                    int textTypePosition = textTypeViewHolder.getBindingAdapterPosition();
                    if (textTypePosition >= 0) {
                        // lastSelectedIndex records the previous selection even when a click on
                        // position 0 leaves selectedPosition unchanged.
                        textTypeAdapter.lastSelectedIndex = textTypeAdapter.selectedPosition;
                        // Position 0 still reaches the listener with types.get(0), but it never
                        // becomes selectedPosition.
                        if (textTypePosition > 0) {
                            textTypeAdapter.selectedPosition = textTypePosition;
                        }
                        // Redraws every row rather than only the old and new ones.
                        textTypeAdapter.notifyDataSetChanged();
                        TextTypeAdapter.TextTypeListener textTypeListener = textTypeAdapter.listener;
                        TextType textType = textTypeAdapter.types.get(textTypePosition);
                        textTypeListener.onTypeSelected(textType);
                        return;
                    }
                    return;
                }
                return;
            case 17:
                // Kind 17: the camera holder's adapter callback must be the
                // PhotosSingleSelectorActivity; nothing happens when it is unset.
                AlbumPhotoAdapter.SelectorCallback albumCallback = ((AlbumPhotoAdapter.CameraHolder) this.target).adapter.selectorCallback;
                if (albumCallback != null) {
                    PhotosSingleSelectorActivity photosSingleSelectorActivity = (PhotosSingleSelectorActivity) albumCallback;
                    // Fills the shared static currentPath with the default config value only while
                    // it is still unset.
                    if (PhotoSelection.currentPath == null) {
                        PhotoSelection.currentPath = DefaultThemeConfig.appConfigValue;
                    }
                    AdsManager.getInstance();
                    // Records the current elapsed realtime on the BackToFrontAdController
                    // singleton just before the app hands off to the camera.
                    BackToFrontAdController.getInstance().lastBackgroundTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // Without an activity for IMAGE_CAPTURE, a no-camera toast is shown and no URI
                    // or file is created.
                    if (intent.resolveActivity(photosSingleSelectorActivity.getPackageManager()) != null) {
                        // API 29 and up: the photo goes to a new MediaStore image row, on external
                        // storage when it is mounted and internal otherwise, and pickedUri keeps
                        // that row's URI.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            if (Environment.getExternalStorageState().equals("mounted")) {
                                photosSingleSelectorActivity.pickedUri = photosSingleSelectorActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                            } else {
                                photosSingleSelectorActivity.pickedUri = photosSingleSelectorActivity.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
                            }
                            // The output extra tells the camera where to write the photo; the flag
                            // grants it write access to the URI.
                            intent.putExtra("output", photosSingleSelectorActivity.pickedUri);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            // Both branches use request code 11, so results from the MediaStore
                            // and the file path arrive with the same code.
                            photosSingleSelectorActivity.startActivityForResult(intent, 11);
                        } else {
                            // API 28 and below: the photo goes to a temp file in the first usable
                            // directory.
                            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            // getExternalStoragePublicDirectory can return null; a File under
                            // getExternalStorageDirectory() is then used instead.
                            if (externalStoragePublicDirectory == null) {
                                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                                StringBuilder pathBuilder = new StringBuilder();
                                String separator = File.separator;
                                android.support.v4.media.session.StringConcatHelper.n(pathBuilder, separator, "DCIM", separator, "Camera");
                                String cameraPath = pathBuilder.append(separator).toString();
                                externalStoragePublicDirectory = new File(externalStorageDirectory, cameraPath);
                            }
                            // Fall back to app storage when the pictures folder cannot be used
                            if ((!externalStoragePublicDirectory.exists() || !externalStoragePublicDirectory.isDirectory()) && !externalStoragePublicDirectory.mkdirs()) {
                                externalStoragePublicDirectory = photosSingleSelectorActivity.getExternalFilesDir(null);
                                if (externalStoragePublicDirectory == null || !externalStoragePublicDirectory.exists()) {
                                    externalStoragePublicDirectory = photosSingleSelectorActivity.getFilesDir();
                                    if (externalStoragePublicDirectory == null || !externalStoragePublicDirectory.exists()) {
                                        StringBuilder cacheBuilder = new StringBuilder();
                                        String cacheSeparator = File.separator;
                                        android.support.v4.media.session.StringConcatHelper.n(cacheBuilder, cacheSeparator, "data", cacheSeparator, "data");
                                        String cachePath = cacheBuilder.append(cacheSeparator).append(photosSingleSelectorActivity.getPackageName())
                                                .append(cacheSeparator).append("cache").append(cacheSeparator).toString();
                                        externalStoragePublicDirectory = new File(cachePath);
                                        // The result of this last mkdirs is not checked; if the
                                        // directory still does not exist, createTempFile throws
                                        // and the catch below handles it.
                                        if (!externalStoragePublicDirectory.exists()) {
                                            externalStoragePublicDirectory.mkdirs();
                                        }
                                    }
                                }
                            }
                            try {
                                // Creates a file with a unique name starting with IMG and ending
                                // in .jpg inside the chosen directory.
                                photosSingleSelectorActivity.mCameraFile = File.createTempFile("IMG", ".jpg", externalStoragePublicDirectory);
                            } catch (IOException e) {
                                // Clearing mCameraFile on failure makes the check below show the
                                // error toast, so the camera is not started.
                                photosSingleSelectorActivity.mCameraFile = null;
                                e.printStackTrace();
                            }
                            File tempFile = photosSingleSelectorActivity.mCameraFile;
                            if (tempFile == null || !tempFile.exists()) {
                                Toast.makeText(photosSingleSelectorActivity, R.string.camera_temp_file_error, Toast.LENGTH_SHORT).show();
                            } else {
                                // The temp file is turned into a URI through AppUtils.getFileUri
                                // and passed to the camera as its output.
                                Uri fileUri = AppUtils.getFileUri(photosSingleSelectorActivity, photosSingleSelectorActivity.mCameraFile);
                                // The flag grants read access to the URI from FileUriHelper.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.putExtra("output", fileUri);
                                photosSingleSelectorActivity.startActivityForResult(intent, 11);
                            }
                        }
                    } else {
                        Toast.makeText(photosSingleSelectorActivity, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
                    }
                    // Sent after every path above, including when no camera app was found, but
                    // only while mIsAiYearBook is set.
                    if (photosSingleSelectorActivity.mIsAiYearBook) {
                        EventTracker.getInstance().trackEvent("CLK_CameraSwap", null);
                        return;
                    }
                    return;
                }
                return;
            case 18:
                MainActivity.ExitReminderDialogFragment exitAppDialog = (MainActivity.ExitReminderDialogFragment) this.target;
                // Kind 18: the dialog is dismissed before its activity finishes, and a null
                // activity just skips finish.
                exitAppDialog.dismissAllowingStateLoss();
                Activity activity = exitAppDialog.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 19:
                ProUpgradeDialog proUpgradeDialog = (ProUpgradeDialog) this.target;
                // Kind 19: with no SKU chosen, the click only logs an error and starts nothing.
                if (proUpgradeDialog.selectedSku == null) {
                    ProUpgradeDialog.LOG.error("mRecommendSku == null", null);
                    return;
                }
                FragmentActivity fragmentActivity = proUpgradeDialog.getActivity();
                // A detached dialog with a null activity neither tracks an event nor starts a
                // purchase.
                if (fragmentActivity != null) {
                    EventTracker eventTracker = EventTracker.getInstance();
                    HashMap params = androidx.activity.b_2.j("purchase_scene", "pro_upgrade_dialog");
                    params.put("install_days_count", TagUtils.getInstallDays(fragmentActivity));
                    SharedPreferences sharedPreferences = fragmentActivity.getSharedPreferences("main", 0);
                    // launch_times comes from the main preferences and is 0 when the key or the
                    // preferences object is missing.
                    params.put("launch_times", sharedPreferences != null ? sharedPreferences.getInt("launch_times", 0) : 0);
                    // IAP_Begin is tracked before startUpgrade, so it is recorded however the
                    // purchase flow then ends.
                    eventTracker.trackEvent("IAP_Begin", params);
                    // The upgrade runs through the PurchaseLicenseController singleton for this
                    // activity, with scene name pro_upgrade and the dialog's billingListener.
                    PurchaseLicenseController.getInstance(fragmentActivity).startUpgrade(fragmentActivity, proUpgradeDialog.selectedSku, "pro_upgrade", proUpgradeDialog.billingListener);
                    return;
                }
                return;
            case 20:
                // Kind 20: the apply listener must be a ScrapbookStyleListener; nothing happens
                // when it is unset.
                ScrapbookStyleToolBar.OnApplyStyleModelItemListener onApplyStyleModelItemListener = ((ScrapbookStyleToolBar) this.target).applyListener;
                if (onApplyStyleModelItemListener != null) {
                    ((ScrapbookStyleListener) onApplyStyleModelItemListener).activity.swapToSourcesOrApplyLayout();
                    return;
                }
                return;
            case 21:
                ScanElviFenActivity scanBigFilesActivity = (ScanElviFenActivity) this.target;
                // Kind 21: closes the scan activity with no other step.
                scanBigFilesActivity.finish();
                return;
            case 22:
                ExitConfirmDialog exitConfirmDialog = (ExitConfirmDialog) this.target;
                // Kind 22: the itemType's enum name is lowercased for the event parameter, so
                // itemType must be non-null or the click throws before the activity finishes.
                EventTracker.getInstance().trackEvent("CLK_ConfimExitEdit", EventTracker.ParamsBuilder.of(exitConfirmDialog.itemType.name().toLowerCase()));
                Activity exitActivity = exitConfirmDialog.getActivity();
                if (exitActivity != null) {
                    exitActivity.finish();
                    return;
                }
                return;
            case 23:
                VideoControlView videoControlView = (VideoControlView) this.target;
                // Kind 23: field b must hold a VideoView; which of its two methods runs depends on
                // its b() result, and c() on the control view follows in both cases.
                if (((VideoView) videoControlView.b).b()) {
                    ((VideoView) videoControlView.b).d();
                } else {
                    ((VideoView) videoControlView.b).f();
                }
                videoControlView.c();
                return;
            case 24:
                // Kind 24 passes both the target and the clicked view to the static Ad.d.
                Ad.d((ContentInfoIconAction) this.target, view);
                return;
            default:
                // Every kind below 0 or above 24 lands here, so target must then be a
                // ViewControllerVast or the cast throws.
                ViewControllerVast.a((ViewControllerVast) this.target, view);
                return;
        }
    }
}
