/*
 * Extracts a single int sort key instead of comparing two objects. Kind 0 reads a magic background
 * category's order, kind 1 reads a neon category's order, and any other kind reads an explore
 * action's actionPriority. The result can serve as the key for Comparator.comparingInt.
 */
package app.effects.callbacks;

import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgCategoryInfo;
import com.welvelix.photoeditor.components.effects.neon.data.NeonCategoryInfo;
import com.welvelix.photoeditor.explore.ExploreActionInfo;

import java.util.function.ToIntFunction;

public final class CategoryOrderComparator implements ToIntFunction {
    public final int kind;

    public CategoryOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object o) {
        switch (kind) {
            case 0:
                return ((MagicBgCategoryInfo) o).order;
            case 1:
                return ((NeonCategoryInfo) o).order;
            default:
                return ((ExploreActionInfo) o).actionPriority;
        }
    }
}
