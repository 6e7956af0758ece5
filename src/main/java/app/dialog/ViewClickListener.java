/*
 * Serves several editor and dialog buttons from one class. kind picks a branch, target holds the
 * owning object, and first holds a second value that branch needs; both are cast on each click.
 * The branches handle a dialog's positive button, toggling an AI panel's feedback area, opening
 * the upgrade screen from an unlock dialog, sticker taps, the solid-color header of the background
 * picker, and confirming a filter or adjustment. Any kind outside 0–4 goes to the filter branch,
 * so target and first must then be a FilterModelItem and its FilterBitmapType.
 */
package app.dialog;

import com.welvelix.photoeditor.main.model.MainItemType;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import tracking.EventTracker;

import com.welmero.photoeditor.databinding.ViewToolBarBackgroundItemSolidHeaderBinding;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.fragment.CustomStickerFragment;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustFilterListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundSolidAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.viewModel.ChangeBgItemSelectorViewModel;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;

import java.util.Optional;

import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;

import app.aidialog.AiFunctionBaseDialogFragment;

import sticker.StickerClickConsumer;

import app.dialog3.UnlockLayoutVipDialog;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Branch selector. The caller must pair it with target and first of the types that branch
     * casts to.
     */
    public final int kind;
    public final java.lang.Object target;
    public final java.lang.Object first;

    public ViewClickListener(final int kind, final java.lang.Object target, final java.lang.Object first) {
        this.kind = kind;
        this.target = target;
        this.first = first;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                final ThinkDialogFragment.Builder builder = (ThinkDialogFragment.Builder) target;
                final DialogInterface dialogInterface = (DialogInterface) first;
                if (builder.positiveListener != null) {
                    // -1 is DialogInterface's positive button constant. Nothing here dismisses the
                    // dialog, so any closing is up to the listener.
                    builder.positiveListener.onClick(dialogInterface, -1);
                    return;
                }
                return;
            case 1:
                final AiFunctionBaseDialogFragment panel = (AiFunctionBaseDialogFragment) target;
                final LinearLayout linearLayout = (LinearLayout) first;
                // Toggles the layout between VISIBLE and GONE. An INVISIBLE layout counts as
                // hidden and becomes VISIBLE.
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    linearLayout.setVisibility(View.GONE);
                }
                else {
                    linearLayout.setVisibility(View.VISIBLE);
                }
                // The feedback tip is hidden on any click where it is showing, whichever way the
                // layout toggled, and this branch never shows it again.
                if (panel.feedbackTipContainer.getVisibility() == View.VISIBLE) {
                    panel.feedbackTipContainer.setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                final UnlockLayoutVipDialog unlockLayoutVipDialog = (UnlockLayoutVipDialog) target;
                final Context context = (Context) first;
                // Opens the upgrade screen with the source tag edit_bar, then dismisses the dialog
                // while allowing state loss.
                ProLicenseUpgradeActivity.start(context, "edit_bar");
                unlockLayoutVipDialog.dismissAllowingStateLoss();
                return;
            case 3:
                final CustomStickerFragment.CustomStickerAdapter stickerAdapter = (CustomStickerFragment.CustomStickerAdapter) target;
                final androidx.recyclerview.widget.RecyclerView.ViewHolder stickerViewHolder = (androidx.recyclerview.widget.RecyclerView.ViewHolder) first;
                // Skipped when the sticker panel has no listener set.
                Optional.ofNullable(stickerAdapter.host.viewModel.listener).ifPresent(new StickerClickConsumer(0, stickerAdapter, stickerViewHolder));
                return;
            case 4:
                final BackgroundSolidAdapter.SolidHeaderViewHolder solidHeaderViewHolder = (BackgroundSolidAdapter.SolidHeaderViewHolder) target;
                final ViewToolBarBackgroundItemSolidHeaderBinding viewToolBarBackgroundItemSolidHeaderBinding = (ViewToolBarBackgroundItemSolidHeaderBinding) first;
                // The adapter is taken from the holder's current binding, not stored in this
                // listener.
                final BackgroundSolidAdapter backgroundSolidAdapter = (BackgroundSolidAdapter) solidHeaderViewHolder.getBindingAdapter();
                if (backgroundSolidAdapter.listener != null) {
                    // Clears the selection. For example, with swatch 5 selected, previousPosition
                    // becomes 5 and selectedPosition becomes -1, the header's flag is hidden, and
                    // the listener is told the picker is hidden.
                    backgroundSolidAdapter.previousPosition = backgroundSolidAdapter.selectedPosition;
                    backgroundSolidAdapter.selectedPosition = -1;
                    viewToolBarBackgroundItemSolidHeaderBinding.tvSelectFlag.setVisibility(View.INVISIBLE);
                    backgroundSolidAdapter.listener.onPickerHidden();
                    // Refreshes the previously selected row so its selection mark clears.
                    backgroundSolidAdapter.notifyItemChanged(backgroundSolidAdapter.previousPosition);
                    backgroundSolidAdapter.notifyItemChanged(backgroundSolidAdapter.selectedPosition);
                }
                if (backgroundSolidAdapter.viewModel != null) {
                    // Sends the color palette selection to the view model. With a listener set
                    // this is -1; without one, selectedPosition is unchanged.
                    backgroundSolidAdapter.viewModel.select(ChangeBgItemSelectorViewModel.ChangeBgPageType.COLOR_PALETTE, 0, backgroundSolidAdapter.selectedPosition);
                    return;
                }
                return;
            default:
                final FilterModelItem filterModelItem = (FilterModelItem) target;
                final FilterModelItem.FilterBitmapType filterBitmapType = (FilterModelItem.FilterBitmapType) first;
                // ALL closes the filters edit panel through the toolbar callback, and SINGLE calls
                // the adjust toolbar's onFinish. Any other value goes straight to the shared steps
                // below.
                switch (filterBitmapType) {
                    case ALL:
                        final FilterModelItem.AllItemListener allItemListener = filterModelItem.allItemListener;
                        if (allItemListener != null) {
                            final FilterModelItem.AllItemListener all = allItemListener;
                            // The listener must be the activity's EditToolBarCallback, or this
                            // cast throws.
                            final EditToolBarActivity.EditToolBarCallback editToolBarCallback = (EditToolBarActivity.EditToolBarCallback) all;
                            EditToolBarActivity.LOG.debug("===> onFilterConfirm");
                            editToolBarCallback.activity.closeEditPanel(MainItemType.FILTERS, false);
                            break;
                        }
                        break;
                    case SINGLE:
                        final FilterModelItem.SingleItemListener singleItemListener = filterModelItem.singleItemListener;
                        if (singleItemListener != null) {
                            final FilterModelItem.SingleItemListener single = singleItemListener;
                            // The listener must be an AdjustFilterListener, or this cast throws. A
                            // null adjustItemListener on its host skips onFinish.
                            final AdjustFilterListener adjustFilterListener = (AdjustFilterListener) single;
                            final AdjustToolBarView.AdjustItemListener adjustItemListener = adjustFilterListener.host.adjustItemListener;
                            if (adjustItemListener != null) {
                                adjustItemListener.onFinish();
                                break;
                            }
                            break;
                        }
                        break;
                }
                // Runs for every filter type, even with no listener: the cached result bitmap is
                // dropped and the use is tracked.
                filterModelItem.resultBitmap = null;
                filterModelItem.trackAdjustEvent("click_use_filter");
                // A selectedIndex of 0 is tracked as a filter apply, and any other index as an
                // adjust apply.
                if (filterModelItem.selectedIndex == 0) {
                    EventTracker.getInstance().trackEvent("CLK_ApplyFilter", null);
                }
                else {
                    EventTracker.getInstance().trackEvent("CLK_ApplyAdjust", null);
                }
        }
    }
}
