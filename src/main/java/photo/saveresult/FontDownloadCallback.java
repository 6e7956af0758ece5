/*
 * Download callback for one font row: progress goes to that row of the owning tab's adapter, and
 * completion records the font's guid in the stored "fonts" set and saves an unlock time. Failure
 * resets the item to not downloaded and redraws its row.
 */
package photo.saveresult;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import download.DownloadCallback;
import app.assets.SortedSetPrefs;

import java.util.TreeSet;

import unlock.UnlockManager;

public final class FontDownloadCallback implements DownloadCallback {
    public final FontDataItem fontItem;
    public final int position;
    public final StoreTabCallback owner;

    public FontDownloadCallback(StoreTabCallback owner, int position, FontDataItem fontItem) {
        this.owner = owner;
        this.position = position;
        this.fontItem = fontItem;
    }

    @Override // download.DownloadCallback
    public final void onDownloadStart(String str) {
        // On start the row's progress is set to 1, not 0.
        this.owner.adapter.updateDownloadProgress(this.position, 1);
    }

    @Override // download.DownloadCallback
    public final void onDownloadComplete(boolean z) {
        StoreTabCallback tabCallback = this.owner;
        // These steps run the same way whatever the boolean argument is: the row is set to 100 and
        // redrawn.
        tabCallback.adapter.updateDownloadProgress(this.position, 100);
        tabCallback.adapter.notifyItemChanged(this.position);
        FontDataItem fontDataItem = this.fontItem;
        String unlocktag = fontDataItem.getGuid();
        // Read, add and write back the stored "fonts" set; adding a guid already present leaves
        // the set unchanged because TreeSet ignores repeats.
        TreeSet<String> set = SortedSetPrefs.readSet("fonts");
        set.add(unlocktag);
        SortedSetPrefs.writeSet("fonts", set);
        UnlockManager.getInstance().getClass();
        // The unlock time is the current wall-clock millis, saved under the fragment's context.
        UnlockManager.saveUnlockTime(tabCallback.owner.getContext(), "fonts", fontDataItem.getGuid(), System.currentTimeMillis());
    }

    @Override // download.DownloadCallback
    public final void onDownloadFailed() {
        // Only the item's state and the row are touched here; no progress value is written.
        this.fontItem.setDownloadState(DownloadState.UN_DOWNLOAD);
        this.owner.adapter.notifyItemChanged(this.position);
    }

    @Override // download.DownloadCallback
    public final void onDownloadProgress(int i, String str) {
        this.owner.adapter.updateDownloadProgress(this.position, i);
    }
}
