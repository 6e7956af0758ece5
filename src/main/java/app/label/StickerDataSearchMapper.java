/*
 * Converts a sticker item into a search result tagged with the category given at construction; the
 * cast fails if the stream holds anything other than StickerItem.
 */
package app.label;

import com.welvelix.photoeditor.main.model.data.SearchData;
import com.welvelix.photoeditor.main.model.data.StickerItem;

import java.util.function.Function;

public final class StickerDataSearchMapper implements Function {
    public final String category;

    public StickerDataSearchMapper(String category) {
        this.category = category;
    }

    @Override
    public final Object apply(Object object) {
      return SearchData.newInstance((StickerItem) object, this.category);
    }
}
