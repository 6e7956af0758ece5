/*
 * Static helpers only; the private constructor blocks instances.
 */
package theme;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads resource ids from the current theme.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /**
     * Returns the resource id that the theme attribute attrId points at, or fallbackResId when the
     * theme does not set it to a resource.
     */
    public static int resolveColorResId(int attrId, Context context, int fallbackResId) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed to their end; an attribute set to a
        // literal colour leaves resourceId at 0, so the fallback is returned then as well.
        if (context.getTheme().resolveAttribute(attrId, typedValue, true) && typedValue.resourceId != 0) {
            return typedValue.resourceId;
        }
        return fallbackResId;
    }
}
