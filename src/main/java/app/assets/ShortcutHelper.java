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

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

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

    /**
     * The launcher shortcuts of the home screen's first entries, once a run: each opens LandingActivity
     * with the action that MainActivity.handleIntent turns into that entry's screen.
     */
    public static void setUpShortcuts(@NonNull Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        createShortcut(context, context.getString(R.string.home_entry_edit), "action_jump_edit", R.mipmap.ic_launcher);
        createShortcut(context, context.getString(R.string.home_entry_layout), "action_jump_layout", R.mipmap.ic_launcher);
        createShortcut(context, context.getString(R.string.home_entry_scrapbook), "action_jump_scrapbook", R.mipmap.ic_launcher);
        createShortcut(context, context.getString(R.string.home_entry_poster), "action_jump_poster", R.mipmap.ic_launcher);
        logger.debug("launcher shortcuts set up");
    }
}
