package app.edit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import banner.BannerItem;
import baseview.BaseView;

/**
 * View that receives the filter list items and the adjust items to display.
 */
public interface FilterListView extends BaseView {
    Context getContext();
    void setFilterItems(List<BannerItem> items);
    void setAdjustItems(ArrayList<BannerItem> adjustItems);
}
