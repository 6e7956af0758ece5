/*
 * Maps an item into a search result tagged with a category. The kind chosen at construction
 * decides whether the item is read as a poster or as a background.
 */
package app.label;

import com.welvelix.photoeditor.main.model.data.BackgroundItem;
import com.welvelix.photoeditor.main.model.data.SearchData;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.util.function.Function;

public final class PosterOrBackgroundSearchMapper implements Function {
    public final String category;
    public final int kind;

    public PosterOrBackgroundSearchMapper(String category, int kind) {
        this.kind = kind;
        this.category = category;
    }

    @Override
    public final Object apply(Object object) {
        int kind = this.kind;
        String category = this.category;
            // Kind 0 expects poster items, and any other value treats the input as a background
            // item. A kind that does not match the stream's elements fails with ClassCastException
            // on the first element.
            switch (kind) {
                case 0:
                    PosterItem posterItem = (PosterItem) object;
                    return SearchData.newInstance(posterItem, category);
                default:
                    BackgroundItem backgroundItem = (BackgroundItem) object;
                    return SearchData.newInstance(backgroundItem, category);
            }
    }
}
