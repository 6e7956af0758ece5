/*
 * Supplies the int sort key for Comparator.comparingInt, with the type chosen at construction
 * picking the source. Type 0 uses the executionPriority of an ExploreFunctionInfo, type 1 the
 * getPriority of a GradientBackground, and any other type the index of a FontTagItem.
 */
package explore;

import com.welvelix.photoeditor.explore.ExploreFunctionInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackground;

import java.util.function.ToIntFunction;

import editor.text.panel.FontTagItem;

public final class PriorityExtractor implements ToIntFunction {
    public final int type;

    public PriorityExtractor(int type) {
        this.type = type;
    }

    @Override
    public int applyAsInt(Object value) {
        switch (type) {
            case 0:
                return ((ExploreFunctionInfo) value).executionPriority;

            case 1:
                return ((GradientBackground) value).getPriority();

            default:
                return ((FontTagItem) value).index;
        }
    }
}
