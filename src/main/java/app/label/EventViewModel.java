package app.label;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.frame.FrameContentAdapter;
import download.DownloadCallback;

/**
 * The frame tool's view model: publishes the outcome of a frame choice as either a success event
 * (the frame must be downloaded) or an error event (the selected frame's files are there).
 */
public final class EventViewModel extends ViewModel {
    public final MutableLiveData<ResultEvent> events = new MutableLiveData<>();

    public interface ResultEvent {
        public static final class SuccessEvent implements ResultEvent {
            @NonNull
            public final String key;
            @NonNull
            public final FrameContentAdapter.FrameItemWrapper result;
            public final int page;
            @NonNull
            public final DownloadCallback info;

            /**
             * The info is told how the download of the chosen frame goes.
             */
            public SuccessEvent(@NonNull String key, @NonNull FrameContentAdapter.FrameItemWrapper result, int page, @NonNull DownloadCallback info) {
                this.key = key;
                this.result = result;
                this.page = page;
                this.info = info;
            }
        }

        public static final class ErrorEvent implements ResultEvent {
            @NonNull
            public final FrameContentAdapter.FrameItemWrapper error;

            public ErrorEvent(@NonNull FrameContentAdapter.FrameItemWrapper error) {
                this.error = error;
            }
        }
    }

    /** The frame the editor holds: Selected names the chosen frame item. */
    public interface FrameState {
        public static final class Selected implements FrameState {
            @NonNull
            public final FrameContentAdapter.FrameItemWrapper frameItem;

            public Selected(@NonNull FrameContentAdapter.FrameItemWrapper frameItem) {
                this.frameItem = frameItem;
            }
        }
    }
}
