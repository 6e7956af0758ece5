/*
 * Holds, in final fields, a layout entry's bounds, outline paths and LayoutDataItem;
 * getLayoutsByPieceCount reads only dataItem and skips entries where it is null.
 */
package floatimage;

import android.graphics.Path;
import android.graphics.RectF;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;

import java.util.List;

public final class LayoutPathData {
    public final RectF bounds;
    public final LayoutDataItem dataItem;
    public final List<Path> paths;

    public LayoutPathData(RectF rectF, LayoutDataItem dataItem, List<Path> paths) {
        this.bounds = rectF;
        this.dataItem = dataItem;
        this.paths = paths;
    }
}
