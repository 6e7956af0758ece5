/*
 * A Function whose kind picks one step: kind 16 copies the input list into a new ArrayList, and
 * any other kind reads a SearchResult's base URL.
 */
package app.ads.admob;

import com.welvelix.photoeditor.main.model.data.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Steps of the resource searches. Kind 16 copies a list of found items for the live data; kinds
 * 17, 18 and 19 read the base URL of a search result's files.
 */
public final class DefaultValueMapper implements Function {
    public final int kind;

    public DefaultValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        // Every kind other than 16 falls through to the SearchResult cast, so the input type must
        // match the kind.
        if (kind == 16) {
            return new ArrayList<>((List) o);
        }
        return ((SearchResult) o).getBaseUrl();
    }
}
