/*
 * Turns a background search response into a Result for the consumer: a failure carries the
 * exception's text, and a success goes to Result.from through a kind-0 ResultSupplier, which
 * parses the payload with Gson into SearchResult<BackgroundItem>.
 */
package app.api;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.common.utils.Result;

import java.util.function.Consumer;
import app.net.RequestCallback;
import app.label.CategoryLabelConsumer;

public final class BackgroundSearchCallback implements RequestCallback {

    public final Consumer consumer;

    public BackgroundSearchCallback(CategoryLabelConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onFailure(OkHttpException e) {
        Result result = Result.failure(String.valueOf(e));
        consumer.accept(result);
    }

    @Override
    public final void onSuccess(Object obj) {
        Result result = Result.from(new ResultSupplier(0, this, obj));
        consumer.accept(result);
    }
}
