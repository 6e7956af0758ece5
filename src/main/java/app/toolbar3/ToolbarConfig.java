/*
 * Decides whether the notification toolbar is on, reading both settings from the "toolbar"
 * preference store.
 */
package app.toolbar3;

import android.content.Context;
import android.os.Build;

import common.PreferenceStore;

public final class ToolbarConfig {
    public static final PreferenceStore toolbarConfig = new PreferenceStore("toolbar");

    public static boolean isNotificationToolbarEnabled(Context context) {
        long maxVersion = toolbarConfig.getLong(context, "notification_toolbar_support_max_version", 33L);
        long currentVersion = Build.VERSION.SDK_INT;
        // A stored flag always wins. Without one, the default is true only when SDK_INT is at most
        // the stored maximum, which defaults to 33; for example, 34 gives false.
        return toolbarConfig.getBoolean(context, "notification_toolbar_enabled", currentVersion <= maxVersion);
    }
}
