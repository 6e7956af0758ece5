package events;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;

/**
 * Tells the filter panel which filter to show as chosen, for the photo editor (isPhoto) or the
 * other editing mode, and the strength slider's progress.
 */
public final class FilterUpdateEvent {
    public final boolean isPhoto;
    public final FilterItemInfo filterItemInfo;
    public final int progress;

    public FilterUpdateEvent(boolean isPhoto, FilterItemInfo filterItemInfo) {
        this(isPhoto, filterItemInfo, 100);
    }

    public FilterUpdateEvent(boolean isPhoto, FilterItemInfo filterItemInfo, int progress) {
        this.isPhoto = isPhoto;
        this.filterItemInfo = filterItemInfo;
        this.progress = progress;
    }
}
