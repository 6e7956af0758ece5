package app.assets;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.minebex.editor.main.ui.LandingActivity;

import app.log2.Logger;

public final class ShortcutHelper {
    private static final Logger logger = Logger.create(ShortcutHelper.class);

    public static boolean initialized = false;

    /**
     * Builds a launcher shortcut that opens LandingActivity with the given action. An empty label
     * or empty action throws IllegalArgumentException. An iconId of 0 means no icon.
     */
    public static void createShortcut(@NonNull Context context,
                                      @NonNull String label,
                                      @NonNull String action,
                                      @DrawableRes int iconId){
        // The shrinker had inlined ShortcutManagerCompat.pushDynamicShortcut here; the library's own
        // call does the same: it checks the label and intent, respects the launcher's limit and
        // rate limiting, and reports the shortcut as used.
        ShortcutInfoCompat.Builder shortcut = new ShortcutInfoCompat.Builder(context, label)
                .setShortLabel(label)
                .setLongLabel(label);
        if (iconId != 0) {
            shortcut.setIcon(IconCompat.createWithResource(context, iconId));
        }
        if (!action.isEmpty()) {
            Intent intent = new Intent(context, LandingActivity.class);
            intent.setAction(action);
            shortcut.setIntent(intent);
        }
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut.build());
    }

}
