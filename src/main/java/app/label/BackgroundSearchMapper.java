/*
 * Converts a background item into a search result tagged with the category given at construction,
 * as a stream mapping step; anything other than a BackgroundItem fails the cast.
 */
package app.label;

import com.welvelix.photoeditor.main.model.data.BackgroundItem;
import com.welvelix.photoeditor.main.model.data.SearchData;

import java.util.function.Function;

public final class BackgroundSearchMapper implements Function {
    public final String category;

    public BackgroundSearchMapper(String category) {
        this.category = category;
    }

    @Override
    public final Object apply(Object object) {
        BackgroundItem backgroundItem = (BackgroundItem) object;
        return SearchData.newInstance(backgroundItem, this.category);
    }
}
