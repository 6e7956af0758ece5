/*
 * Routes view clicks to one of thirty handlers, chosen by an integer code fixed at construction,
 * so one listener class can serve many screens, dialogs and adapter view holders. Each handler
 * casts the stored target to the type its code expects and then acts on it. The handlers move
 * selection in adapters and refresh them, store and report a reward-ad click count, pick detected
 * objects for removal, replay mosaic strokes, toggle draft selection, rotate an image, or start
 * other activities. Codes 0 to 28 each have their own case, and any other value falls to the
 * default branch.
 */
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.m_2;
import com.welvelix.photoeditor.ai.ResultDetectInfo;
import com.welvelix.photoeditor.ai.aifilter.models.AiFilterStyleModel;
import com.welvelix.photoeditor.components.cutout.data.CutoutModelType;
import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;
import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;
import com.welvelix.photoeditor.components.mosaic.view.MosaicView;
import com.welvelix.photoeditor.draft.ui.DraftListActivity;
import com.welvelix.photoeditor.draft.ui.EditDraftActivity;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.CorrectionActivity;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.CutoutResultRunnable;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.FunctionCutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.ImagePreviewActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerScrapbookActivity;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.PrivacyPolicyActivity;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.main.ui.activity.ScrapbookStyleListener;
import com.welvelix.photoeditor.main.ui.activity.StartEditActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType;
import com.welvelix.photoeditor.scrapbook.bean.ScrapbookStyleItemBean;

import com.welvelix.photoeditor.ai.aifilter.AiFilterStyleAdapter;
import app.remove.RemoveFragment;
import app.remove.RemoveGuideFragment;
import com.minebex.editor.main.ui.MainActivity;
import app.aidialog.AdClosedCallback;
import app.aidialog.AiFunctionBaseDialogFragment;
import app.aidialog.SaveLimitDialogListener;
import tracking.EventTracker;
import androidx.fragment.app.FragmentManager;
import com.velvotra.core.AdsManager;
import app.draft.DraftItem;
import app.effects.callbacks.EffectsFragmentCallback;
import app.graffiti.GraffitiEditFragment;
import app.cutout.guide.CutoutGuideFragment;
import app.cutout.guide.LimitSaveDialog;
import app.image.io.TempPhotoSaver;
import app.photo.GlideImageLoader;
import app.log2.Logger;
import app.magicbg.MagicBgAdapter;
import app.mosaic.ui.ComparedVisibilityListener;
import app.mosaic.ui.MosaicFragment;
import mosaic2.MosaicStroke;
import app.removeobject.RemoveObjectAdapter;
import ads.helper.ProTrialHost;
import ui.savelimit.SaveLimitDialog;
import app.scrapbook2.ScrapbookStyleAdapter;
import app.scrapbook.style.ScrapbookStyleToolBar;
import app.assets.PathHelper;
import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Stack;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

