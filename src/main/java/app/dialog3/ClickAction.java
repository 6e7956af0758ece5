/*
 * Routes clicks from many unrelated dialogs, fragments, adapter view holders and activities
 * through one View.OnClickListener. The constructor stores a target object and an integer
 * actionType, and onClick switches on actionType, casts target to the type that case expects and
 * works through its public fields. Most cases dismiss a dialog, forward the click to a listener or
 * activity reached through the target, or move an adapter's selected position, redraw it and then
 * notify an editor. Every case ends by returning, so one branch runs per click, and values outside
 * 0 to 19 fall to the default branch. Each actionType must be paired with its matching target
 * type, because a mismatch only fails with ClassCastException when the view is clicked.
 */
package app.dialog3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.google.android.play.core.assetpacks.l1_2;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.ActivityCallbackHub;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundSolidAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.viewModel.ChangeBgItemSelectorViewModel;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerChildAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerDownloadClickListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerGroupAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemCallback;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextBgType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.WatermarkType;
import com.welvelix.photoeditor.photopicker.ui.PhotoPreviewActivity;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;
import com.welvelix.photoeditor.poster.model.PosterItem;
import com.welvelix.photoeditor.tools.elvifen.ui.activity.ScanElviFenActivity;
import com.welvelix.photoeditor.tools.ninegrid.activity.NineGridResultActivity;
import com.vungle.ads.NativeAd;

import editor.picker.PhotoPreviewAdapter;
import editor.picker.PhotoSelectorAdapter;
import editor.text.panel.TextColorSelectListener;
import editor.text.panel.GradientBgAdapter;
import editor.text.panel.SolidBgAdapter;
import editor.text.panel.SolidColorAdapter;
import editor.text.panel.TextBgSolidListener;
import editor.text.panel.TextEditorSettingsCallback;
import editor.text.panel.EditorPanel;
import editor.text.panel.WatermarkAdapter2;
import photo.select.PhotoSelector;
import photo.saveresult.BackgroundStoreFragment;
import photo.saveresult.PhotoSaveResultFragment;
import photo.saveresult.PosterDownloadCallback;
import app.ads.admob.CallbackAdapter;
import app.ads.admob.CloseActionListener;
import app.assets.UiUtils;
import app.dialog2.InsGridDialogFragment;
import app.editdialog.ExitConfirmDialogFragment;
import app.log2.Logger;
import app.purchase.ProStatusChecker;
import app.ui.dialog.RemoveAdsDialog;
import app.vote.VoteImageAdapter;
import tracking.EventTracker;
import unlock.UnlockManager;

import util.CollectionUtils2;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Shared click listener; actionType selects which view's click is handled.
 */
