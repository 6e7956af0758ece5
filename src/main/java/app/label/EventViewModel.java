package app.label;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.content.ContentInfo;
import app.content.ContentLoader;
import app.display.DisplayInfo;

/**
 * Publishes the outcome of a content load as either a success event or an error event.
 */
public final class EventViewModel extends ViewModel {
    public final MutableLiveData<ResultEvent> events = new MutableLiveData<>();

    public interface ResultEvent {
        public static final class SuccessEvent implements ResultEvent {
            @NonNull
            public final String key;
            @NonNull
            public final ContentLoader.Request result;
            public final int page;
            @NonNull
            public final DisplayInfo info;

            /**
             * The info parameter is a ContentInfo but is stored in a DisplayInfo field.
             */
            public SuccessEvent(@NonNull String key, @NonNull ContentLoader.Request result, int page, @NonNull ContentInfo info) {
                this.key = key;
                this.result = result;
                this.page = page;
                this.info = info;
            }
        }

        public static final class ErrorEvent implements ResultEvent {
            @NonNull
            public final ContentLoader.Request error;

            public ErrorEvent(@NonNull ContentLoader.Request error) {
                this.error = error;
            }
        }
    }
}