// Shared click listener; the type selects which target handles the click and how.
public final class b_2 implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Each value from 0 to 28 has its own case, and every other
     * value, negative ones included, runs the default branch.
     */
    public final int type;
    /**
     * Object the chosen branch acts on. It is kept untyped and cast inside onClick, so its runtime
     * class must be the one the case for type expects; otherwise the cast throws
     * ClassCastException when the view is clicked, not when the listener is built.
     */
    public final Object target;

    /**
     * Takes the target first and the code second, and stores both without checks, so a mismatched
     * pair only shows up on the first click.
     */
    public b_2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Holds 8, the value of View.GONE, which case 21 passes to setVisibility to hide the
        // restore text when the rotation value is zero.
        int i = 8;
        switch (this.type) {
            // Cases 0 to 2 hand the click straight to their targets; only case 0 also passes the
            // clicked view along.
            case 0:
                a_2.b((a_2) this.target, view);
                return;
            case 1:
                com.google.android.exoplayer2.ui.d_2.a((com.google.android.exoplayer2.ui.d_2) this.target);
                return;
            case 2:
                ((m_2) this.target).u();
                return;
            case 3:
                // Calls the dialog's watch-video handler first and dismisses the dialog
                // afterwards, so the handler runs while the dialog is still showing.
                ProTrialHost.RewardDialogBase<?> trialPanel = (ProTrialHost.RewardDialogBase<?>) this.target;
                int panelType = trialPanel.displayMode;
                trialPanel.onWatchVideoClicked();
                trialPanel.dismiss();
                return;
            case 4:
                // Takes the same two steps as case 3, in the same order, on its dialog target.
                ProTrialHost.RewardDialogBase<?> trialDialog = (ProTrialHost.RewardDialogBase<?>) this.target;
                int dialogType = trialDialog.displayMode;
                trialDialog.onWatchVideoClicked();
                trialDialog.dismiss();
                return;
            case 5:
                AiFilterStyleAdapter.StyleViewHolder styleViewHolder = (AiFilterStyleAdapter.StyleViewHolder) this.target;
                AiFilterStyleAdapter styleAdapter = styleViewHolder.styleAdapter;
                // Selection only moves when the tapped row is not already selected. Tapping the
                // current row fires no callback and triggers no refresh. Example: with
                // selectedIndex 2, tapping row 5 sets previousIndex to 2 and selectedIndex to 5,
                // then the listener receives the style at 5 with 2, 5 and false.
                if (styleAdapter.selectedIndex != styleViewHolder.getBindingAdapterPosition()) {
                    styleAdapter.previousIndex = styleAdapter.selectedIndex;
                    styleAdapter.selectedIndex = styleViewHolder.getBindingAdapterPosition();
                    AiFilterStyleAdapter.OnStyleSelectedListener onStyleSelectedListener = styleAdapter.listener;
                    if (onStyleSelectedListener != null) {
                        int bindingAdapterPosition = styleViewHolder.getBindingAdapterPosition();
                        // RecyclerView reports a negative position (-1) for a holder that is no
                        // longer bound. That ends the click after both indices have been updated
                        // but before the listener call and the refresh.
                        if (bindingAdapterPosition < 0) {
                            return;
                        }
                        AiFilterStyleModel styleModel = (AiFilterStyleModel) styleAdapter.styles.get(bindingAdapterPosition);
                        onStyleSelectedListener.onStyleSelected(styleModel, styleAdapter.previousIndex, styleAdapter.selectedIndex, false);
                    }
                    // Rebinds every row so both the previously selected row and the newly selected
                    // row redraw their state.
                    styleAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 6:
                AiFunctionBaseDialogFragment aiToolFragment = (AiFunctionBaseDialogFragment) this.target;
                int toolType = AiFunctionBaseDialogFragment.DEFAULT_MODE;
                FragmentActivity toolActivity = aiToolFragment.getActivity();
                MainItemType mainItemType = aiToolFragment.mainItemType;
                // Opens the upgrade screen tagged with the item type's name, or with "ai_tools"
                // when the fragment has no item type.
                ProLicenseUpgradeActivity.start(toolActivity, mainItemType != null ? mainItemType.getItemTypeName() : "ai_tools");
                return;
            case 7:
                SaveLimitDialog saveLimitDialog = (SaveLimitDialog) this.target;
                Context context = saveLimitDialog.context;
                MainItemType mainItemType2 = saveLimitDialog.itemType;
                String name = saveLimitDialog.state.name();
                // The count is kept per function and per state in the "save_times_limit"
                // preferences file, under a key such as "click_reward_ads_X_S" for function name X
                // and state name S. It starts at 0 when there is no item type, no stored value or
                // no preferences object.
                long clickCount = 0;
                if (mainItemType2 != null) {
                    String format = String.format("click_reward_ads_%s_%s", mainItemType2.getItemTypeName(), name);
                    SharedPreferences sharedPreferences = context.getSharedPreferences("save_times_limit", 0);
                    if (sharedPreferences != null) {
                        clickCount = sharedPreferences.getLong(format, 0);
                    }
                }
                // Example: a stored count of 3 becomes 4. That 4 is written back and also reported
                // as show_num. With no item type, nothing is read or written, so the value is 1 on
                // every click.
                long newClickCount = 1 + clickCount;
                Context context2 = saveLimitDialog.context;
                MainItemType mainItemType3 = saveLimitDialog.itemType;
                String name2 = saveLimitDialog.state.name();
                if (mainItemType3 != null) {
                    String format2 = String.format("click_reward_ads_%s_%s", mainItemType3.getItemTypeName(), name2);
                    SharedPreferences.Editor editor = null;
                    SharedPreferences sharedPreferences2 = context2.getSharedPreferences("save_times_limit", 0);
                    if (sharedPreferences2 != null) {
                        editor = sharedPreferences2.edit();
                    }
                    if (editor != null) {
                        editor.putLong(format2, newClickCount);
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the click handler does not wait on storage.
                        editor.apply();
                    }
                }
                // The reward click is reported only when an item type exists. The scene is
                // "main_entry" or "edit", depending on where the dialog was opened from.
                if (saveLimitDialog.itemType != null) {
                    EventTracker instance = EventTracker.getInstance();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("function", saveLimitDialog.itemType.getItemTypeName());
                    hashMap.put("scene", saveLimitDialog.fromMainEntry ? "main_entry" : "edit");
                    hashMap.put("show_num", String.valueOf(newClickCount));
                    instance.trackEvent("CLK_AIFunctionWatchAdReward", hashMap);
                }
                // dismissAllowingStateLoss dismisses even after the host has saved its instance
                // state, where a plain dismiss would throw IllegalStateException.
                saveLimitDialog.dismissAllowingStateLoss();
                SaveLimitDialog.Listener listener = saveLimitDialog.listener;
                if (listener != null) {
                    // The listener must be a SaveLimitDialogListener. The rewarded ad is shown
                    // only when one is loaded and the host fragment still has an activity;
                    // otherwise the click ends with the dialog closed and no ad. AdClosedCallback
                    // gets the fragment and item type to act on once the ad closes.
                    SaveLimitDialogListener rewardListener = (SaveLimitDialogListener) listener;
                    AiFunctionBaseDialogFragment rewardFragment = rewardListener.host;
                    FragmentActivity activity = rewardFragment.getActivity();
                    if (AdsManager.getInstance().isRewardedReady() && activity != null) {
                        AdsManager.getInstance().showRewarded(activity, "R_ApplyEffect", new AdClosedCallback(rewardFragment, rewardListener.itemType));
                        return;
                    }
                    return;
                }
                return;
            case 8:
                RemoveObjectAdapter.ItemViewHolder objectViewHolder = (RemoveObjectAdapter.ItemViewHolder) this.target;
                int holderType = RemoveObjectAdapter.ItemViewHolder.viewType;
                int absoluteAdapterPosition = objectViewHolder.getAbsoluteAdapterPosition();
                RemoveObjectAdapter objectAdapter = (RemoveObjectAdapter) objectViewHolder.getBindingAdapter();
                int size = objectAdapter.items.size();
                // Out-of-range positions, including the negative value of an unbound holder, and a
                // missing listener end the click without any effect.
                if (absoluteAdapterPosition >= 0 && absoluteAdapterPosition < size) {
                    RemoveObjectAdapter.RemoveObjectListener objectListener = objectAdapter.listener;
                    if (objectListener != null) {
                        ResultDetectInfo resultDetectInfo = (ResultDetectInfo) objectAdapter.items.get(absoluteAdapterPosition);
                        // FragmentManager.findFragment walks up from the row's view to the
                        // fragment that hosts it and throws IllegalStateException if the view is
                        // not inside a fragment. The result is used as a RemoveFragment.
                        RemoveFragment removeFragment = FragmentManager.findFragment(objectViewHolder.itemView);
                        // Linear search for the entry in the fragment's detection cache that has
                        // the same id. Example: a match at entry 3 gives objectIndex 3, and no
                        // match falls back to 0.
                        int objectIndex = 0;
                        while (true) {
                            if (objectIndex >= removeFragment.detectResultCache.detectResults.size()) {
                                objectIndex = 0;
                                break;
                            } else if (Objects.equals(resultDetectInfo.id, removeFragment.detectResultCache.getResult(objectIndex).id)) {
                                break;
                            } else {
                                objectIndex++;
                            }
                        }
                        EventTracker instance2 = EventTracker.getInstance();
                        HashMap selectMap = androidx.activity.b_2.j("scene", "show_all_list");
                        // The tap is reported with label "people" only for that exact detection
                        // label; every other label is sent as "other".
                        selectMap.put("label", resultDetectInfo.label.equals("people") ? "people" : "other");
                        instance2.trackEvent("CLK_SelectObjectAIRemoval", selectMap);
                        // For a valid entry, the stored mask is decoded, scaled to the overlay's
                        // zoom and saved as a temporary PNG, and both bitmaps are recycled after
                        // the save. On success the entry is marked not valid and its maskPath is
                        // pointed at the scaled file, so a later tap on the same entry skips this
                        // step and reuses that path.
                        if (resultDetectInfo.isValid) {
                            Bitmap decodeFile = BitmapFactory.decodeFile(resultDetectInfo.maskPath);
                            Bitmap maskBitmap = removeFragment.overlayView.zoomMaskBitmap(decodeFile);
                            File saveTempBitmap = TempPhotoSaver.saveTempBitmap(maskBitmap, PathHelper.getTempDir().getAbsolutePath(), Bitmap.CompressFormat.PNG);
                            decodeFile.recycle();
                            maskBitmap.recycle();
                            if (saveTempBitmap != null) {
                                resultDetectInfo.isValid = false;
                                resultDetectInfo.maskPath = saveTempBitmap.getPath();
                                removeFragment.onObjectChecked(objectIndex, saveTempBitmap.getPath());
                                return;
                            }
                        }
                        // Reached when the entry is not valid or the temporary save returned null;
                        // the fragment then gets the mask path the entry already holds.
                        removeFragment.onObjectChecked(objectIndex, resultDetectInfo.maskPath);
                        return;
                    }
                }
                return;
            case 9:
                Fragment removeToolFragment = (Fragment) this.target;
                Logger removeLog = RemoveFragment.LOG;
                ((MainActivity) removeToolFragment.requireActivity()).openMainItem(MainItemType.REMOVE, false);
                return;
            case 10:
                RemoveGuideFragment removeGuideFragment = (RemoveGuideFragment) this.target;
                Logger removeGuideLog = RemoveGuideFragment.log;
                // Closing is left entirely to the guide fragment's own handler.
                removeGuideFragment.handleClose();
                return;
            case 11:
                CutoutGuideFragment cutoutGuideFragment = (CutoutGuideFragment) this.target;
                // Each click asks the cutout guide to show its guide step.
                cutoutGuideFragment.showGuideStep();
                return;
            case 12:
                DialogFragment limitSaveDialog = (LimitSaveDialog) this.target;
                // dismissAllowingStateLoss lets this close button work even after the host has
                // saved its state.
                limitSaveDialog.dismissAllowingStateLoss();
                return;
            case 13:
                Fragment lightFxFragment = (LightFxFragment) this.target;
                Logger lightFxLog = LightFxFragment.LOG;
                // The upgrade screen, tagged "light_fx", opens only while the fragment is
                // attached, which is when getContext returns non-null.
                if (lightFxFragment.getContext() != null) {
                    FragmentActivity lightFxActivity = lightFxFragment.getActivity();
                    ProLicenseBannerType bannerType = ProLicenseBannerType.ENHANCE;
                    ProLicenseUpgradeActivity.start(lightFxActivity, "light_fx");
                }
                return;
            case 14:
                EditMagicBgFragment editMagicBgFragment = (EditMagicBgFragment) this.target;
                Logger magicBgLog = EditMagicBgFragment.LOG;
                // Passes false to applyMagicBg; the handling of that flag is up to the fragment.
                editMagicBgFragment.applyMagicBg(false);
                return;
            case 15:
                MagicBgAdapter.OriginalHolder originalHolder = (MagicBgAdapter.OriginalHolder) this.target;
                MagicBgAdapter magicBgAdapter = originalHolder.adapter;
                // Works like the selection in case 5, with one extra condition: the adapter must
                // have an original entry. Selecting it hides the comparison icon and switches the
                // preview to the original bitmap. The fragment is reached through the
                // EffectsFragmentCallback the listener must be.
                if (magicBgAdapter.selectedPosition != originalHolder.getBindingAdapterPosition() && magicBgAdapter.hasOriginal) {
                    magicBgAdapter.previousPosition = magicBgAdapter.selectedPosition;
                    magicBgAdapter.selectedPosition = originalHolder.getBindingAdapterPosition();
                    MagicBgAdapter.AdapterListener adapterListener = magicBgAdapter.listener;
                    if (adapterListener != null) {
                        if (originalHolder.getBindingAdapterPosition() < 0) {
                            return;
                        }
                        EditMagicBgFragment magicBgFragment = ((EffectsFragmentCallback) adapterListener).fragment;
                        magicBgFragment.binding.ivCompared.setVisibility(View.GONE);
                        magicBgFragment.binding.talsaRiaView.setShowOriginalBitmap(true);
                    }
                    // Rebinds all rows so the old and new selection both redraw.
                    magicBgAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 16:
                GraffitiEditFragment graffitiEditFragment = (GraffitiEditFragment) this.target;
                // Applies the last colour picked in the palette, with "ColorPicker" as its source
                // tag. It then hides the palette and shows the main area again.
                graffitiEditFragment.drawView.applyColor(graffitiEditFragment.lastSelectedColor, "ColorPicker");
                graffitiEditFragment.binding.viewBackgroundPalette.setVisibility(View.GONE);
                graffitiEditFragment.binding.flMeanArea.setVisibility(View.VISIBLE);
                return;
            case 17:
                MosaicFragment mosaicFragment = (MosaicFragment) this.target;
                MosaicView mosaicView = mosaicFragment.mosaicView;
                Stack<MosaicStroke> stack = mosaicView.redoStack;
                // Redo moves the newest undone stroke back onto the undo stack and into the drawn
                // strokes, then redraws. With an empty redo stack nothing changes, but the
                // listener and the buttons still refresh below.
                if (!stack.isEmpty()) {
                    MosaicStroke pop = stack.pop();
                    mosaicView.undoStack.push(pop);
                    mosaicView.mosaicStrokes.add(pop);
                    mosaicView.invalidate();
                }
                if (mosaicView.clickListener != null) {
                    ((ComparedVisibilityListener) mosaicView.clickListener).onVisibilityChanged(!mosaicView.undoStack.empty());
                }
                mosaicFragment.updateUndoRedoState();
                return;
            case 18:
                DraftListActivity draftListActivity = (DraftListActivity) this.target;
                EventTracker.getInstance().trackEvent("CLK_SelectAllProjects", null);
                // Selected items are cleared first, so selecting all never adds a draft twice.
                // Each click flips allSelected.
                draftListActivity.selectedItems.clear();
                boolean allSelected = !draftListActivity.allSelected;
                draftListActivity.allSelected = allSelected;
                // Example: with 5 drafts, selecting all puts all 5 in the selection, enables
                // delete, shows the count 5 in the label and marks every draft modified. The next
                // click empties the selection, disables delete, restores the plain delete label
                // and clears the flags. With no drafts, select-all leaves delete disabled, because
                // the selection is empty.
                if (allSelected) {
                    draftListActivity.selectedItems.addAll(draftListActivity.draftItems);
                    draftListActivity.deleteContainer.setEnabled(true ^ draftListActivity.selectedItems.isEmpty());
                    draftListActivity.deleteText.setText(draftListActivity.getString(R.string.text_delete_selected_draft, Integer.valueOf(draftListActivity.selectedItems.size())));
                    Iterator<DraftItem> it = draftListActivity.draftItems.iterator();
                    while (it.hasNext()) {
                        it.next().modified = true;
                    }
                } else {
                    draftListActivity.deleteContainer.setEnabled(false);
                    draftListActivity.deleteText.setText(draftListActivity.getString(com.elvalia.croppylib.R.string.delete));
                    Iterator<DraftItem> it2 = draftListActivity.draftItems.iterator();
                    while (it2.hasNext()) {
                        it2.next().modified = false;
                    }
                }
                RecyclerView.Adapter adapter = draftListActivity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The delete-all icon follows the new allSelected value.
                draftListActivity.deleteAllButton.setImageResource(draftListActivity.allSelected ? R.drawable.ic_vector_selected_delete_draft : R.drawable.ic_vector_delete_all_draft);
                return;
            case 19:
                EditDraftActivity editDraftActivity = (EditDraftActivity) this.target;
                // Closing the editor goes through finishWithResult, so the activity can hand a
                // result back rather than only finish.
                editDraftActivity.finishWithResult();
                return;
            case 20:
                ChangeBackgroundActivity changeBackgroundActivity = (ChangeBackgroundActivity) this.target;
                Logger changeBackgroundLog = ChangeBackgroundActivity.LOG;
                // Reports the re-cutout tap with scene "changebg". It then starts the cutout
                // screen for a result, passing the original photos, the cut photos and the current
                // image rectangle.
                androidx.compose.material.ripple.h_2.r("scene", "changebg", EventTracker.getInstance(), "CLK_Recutout");
                FunctionCutoutActivity.startForResult(changeBackgroundActivity, changeBackgroundActivity.originalPhotos, changeBackgroundActivity.cutPhotos, GlideImageLoader.getInstance(), true, false, false, changeBackgroundActivity.editView.getImageRect());
                return;
            case 21:
                CorrectionActivity correctionActivity = (CorrectionActivity) this.target;
                Logger correctionLog = CorrectionActivity.logger;
                // Each click adds 90 degrees to the stored value and updates both the ruler and
                // the image to match. The restore text is shown (0, View.VISIBLE) whenever the
                // value is non-zero and hidden with i (8) when it is zero. Example: 0 becomes 90
                // and the text is shown.
                correctionActivity.rotateValue += 90;
                correctionActivity.rulerView.setValue(correctionActivity.rotateValue);
                correctionActivity.rotateImage(correctionActivity.rotateValue);
                correctionActivity.rotateRestoreText.setVisibility(correctionActivity.rotateValue != 0 ? 0 : i);
                return;
            case 22:
                CutoutActivity cutoutActivity = (CutoutActivity) this.target;
                // An open feedback tip is closed first. With the QUICK model, the precise-mode tip
                // is shown in its place.
                if (cutoutActivity.binding.viewFeedbackContainer.rlFeedbackTipContainer.getVisibility() == View.VISIBLE) {
                    cutoutActivity.binding.viewFeedbackContainer.rlFeedbackTipContainer.setVisibility(View.GONE);
                    if (cutoutActivity.modelType == CutoutModelType.QUICK) {
                        cutoutActivity.binding.rlPreciseTipContainer.setVisibility(View.VISIBLE);
                    }
                }
                // Toggles dislike. Clearing it sets feedbackState to 0; setting it sets
                // feedbackState to -1 and also deselects like, so like and dislike are never
                // selected together.
                if (cutoutActivity.binding.viewFeedbackContainer.ivFeedbackDislikeShow.isSelected()) {
                    cutoutActivity.feedbackState = 0;
                    cutoutActivity.binding.viewFeedbackContainer.ivFeedbackDislikeShow.setSelected(false);
                    cutoutActivity.binding.viewFeedbackContainer.tvFeedbackDisLikeTitle.setSelected(false);
                } else {
                    cutoutActivity.feedbackState = -1;
                    cutoutActivity.binding.viewFeedbackContainer.ivFeedbackDislikeShow.setSelected(true);
                    cutoutActivity.binding.viewFeedbackContainer.tvFeedbackDisLikeTitle.setSelected(true);
                    cutoutActivity.binding.viewFeedbackContainer.ivFeedbackLikeShow.setSelected(false);
                    cutoutActivity.binding.viewFeedbackContainer.tvFeedbackLikeTitle.setSelected(false);
                }
                // After 500 ms the cutout result runnable runs with code 1. The Handler is bound
                // to the looper of the thread that handles the click, which is the main thread.
                new Handler().postDelayed(new CutoutResultRunnable(cutoutActivity, 1), 500);
                return;
            case 23:
                EditToolBarActivity adHostActivity = (EditToolBarActivity) this.target;
                Logger toolBarLog = EditToolBarActivity.LOG;
                // Both item-type branches open the upgrade screen with the same "edit_bar" tag.
                if (adHostActivity.getMainItemType() == MainItemType.POSTER) {
                    ProLicenseUpgradeActivity.start(adHostActivity.getContext(), "edit_bar");
                    return;
                } else {
                    ProLicenseUpgradeActivity.start(adHostActivity.getContext(), "edit_bar");
                    return;
                }
            case 24:
                ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) this.target;
                Logger imagePreviewLog = ImagePreviewActivity.logger;
                // Goes through onBackPressed, so the screen's own back handling decides what
                // happens.
                imagePreviewActivity.onBackPressed();
                return;
            case 25:
                MakerScrapbookActivity makerScrapbookActivity = (MakerScrapbookActivity) this.target;
                ScrapbookStyleToolBar scrapbookStyleToolBar = makerScrapbookActivity.styleToolBar;
                List<ScrapbookStyleItemBean> styleList;
                // Does nothing when the toolbar is missing or has no styles. Otherwise it draws a
                // random index below the style count.
                if (!(scrapbookStyleToolBar == null || (styleList = scrapbookStyleToolBar.styles) == null || styleList.isEmpty())) {
                    int size2 = scrapbookStyleToolBar.styles.size();
                    int nextInt = new Random().nextInt(size2);
                    ScrapbookStyleAdapter scrapbookStyleAdapter = scrapbookStyleToolBar.adapter;
                    if (scrapbookStyleAdapter != null) {
                        int currentPosition = scrapbookStyleAdapter.selectedPosition;
                        // Draw again until a style other than the current one comes up
                        while (size2 > 1 && currentPosition == nextInt) {
                            nextInt = new Random().nextInt(size2);
                        }
                        scrapbookStyleToolBar.adapter.setSelectedPosition(nextInt);
                    }
                    // The listener, which must be a ScrapbookStyleListener, receives the style
                    // bean at the chosen index.
                    if (!(scrapbookStyleToolBar.applyListener == null || scrapbookStyleToolBar.styles.isEmpty())) {
                        ScrapbookStyleToolBar.OnApplyStyleModelItemListener onApplyStyleModelItemListener = scrapbookStyleToolBar.applyListener;
                        ((ScrapbookStyleListener) onApplyStyleModelItemListener).onStyleSelected(scrapbookStyleToolBar.styles.get(nextInt));
                        return;
                    }
                    return;
                }
                return;
            case 26:
                PosterCenterActivity posterCenterActivity = (PosterCenterActivity) this.target;
                Logger posterCenterLog = PosterCenterActivity.LOG;
                // Reports the search click before the resource search screen opens.
                EventTracker.getInstance().trackEvent("ACT_ClicksSearchBG", null);
                ResourceSearchActivity.launchSearch(posterCenterActivity, 2, 4, false);
                return;
            case 27:
                Activity privacyPolicyActivity = (PrivacyPolicyActivity) this.target;
                Logger privacyPolicyLog = PrivacyPolicyActivity.LOG;
                // Closes the privacy policy screen.
                privacyPolicyActivity.finish();
                return;
            case 28:
                StartEditActivity startEditActivity = (StartEditActivity) this.target;
                int startEditType = StartEditActivity.INIT_MARKER;
                // Opens the store on the sticker category.
                StoreCenterActivity.start(startEditActivity, StoreCenterType.STICKER);
                return;
            default:
                // Any code outside 0 to 28 lands here, so the target must be the store screen; it
                // opens the upgrade screen tagged "edit_banner_pro".
                StoreCenterActivity storeCenterActivity = (StoreCenterActivity) this.target;
                Logger storeCenterLog = StoreCenterActivity.LOG;
                ProLicenseUpgradeActivity.start(storeCenterActivity, "edit_banner_pro");
                return;
        }
    }
}
