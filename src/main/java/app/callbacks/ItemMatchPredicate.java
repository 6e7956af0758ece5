/*
 * Tests items against a value supplied at construction, chosen by mode. Modes 0 to 2 treat the
 * value as a guid string and match a PosterItem, a LightFxInfo or a MagicBgItemInfo by guid. Any
 * other mode treats the value as a BackdropItem and accepts a BackdropCategoriesData whose
 * categoryId equals that item's localPath. The value is stored untyped, so its runtime type must
 * fit the mode or the cast fails.
 */
package app.callbacks;

import com.welvelix.photoeditor.components.effects.lightfx.data.LightFxInfo;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgItemInfo;
import com.welvelix.photoeditor.poster.model.PosterItem;

import app.backdrop.BackdropCategoriesData;
import app.backdrop.BackdropItem;

import java.util.function.Predicate;

public final class ItemMatchPredicate implements Predicate
{
    public final int mode;
    public final Object value;

    @Override
    public final boolean test(Object arg)
    {
        int i = mode;
        switch (i)
        {
            case 0:
                String str = (String) value;
                PosterItem posterItem = (PosterItem) arg;

                // Only the poster branch ignores case; the two effect branches need an exact
                // match.
                return posterItem.guid.equalsIgnoreCase(str);
            case 1:
                String fxID = (String) value;
                LightFxInfo lightFxInfo = (LightFxInfo) arg;

                return lightFxInfo.guid.equals(fxID);
            case 2:
                String fxID0 = (String) value;
                MagicBgItemInfo magicBgItemInfo = (MagicBgItemInfo) arg;

                return magicBgItemInfo.guid.equals(fxID0);
            default:
        }
        BackdropItem backdropItem = (BackdropItem) value;
        BackdropCategoriesData backdropCategoriesData = (BackdropCategoriesData) arg;

        return backdropCategoriesData.categoryId.equals(backdropItem.localPath);
    }

    public ItemMatchPredicate(Object val, int action)
    {
        mode = action;
        value = val;
    }
}
