/*
 * Delivers a sticker search response to the consumer as a Result: an error becomes a failure with
 * the exception's text, and a response goes to Result.from through a SearchResultSupplier built
 * with this callback.
 */
package app.api;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.common.utils.Result;

import java.util.function.Consumer;
import app.net.RequestCallback;
import app.label.SubjectLabelConsumer;

public final class StickerSearchCallback implements RequestCallback {

    public final Consumer consumer;

    public StickerSearchCallback(SubjectLabelConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onFailure(OkHttpException e) {
        Result result = Result.failure(String.valueOf(e));
        consumer.accept(result);
    }

    @Override
    public final void onSuccess(Object response) {
        Result result = Result.from(new SearchResultSupplier(this, response));
        consumer.accept(result);
    }
}
