/*
 * When the Custom Tabs service binds, stores the client in the shared CustomTabsState, warms up
 * the browser and opens a session. The session announces the remote-config feedback URL as a
 * likely next page so it can begin loading early. Disconnection does nothing, so the stored client
 * stays set.
 */
package app.global;

import android.content.ComponentName;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import app.config2.RemoteConfigManager2;

public final class CustomTabsCallback extends CustomTabsServiceConnection {
    public final CustomTabsState tabsState;

    public CustomTabsCallback() {
        this.tabsState = CustomTabsState.InstanceHolder.INSTANCE;
    }

    @Override
    public final void onCustomTabsServiceConnected(@NonNull ComponentName componentName, @NonNull CustomTabsClient client) {
        CustomTabsState tabsState = this.tabsState;
        tabsState.client = client;
        client.warmup(0L);

        CustomTabsClient client2 = tabsState.client;
        if (client2 != null) {
            // newSession can return null, and then no URL is announced.
            CustomTabsSession session = client2.newSession(null);
            if (session != null) {
                String feedbackUrl = RemoteConfigManager2.getInstance().getString("app_PhotoResultFeedbackUrl", "https://feedback-board.example/");
                Uri uri = Uri.parse(feedbackUrl);
                session.mayLaunchUrl(uri, null, null);
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
