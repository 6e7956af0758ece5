/*
 * Gives an int sort key for an element, with mode choosing the element type. Mode 0 reads a
 * DraftPhoto's sortId, mode 1 a LayoutLayout's layout order, and any other mode a
 * GradientBackground's priority. The extractor is meant for Comparator.comparingInt, as loadDraft
 * uses it with mode 0.
 */
package draft.storage;

import com.welvelix.photoeditor.draft.bean.draft.DraftPhoto;
import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackground;

import java.util.function.ToIntFunction;

// Ordering key of an element; mode selects the element type.
public final class DraftOrderKeyExtractor implements ToIntFunction {

    public final int mode;
    public DraftOrderKeyExtractor(int mode) { this.mode = mode; }

    @Override
    public int applyAsInt(Object element) {
        switch (mode) {
            case 0: { DraftPhoto dp = (DraftPhoto) element; return dp.getSortId(); }
            case 1: { LayoutLayout layoutSpot = (LayoutLayout) element; return layoutSpot.getLayoutInfo().getOrder(); }
            default: { GradientBackground o = (GradientBackground) element; return o.getPriority(); }
        }
    }
}
