/*
 * Binds a fixed visibility flag to a consumer. accept casts its argument to a View and passes it,
 * with the flag, to a static helper of the SDK browser activity.
 */
package app.callback;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;

public final class ViewVisibilityConsumer2 implements Consumer {
    public final boolean visible;

    public ViewVisibilityConsumer2(final boolean visible) {
        this.visible = visible;
    }

    @Override
    public final void accept(final java.lang.Object object) {
        final boolean visible = this.visible;
        SmaatoSdkBrowserActivity.d((android.view.View) object, visible);
    }
}
