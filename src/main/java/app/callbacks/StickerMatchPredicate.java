/*
 * Matches items against a key string, chosen by mode: mode 0 compares a StickerItemGroup's guid
 * ignoring case, mode 1 compares a DoubleExposeFilterInfo's model type id exactly, and any other
 * mode compares a NeonInfo's guid.
 */
package app.callbacks;

import com.welvelix.photoeditor.components.effects.doubleexpose.data.DoubleExposeFilterInfo;
import com.welvelix.photoeditor.components.effects.neon.data.NeonInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;

import java.util.Objects;
import java.util.function.Predicate;

public final class StickerMatchPredicate implements Predicate
{
    public final int mode;
    public final String key;

    @Override
    public final boolean test(Object arg)
    {
        switch (mode)
        {
            case 0:
            {
                StickerItemGroup stickerItemGroup = (StickerItemGroup) arg;

                return stickerItemGroup.getGuid().equalsIgnoreCase(key);
            }

            case 1:
            {
                DoubleExposeFilterInfo doubleExposeFilterInfo = (DoubleExposeFilterInfo) arg;

                return doubleExposeFilterInfo.modelType.typeId().equals(key);
            }

            default:
            {
                NeonInfo neonInfo = (NeonInfo) arg;

                // Objects.equals treats a null guid as equal to a null key and never throws,
                // unlike the two branches above, which call a method on the item's value.
                return Objects.equals(neonInfo.guid, key);
            }
        }
    }

    public StickerMatchPredicate(String key, int mode)
    {
        this.mode = mode;
        this.key = key;
    }
}
