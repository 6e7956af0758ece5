/*
 * Serves three click actions chosen by the action code, with target and extra cast to the types
 * that action expects. Code 0 tracks a search start for a suggested keyword and runs the search.
 * Code 1 opens the pro page and dismisses the unlock dialog. Any other code marks the solid color
 * header as picked in the background adapter and passes COLOR_PICK_START to the selector view
 * model.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;
import android.view.View;

import com.welmero.photoeditor.databinding.ViewToolBarBackgroundItemSolidHeaderBinding;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundSolidAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.viewModel.ChangeBgItemSelectorViewModel;

import java.util.Collections;

import app.dialog3.UnlockLayoutVipDialog;
import util.CollectionUtils2;
import tracking.EventTracker;

public final class ToolBarItemClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object extra;

    public ToolBarItemClickListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        // A target or extra of the wrong type for the code throws ClassCastException.
        switch (action) {
            case 0:
                ResourceSearchActivity activity = (ResourceSearchActivity) target;
                String keyWord = (String) extra;
                // Types 0 to 2 each track a start event and a suggested word event, type 3 tracks
                // one event keyed by tag, and any other type tracks nothing.
                switch (activity.viewModel.type) {
                    case 0:
                        EventTracker.getInstance().trackEvent("ACT_StartSearchBG", Collections.singletonMap("key_word", keyWord));
                        EventTracker.getInstance().trackEvent("ACT_ClickRecomWordBG", null);
                        break;
                    case 1:
                        EventTracker.getInstance().trackEvent("ACT_StartSearchStkr", Collections.singletonMap("key_word", keyWord));
                        EventTracker.getInstance().trackEvent("ACT_ClickRecomWordStkr", null);
                        break;
                    case 2:
                        EventTracker.getInstance().trackEvent("ACT_StartSearchPoster", Collections.singletonMap("key_word", keyWord));
                        EventTracker.getInstance().trackEvent("ACT_ClickRecomWordPoster", null);
                        break;
                    case 3:
                        EventTracker.getInstance().trackEvent("CLK_SearchRecomWordOnlineIMG", Collections.singletonMap("tag", keyWord));
                        break;
                }
                // The search runs for every type, after the tracking.
                activity.handleSearch(keyWord);
                return;
            case 1:
                UnlockLayoutVipDialog unlockLayoutVipDialog = (UnlockLayoutVipDialog) target;
                Context context = (Context) extra;
                int i = UnlockLayoutVipDialog.initialValue;
                unlockLayoutVipDialog.getClass();
                CollectionUtils2.showProPage(context, "edit_bar");
                // The state-loss variant is used so that dismissing after the host has saved its
                // state does not throw.
                unlockLayoutVipDialog.dismissAllowingStateLoss();
                return;
            default:
                BackgroundSolidAdapter.SolidHeaderViewHolder holder = (BackgroundSolidAdapter.SolidHeaderViewHolder) target;
                ViewToolBarBackgroundItemSolidHeaderBinding binding = (ViewToolBarBackgroundItemSolidHeaderBinding) extra;
                BackgroundSolidAdapter adapter = (BackgroundSolidAdapter) holder.getBindingAdapter();
                // The header selection runs only when the adapter has both a listener and a
                // selected color drawable.
                if (!(adapter.listener == null || adapter.selectedColorDrawable == null)) {
                    binding.tvSelectFlag.setVisibility(View.VISIBLE);
                    binding.colorCardView.setVisibility(View.VISIBLE);
                    // The old selection is saved before setting -1, so its row is redrawn
                    // unselected.
                    adapter.previousPosition = adapter.selectedPosition;
                    adapter.selectedPosition = -1;
                    adapter.notifyItemChanged(adapter.previousPosition);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    // The listener gets the drawable and the header's position in the adapter.
                    adapter.listener.onSolidColorPicked(adapter.selectedColorDrawable, holder.getBindingAdapterPosition());
                }
                ChangeBgItemSelectorViewModel changeBgItemSelectorViewModel = adapter.viewModel;
                if (changeBgItemSelectorViewModel != null) {
                    // This runs even when the block above was skipped, and its last argument is -1
                    // after a header pick; otherwise it is the earlier selection.
                    changeBgItemSelectorViewModel.select(ChangeBgItemSelectorViewModel.ChangeBgPageType.COLOR_PICK_START, 0, adapter.selectedPosition);
                    return;
                }
                return;
        }
    }
}
