/*
 * An immutable pair of a cut-out type and its manual flag. Unlike CutoutModelItem, the flag here
 * is supplied by the caller and not derived from the type.
 */
package cutoutitems;

import com.welvelix.photoeditor.components.cutout.data.CutoutType;

/**
 * One cut-out tool of the tool bar, and whether it is a hand tool (brush, eraser) rather than an
 * automatic cut-out.
 */
public final class CutoutTypeItem {

    public final CutoutType type;
    public final boolean isManual;

    public CutoutTypeItem(CutoutType type, boolean isManual) {
        this.type = type;
        this.isManual = isManual;
    }
}
