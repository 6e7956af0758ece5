/*
 * A Predicate over LayoutDataItem that keeps an item only when its layoutType is neither "slant"
 * nor "straight".
 */
package app.magicbg;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;

import java.util.function.Predicate;

/**
 * Kind 1 keeps the irregular layouts of the server's list: those that are neither "slant" nor
 * "straight" (built in), whose shapes come as files to download.
 */
public final class ItemFilter implements Predicate {
    public final int kind;

    public ItemFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        String layoutType = ((LayoutDataItem) o).layoutType;
        // Case is ignored, so "Slant" or "STRAIGHT" is dropped too. A null layoutType is kept,
        // because equalsIgnoreCase returns false for null.
        return !"slant".equalsIgnoreCase(layoutType) && !"straight".equalsIgnoreCase(layoutType);
    }
}
