/*
 * Builds a DraftItem from draftDir/draftName through the activity and stops if that gives null. It
 * then looks for a listed draft with the same name and posts TaskRunnable kind 4 with the item.
 * The post comes last, so pendingIndex is already written when the posted step runs.
 */
package app.draft.ui;

import com.welvelix.photoeditor.draft.ui.DraftListActivity;

import app.billing.TaskRunnable;
import app.draft.DraftItem;

import java.io.File;
import java.util.List;

// Reads the draft just saved under the drafts folder and hands it to the list on the UI thread.
public final class DraftSavedLoader implements Runnable {
    public final DraftListActivity activity;
    public final File draftDir;
    public final String draftName;

    public DraftSavedLoader(DraftListActivity activity, File draftDir, String draftName) {
        this.activity = activity;
        this.draftDir = draftDir;
        this.draftName = draftName;
    }

    @Override
    public void run() {
        DraftItem item = activity.createDraftItem(new File(draftDir, draftName));
        // A draft without a readable thumbnail file is not listed.
        if (item == null) {
            return;
        }
        // An earlier entry of the same draft is replaced by the UI step, which reads pendingIndex.
        List<DraftItem> items = activity.draftItems;
        // A missing list or no match leaves pendingIndex as it was; names compare
        // case-insensitively and the first match wins.
        for (int i = 0; items != null && i < items.size(); i++) {
            if (items.get(i).name.equalsIgnoreCase(draftName)) {
                activity.pendingIndex = i;
                break;
            }
        }
        activity.runOnUiThread(new TaskRunnable(4, activity, item));
    }
}
