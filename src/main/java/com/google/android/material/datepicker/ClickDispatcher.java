/*
 * Routes a view click to one of many screen actions chosen by kind. The target is the screen,
 * dialog, tool item or list view holder that the action needs. Row kinds take the adapter and
 * position from the holder at click time and skip the action when the holder is unbound. Dialog
 * kinds act and then close themselves, with state loss allowed. Listed no-op kinds return quietly,
 * but any kind without a case throws IllegalStateException, so a new kind must be added here
 * before a caller uses it.
 */
package com.google.android.material.datepicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.photoeditor.draft.ui.DraftListActivity;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.GetStartActivity;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.PrivacyPolicyActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;
import com.welvelix.photoeditor.main.utils.FeedbackHelper;
import com.welvelix.photoeditor.poster.model.PosterItemGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.GroupTabAdapter;
import app.assets.PosterManager;
import app.dialog3.NoMatchPosterDialog;
import app.dialog3.ProResourceUseDialog;
import app.dialog3.PosterFilterDialogFragment;
import app.purchase.ProStatusChecker;
import app.ui.adapter.FaceAdapter;
import model.FaceEnhanceItem;
import ui.savelimit.SaveLimitDialog;
import util.CollectionUtils2;

/**
 * The program's own click listener that the shrinker merged out of several screens and moved into
 * Material's package; kind tells which caller made it and what target is.
 *
 * <p>Kind 4 is the AI progress overlay, which only keeps taps from reaching the screen below.
 * Kind 21 is a share picture row: its adapter's listener shares the saved picture to that row's app.
 * Kind 6 is the save-limit dialog's pro button and kind 29 the background tool's upgrade bar: they
 * open the pro page, as their twins in the remove-limit dialog and the sticker tool do.
 * Kind 5 is a face row of the enhance screen. Kinds 7, 9 and 28 are made by their callers
 * (guide and solid-colour rows; Melsa-Lio eraser) but nothing in the
 * tree shows what they do (their adapters' listener interfaces have no methods), so they do
 * nothing.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                // The close button of the title bar's edit mode goes back to the normal title.
                ((TitleBar) target).setTitleMode(TitleBar.TitleMode.View);
                break;
            case 12: {
                DraftListActivity activity = (DraftListActivity) target;
                // Edit mode is set first, and refreshEditMode then redraws the screen from that
                // flag.
                activity.editMode = true;
                activity.refreshEditMode();
                break;
            }
            case 16: {
                GetStartActivity activity = (GetStartActivity) target;
                // Opens the privacy policy screen from the get-started screen, with no extras.
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                break;
            }
            case 10:
                // The frame panel's confirm closes the panel, as the ratio panel's does; the frame stays.
                ((com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity<?>) ((com.welvelix.photoeditor.components.frame.FrameModelItem) target).getContext()).closeTopToolBar();
                break;
            case 17: {
                // The poster filter dialog filters the groups that the poster center loaded.
                PosterCenterActivity activity = (PosterCenterActivity) target;
                // The groups come from the shared PosterManager rather than from the activity, so
                // the dialog reflects whatever the manager holds now.
                List<PosterItemGroup> groups = PosterManager.getInstance().posterGroups;
                // With no groups loaded the button does nothing, so the dialog never opens empty.
                if (CollectionUtils2.isEmpty(groups)) {
                    break;
                }
                PosterFilterDialogFragment dialog = new PosterFilterDialogFragment();
                Bundle arguments = new Bundle();
                // The argument is a new ArrayList holding the same groups, while the listener
                // below keeps the manager's list itself.
                arguments.putParcelableArrayList("keyPosterItemList", new ArrayList<>(groups));
                dialog.setArguments(arguments);
                dialog.listener = new com.applovin.mediation.adapters.PosterFilterDialogListener(activity, groups);
                dialog.showSafely(activity, "PosterFilterDialogFragment");
                break;
            }
            case 19:
                // Opens feedback tagged with the Store source.
                FeedbackHelper.openFeedback((StoreCenterActivity) target, "Store");
                break;
            case 20: {
                GroupTabAdapter.GroupTabViewHolder holder = (GroupTabAdapter.GroupTabViewHolder) target;
                int position = holder.getBindingAdapterPosition();
                // A click while a layout update is pending gives -1 and is ignored; otherwise the
                // pager moves to the tab's own page, so tab 2 shows page 2.
                if (position >= 0) {
                    ((GroupTabAdapter) holder.getBindingAdapter()).viewPager.setCurrentItem(position);
                }
                break;
            }
            case 24: {
                // The layout unlock dialog's reward video: the layout maker that showed it starts the
                // video that unlocks the chosen layout, as its locked-layout confirm does.
                app.dialog3.UnlockLayoutVipDialog dialog = (app.dialog3.UnlockLayoutVipDialog) target;
                // The reward path only runs when the host is the layout maker; from any other host
                // the dialog just closes.
                if (dialog.getActivity() instanceof com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity) {
                    com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity activity =
                            (com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity) dialog.getActivity();
                    // The reward type is set before startLayoutRewardUnlock, so it is already in
                    // place when that call runs.
                    activity.rewardedResourceType = com.welvelix.photoeditor.ads.RewardedResourceType.LAYOUT_REWARD_VIDEO;
                    activity.startLayoutRewardUnlock("unlock_tool_layout", "");
                }
                // The dialog is dismissed in both cases; allowing state loss avoids an exception
                // if the host has already saved its state.
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 26: {
                androidx.fragment.app.FragmentActivity activity = ((photo.saveresult.PhotoSaveResultFragment) target).getActivity();
                // A fragment that is detached from its activity gets null here, and then no
                // feedback screen opens.
                if (activity != null) {
                    FeedbackHelper.openFeedback(activity, "Default");
                }
                break;
            }
            case 27:
                ((app.toolbar.add.AddPhotoToolBarItem) target).addPhoto();
                break;
            case 22:
                ((NoMatchPosterDialog) target).dismissAllowingStateLoss();
                break;
            case 23:
                ((ProResourceUseDialog) target).dismissAllowingStateLoss();
                break;
            case 21: {
                app.adapter.SharePictureAdapter.SharePictureHolder holder = (app.adapter.SharePictureAdapter.SharePictureHolder) target;
                app.adapter.SharePictureAdapter adapter = (app.adapter.SharePictureAdapter) holder.getBindingAdapter();
                int position = holder.getBindingAdapterPosition();
                // The bound adapter, a valid position and the listener must all be present;
                // otherwise the tap is dropped.
                if (adapter != null && position >= 0 && adapter.listener != null) {
                    adapter.listener.onShareTypeSelected(adapter.shareTypes.get(position));
                }
                break;
            }
            case 8: {
                // A model row: while no cut-out runs, the row's model is chosen and cut out; a
                // pro model without pro opens the pro page and waits for the purchase (onResume).
                cutout.CutoutModelAdapter.ModelViewHolder holder = (cutout.CutoutModelAdapter.ModelViewHolder) target;
                cutout.CutoutModelAdapter adapter = (cutout.CutoutModelAdapter) holder.getBindingAdapter();
                int position = holder.getBindingAdapterPosition();
                CutoutActivity activity = (CutoutActivity) holder.itemView.getContext();
                // The tap is also dropped when the holder is unbound or its position is pending.
                if (adapter == null || position < 0 || adapter.highlightEnabled) {
                    break;
                }
                cutoutitems.CutoutModelItem item = adapter.models.get(position);
                // The activity's model type and the adapter's selection change even for a pro
                // model that cannot be used yet, so the row shows as picked while the pro page is
                // open.
                activity.modelType = item.modelType;
                adapter.selectModel(item.modelType);
                if (item.isVip && !ProStatusChecker.getInstance(activity).isProActive()) {
                    activity.pendingProModelAfterPurchase = true;
                    CollectionUtils2.openProPage(activity, "Cutout");
                } else {
                    activity.startCutout(item.modelType);
                }
                break;
            }
            case 15:
                ((ChangeBackgroundActivity) target).applyChanges();
                break;
            case 6: {
                SaveLimitDialog dialog = (SaveLimitDialog) target;
                // Opens the upgrade page with the AI function limit source, then closes the
                // save-limit dialog.
                CollectionUtils2.openProUpgrade(dialog.getActivity(), "AI_Function_Limit");
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 29:
                // The tool item's context starts the pro license screen with the store center
                // source.
                CollectionUtils2.startProLicense(((BackgroundModelItem) target).getContext(), "store_center");
                break;
            case 5: {
                // A face row selects its face: the list marks it, and the screen shows that face.
                FaceAdapter.FaceViewHolder holder = (FaceAdapter.FaceViewHolder) target;
                FaceAdapter adapter = (FaceAdapter) holder.getBindingAdapter();
                int position = holder.getBindingAdapterPosition();
                // NO_POSITION is -1, the value a holder reports while its row is being changed.
                if (adapter != null && position != RecyclerView.NO_POSITION) {
                    // The index is stored and then every row is redrawn, so the old mark clears
                    // and the new one shows; for example, tapping row 3 after row 1 updates both
                    // rows.
                    adapter.selectedIndex = position;
                    adapter.notifyDataSetChanged();
                    // The list element is cast to FaceEnhanceItem, so the faces list must hold
                    // only that type.
                    adapter.listener.onFaceSelected((FaceEnhanceItem) adapter.faces.get(position));
                }
                break;
            }
            case 4:
            case 7:
            case 9:
            case 28:
                break;
            default:
                // Any kind without a case throws, so a caller's wrong kind shows up at the first
                // click.
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
