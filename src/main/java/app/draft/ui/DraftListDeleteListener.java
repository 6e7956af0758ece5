/*
 * Confirming the delete dialog logs an event and removes the selected drafts from the activity's
 * list. It then shows the empty state or refreshes the adapter before queuing SwitchRunnable on
 * the shared executor. Cancelling only logs.
 */
package app.draft.ui;

import app.billing.SwitchRunnable;
import draftdialog.DeleteSelectedDraftDialogFragment;
import app.task2.AsyncTaskRunner;
import com.welvelix.photoeditor.draft.ui.DraftListActivity;
import draft.DraftAdapter;
import tracking.EventTracker;
import util.CollectionUtils2;

// Delete dialog callbacks for the drafts selected in DraftListActivity.
public final class DraftListDeleteListener implements DeleteSelectedDraftDialogFragment.Callback {

    public final DraftListActivity activity;

    public DraftListDeleteListener(DraftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        EventTracker.getInstance().trackEvent("CLK_DeleteProjectManage", null);
        DraftListActivity self = activity;
        // The confirm event is logged even when nothing is selected; the list is then left
        // untouched.
        if (CollectionUtils2.isEmpty(self.selectedItems)) return;

        self.draftItems.removeAll(self.selectedItems);
        if (self.draftItems.isEmpty()) {
            self.showEmptyState();
        } else {
            DraftAdapter adapter = self.adapter;
            // The adapter receives the activity's own list object, not a copy.
            adapter.items = self.draftItems;
            adapter.notifyDataSetChanged();
        }
        AsyncTaskRunner.EXECUTOR.execute(new SwitchRunnable(self, 6));
    }

    @Override
    public void onCancel() {
        EventTracker.getInstance().trackEvent("CLK_CancelDeleteProjectManage", null);
    }
}
