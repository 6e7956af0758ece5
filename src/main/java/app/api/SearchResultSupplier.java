/*
 * Supplies a SearchResult that Gson parses from the text form of the held json object, using the
 * type from StickerSearchTypeToken.
 */
package app.api;

import com.google.gson.Gson;
import com.welvelix.photoeditor.main.model.data.SearchResult;

import java.util.function.Supplier;

public final class SearchResultSupplier implements Supplier {
    public final StickerSearchCallback owner;
    public final Object json;

    public SearchResultSupplier(StickerSearchCallback onlineVideoSearchResultApiParser, Object json) {
        this.owner = onlineVideoSearchResultApiParser;
        this.json = json;
    }

    @Override
    public Object get() {
        Gson gson = new Gson();
        // Each call builds a new Gson and parses afresh, so repeated get calls return separate
        // objects.
        return (SearchResult) gson.fromJson(String.valueOf(json), new StickerSearchTypeToken().getType());
    }
}
