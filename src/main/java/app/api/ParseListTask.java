package app.api;

import com.google.gson.JsonArray;

import java.util.function.Supplier;

import app.label.SearchViewModel;

/**
 * Kind 1: reads the popular search labels out of the "items" array of the recommended-labels
 * response, when Result.from asks for them.
 */
public final class ParseListTask implements Supplier {
    public final int kind;
    public final SearchViewModel viewModel;
    public final JsonArray array;

    public ParseListTask(int kind, SearchViewModel viewModel, JsonArray array) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.array = array;
    }

    @Override
    public final Object get() {
        return SearchViewModel.parseList(viewModel, array);
    }
}
