/*
 * Turns each sticker item into a search result carrying the fixed category, for use as a stream's
 * mapping step; any element other than StickerItem fails the cast.
 */
package app.label;

import com.welvelix.photoeditor.main.model.data.SearchData;
import com.welvelix.photoeditor.main.model.data.StickerItem;

import java.util.function.Function;

public final class StickerSearchMapper implements Function {
    public final String category;

    public StickerSearchMapper(String category) {
        this.category = category;
    }

    @Override
    public final Object apply(Object object) {
        StickerItem data = (StickerItem) object;
        return SearchData.newInstance(data, this.category);
    }
}
