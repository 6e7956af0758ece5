/*
 * Compares two groups only by whether each is downloaded, so a sort using it moves downloaded
 * groups ahead and leaves ties in their incoming order.
 */
package sorting;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;

import java.util.Comparator;

/**
 * Orders resource groups for the tool bars: downloaded groups first, the rest after, each part in
 * its list order (the sort is stable). Kind 4 is used for backgrounds and 5 for stickers; both
 * order the same way.
 */
public final class ItemComparator implements Comparator<SourceItem> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(SourceItem a, SourceItem b) {
        // Arguments are swapped so that true sorts first: a downloaded and b not gives
        // Boolean.compare(false, true) = -1, which puts a ahead.
        return Boolean.compare(b.getDownloadState() == DownloadState.DOWNLOADED,
                a.getDownloadState() == DownloadState.DOWNLOADED);
    }
}
