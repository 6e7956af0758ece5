/*
 * Builds a fallback list of layouts for a photo count. For each template kind, it asks
 * LayoutFactory for theme 0, reads that layout's theme count, and then creates one layout per
 * theme.
 */
package floatimage;

import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.template.slant.NumberSlantLayout;
import com.welvelix.photoeditor.layout.template.straight.NumberStraightLayout;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutThemeType;

import java.util.ArrayList;
import java.util.List;

/**
 * The built-in layouts for a photo count, used while the layout store has none: every theme of the
 * slant template for that count (where there is one), then every theme of the straight one.
 */
public final class DefaultLayouts {

    private DefaultLayouts() {
    }

    public static List<LayoutLayout> createLayouts(int count) {
        List<LayoutLayout> layouts = new ArrayList<>();
        // This theme-0 layout is built only to learn its type and theme count; the loop builds it
        // again as the first entry.
        LayoutLayout slant = LayoutFactory.createLayout(LayoutThemeType.SLANT_LAYOUT, count, 0);
        // The factory falls back to the one-line slant template for counts it has none for; that
        // one does not hold count photos, so it is left out.
        if (slant instanceof NumberSlantLayout && count != 1
                && !(slant instanceof com.welvelix.photoeditor.layout.template.slant.OneSlantLayout)) {
            // Reached only when the count is not 1 and the factory returned a real
            // NumberSlantLayout; otherwise no slant layouts are added.
            int themes = ((NumberSlantLayout) slant).getThemeCount();
            for (int theme = 0; theme < themes; theme++) {
                layouts.add(LayoutFactory.createLayout(LayoutThemeType.SLANT_LAYOUT, count, theme));
            }
        }
        LayoutLayout straight = LayoutFactory.createLayout(LayoutThemeType.STRAIGHT_LAYOUT, count, 0);
        // If the factory gives no NumberStraightLayout for this count, no straight layouts are
        // added, and the list can end up empty.
        if (straight instanceof NumberStraightLayout) {
            int themes = ((NumberStraightLayout) straight).getThemeCount();
            for (int theme = 0; theme < themes; theme++) {
                layouts.add(LayoutFactory.createLayout(LayoutThemeType.STRAIGHT_LAYOUT, count, theme));
            }
        }
        // Example: two slant themes and four straight themes give six layouts, with the slant ones
        // first.
        return layouts;
    }
}
