package app.callback;

import android.view.View;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;

/* Passes the given view and a fixed flag to the browser activity. */
public final class ViewVisibilityConsumer implements Consumer {
    /**
     * Fixed at construction and passed on every call, so one instance always applies the same
     * flag.
     */
    public final boolean visible;

    public ViewVisibilityConsumer(final boolean visible) {
        this.visible = visible;
    }

    @Override
    public final void accept(final Object obj) {
        // Casts obj to View; any other argument throws ClassCastException.
        SmaatoSdkBrowserActivity.f((View) obj, visible);
    }
}
