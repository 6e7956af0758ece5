/*
 * Int key extractor that returns an explore action's actionPriority for use in ordering. Both
 * branches read the same field, so the type code passed in never changes the result.
 */
package app.effects.callbacks;

import com.welvelix.photoeditor.explore.ExploreActionInfo;

import java.util.function.ToIntFunction;

public final class ExploreOrderExtractor implements ToIntFunction {
    public final int type;

    public ExploreOrderExtractor(int idx) {
        this.type = idx;
    }

    @Override
    public int applyAsInt(Object x) {
        switch (type) {
            case 0:
                ExploreActionInfo action = (ExploreActionInfo) x;
                return action.actionPriority;
            default:
                ExploreActionInfo a2 = (ExploreActionInfo) x;
                return a2.actionPriority;
        }
    }
}
