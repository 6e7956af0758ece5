/*
 * Defers a parse until Result.from asks for it, choosing the parser by kind.
 */
package app.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.welvelix.photoeditor.main.model.data.SearchResult;

import java.util.function.Supplier;
import app.label.SearchViewModel;

public final class ResultSupplier implements Supplier {

    public final int kind;
    public final Object owner;
    public final Object payload;

    public ResultSupplier(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        // Kind 0 expects a BackgroundSearchCallback owner and parses String.valueOf(payload) with
        // Gson into SearchResult<BackgroundItem>; any other kind expects a SearchViewModel owner
        // and a JsonArray payload for parseList. A mismatched owner or payload throws
        // ClassCastException from get().
        switch (kind) {
            case 0:
                BackgroundSearchCallback callback = (BackgroundSearchCallback) owner;
                return (SearchResult) new Gson().fromJson(String.valueOf(payload), new BackgroundSearchTypeToken().getType());
            default:
                SearchViewModel viewModel = (SearchViewModel) owner;
                return SearchViewModel.parseList(viewModel, (JsonArray) payload);
        }
    }
}
