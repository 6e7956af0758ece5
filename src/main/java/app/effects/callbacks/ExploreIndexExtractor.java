/*
 * Int key extractor for comparators, picked by the type code. Code 0 reads an explore action's
 * actionPriority, and any other code reads the index of a filter edit state's filterData. The
 * argument's class must match the code, or the cast throws.
 */
package app.effects.callbacks;

import com.welvelix.photoeditor.explore.ExploreActionInfo;
import com.welvelix.photoeditor.main.ui.activity.MakerPosterActivity;

import app.log2.Logger;
import app.filter.FilterEditState;

import java.util.function.ToIntFunction;

public final class ExploreIndexExtractor implements ToIntFunction {
    public final int type;

    public ExploreIndexExtractor(int idx) {
        this.type = idx;
    }

    @Override
    public int applyAsInt(Object x) {
        switch (type) {
            case 0:
                ExploreActionInfo action = (ExploreActionInfo) x;
                return action.actionPriority;
            default:
                FilterEditState state = (FilterEditState) x;
                Logger logger = MakerPosterActivity.LOG;
                return state.filterData.getIndex();
        }
    }
}
