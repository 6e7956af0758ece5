/*
 * Serves two steps chosen by kind: 24 casts its input to SearchResult and returns its recommended
 * items; every other kind returns true only for a non-null, non-empty List.
 */
package app.list;

import com.welvelix.photoeditor.main.model.data.SearchResult;

import java.util.List;
import java.util.function.Function;

/**
 * Steps of the resource searches. Kind 24 reads the recommended items of a search result; kinds
 * 25 and 26 tell whether a list of items holds any (a filter).
 */
public final class ListExtractor implements Function {
    public final int kind;

    public ListExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        if (kind == 24) {
            return ((SearchResult) o).getRecommendItems();
        }
        // A null input gives false rather than an exception.
        return o != null && !((List) o).isEmpty();
    }
}
