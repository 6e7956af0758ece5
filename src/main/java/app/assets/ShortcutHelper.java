package app.assets;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.IconCompat;

import com.google.android.play.core.assetpacks.l1_2;
import com.minebex.editor.main.ui.LandingActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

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
        a1.l_2 shortcut = new a1.l_2();
        shortcut.a = context;
        shortcut.b = label;
        if (iconId != 0) {
            shortcut.f = IconCompat.c(iconId, context);
        }
        if (!action.isEmpty()) {
            l1_2.m();
            Intent intent = new Intent(context, LandingActivity.class);
            intent.setAction(action);
            shortcut.c = new Intent[]{intent};
        }
        shortcut.d = label;
        shortcut.e = label;
        if (TextUtils.isEmpty(label)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        Intent[] intents = shortcut.c;
        if (intents == null || intents.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }
        // Before API 25 there is no ShortcutManager, so a limit of 5 is assumed. A limit of 0
        // means no shortcut can be added, so it returns before anything is published.
        int sdkInt = Build.VERSION.SDK_INT;
        int maxShortcutCountPerActivity;
        if (sdkInt >= 25) {
            maxShortcutCountPerActivity = context.getSystemService(ShortcutManager.class).getMaxShortcutCountPerActivity();
        } else {
            maxShortcutCountPerActivity = 5;
        }
        if (maxShortcutCountPerActivity == 0) {
            return;
        }
        // Up to API 29 icons loaded from a stream are replaced by bitmap icons
        if (sdkInt <= 29) {
            IconCompat icon = shortcut.f;
            if (icon != null) {
                int iconType = icon.a;
                if (iconType == 6 || iconType == 4) {
                    InputStream stream = icon.h(context);
                    if (stream != null) {
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        if (bitmap != null) {
                            IconCompat bitmapIcon;
                            if (iconType == 6) {
                                bitmapIcon = new IconCompat(5);
                                bitmapIcon.b = bitmap;
                            } else {
                                bitmapIcon = new IconCompat(1);
                                bitmapIcon.b = bitmap;
                            }
                            shortcut.f = bitmapIcon;
                        }
                    }
                }
            }
        }
        // API 30 and up pushes the shortcut directly. On API 25 to 29 nothing is added while rate
        // limiting is active, and when the limit is reached one existing dynamic shortcut is
        // removed first to make room.
        if (sdkInt >= 30) {
            context.getSystemService(ShortcutManager.class).pushDynamicShortcut(shortcut.a());
        } else if (sdkInt >= 25) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager.isRateLimitingActive()) {
                return;
            }
            List<ShortcutInfo> dynamicShortcuts = shortcutManager.getDynamicShortcuts();
            if (dynamicShortcuts.size() >= maxShortcutCountPerActivity) {
                shortcutManager.removeDynamicShortcuts(Arrays.asList(new String[]{a1.s_2.a_2.a(dynamicShortcuts)}));
            }
            a1.n_2.b(shortcutManager, Arrays.asList(new ShortcutInfo[]{shortcut.a()}));
        }
        // The saver is created once and cached in a static field. If the share-target
        // implementation can't be loaded reflectively, a default saver is used instead.
        if (a1.s_2.a == null) {
            try {
                a1.s_2.a = (a1.m_2) Class.forName("androidx.sharetarget.ShortcutInfoCompatSaverImpl", false,
                        a1.s_2.class.getClassLoader()).getMethod("getInstance", Context.class).invoke(null, context);
            } catch (Exception e) {
                // falls back to the default saver below
            }
            if (a1.s_2.a == null) {
                a1.s_2.a = new a1.m_2.a_2();
            }
        }
        a1.m_2<?> saver = a1.s_2.a;
        try {
            ArrayList oldShortcuts = new ArrayList<>();
            if (oldShortcuts.size() >= maxShortcutCountPerActivity) {
                String lowestRankId = null;
                String[] ids = new String[1];
                Iterator iterator = oldShortcuts.iterator();
                int rank = -1;
                while (iterator.hasNext()) {
                    a1.l_2 oldShortcut = (a1.l_2) iterator.next();
                    if (rank < 0) {
                        lowestRankId = oldShortcut.b;
                        rank = 0;
                    }
                }
                ids[0] = lowestRankId;
                Arrays.asList(ids);
                saver.b();
            }
            Arrays.asList(new a1.l_2[]{shortcut});
            saver.a();
        } catch (Exception e) {
            // saver errors are ignored
        } finally {
            for (a1.b_2 listener : (ArrayList<a1.b_2>) (ArrayList) a1.s_2.a(context)) {
                Collections.singletonList(shortcut);
            }
            a1.s_2.c(context, shortcut.b);
        }
    }

}
