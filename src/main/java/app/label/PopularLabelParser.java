/*
 * Parses a JSON reply string and passes each element of the resulting Result to the stored
 * callback. The "items" array is read from the parsed object. It is wrapped into a Result by
 * ResultSupplier together with the view model, then mapped by ListElementMapper before forEach
 * hands the elements on.
 */
package app.label;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.welvelix.photoeditor.common.utils.Result;

import app.ads.admob.ListElementMapper;
import app.api.ResultSupplier;
import java.util.function.Consumer;
import app.main.util.JsonResult;

public final class PopularLabelParser implements Consumer {
    public final SearchViewModel viewModel;
    public final Consumer callback;

    public PopularLabelParser(SearchViewModel viewModel, PopularLabelConsumer searchResultConsumer2) {
        this.viewModel = viewModel;
        this.callback = searchResultConsumer2;
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        SearchViewModel searchViewModel = viewModel;
        searchViewModel.getClass();
        JsonResult.JsonHolder parsed;
        try {
            parsed = new JsonResult.JsonHolder(JsonParser.parseString(str));
        } catch (Exception e) {
            // Malformed input does not throw here; the exception is wrapped in a JsonError and
            // carried into the calls below.
            parsed = new JsonResult.JsonError(e);
        }
        JsonArray jsonArray = parsed.asObject().toOutcome("items").asArray().value;
        Result.from(new ResultSupplier(1, searchViewModel, jsonArray)).map(new ListElementMapper(24)).forEach(this.callback);
    }
}
