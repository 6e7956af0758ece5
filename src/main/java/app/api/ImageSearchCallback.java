/*
 * Every path ends in a single call to the consumer, so the caller gets a Result and never an
 * exception from parsing.
 */
package app.api;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.common.utils.Result;
import com.welvelix.photoeditor.main.model.data.SearchResult;

import java.util.function.Consumer;

import app.data.model.ImageSearchItemData;
import app.net.RequestCallback;

/**
 * Turns an online image search response ({"base_url", "items": [{"image_id", "image_url",
 * "thumbnail_url", ...}]}) into a Result for the consumer; a failed request or a response that
 * does not parse gives a failed Result.
 */
public final class ImageSearchCallback implements RequestCallback {

    /**
     * Raw type: the consumer receives a Result as a plain Object.
     */
    public final Consumer consumer;

    public ImageSearchCallback(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onFailure(OkHttpException e) {
        // String.valueOf gives "null" for a null exception instead of throwing.
        consumer.accept(Result.failure(String.valueOf(e)));
    }

    @Override
    public final void onSuccess(Object response) {
        Result result;
        try {
            // The naming policy maps a field such as imageUrl to "image_url", and a new Gson is
            // built for each response. String.valueOf turns a null response into "null", which
            // Gson parses to null.
            SearchResult<ImageSearchItemData> searchResult = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                    .fromJson(String.valueOf(response), new TypeToken<SearchResult<ImageSearchItemData>>() {}.getType());
            // Gson returns null for "null" or empty input, and that is reported as "empty image
            // search response".
            result = searchResult == null ? Result.failure("empty image search response") : Result.success(searchResult);
        } catch (RuntimeException e) {
            result = Result.failure(String.valueOf(e));
        }
        consumer.accept(result);
    }
}
