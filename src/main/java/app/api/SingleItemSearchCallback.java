/*
 * Wraps a response describing one search item into a Result for the consumer, with the parsed item
 * as a one-element list.
 */
package app.api;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.common.utils.Result;
import com.welvelix.photoeditor.main.model.data.SearchResult;

import java.util.ArrayList;

import org.json.JSONException;

import app.assets.SearchResultParser;
import java.util.function.Consumer;
import app.net.RequestCallback;

public final class SingleItemSearchCallback implements RequestCallback {

    public final Consumer consumer;

    public SingleItemSearchCallback(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onFailure(OkHttpException e) {
        // The message is String.valueOf(e), so a null exception yields the text "null".
        Result result = Result.failure(String.valueOf(e));
        consumer.accept(result);
    }

    @Override
    public final void onSuccess(Object obj) {
        ArrayList arrayList = new ArrayList();
        try {
            // A JSON error reaches the consumer as a failure Result.
            arrayList.add(SearchResultParser.parseSearchResult(obj.toString()));
        } catch (JSONException jSONException) {
            consumer.accept(Result.failure(String.valueOf(jSONException)));
            return;
        }
        SearchResult result = new SearchResult();
        result.setSearchItems(arrayList);
        SearchResult result0 = new SearchResult();
        result0.setSearchItems(arrayList);
        // One list object serves as both search and recommend items, so the found item is also its
        // own recommendation, and a change to one field's list shows in the other.
        result0.setRecommendItems(arrayList);
        Result result2 = Result.success(result0);
        consumer.accept(result2);
    }
}
