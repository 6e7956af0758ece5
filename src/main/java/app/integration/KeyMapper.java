/*
 * Casts its input to SearchResult and returns that result's search items; any other input type
 * fails with a ClassCastException, and kind is not consulted.
 */
package app.integration;

import com.welvelix.photoeditor.main.model.data.SearchResult;

import java.util.function.Function;

/**
 * Kind 14: the items that a search found (a step of the resource searches).
 */
public final class KeyMapper implements Function {
    public final int kind;

    public KeyMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        return ((SearchResult) o).getSearchItems();
    }
}
