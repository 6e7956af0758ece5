/*
 * Holds one filter editing state: the bitmap being edited, the chosen filter data, the adjust
 * settings and an enabled flag. The three-argument constructor starts from the unfiltered entry at
 * the given index with fresh AdjustData, then delegates to the full constructor.
 */
package app.filter;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.components.adjust.bean.AdjustData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterInfoUtils;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;

import java.util.ArrayList;

import app.log2.AppContextHolder;
import app.log2.Logger;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FilterEditState {
    @NonNull
    public Bitmap bitmap;
    @NonNull
    public FilterData filterData;
    @NonNull
    public AdjustData adjustData;
    public boolean enabled;

    public FilterEditState(Bitmap bitmap, int selectedIndex, boolean enabled) {
        this(bitmap, new FilterData(selectedIndex, createOriginalInfo()), new AdjustData(), enabled);
    }

    public FilterEditState(@NonNull Bitmap bitmap, @NonNull FilterData filterData, @NonNull AdjustData adjustData, boolean enabled) {
        this.bitmap = bitmap;
        this.filterData = filterData;
        this.adjustData = adjustData;
        this.enabled = enabled;
    }

    /**
     * Builds the entry for the unfiltered choice. Its display name comes from the string resources
     * through AppContextHolder.context, so that context must be set before the first call. Its
     * adjust list starts empty rather than null.
     */
    private static FilterItemInfo createOriginalInfo() {
        Logger log = FilterInfoUtils.LOG;
        String name = AppContextHolder.context.getString(R.string.original);
        FilterItemInfo item = new FilterItemInfo(
                "ORIGINAL",
                "original",
                "original",
                name,
                0,
                false,
                true);
        item.setAdjustInfoList(new ArrayList<>());
        return item;
    }
}
