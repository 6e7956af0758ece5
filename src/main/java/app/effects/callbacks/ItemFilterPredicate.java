/*
 * Tests an input against a target given at construction, with the test picked by kind. Kind 0
 * matches magic background categories to an item's category. Any other kind matches filter edit
 * states against a maker edit activity.
 */
package app.effects.callbacks;

import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgCategoryInfo;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgItemInfo;
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;

import app.filter.FilterEditState;
import app.log2.Logger;

import java.util.function.Predicate;

public final class ItemFilterPredicate implements Predicate {
    public final int kind;
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of MultiActionConsumer's order.
     */
    public ItemFilterPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 0: {
                MagicBgItemInfo itemInfo = (MagicBgItemInfo) target;
                MagicBgCategoryInfo categoryInfo = (MagicBgCategoryInfo) o;
                Logger logger = EditMagicBgFragment.LOG;
                // Calls equals on the category's guid, so a null category guid throws, while a
                // null item categoryGuid just yields false.
                return categoryInfo.guid.equals(itemInfo.categoryGuid);
            }
            default: {
                MakerEditActivity makerEditActivity = (MakerEditActivity) target;
                FilterEditState filterEditState = (FilterEditState) o;
                Logger logger = MakerEditActivity.LOG;
                // True when the filter's index has no view yet in the float image container's
                // itemViewMap.
                return !makerEditActivity.floatImageContainer.itemViewMap.containsKey(filterEditState.filterData.getIndex());
            }
        }
    }
}
