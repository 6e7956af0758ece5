/*
 * Compares the negated download flags, so false (downloaded) sorts before true. For example, a
 * downloaded and b not gives Boolean.compare(false, true) = -1, so a goes first. Equal flags give
 * 0 and keep their relative order.
 */
package app.sorting;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;

import java.util.Comparator;

/**
 * Orders resource groups of the tool bar (kind 4: backgrounds, kind 5: stickers): groups already
 * downloaded come first; otherwise the list keeps its order (the sort is stable).
 */
public final class SortComparator implements Comparator<Object> {

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Both arguments must be SourceItem, otherwise the cast throws ClassCastException.
        return Boolean.compare(!downloaded((SourceItem) a), !downloaded((SourceItem) b));
    }

    private static boolean downloaded(SourceItem item) {
        return item.getDownloadState() == DownloadState.DOWNLOADED;
    }
}
