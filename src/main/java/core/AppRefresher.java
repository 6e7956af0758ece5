/*
 * Looks up the package's launch intent and starts it with the NEW_TASK and CLEAR_TASK flags; a
 * package with no launcher activity gives null, and then nothing happens.
 */
package core;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the app afresh from its launcher screen, on a new task that replaces the current one; the
 * caller then ends the old process so that settings read at start take effect.
 */
public final class AppRefresher {
    public static void refresh(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        // NEW_TASK is also what lets startActivity work when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
