/*
 * Builds the fixed list of adjust tools, each an AdjustItemData that is given its icon and title
 * through one helper. Every call returns a new list, so a caller may change its list without
 * touching another caller's copy.
 */
package app.adjust;

import com.welvelix.photoeditor.components.adjust.AdjustOperationType;

import java.util.ArrayList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The adjust tools of the filter panel, in list order: curves (a panel of its own), then the
 * seek-bar tools. Each seek-bar tool maps progress -100..100 (or 0..100) onto the value its GPU
 * filter takes, with baseValue as the value that leaves the photo unchanged.
 */
public final class AdjustItemList {

    private AdjustItemList() {
    }

    public static ArrayList<AdjustItemData> create() {
        ArrayList<AdjustItemData> items = new ArrayList<>();
        // Curves uses the other constructor, with no range or values, and takes index and id 0.
        items.add(item(new AdjustItemData("Curves", 0, 0, AdjustOperationType.SHOW_ADJUST_PANEL),
                R.drawable.ic_vector_adjust_curves, R.string.curves));
        // Arguments: label, index, id, min, max, value at the lowest progress, value at the highest
        // progress, unchanged value.
        items.add(item(new AdjustItemData("Brightness", 1, 1, -100, 100, -0.3f, 0.3f, 0f),
                R.drawable.ic_vector_adjust_brightness, R.string.brightness));
        // Contrast spans 0.5 at progress -100 to 1.5 at 100, with 1 as its unchanged value.
        items.add(item(new AdjustItemData("Contrast", 2, 2, -100, 100, 0.5f, 1.5f, 1f),
                R.drawable.ic_vector_adjust_contrast, R.string.contrast));
        items.add(item(new AdjustItemData("Warmth", 3, 3, -100, 100, 4000f, 6000f, 5000f),
                R.drawable.ic_vector_adjust_warmth, R.string.warmth));
        items.add(item(new AdjustItemData("Saturation", 4, 4, -100, 100, 0f, 2f, 1f),
                R.drawable.ic_vector_adjust_saturation, R.string.saturation));
        items.add(item(new AdjustItemData("Hue", 5, 5, -100, 100, -180f, 180f, 0f),
                R.drawable.ic_vector_adjust_hue, R.string.hue));
        // Highlight runs backwards: the lowest progress gives 1, which is also its unchanged
        // value, and the highest gives 0.
        items.add(item(new AdjustItemData("Highlight", 6, 6, 0, 100, 1f, 0f, 1f),
                R.drawable.ic_vector_adjust_highlight, R.string.highlight));
        // Shadow, Vignette and Sharpen give their unchanged value 0 at the lowest progress and
        // rise from there.
        items.add(item(new AdjustItemData("Shadow", 7, 7, 0, 100, 0f, 1f, 0f),
                R.drawable.ic_vector_adjust_shadow, R.string.shadow));
        items.add(item(new AdjustItemData("Vignette", 8, 8, 0, 100, 0f, 0.7f, 0f),
                R.drawable.ic_vector_adjust_vignette, R.string.vignette));
        items.add(item(new AdjustItemData("Sharpen", 9, 9, 0, 100, 0f, 2f, 0f),
                R.drawable.ic_vector_adjust_sharpen, R.string.sharpen));
        return items;
    }

    /**
     * Sets icon and title on the object passed in and returns that same object, so each entry is
     * built in one expression.
     */
    private static AdjustItemData item(AdjustItemData data, int iconRes, int titleRes) {
        data.iconRes = iconRes;
        data.titleRes = titleRes;
        return data;
    }
}
