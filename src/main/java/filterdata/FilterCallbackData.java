/*
 * Mutable holder with no constructor: all three fields start as null or 0 until whoever builds the
 * result fills them in.
 */
package filterdata;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;

/**
 * The filter that the filter-and-adjust screen hands back with its result: the filter, the tag
 * (tab) it was chosen under, and its strength (half the seek bar's progress).
 */
public final class FilterCallbackData {
    public String filterTag;
    public FilterItemInfo filterInfo;
    public int filterStrength;
}
