package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.photoeditor.draft.ui.DraftListActivity;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.GetStartActivity;
import com.welvelix.photoeditor.main.ui.activity.PrivacyPolicyActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;

import app.dialog3.NoMatchPosterDialog;
import app.dialog3.ProResourceUseDialog;
import app.purchase.ProStatusChecker;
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
 * Kinds 5, 7, 9, 10, 17, 19, 20, 24, 26, 27 and 28 are made by their callers
 * (face, guide, group tab and solid-colour rows;
 * Melsa-Lio eraser; frame confirm; poster filter; store feedback;
 * layout unlock reward; save-result feedback; add photo) but nothing in the
 * tree shows what they do (their adapters' listener interfaces have no methods), so they do
 * nothing.
 */
public final class q_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public q_2(Object target, int kind) {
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
                activity.editMode = true;
                activity.refreshEditMode();
                break;
            }
            case 16: {
                GetStartActivity activity = (GetStartActivity) target;
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                break;
            }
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
                if (adapter == null || position < 0 || adapter.highlightEnabled) {
                    break;
                }
                cutoutitems.CutoutModelItem item = adapter.models.get(position);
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
                CollectionUtils2.openProUpgrade(dialog.getActivity(), "AI_Function_Limit");
                dialog.dismissAllowingStateLoss();
                break;
            }
            case 29:
                CollectionUtils2.startProLicense(((BackgroundModelItem) target).getContext(), "store_center");
                break;
            case 4:
            case 5:
            case 7:
            case 9:
            case 10:
            case 17:
            case 19:
            case 20:
            case 24:
            case 26:
            case 27:
            case 28:
                break;
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
