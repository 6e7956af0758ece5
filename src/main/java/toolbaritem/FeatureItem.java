/*
 * An immutable holder of three resource ids, set once in the constructor and read through public
 * fields.
 */
package toolbaritem;

/**
 * One tab of a bottom feature bar: its icon, the icon while selected, and its label.
 */
public final class FeatureItem {
    public final int imageDrawableId;
    public final int selectedImageId;
    public final int stringId;

    public FeatureItem(int imageDrawableId, int selectedImageId, int stringId) {
        this.imageDrawableId = imageDrawableId;
        this.selectedImageId = selectedImageId;
        this.stringId = stringId;
    }
}
