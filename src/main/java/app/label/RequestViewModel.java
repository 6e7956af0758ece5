/*
 * Holds the in-flight OkHttp call so clearing the view model cancels it. cancelRequest also drops
 * the reference, so calling it again does nothing.
 */
package app.label;

import androidx.annotation.Nullable;

import app.log2.Logger;

public final class RequestViewModel extends CancellableViewModel {
    public static final Logger LOG = Logger.forClass(RequestViewModel.class);
    @Nullable
    public okhttp3.Call call;

    @Override
    public final void cancelRequest() {
        if (this.call != null) {
            this.call.cancel();
            this.call = null;
        }
    }

    public interface SendEmailListener {
    }
}
