/*
 * View contract for the filter list screen: it supplies a Context and receives the filter and
 * adjust items to show.
 */
package app.edit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import banner.BannerItem;
import app.view.BaseFileView;

public interface FilterListView extends BaseFileView {
    Context getContext();
    void setFilterItems(List<BannerItem> items);
    void setAdjustItems(ArrayList<BannerItem> adjustItems);
}
