/*
 * Picks its test from kind. 0 delegates to a new ItemFilterPredicate on each call, and any other
 * value treats target as a list of guid strings.
 */
package app.effects.callbacks;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;

import java.util.List;
import java.util.function.Predicate;

/**
 * Kind 0 keeps magic background categories of the target item (as ItemFilterPredicate kind 0).
 * Kind 1 keeps layout items whose guid is not in the target list of guids stored on the device,
 * that is the layouts still to download.
 */
public final class ModePredicate implements Predicate {
    public final int kind;
    public final Object target;

    public ModePredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object o) {
        if (kind == 0) {
            return new ItemFilterPredicate(target, 0).test(o);
        }
        // Example: with target ["a", "b"], an item whose guid is "c" passes and one whose guid is
        // "a" is dropped.
        return !((List<String>) target).contains(((LayoutDataItem) o).getGuid());
    }
}
