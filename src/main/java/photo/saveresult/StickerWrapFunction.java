/*
 * Maps each custom sticker data item to a list item of kind 1, flagged true when its guid is in
 * the set given at construction.
 */
package photo.saveresult;

import com.welvelix.photoeditor.main.model.data.CustomStickerData;
import com.welvelix.photoeditor.main.ui.fragment.CustomStickerFragment;

import java.util.HashSet;
import java.util.function.Function;

public final class StickerWrapFunction implements Function {
    public final HashSet selectedGuids;

    public StickerWrapFunction(HashSet hashSet) {
        this.selectedGuids = hashSet;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        CustomStickerData customStickerData = (CustomStickerData) obj;
        CustomStickerFragment.CustomStickerItem customStickerItem = CustomStickerFragment.EMPTY;
        String unlockTag = customStickerData.getGuid();
        boolean z = false;
        // A guid not in the set gives false; HashSet accepts a null guid as a lookup like any
        // other value.
        if (selectedGuids.contains(unlockTag)) {
            z = true;
        }
        return new CustomStickerFragment.CustomStickerItem(1, customStickerData, z);
    }
}
