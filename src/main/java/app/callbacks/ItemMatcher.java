/*
 * A predicate whose comparison depends on kind. Kind 0 matches festival entries with the same id
 * as the target, kind 1 matches AI models whose id equals the target value, and any other kind
 * matches custom stickers whose guid differs from the target's.
 */
package app.callbacks;

import com.welvelix.photoeditor.effect.model.AIBaseModel;
import com.welvelix.photoeditor.main.model.data.CustomStickerData;

import app.festival.FestivalBean;

import java.util.Objects;
import java.util.function.Predicate;

public final class ItemMatcher implements Predicate {

    public final int kind;

    public final Object target;

    public ItemMatcher(Object block, int code) {
        this.kind = code;
        this.target = block;
    }

    @Override
    public final boolean test(Object o) {
        boolean matches = true;
        switch (kind)
        {
            case 0:
                if (!((FestivalBean)o).id.equals(((FestivalBean)target).id)) {
                    matches = false;
                }
                break;
            case 1:
                // A null model id never matches, even when the target is also null.
                if (((AIBaseModel)o).getId() == null || !((AIBaseModel)o).getId().equals(target)) {
                    matches = false;
                }
                break;
            default:
                // This case is inverted: true means the guids differ, and two null guids count as
                // equal and so give false.
                matches = true ^ Objects.equals(((CustomStickerData)target).getGuid(), ((CustomStickerData)o).getGuid());
        }

        return matches;
    }
}
