/*
 * Click handler whose behaviour, and the types of owner and item, depend on discriminator: it
 * removes a feedback image, logs and runs a history-label search, toggles a hide-tip choice, opens
 * the pro upgrade screen from a dialog, or tracks a custom-sticker delete click and hands a task
 * to an executor. Each cast throws ClassCastException if the constructor got other types.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;
import com.welvelix.photoeditor.main.model.data.CustomStickerData;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.main.ui.fragment.CustomStickerFragment;

import app.dialog3.AddPicTipDialogFragment;
import app.dialog3.UnlockBackgroundVipDialog;
import app.label.StickerViewModel;
import app.task.TaskRunnable2;
import app.task2.AsyncTaskRunner;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;

import tracking.EventTracker;

public final class ViewClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int discriminator;

    public ViewClickListener(int discriminator, Object owner, Object item) {
        this.discriminator = discriminator;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int discriminator = this.discriminator;
        Object item = this.item;
        Object owner = this.owner;
        switch (discriminator) {
            case 0:
                {
                    AdvancedFeedbackActivity.FeedbackImageAdapter adapter = (AdvancedFeedbackActivity.FeedbackImageAdapter) owner;
                    RecyclerView.ViewHolder holder = (AdvancedFeedbackActivity.FeedbackImageViewHolder) item;
                    int position = holder.getBindingAdapterPosition();
                    // getBindingAdapterPosition returns -1 when the holder has no bound position,
                    // and the click is then ignored.
                    if (position != -1) {
                        adapter.images.remove(position);
                        // At position 3 the row is refreshed in place rather than notified as
                        // removed; every other position gets a removal notification.
                        if (position == 3) {
                            adapter.notifyItemChanged(position);
                        } else {
                            adapter.notifyItemRemoved(position);
                        }
                    }
                    return;
                }
            case 1:
                {
                    ResourceSearchActivity activity = (ResourceSearchActivity) owner;
                    String keyword = (String) item;
                    int resourceType = activity.viewModel.type;
                    // Types 0, 1 and 2 each log their own history-label event and any other type
                    // logs none; handleSearch runs in every case.
                    if (resourceType != 0) {
                        if (resourceType != 1) {
                            if (resourceType == 2) {
                                EventTracker.getInstance().trackEvent("ACT_ClicksHistLabelPoster", null);
                            }
                        } else {
                            EventTracker.getInstance().trackEvent("ACT_ClicksHistLabelStkr", null);
                        }
                    } else {
                        EventTracker.getInstance().trackEvent("ACT_ClicksHistLabelBG", null);
                    }
                    activity.handleSearch(keyword);
                    return;
                }
            case 2:
                {
                    AddPicTipDialogFragment dialog = (AddPicTipDialogFragment) owner;
                    View container = (View) item;
                    // XOR with true flips the flag, and the check mark's selected state then
                    // mirrors it.
                    dialog.needHideTip ^= true;
                    container.findViewById(R.id.iv_is_selected).setSelected(dialog.needHideTip);
                    return;
                }
            case 3:
                {
                    DialogFragment dialog = (UnlockBackgroundVipDialog) owner;
                    Context context = (Context) item;
                    ProLicenseUpgradeActivity.start(context, "edit_bar");
                    // Dismissing with state loss allowed avoids an exception if the host has
                    // already saved its state.
                    dialog.dismissAllowingStateLoss();
                    return;
                }
            default:
                {
                    CustomStickerFragment.CustomStickerAdapter adapter = (CustomStickerFragment.CustomStickerAdapter) owner;
                    CustomStickerFragment.CustomStickerItem stickerItem = (CustomStickerFragment.CustomStickerItem) item;
                    EventTracker.getInstance().trackEvent("ACT_ClickDeleCustomStkr", null);
                    StickerViewModel viewModel = adapter.host.viewModel;
                    CustomStickerData data = stickerItem.data;
                    // The view model and sticker data travel to TaskRunnable2, which is handed to
                    // the shared AsyncTaskRunner.EXECUTOR.
                    AsyncTaskRunner.EXECUTOR.execute(new TaskRunnable2(19, viewModel, data));
                    return;
                }
        }
    }
}