public final class ClickAction implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 19 each have their own case, and every other value
     * reaches the default branch.
     */
    public final int actionType; // 로직을 구분하기 위한 int 값
    /**
     * The owner of the clicked view, cast in onClick to the type its actionType expects. Pairing a
     * value with the wrong type throws ClassCastException when the view is clicked, not when this
     * object is built.
     */
    public final Object target;

    public ClickAction(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    /**
     * The view argument is only used by the default branch. Every numbered case works from target
     * alone.
     */
    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            // Confirm button of the notification permission dialog. The permission request is
            // issued before the dialog is dismissed, and dismissAllowingStateLoss lets this run
            // even after the host has saved its state.
            case 0: {
                NotificationPermissionDialog npDialog = (NotificationPermissionDialog) target;
                npDialog.requestNotificationPermission();
                npDialog.dismissAllowingStateLoss();
                return;
            }
            // A download starts only when a listener is set, and that listener must be a
            // PosterDownloadCallback. Its activity and position are passed to downloadPosterItem
            // along with the callback itself. The dialog is dismissed whether or not a download
            // started.
            case 1: {
                PosterDownloadDialog pdDialog = (PosterDownloadDialog) target;
                if (pdDialog.listener != null) {
                    PosterItem poster = pdDialog.poster;
                    PosterDownloadCallback downloadCallback = (PosterDownloadCallback) pdDialog.listener;
                    downloadCallback.activity.downloadPosterItem(poster, downloadCallback.position, downloadCallback);
                }
                pdDialog.dismiss();
                return;
            }
            // Records the share click with the dialog's static source, then opens a non-cancelable
            // ShareAppDialogFragment on the activity's fragment manager before dismissing this
            // dialog. requireActivity throws if the dialog is no longer attached.
            case 2: {
                ShareAppDialog shareDlg = (ShareAppDialog) target;
                EventTracker.getInstance().trackEvent("CLK_Share4Reward", EventTracker.ParamsBuilder.of(ShareAppDialog.source));
                ShareAppDialogFragment fragment = new ShareAppDialogFragment();
                fragment.setCancelable(false);
                fragment.show(shareDlg.requireActivity().getSupportFragmentManager(), null);
                shareDlg.dismiss();

                return;
            }
            // Only closes the layout unlock dialog. Nothing else is triggered.
            case 3: {
                UnlockLayoutVipDialog layoutDialog = (UnlockLayoutVipDialog) target;
                layoutDialog.dismissAllowingStateLoss();
                return;
            }
            // In the edit flow, the result listener is told to close when one is set. From any
            // other flow the fragment continues editing. Either way the click is tracked with the
            // item type's name, so fromType must not be null.
            case 4: {
                PhotoSaveResultFragment psrFragment = (PhotoSaveResultFragment) target;
                if (psrFragment.fromType == MainItemType.EDIT) {
                    if (psrFragment.resultListener != null) {
                        psrFragment.resultListener.onClose();
                    }
                } else {
                    psrFragment.continueEditing();
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("function", psrFragment.fromType.getItemTypeName());
                EventTracker.getInstance().trackEvent("CLK_SavePageEdit", params);
                return;
            }
            // The hosting activity must be a StoreCenterActivity. The last argument to
            // launchSearch is true only when that activity has a selectType.
            case 5: {
                BackgroundStoreFragment bgStore = (BackgroundStoreFragment) target;
                EventTracker.getInstance().trackEvent("ACT_ClicksSearchBG", null);
                StoreCenterActivity activity = (StoreCenterActivity) bgStore.getActivity();
                ResourceSearchActivity.launchSearch(activity, 0, 2, (activity.selectType != null));
                return;
            }
            case 6: {
                // Color picker cell of the solid background list.
                BackgroundSolidAdapter.ColorPickerViewHolder colorPickerVH = (BackgroundSolidAdapter.ColorPickerViewHolder) target;
                BackgroundSolidAdapter bgSolidAdp = (BackgroundSolidAdapter) colorPickerVH.getBindingAdapter();
                // The old selection is saved before it is overwritten, so both the old row and the
                // new row can be redrawn below. For example, moving from position 3 to 0 refreshes
                // rows 3 and 0.
                bgSolidAdp.previousPosition = bgSolidAdp.selectedPosition;
                // 선택된 포지션 딱 변경
                int clickedItemPosition = colorPickerVH.getBindingAdapterPosition();
                bgSolidAdp.selectedPosition = clickedItemPosition;
                // openColorPicker returns the LiveData that carries the picked color. Subscribing
                // with observeForever means the header keeps receiving updates without a lifecycle
                // owner until it is removed as an observer.
                LiveData item = bgSolidAdp.listener.openColorPicker();
                // The header is revealed and subscribed only when one is bound. Without a header
                // the picker still opens, but nothing here observes the color.
                if (bgSolidAdp.currentHeaderHolder != null) {
                    bgSolidAdp.currentHeaderHolder.binding.colorCardView.setVisibility(View.VISIBLE);
                    bgSolidAdp.currentHeaderHolder.binding.tvSelectFlag.setVisibility(View.VISIBLE);
                    item.observeForever(bgSolidAdp.currentHeaderHolder);
                }
                bgSolidAdp.notifyItemChanged(bgSolidAdp.previousPosition);
                bgSolidAdp.notifyItemChanged(bgSolidAdp.selectedPosition);
                // Logs the value the LiveData holds right after the picker opens.
                Log.d("BackgroundItemSolidAdapter", " current: " + item.getValue());
                // When the view model is present, it is told that a color pick started, with 0 and
                // the newly selected position.
                if (bgSolidAdp.viewModel != null) {
                    bgSolidAdp.viewModel.select(ChangeBgItemSelectorViewModel.ChangeBgPageType.COLOR_PICK_START, 0, bgSolidAdp.selectedPosition);
                }
                return;
            }
            case 7: {
                // Close button of the background panel. The listener must be an
                // EditToolBarActivity.ToolBarCallback, whose activity is either closed or held
                // open behind an unlock dialog.
                BackgroundModelItem.OnBackgroundItemListener binding = ((BackgroundModelItem) target).backgroundItemListener;
                if (binding != null) {
                    EditToolBarActivity.ToolBarCallback toolBarCallback = (EditToolBarActivity.ToolBarCallback) binding;
                    EditToolBarActivity.LOG.debug("===> onBackgroundCloseClicked");
                    EditToolBarActivity toolBar = toolBarCallback.activity;
                    // The pick view is hidden before any check, so it is hidden even when the
                    // unlock dialog is shown afterwards.
                    toolBar.findViewById(R.id.pv_pick_view).setVisibility(View.INVISIBLE);
                    try {
                        // Usage is tracked only when background data exists, with its resourceType
                        // lowercased as the background_type value.
                        if (toolBar.backgroundData != null) {
                            EventTracker.getInstance().trackEvent("ACT_UseBackground", Collections.singletonMap("background_type", String.valueOf(toolBar.backgroundData.resourceType).toLowerCase()));
                        }
                        // Order of checks: a Pro user exits at once; otherwise a true l1_2.u()
                        // exits; otherwise missing background data or gradient exits. Then a
                        // non-Pro gradient, a gradient already unlocked, a finishing or destroyed
                        // activity, Pro status now active, or an existing fragment with the
                        // looked-up tag each exit too. Only when none of these applies is the
                        // unlock dialog shown and the tool bar left open.
                        if (!ProStatusChecker.getInstance(toolBar.getContext()).isProActive()) {
                            boolean v = l1_2.u();
                            if (v) {
                                toolBar.exitEditToolBar();
                            } else if (toolBar.backgroundData != null && toolBar.gradientBackground != null) {
                                if (!toolBar.gradientBackground.isPro()) {
                                    toolBar.exitEditToolBar();
                                    return;
                                }
                                // The unlock lookup is keyed by the backgrounds_grid category and
                                // the gradient's id.
                                if (UnlockManager.getInstance().isUnlocked(toolBar.getContext(), "backgrounds_grid", toolBar.gradientBackground.getId())) {
                                    toolBar.exitEditToolBar();
                                    return;
                                }
                                if (!toolBar.isFinishing() && !toolBar.isDestroyed()) {
                                    if (ProStatusChecker.getInstance(toolBar).isProActive()) {
                                        toolBar.exitEditToolBar();
                                        return;
                                    }
                                    Fragment widget = toolBar.getSupportFragmentManager().findFragmentByTag("UnlockBGVipGradResDialogFragment");
                                    if (widget != null) {
                                        toolBar.exitEditToolBar();
                                        return;
                                    }
                                    UnlockBackgroundVipDialog dialog = new UnlockBackgroundVipDialog();
                                    if (dialog.isAdded()) {
                                        return;
                                    }
                                    // The dialog's listener pairs the same tool bar callback with
                                    // action code 28.
                                    dialog.listener = new CloseActionListener(toolBarCallback, 28);
                                    dialog.show(toolBar.getSupportFragmentManager(), "BackgroundGradientResourceDialogFragment");
                                    return;
                                }
                                toolBar.exitEditToolBar();
                            } else {
                                toolBar.exitEditToolBar();
                            }
                        } else {
                            toolBar.exitEditToolBar();
                        }
                    } catch (Exception e) {
                        toolBar.exitEditToolBar();
                    }
                }
                return;
            }
            case 8: {
                // Sticker group tab.
                StickerGroupAdapter.ContentViewHolder holder = (StickerGroupAdapter.ContentViewHolder) target;
                StickerGroupAdapter adapter = (StickerGroupAdapter) holder.getBindingAdapter();
                if (adapter.listener != null) {
                    // selectedPosition is written even when the holder has no position (-1).
                    // Everything after it runs only for a real position.
                    int selectedPos = holder.getAdapterPosition();
                    adapter.selectedPosition = selectedPos;
                    if (selectedPos >= 0) {
                        adapter.notifyDataSetChanged();
                        StickerItemCallback callback = (StickerItemCallback) adapter.listener;
                        List<StickerItemGroup> groups = adapter.groups;
                        // Adapter positions are two ahead of the group list, so position 5 selects
                        // groups[3]. The same index is stored as the item's selectedIndex and
                        // handed to the download listener.
                        int pos = selectedPos - 2;
                        StickerModelItem box = callback.stickerItem;
                        StickerItemGroup grp = groups.get(pos);
                        box.group = grp;
                        box.selectedIndex = pos;
                        // Panel content follows the group's download state. Downloaded groups show
                        // their stickers. Groups not yet downloaded show a big thumbnail and a
                        // download control. Groups that are downloading show the current progress.
                        switch (grp.getDownloadState()) {
                            case DOWNLOADED: {
                                box.lottieView.setVisibility(View.GONE);
                                box.vipDownloadLayout.setVisibility(View.GONE);
                                StickerModelItem.switchContentMode(box, StickerModelItem.StickContentMode.NORMAL);
                                StickerChildAdapter childAdp = box.normalStickerAdapter;
                                Context context = box.getContext();
                                StickerItemGroup group = box.group;
                                // The child adapter gets the application context and the new group
                                // before it is redrawn.
                                childAdp.context = context.getApplicationContext();
                                childAdp.group = group;
                                childAdp.notifyDataSetChanged();
                                break;
                            }
                            case UN_DOWNLOAD:
                                box.lottieView.setVisibility(View.VISIBLE);
                                box.vipDownloadLayout.setVisibility(View.VISIBLE);
                                StickerModelItem.switchContentMode(box, StickerModelItem.StickContentMode.DOWNLOAD);
                                StickerModelItem.loadBigThumb(box);

                                // For a locked group and a non-Pro user, a true l1_2.u() shows the
                                // progress button with its third flag taken from l1_2.s().
                                // Otherwise the action bar is shown, and the reward video layout
                                // is hidden when l1_2.s() is true.
                                if (box.group.isLocked() && !ProStatusChecker.getInstance(box.getContext()).isProActive()) {
                                    boolean showRewardAd = l1_2.s();
                                    boolean useProgressButton = l1_2.u();
                                    if (useProgressButton) {
                                        box.actionBarLayout.setVisibility(View.GONE);
                                        box.progressButton.setVisibility(View.VISIBLE);
                                        box.progressButton.setDarkTheme(true);
                                        box.progressButton.updateButtonType(true, false, showRewardAd);
                                    } else {
                                        box.actionBarLayout.setVisibility(View.VISIBLE);
                                        box.progressButton.setVisibility(View.GONE);
                                        if (l1_2.s()) {
                                            box.rewardVideoLayout.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // Unlocked groups and Pro users get the plain download button
                                    // with all three type flags false.
                                    box.actionBarLayout.setVisibility(View.GONE);
                                    box.progressButton.setVisibility(View.VISIBLE);
                                    box.progressButton.setDarkTheme(true);
                                    box.progressButton.updateButtonType(false, false, false);
                                }
                                box.progressButton.invalidate();
                                // A new listener is set on each click so it carries the current
                                // group index.
                                box.progressButton.setOnDownLoadClickListener(new StickerDownloadClickListener(callback, pos));
                                break;
                            case DOWNLOADING:
                                box.lottieView.setVisibility(View.GONE);
                                box.progressButton.setProgress(box.group.getDownloadProgress());
                                StickerModelItem.loadBigThumb(box);
                                break;
                        }
                        // Tracked with the group's guid for any valid position, after whichever
                        // state branch ran.
                        EventTracker.getInstance().trackEvent("click_tool_sticker_group", EventTracker.ParamsBuilder.of(box.group.getGuid()));
                    }
                }
                return;
            }
            case 9: {
                // Gradient background cell of the text editor.
                GradientBgAdapter.GradientItemHolder gradientItemHolder = (GradientBgAdapter.GradientItemHolder) target;
                GradientBgAdapter gradAdapter = (GradientBgAdapter) gradientItemHolder.getBindingAdapter();
                if (gradAdapter.listener != null) {
                    int newPos = gradientItemHolder.getBindingAdapterPosition();
                    if (newPos >= 0) {
                        // Holder positions are one ahead of the gradient list, so position 4
                        // selects items[3]. That index is used both to look up the drawable and as
                        // the bgPosition and bgColorIndex stored on the editor.
                        gradAdapter.selectedPosition = newPos - 1;
                        gradAdapter.notifyDataSetChanged();
                        GradientBgAdapter.SelectionListener listener = gradAdapter.listener;
                        Drawable drawable = (Drawable) gradAdapter.items.get(gradAdapter.selectedPosition);
                        int index = gradAdapter.selectedPosition;
                        EditorPanel btFragment = ((TextEditorSettingsCallback) listener).textFragment;
                        // While a template content item is selected (selectedContentIndex of 0 or
                        // more), the gradient is refused. A tip toast is shown when a context
                        // exists, and the gradient selection is cleared.
                        if (btFragment.selectedContentIndex >= 0) {
                            Context ctx = btFragment.getContext();
                            if (ctx != null) {
                                UiUtils.showToast(ctx, ctx.getString(R.string.text_change_template_bg_tips_info));
                            }
                            btFragment.gradientBgAdapter.setSelectedPosition(-1);
                        } else if (btFragment.itemListener != null) {
                            // Applying a gradient resets opacity to full (alpha 255, seek bar at
                            // 100), clears any solid selection and sets the type to GRADIENT. Only
                            // then does the item listener, which must be an
                            // EditToolBarActivity.TextToolCallback, receive the drawable, alpha,
                            // index and type.
                            btFragment.bgPosition = index;
                            btFragment.bgAlpha = 255;
                            btFragment.bgTransparencySeekBar.setProgress(100.0f);
                            btFragment.solidBgAdapter.setSelectedPosition(-1);
                            btFragment.bgReset = false;
                            btFragment.bgColorIndex = index;
                            TextBgType type = (btFragment.bgType = TextBgType.GRADIENT);
                            btFragment.bgDrawable = drawable;
                            EditorPanel.TextItemListener textItemListner = btFragment.itemListener;
                            int bgAlpha = btFragment.bgAlpha;
                            ((EditToolBarActivity.TextToolCallback) textItemListner).onTextBackgroundChanged(drawable, false, bgAlpha, index, type);
                            EventTracker.getInstance().trackEvent("click_tool_text_bg_gradient"
                                    , EventTracker.ParamsBuilder.of("position")
                            );
                            EventTracker.getInstance().trackEvent("CLK_UseTextBackground", null);
                        }
                    }
                }
                return;
            }
            case 10: {
                // Header cell of the solid color list. It clears the solid background selection,
                // shows the listener's bgView and hides the editor's function container.
                SolidColorAdapter.SolidHeaderHolder solidHeaderVH = (SolidColorAdapter.SolidHeaderHolder) target;
                SolidColorAdapter solidColorAdp = (SolidColorAdapter) solidHeaderVH.getBindingAdapter();
                if (solidColorAdp.listener != null) {
                    // As in the other list cases, the position is stored before it is checked for
                    // -1, so a detached holder leaves selectedPosition at -1.
                    int headerPosCheck = solidHeaderVH.getAdapterPosition();
                    solidColorAdp.selectedPosition = headerPosCheck;
                    if (headerPosCheck >= 0) {
                        solidColorAdp.notifyDataSetChanged();
                        TextBgSolidListener listener = (TextBgSolidListener) solidColorAdp.listener;
                        EditorPanel textFragment = listener.textFragment;
                        textFragment.solidBgAdapter.setSelectedPosition(-1);
                        listener.bgView.setVisibility(View.VISIBLE);
                        textFragment.funContainer.setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 11: {
                // Header of the text color list. It shows the editor's palette view in place of
                // its function container.
                SolidBgAdapter.SolidBgHeaderHolder solidBgVH = (SolidBgAdapter.SolidBgHeaderHolder) target;
                SolidBgAdapter solidBgAdp = (SolidBgAdapter) solidBgVH.getBindingAdapter();
                if (solidBgAdp.listener != null) {
                    int headerPosCheck = solidBgVH.getAdapterPosition();
                    solidBgAdp.selectedPosition = headerPosCheck;
                    if (headerPosCheck >= 0) {
                        solidBgAdp.notifyDataSetChanged();
                        TextColorSelectListener listener = (TextColorSelectListener) solidBgAdp.listener;
                        EditorPanel textFragment = listener.editor;
                        textFragment.colorPaletteView.setVisibility(View.VISIBLE);
                        textFragment.funContainer.setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 12: {
                // Watermark type tab. The list's listener must be a CallbackAdapter whose target
                // is an EditorPanel.
                WatermarkAdapter2.WatermarkTypeViewHolder typeVH = (WatermarkAdapter2.WatermarkTypeViewHolder) target;
                WatermarkAdapter2 watermarkAdp = (WatermarkAdapter2) typeVH.getBindingAdapter();
                if (watermarkAdp.listener != null) {
                    int checkedPos = typeVH.getAdapterPosition();
                    watermarkAdp.selectedPosition = checkedPos;
                    if (checkedPos >= 0) {
                        watermarkAdp.notifyDataSetChanged();
                        WatermarkAdapter2.WatermarkTypeListener listener = watermarkAdp.listener;
                        int wtPos = watermarkAdp.selectedPosition;
                        WatermarkType type = watermarkAdp.watermarkTypes.get(wtPos);
                        int watermarkPos = watermarkAdp.selectedPosition;

                        EditorPanel mb = (EditorPanel) ((CallbackAdapter) listener).target;
                        // Reloading and tracking happen only when the type changes, so tapping the
                        // current tab again only redraws the list.
                        if (type != mb.watermarkType) {
                            mb.lastTitleIndex = watermarkPos;
                            mb.watermarkType = type;
                            mb.loadWatermarks(type);
                            EventTracker.getInstance().trackEvent("CLK_OrnamentalText", null);
                        }
                    }
                }
                return;
            }
            case 13: {
                // Vote image. The adapter position goes straight to the activity hub with 0 as the
                // second argument, and no selection state is kept here.
                VoteImageAdapter.ImageViewHolder imageVH = (VoteImageAdapter.ImageViewHolder) target;
                int checkedPos = imageVH.getAdapterPosition();
                if (checkedPos >= 0) {
                    VoteImageAdapter.ItemListener listener = ((VoteImageAdapter) imageVH.getBindingAdapter()).listener;
                    if (listener != null) {
                        ActivityCallbackHub phActivity = (ActivityCallbackHub) listener;
                        phActivity.onVoteImageClick(checkedPos, 0);
                    }
                }
                return;
            }
            case 14: {
                // Photo grid cell. The photo list is offset by the adapter's special items: with 2
                // special items, position 5 is photos[3], and positions 0 and 1 give a negative
                // index and are ignored.
                PhotoSelectorAdapter.PhotoViewHolder photoVH = (PhotoSelectorAdapter.PhotoViewHolder) target;
                PhotoSelectorAdapter photoAdp = photoVH.adapter;
                if (photoAdp.listener != null) {
                    int checkedPos = photoVH.getBindingAdapterPosition() - photoAdp.specialItems.size();
                    if (checkedPos >= 0) {
                        PhotoSelectorAdapter photoAdpCopy = photoVH.adapter;
                        // When allowMultiple is true, the shared PhotoSelector list is handled one
                        // photo at a time. Clicking the photo whose path matches the first
                        // selected entry deselects it. Any other photo replaces that first entry
                        // and redraws the previously selected cell. With nothing selected, the
                        // photo is simply added.
                        if (photoAdpCopy.allowMultiple) {
                            Photo item = photoAdpCopy.photos.get(checkedPos);
                            if (!PhotoSelector.selectedPhotos.isEmpty()) {
                                ArrayList<Photo> listA = PhotoSelector.selectedPhotos;
                                Photo firstItem = listA.get(0);
                                if (firstItem.path.equals(item.path)) {
                                    item.selected = false;
                                    listA.remove(item);
                                } else {
                                    PhotoSelector.removeSelectedPhoto(0);
                                    PhotoSelector.addSelectedPhoto(item);
                                    photoAdpCopy.notifyItemChanged(photoAdpCopy.lastSelectedPosition);
                                }
                            } else {
                                PhotoSelector.addSelectedPhoto(item);
                            }
                            // The activity's own list is cleared and rebuilt from the clicked
                            // index. In edit start mode the selection finishes immediately.
                            photoAdpCopy.notifyItemChanged(checkedPos);
                            PhotoSelectorAdapter.PhotoSelectorListener listener = photoAdpCopy.listener;
                            if (listener != null) {
                                PhotosSelectorActivity psActivity = (PhotosSelectorActivity) listener;
                                psActivity.selectedPhotos.clear();
                                Logger log = PhotosSelectorActivity.LOG;
                                log.debug("==> onSelectorChanged mSelectedPhotos.clear()");
                                psActivity.selectPhotoAt(checkedPos, false);
                                log.debug("StartUpType is " + psActivity.startType);
                                if (psActivity.isEditType()) {
                                    psActivity.finishSelection();
                                }
                            }
                        } else {
                            // Otherwise photos are added until maxSelectCount is reached. At the
                            // limit, a short centered toast showing the limit appears and nothing
                            // is added.
                            PhotosSelectorActivity psActivity = (PhotosSelectorActivity) photoAdpCopy.listener;
                            if (psActivity.selectedPhotos.size() >= psActivity.maxSelectCount) {
                                Toast textToast = Toast.makeText(psActivity, psActivity.getString(R.string.selector_reach_max_image_hint, psActivity.maxSelectCount), Toast.LENGTH_SHORT);
                                textToast.setGravity(Gravity.CENTER, 0, 0);
                                textToast.show();
                            } else {
                                psActivity.selectPhotoAt(checkedPos, true);
                            }
                        }
                    }
                }
                return;
            }
            case 15: {
                // A tap on the preview page toggles the controls. Hidden controls are shown
                // directly. Visible controls are flagged hidden first and then hidden through the
                // activity's handler, so the flag is already true when the runnable runs.
                PhotoPreviewAdapter previewHolder = (PhotoPreviewAdapter) target;
                PhotoPreviewActivity ppActivity = (PhotoPreviewActivity) (previewHolder.pageCallback);
                if (ppActivity.controlsHidden) {
                    ppActivity.showControls();
                } else {
                    ppActivity.controlsHidden = true;
                    ppActivity.handler.post(ppActivity.hideControlsRunnable);
                }
                return;
            }
            case 16: {
                // A detached dialog with no context ignores the click, including the dismiss.
                // Otherwise the subscribe page opens with remove_ads_dialog as its source before
                // the dialog closes.
                RemoveAdsDialog removeAdsDialog = (RemoveAdsDialog) target;
                Context context = removeAdsDialog.getContext();
                if (context != null) {
                    EventTracker.getInstance().trackEvent("remove_ads_dialog_subscribe", null);
                    CollectionUtils2.openSubscribePage(context, "remove_ads_dialog");
                    removeAdsDialog.dismissAllowingStateLoss();
                }
                return;
            }
            case 17: {
                // Opens the type filter dialog over the scan activity through showSafely, built
                // with newInstance(0).
                ScanElviFenActivity scanActivity = (ScanElviFenActivity) target;
                ScanElviFenActivity.FilterDialogFragment filterFragment = ScanElviFenActivity.FilterDialogFragment.newInstance(0);
                filterFragment.showSafely(scanActivity, "TypeFilterDialogFragment");
                return;
            }
            case 18: {
                // The reset listener, when set, runs before the dialog is dismissed. onDestroyView
                // and onDetach are then called directly on the fragment.
                InsGridDialogFragment grFragment = (InsGridDialogFragment) target;
                NineGridResultActivity.ResetListener resetListener = grFragment.resultListener;
                if (resetListener != null) {
                    resetListener.onReset();
                }
                grFragment.dismiss();
                grFragment.onDestroyView();
                grFragment.onDetach();
                return;
            }
            case 19: {
                // The host must be an EditToolBarActivity. The event name depends on whether that
                // activity has noPhotoList set, and both events carry the item type's name in
                // lowercase.
                ExitConfirmDialogFragment eeFragment = (ExitConfirmDialogFragment) target;
                boolean fromDrafts = false;
                if (((EditToolBarActivity) eeFragment.getActivity()).noPhotoList) {
                    fromDrafts = true;
                }

                if (fromDrafts) {
                    EventTracker.getInstance().trackEvent("CLK_CloseExitEditDrafts", EventTracker.ParamsBuilder.of(eeFragment.itemType.name().toLowerCase()));
                } else {
                    EventTracker.getInstance().trackEvent("CLK_CloseExitEdit", EventTracker.ParamsBuilder.of(eeFragment.itemType.name().toLowerCase()));
                }

                eeFragment.dismissAllowingStateLoss();
                return;
            }
            // Any actionType outside 0 to 19 treats target as a NativeAd and passes it, together
            // with the clicked view, to NativeAd.c.
            default:
                NativeAd.c((NativeAd) target, view);
        }
    }
}
