/*
 * Routes a view click to one of many screens, dialogs, adapters and view holders from a single
 * listener class, so a single listener type can serve every caller. Each instance pairs a target
 * object with an integer id, and onClick switches on that id, casts the target to the type that id
 * expects and runs that branch's action. Most branches dismiss a dialog, open a screen, log a
 * tracking event or update adapter selection and redraw rows. The id and the target are fixed at
 * construction, so a click always runs the same branch on the same object.
 */
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adjust.AdjustToolAdapter;
import tracking.EventTracker;
import app.assets.PathHelper;
import hooks.AdLoadedCallback;
import app.graffiti.ColorPickerAdapter;
import app.graffiti.ColorPickerHost;
import app.graffiti.ColorPickerState;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.play.core.assetpacks.l1_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ironsource.fx_2;
import com.ironsource.sdk.mediation.R;
import com.minebex.editor.main.developer.DeveloperPushSettingActivity;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.welvelix.common.ui.dialog.ProgressDialogFragment;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;
import com.welvelix.photoeditor.components.effects.fragments.EditMirrorFragment;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgItemInfo;
import com.welvelix.photoeditor.draft.ui.DraftListActivity;
import com.welvelix.photoeditor.draft.ui.EditDraftActivity;
import com.welvelix.photoeditor.draft.utils.DraftType;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.activity.CorrectionActivity;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.main.ui.activity.ShowMoreLayoutsActivity;
import com.welvelix.photoeditor.main.ui.activity.StartEditActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType;
import com.welvelix.photoeditor.poster.model.PosterItem;
import app.log2.AppContextHolder;
import app.log2.Logger;
import app.cutout.guide.CutoutGuideFragment;
import app.cutout.guide.LimitSaveDialog;
import app.dialog.DialogClickListener;
import draftdialog.DeleteSelectedDraftDialogFragment;
import app.draft.ui.EditDraftDeleteListener;
import draft.DraftAdapter;
import app.draft.DraftItem;
import app.effects.callbacks.EffectsFragmentCallback;
import app.editdialog.ExitConfirmDialogFragment;
import app.graffiti.GraffitiEditFragment;
import app.magicbg.LoadMagicBgTask;
import app.magicbg.MagicBgAdapter;
import app.adapter.BaseNativeAdAdapter;
import app.adapter.CopyrightsAdapter;
import app.adapter.PosterCenterAdapter;
import app.adapter.PosterDetailDialog;
import photo.saveresult.PosterDownloadCallback;
import photo.saveresult.PosterCenterFragment;
import util.CollectionUtils2;
import ads.helper.ProTrialHost;
import app.purchase.ProStatusChecker;
import app.remove.RemoveFragment;
import app.remove.RemoveGuideFragment;
import app.reshape.ReshapeFragment;
import ui.savelimit.RemoveLimitDialog;
import app.label.SearchViewModel;
import ui.tutorial.ReshapeTutorialDialog;
import app.dialog3.FreeTrialVipDialog;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Shared click listener; {@code b_5} selects which target handler runs for {@code c}.
 */
public final class c_2 implements View.OnClickListener {
    /**
     * Branch selector for onClick; ids 0 and 2 through 28 have their own case, and every other
     * value, including 1, runs the default branch.
     */
    public final int b_5;
    /**
     * Object the chosen branch acts on; it must be of the type that branch casts to, or the cast
     * throws ClassCastException when the view is clicked.
     */
    public final Object c;

    /**
     * The caller must pass a target whose runtime type matches the branch chosen by clickId;
     * nothing is checked until the click happens.
     */
    public c_2(Object target, int clickId) {
        this.b_5 = clickId;
        this.c = target;
    }

