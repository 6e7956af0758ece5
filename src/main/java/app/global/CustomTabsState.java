/*
 * Shared Custom Tabs state; the nested holder creates the single instance when it is first
 * accessed.
 */
package app.global;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsClient;

public final class CustomTabsState {
    public boolean connected;

    @Nullable
    public CustomTabsClient client;

    public static final class InstanceHolder {
        public static final CustomTabsState INSTANCE = new CustomTabsState();
    }
}