    /**
     * Every branch returns right after its own work, so at most one action runs per click and no
     * case falls through into the next.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickId = this.b_5;
        // Starts null and is set only by case 26, which picks the context that launches the browse
        // intent.
        Context context = null;
        Object obj = this.c;
        switch (clickId) {
            case 0:
                // The whole click is handed to a static method on the target's class, together
                // with the clicked view.
                a_2.c((a_2) obj, view);
                return;
            case 2:
                DeveloperPushSettingActivity developerPushSettingActivity = (DeveloperPushSettingActivity) obj;
                int i2 = DeveloperPushSettingActivity.NO_ACTION;
                // Closing the developer push settings screen is the whole action.
                developerPushSettingActivity.finish();
                return;
            case 3:
                NativeAdRendererImpl.a((NativeAdRendererImpl) obj, view);
                return;
            case 4:
                ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) obj;
                int i3 = ProgressDialogFragment.DEFAULT_FLAG;
                // A detached fragment has no activity, and then the click does nothing at all.
                FragmentActivity activity = progressDialogFragment.getActivity();
                if (activity != null) {
                    ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(activity);
                    builder.setTitle(R.string.cancel);
                    builder.setMessage(com.elvalia.croppylib.R.string.th_cancel_confirm);
                    builder.setPositiveButton(R.string.yes, new DialogClickListener(progressDialogFragment, 0));
                    builder.setNegativeButton(R.string.no, null);
                    (progressDialogFragment.cancelConfirmDialog = builder.create()).setOwnerActivity(activity);
                    progressDialogFragment.cancelConfirmDialog.show();
                    return;
                }
                return;
            case 5:
                ProTrialHost.RewardDialogBase<?> proTrialDialog = (ProTrialHost.RewardDialogBase<?>) obj;
                int i4 = proTrialDialog.displayMode;
                // The close hook runs before the dismiss, while the dialog is still attached to
                // its activity.
                proTrialDialog.onCloseClicked();
                proTrialDialog.dismissSafely(proTrialDialog.getActivity());
                return;
            case 6:
                RemoveLimitDialog removeLimitDialog = (RemoveLimitDialog) obj;
                int i5 = RemoveLimitDialog.DEFAULT;
                // Allowing state loss lets the dismiss go through even after the host has saved
                // its instance state.
                removeLimitDialog.dismissAllowingStateLoss();
                return;
            case 7:
                RemoveFragment removeFragment = (RemoveFragment) obj;
                Logger logger = RemoveFragment.LOG;
                removeFragment.getClass();
                // The exit event is logged on every press, whether or not a confirmation dialog
                // follows.
                EventTracker.getInstance().trackEvent("CLK_ExitRemove", null);
                // With no save button showing there is nothing to lose, so the fragment exits at
                // once; otherwise an exit confirmation dialog of type AI_FILTERS is shown first.
                if (!removeFragment.showSaveButton) {
                    removeFragment.exitFunction();
                    return;
                } else {
                    ExitConfirmDialogFragment.newInstance(MainItemType.AI_FILTERS).showSafely(removeFragment.getActivity(), "ExitConfirmDialogFragment");
                    return;
                }
            case 8:
                RemoveGuideFragment removeGuideFragment = (RemoveGuideFragment) obj;
                Logger logger2 = RemoveGuideFragment.log;
                removeGuideFragment.handleClose();
                return;
            case 9:
                AdjustToolAdapter.AdjustToolViewHolder adjustToolViewHolder = (AdjustToolAdapter.AdjustToolViewHolder) obj;
                int i6 = AdjustToolAdapter.AdjustToolViewHolder.VIEW_TYPE;
                // A negative position means the holder is no longer bound to a row, and without
                // this guard items.get would be called with a negative index.
                int adapterPosition = adjustToolViewHolder.getAdapterPosition();
                if (adapterPosition < 0) {
                    return;
                }
                AdjustToolAdapter adjustToolAdapter = adjustToolViewHolder.outer;
                AdjustToolAdapter.OnToolClickListener onToolClickListener = adjustToolAdapter.listener;
                if (onToolClickListener != null) {
                    // The listener gets both the tool item and its row index, for example the
                    // third row passes items.get(2) and 2.
                    onToolClickListener.onItemClick(adjustToolAdapter.items.get(adapterPosition), adapterPosition);
                    return;
                }
                return;
            case 10:
                CutoutGuideFragment cutoutGuideFragment = (CutoutGuideFragment) obj;
                int i7 = CutoutGuideFragment.defaultIndex;
                cutoutGuideFragment.showGuideStep();
                return;
            case 11:
                LimitSaveDialog limitSaveDialog = (LimitSaveDialog) obj;
                int i8 = LimitSaveDialog.defaultValue;
                // The dialog is closed first; the pro screen is then opened only when a listener
                // has been set.
                limitSaveDialog.dismissAllowingStateLoss();
                LimitSaveDialog.LimitSaveListener limitSaveListener = limitSaveDialog.listener;
                if (limitSaveListener != null) {
                    // The listener's owner is the CutoutActivity that shows this dialog.
                    CutoutActivity limitSaveCallback = (CutoutActivity) limitSaveDialog.getActivity();
                    ProLicenseBannerType bannerType = ProLicenseBannerType.ENHANCE;
                    // The pro screen opens from the hosting activity with the source tag
                    // precise_cutout.
                    CollectionUtils2.showProFrom(limitSaveCallback, "precise_cutout");
                    return;
                }
                return;
            case 12:
                EditMagicBgFragment editMagicBgFragment = (EditMagicBgFragment) obj;
                Logger logger3 = EditMagicBgFragment.LOG;
                // The magic background is applied with the flag false.
                editMagicBgFragment.applyMagicBg(false);
                return;
            case 13:
                EditMirrorFragment editMirrorFragment = (EditMirrorFragment) obj;
                Logger logger4 = EditMirrorFragment.LOG;
                // A null context means the fragment is detached, and then no pro screen is opened.
                if (editMirrorFragment.getContext() != null) {
                    FragmentActivity mirrorActivity = editMirrorFragment.getActivity();
                    ProLicenseBannerType mirrorBannerType = ProLicenseBannerType.ENHANCE;
                    CollectionUtils2.showProFrom(mirrorActivity, "mirror");
                    return;
                }
                return;
            case 14:
                MagicBgAdapter.ItemHolder itemHolder = (MagicBgAdapter.ItemHolder) obj;
                MagicBgAdapter magicBgAdapter = itemHolder.outer;
                // Clicking the row that is already selected changes nothing and skips the redraw.
                if (magicBgAdapter.selectedPosition == itemHolder.getBindingAdapterPosition()) {
                    return;
                }
                // Selection moves only when hasOriginal is set; otherwise the click is ignored.
                if (magicBgAdapter.hasOriginal) {
                    // The old selection is kept in previousPosition before the new one is written.
                    magicBgAdapter.previousPosition = magicBgAdapter.selectedPosition;
                    magicBgAdapter.selectedPosition = itemHolder.getBindingAdapterPosition();
                    // Position 0 has no entry in items, so a row at position n maps to items index
                    // n minus 1; for example tapping row 3 loads items.get(2).
                    if (magicBgAdapter.listener != null && magicBgAdapter.selectedPosition > 0) {
                        MagicBgItemInfo magicBgItemInfo = (MagicBgItemInfo) magicBgAdapter.items.get(magicBgAdapter.selectedPosition - 1);
                        EffectsFragmentCallback effectsCallback = (EffectsFragmentCallback) magicBgAdapter.listener;
                        effectsCallback.getClass();
                        // The effects callback is notified on the UI thread before the background
                        // is loaded or downloaded.
                        ThreadUtils.runOnUiThread(new fx_2(effectsCallback, 17));
                        if (magicBgItemInfo != null) {
                            // The item is treated as present on disk when a file or folder named
                            // by its guid exists under the magic background data directory.
                            String path = PathHelper.getDataDir(AssetsDirDataType.MAGIC_BG).getAbsolutePath();
                            String str = magicBgItemInfo.guid;
                            if (new File(path, str).exists()) {
                                // Local content is loaded on an IO thread so file reads stay off
                                // the UI thread; missing content is downloaded instead.
                                ThreadUtils.executeByIo(new LoadMagicBgTask(magicBgAdapter, magicBgItemInfo));
                            } else {
                                magicBgAdapter.downloadResource(magicBgItemInfo, magicBgAdapter.selectedPosition);
                            }
                        } else {
                            magicBgAdapter.downloadResource(magicBgItemInfo, magicBgAdapter.selectedPosition);
                        }
                    }
                    // Every row is redrawn so the old and new selection marks both update, even
                    // when position 0 was chosen and no load started.
                    magicBgAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 15:
                ColorPickerAdapter.ColorItemHolder colorItemHolder = (ColorPickerAdapter.ColorItemHolder) obj;
                ColorPickerAdapter colorPickerAdapter = (ColorPickerAdapter) colorItemHolder.getBindingAdapter();
                // Without a color listener the click is ignored, and the selection is left
                // unchanged.
                if (colorPickerAdapter.colorListener == null) {
                    return;
                }
                // The old index is saved so that both the previous row and the new row are
                // redrawn; for example moving from 2 to 5 refreshes rows 2 and 5.
                int i9 = colorPickerAdapter.selectedPosition;
                colorPickerAdapter.selectedPosition = colorItemHolder.getBindingAdapterPosition();
                // A negative old index means nothing was selected yet, so there is no previous row
                // to refresh.
                if (i9 >= 0) {
                    colorPickerAdapter.notifyItemChanged(i9);
                }
                colorPickerAdapter.notifyItemChanged(colorPickerAdapter.selectedPosition);
                ColorPickerAdapter.ColorItemHolder colorItemHolder2 = colorPickerAdapter.solidHeaderHolder;
                if (colorItemHolder2 != null) {
                    // Choosing a palette color hides the selected flag on the solid header row,
                    // when that header holder exists.
                    colorItemHolder2.binding.tvSelectFlag.setVisibility(View.GONE);
                }
                ColorPickerAdapter.LOGGER.info("selected index = " + colorPickerAdapter.selectedPosition);
                ColorPickerHost colorPickerHost = colorPickerAdapter.owner;
                // The host records that a color was picked before any change listener runs.
                colorPickerHost.colorSelected = true;
                ColorPickerHost.ColorChangeListener stateCallback = colorPickerHost.colorChangeListener;
                if (stateCallback != null) {
                    // The graffiti fragment is reached through the change listener's editor and
                    // its line adapter; it then shows the background palette, hides the main area
                    // and switches to the line brush.
                    GraffitiEditFragment graffitiEditFragment = ((GraffitiEditFragment.GraffitiPickListener) ((ColorPickerState) stateCallback).editor.lineAdapter).fragment;
                    graffitiEditFragment.binding.viewBackgroundPalette.setVisibility(View.VISIBLE);
                    graffitiEditFragment.binding.flMeanArea.setVisibility(View.INVISIBLE);
                    graffitiEditFragment.selectLineBrush();
                    return;
                }
                return;
            case 16:
                GraffitiEditFragment graffitiEditFragment2 = (GraffitiEditFragment) obj;
                // The pending color becomes lastSelectedColor and is applied to the drawing view
                // with the source tag ColorPicker.
                int i10 = graffitiEditFragment2.selectedColor;
                graffitiEditFragment2.lastSelectedColor = i10;
                graffitiEditFragment2.drawView.applyColor(i10, "ColorPicker");
                // These visibility changes undo the ones made when a palette color is picked: the
                // palette hides and the main area returns.
                graffitiEditFragment2.binding.viewBackgroundPalette.setVisibility(View.GONE);
                graffitiEditFragment2.binding.flMeanArea.setVisibility(View.VISIBLE);
                return;
            case 17:
                DraftAdapter.DraftViewHolder draftViewHolder = (DraftAdapter.DraftViewHolder) obj;
                DraftAdapter draftAdapter = draftViewHolder.outer;
                // Without an item listener the click is ignored and selectedPosition keeps its old
                // value.
                if (draftAdapter.listener == null) {
                    return;
                }
                int bindingAdapterPosition = draftViewHolder.getBindingAdapterPosition();
                // The position is stored before the negative check, so an unbound holder leaves
                // selectedPosition at that negative value.
                draftAdapter.selectedPosition = bindingAdapterPosition;
                if (bindingAdapterPosition < 0) {
                    return;
                }
                DraftItem draftItem = draftAdapter.items.get(bindingAdapterPosition);
                DraftAdapter.DraftItemListener draftClickListener = draftAdapter.listener;
                int draftPosition = draftAdapter.selectedPosition;
                // The host list activity is taken from the row view's own context, not from the
                // adapter listener.
                DraftListActivity listActivityListener = (DraftListActivity) draftViewHolder.itemView.getContext();
                if (draftPosition < 0) {
                    return;
                }
                DraftListActivity draftListOwner = listActivityListener;
                // The position is checked against the activity's draftItems list and not the
                // adapter's, and a null draft stops the click.
                if (draftPosition >= draftListOwner.draftItems.size() || draftItem == null) {
                    return;
                }
                // In edit mode a tap toggles the draft's selection instead of opening it.
                if (draftListOwner.editMode) {
                    DraftListActivity.toggleSelection(draftListOwner, draftPosition);
                    return;
                }
                // The tapped index is kept on the activity while the editor is open, which it
                // starts with request code 1.
                draftListOwner.pendingIndex = draftPosition;
                Intent draftIntent = new Intent(draftListOwner, EditDraftActivity.class);
                draftIntent.putExtra("draftId", draftItem.name);
                draftIntent.putExtra("draftCount", draftListOwner.draftItems.size());
                // The index passed on is one-based, so the first draft is sent as draftIndex 1 out
                // of draftCount.
                draftIntent.putExtra("draftIndex", draftPosition + 1);
                draftListOwner.startActivityForResult(draftIntent, 1);
                SharedPreferences mainPreferences = draftListOwner.getSharedPreferences("main", Context.MODE_PRIVATE);
                // The stored save type sets the event's where value: draft_save_normal or a
                // missing entry gives EditExit, and any other value gives AfterSave.
                String saveType = mainPreferences == null ? "draft_save_normal"
                        : mainPreferences.getString("draft_save_type", "draft_save_normal");
                DraftType storedType = draftItem.draftType;
                // A draft with no stored type is tracked as a layout.
                DraftType draftType = storedType == null ? DraftType.LAYOUT : storedType;
                MainItemType mainItemType;
                switch (draftType) {
                    case EDIT:
                        mainItemType = MainItemType.EDIT;
                        break;
                    case SCRAPBOOK:
                        mainItemType = MainItemType.SCRAPBOOK;
                        break;
                    default:
                        mainItemType = MainItemType.LAYOUT;
                        break;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("where", saveType.equals("draft_save_normal") ? "EditExit" : "AfterSave");
                // The key is the lowercased enum name, for example SCRAPBOOK becomes scrapbook.
                params.put("common_key", mainItemType.name().toLowerCase());
                EventTracker.getInstance().trackEvent("CLK_ProjectThumb", params);
                return;
            case 18:
                DraftListActivity draftListActivity = (DraftListActivity) obj;
                int i11 = DraftListActivity.NO_OP_FLAG;
                draftListActivity.getClass();
                EventTracker.getInstance().trackEvent("CLK_SelectAllProjects", null);
                // The selection is cleared first, so the select-all path never adds a draft twice
                // and the deselect path leaves it empty.
                draftListActivity.selectedItems.clear();
                // Each press flips allSelected, so two presses return the list to its first state.
                boolean z3 = !draftListActivity.allSelected;
                draftListActivity.allSelected = z3;
                if (z3) {
                    draftListActivity.selectedItems.addAll(draftListActivity.draftItems);
                    // Delete stays disabled when the list is empty, and the label shows the count,
                    // for example 4 for four drafts.
                    draftListActivity.deleteContainer.setEnabled(!draftListActivity.selectedItems.isEmpty());
                    draftListActivity.deleteText.setText(draftListActivity.getString(photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.text_delete_selected_draft,
                            Integer.valueOf(draftListActivity.selectedItems.size())));
                    Iterator<DraftItem> it2 = draftListActivity.draftItems.iterator();
                    while (it2.hasNext()) {
                        // Each draft's modified flag follows the new select-all state, true here
                        // and false on the deselect path.
                        it2.next().modified = true;
                    }
                } else {
                    draftListActivity.deleteContainer.setEnabled(false);
                    draftListActivity.deleteText.setText(draftListActivity.getString(com.elvalia.croppylib.R.string.delete));
                    Iterator<DraftItem> it3 = draftListActivity.draftItems.iterator();
                    while (it3.hasNext()) {
                        it3.next().modified = false;
                    }
                }
                RecyclerView.Adapter adapter = draftListActivity.adapter;
                // The list is redrawn only when an adapter has been attached.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The button icon follows the toggled state, so it shows the selected icon right
                // after selecting all.
                draftListActivity.deleteAllButton.setImageResource(draftListActivity.allSelected
                        ? photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.ic_vector_selected_delete_draft
                        : photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.ic_vector_delete_all_draft);
                return;
            case 19:
                EditDraftActivity editDraftActivity = (EditDraftActivity) obj;
                int i12 = EditDraftActivity.NO_OP_FLAG;
                // The delete tap is tracked before the confirmation dialog is shown.
                editDraftActivity.trackDraftEvent("CLK_DeleteProjectPreview");
                DeleteSelectedDraftDialogFragment deleteSelectedDraftDialogFragment = new DeleteSelectedDraftDialogFragment();
                deleteSelectedDraftDialogFragment.setArguments(new Bundle());
                // The dialog cannot be cancelled, so it closes only through its own buttons, and
                // the choice goes to the wrapped activity listener.
                deleteSelectedDraftDialogFragment.setCancelable(false);
                deleteSelectedDraftDialogFragment.listener = new EditDraftDeleteListener(editDraftActivity);
                deleteSelectedDraftDialogFragment.showSafely(editDraftActivity, "DeleteSelectedDraftDialogFragment");
                return;
            case 20:
                ReshapeFragment reshapeFragment = (ReshapeFragment) obj;
                int i13 = ReshapeFragment.DEFAULT_MODE;
                reshapeFragment.getClass();
                // The tutorial opens on every press, with the tag ReShapeTutorialDialog.
                new ReshapeTutorialDialog().showSafely(reshapeFragment.getActivity(), "ReShapeTutorialDialog");
                return;
            case 21:
                CorrectionActivity correctionActivity = (CorrectionActivity) obj;
                // Rotation is reset first, then the ruler is set back to 0 so its display matches
                // the reset image.
                correctionActivity.resetRotation();
                correctionActivity.rulerView.setValue(0);
                return;
            case 22:
                CutoutActivity cutoutActivity = (CutoutActivity) obj;
                // Each press toggles the feedback container between shown and gone.
                if (cutoutActivity.binding.viewFeedbackContainer.llFeedBackContainer.getVisibility() == View.VISIBLE) {
                    cutoutActivity.binding.viewFeedbackContainer.llFeedBackContainer.setVisibility(View.GONE);
                } else {
                    cutoutActivity.binding.viewFeedbackContainer.llFeedBackContainer.setVisibility(View.VISIBLE);
                }
                // A visible feedback tip is hidden on every press and never shown again here.
                if (cutoutActivity.binding.viewFeedbackContainer.rlFeedbackTipContainer.getVisibility() == View.VISIBLE) {
                    cutoutActivity.binding.viewFeedbackContainer.rlFeedbackTipContainer.setVisibility(View.GONE);
                    return;
                }
                return;
            case 23:
                ResourceSearchActivity resourceSearchActivity = (ResourceSearchActivity) obj;
                int i14 = resourceSearchActivity.viewModel.type;
                // Types 0, 1 and 2 each log their own clear event; any other type logs nothing but
                // its history is still cleared.
                if (i14 == 0) {
                    EventTracker.getInstance().trackEvent("ACT_ClearHistLabelBG", null);
                } else if (i14 == 1) {
                    EventTracker.getInstance().trackEvent("ACT_ClearHistLabelStkr", null);
                } else if (i14 == 2) {
                    EventTracker.getInstance().trackEvent("ACT_ClearHistLabelPoster", null);
                }
                SearchViewModel searchViewModel = resourceSearchActivity.viewModel;
                // History is kept per type under history_ plus the type, for example history_2,
                // and is cleared by storing an empty string.
                searchViewModel.searchCache.putString(AppContextHolder.application, "history_" + searchViewModel.type, "");
                // Posting an empty list lets anything observing the history redraw without reading
                // storage again.
                searchViewModel.history.setValue(Collections.emptyList());
                return;
            case 24:
                ShowMoreLayoutsActivity showMoreLayoutsActivity = (ShowMoreLayoutsActivity) obj;
                Logger logger5 = ShowMoreLayoutsActivity.LOG;
                showMoreLayoutsActivity.getClass();
                // The pro license screen opens with the source tag edit_banner_pro.
                CollectionUtils2.showProLicense(showMoreLayoutsActivity, "edit_banner_pro");
                return;
            case 25:
                StartEditActivity startEditActivity = (StartEditActivity) obj;
                int i15 = StartEditActivity.INIT_MARKER;
                startEditActivity.getClass();
                // The store center opens on its background section.
                StoreCenterActivity.start(startEditActivity, StoreCenterType.BACKGROUND);
                return;
            case 26:
                CopyrightsAdapter.CopyrightHolder copyrightsHolder = (CopyrightsAdapter.CopyrightHolder) obj;
                Uri uri = Uri.parse(copyrightsHolder.outer.items.get(copyrightsHolder.getBindingAdapterPosition()).url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // When the app is in the background, the application context is used.
                if (com.blankj.utilcode.util.AppUtils.isAppForeground()) {
                    // Prefer the first live activity; fall back to the application context.
                    for (Activity candidate : com.blankj.utilcode.util.ActivityUtils.getActivityList()) {
                        if (candidate != null && !candidate.isFinishing() && !candidate.isDestroyed()) {
                            context = candidate;
                            break;
                        }
                    }
                    if (context == null) {
                        context = com.blankj.utilcode.util.Utils.getApp();
                    }
                } else {
                    context = com.blankj.utilcode.util.Utils.getApp();
                }
                // The intent is started only when at least one activity resolves it; if none does,
                // an error is logged and nothing opens.
                if (com.blankj.utilcode.util.Utils.getApp().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                    if (!(context instanceof Activity)) {
                        // startActivity requires FLAG_ACTIVITY_NEW_TASK when
                        // called from a non-activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    return;
                }
                Log.e("ActivityUtils", "intent is unavailable");
                return;
            case 27:
                PosterCenterAdapter.PosterViewHolder posterViewHolder = (PosterCenterAdapter.PosterViewHolder) obj;
                PosterCenterAdapter posterCenterAdapter = (PosterCenterAdapter) posterViewHolder.getBindingAdapter();
                // Without an item listener the click is ignored and selectedPosition keeps its old
                // value.
                if (posterCenterAdapter.itemListener == null) {
                    return;
                }
                int bindingAdapterPosition2 = posterViewHolder.getBindingAdapterPosition();
                // The position is stored before the negative check, so an unbound holder leaves
                // selectedPosition negative.
                posterCenterAdapter.selectedPosition = bindingAdapterPosition2;
                if (bindingAdapterPosition2 < 0) {
                    return;
                }
                BaseNativeAdAdapter.ItemModel item = posterCenterAdapter.getItem(bindingAdapterPosition2);
                // Only items of type 1 are acted on; null items and items of any other type are
                // ignored.
                if (item == null || 1 != item.getType()) {
                    return;
                }
                PosterCenterAdapter.ItemListener posterClickListener = posterCenterAdapter.itemListener;
                PosterCenterAdapter.PosterItemData posterItemData = (PosterCenterAdapter.PosterItemData) item;
                int posterPosition = posterCenterAdapter.selectedPosition;
                // The item listener is taken as a callback wrapper whose target is the poster list
                // fragment, and that fragment's activity hosts the poster center.
                PosterCenterFragment posterListFragment = (PosterCenterFragment) ((AdLoadedCallback) posterClickListener).target;
                int i18 = PosterCenterFragment.DEFAULT_MODE;
                PosterCenterActivity posterActivity = (PosterCenterActivity) posterListFragment.getActivity();
                // With no host activity the poster tap cannot be handled, so an exception is
                // recorded to Crashlytics instead of crashing.
                if (posterActivity == null) {
                    FirebaseCrashlytics.getInstance()
                            .recordException(new IllegalStateException("get Host Activity is null, causes no response when clicking on the poster."));
                    return;
                }
                EventTracker eventTracker = EventTracker.getInstance();
                PosterItem posterItem = posterItemData.item;
                eventTracker.trackEvent("click_poster_item", EventTracker.ParamsBuilder.of(posterItem.guid));
                // A downloaded poster is selected at once, a poster not yet downloaded goes
                // through the download and unlock checks, and any other state does nothing.
                switch (posterItem.downloadState) {
                    case DOWNLOADED:
                        posterActivity.selectPosterItem(posterItem);
                        break;
                    case UN_DOWNLOAD:
                        {
                            PosterDownloadCallback downloadCallback = new PosterDownloadCallback(posterListFragment, posterPosition, posterItem, posterActivity);
                            // The activity stores the poster, its index and the callback before
                            // any download or unlock starts, so each of those paths can use them.
                            posterActivity.selectedPosterItem = posterItem;
                            posterActivity.posterIndex = posterPosition;
                            posterActivity.downloadListener = downloadCallback;
                            // When this check passes, the poster is downloaded without any lock
                            // check.
                            if (l1_2.u()) {
                                posterActivity.downloadPosterItem(posterItem, posterPosition, downloadCallback);
                                break;
                            }
                            if (posterItem.isLocked) {
                                SharedPreferences lockPreferences = posterActivity.getSharedPreferences("resource_lock", 0);
                                String posterId = posterItem.guid;
                                // A locked poster is blocked only when its guid has no true entry
                                // in resource_lock and no pro license is active; otherwise it
                                // downloads.
                                if ((lockPreferences == null || !lockPreferences.getBoolean(posterId, false))
                                        && !ProStatusChecker.getInstance(posterActivity).isProActive()) {
                                    // A blocked poster leads to either the pro license screen or a
                                    // tracked rewarded ad that carries the poster guid.
                                    if (l1_2.s()) {
                                        CollectionUtils2.showProLicense(posterActivity, "poster_center");
                                        break;
                                    }
                                    EventTracker.getInstance().trackEvent("click_poster_pro_item", EventTracker.ParamsBuilder.of(posterId));
                                    posterActivity.showRewardVideoAd("unlock_poster_center", posterId);
                                    break;
                                }
                            }
                            posterActivity.downloadPosterItem(posterItem, posterPosition, downloadCallback);
                            break;
                        }
                    default:
                        break;
                }
                return;
            case 28:
                PosterDetailDialog posterDetailDialog = (PosterDetailDialog) obj;
                int i16 = PosterDetailDialog.NO_POSITION;
                posterDetailDialog.getClass();
                EventTracker.getInstance().trackEvent("ACT_ClosePreviewPosterCreate", EventTracker.ParamsBuilder.of(null));
                // While a download runs, closing just dismisses the dialog and leaves the host
                // activity open.
                if (posterDetailDialog.isDownloading) {
                    posterDetailDialog.dismiss();
                    return;
                }
                FragmentActivity hostActivity = posterDetailDialog.getActivity();
                if (hostActivity instanceof PosterCenterActivity) {
                    PosterCenterActivity posterCenterActivity = (PosterCenterActivity) hostActivity;
                    // With the mask showing, close hides the mask and the dialog; without it,
                    // close finishes the whole poster center activity.
                    if (posterCenterActivity.maskView.getVisibility() == View.VISIBLE) {
                        posterCenterActivity.maskView.setVisibility(View.GONE);
                        posterDetailDialog.dismissSafely(posterCenterActivity);
                        return;
                    }
                    posterCenterActivity.finish();
                    return;
                }
                return;
            default:
                // Id 1, and any id with no case of its own, ends up here and is cast to this
                // dialog type.
                FreeTrialVipDialog freeTrialVipDialog = (FreeTrialVipDialog) obj;
                int i17 = FreeTrialVipDialog.initialValue;
                freeTrialVipDialog.dismissAllowingStateLoss();
                return;
        }
    }
}
