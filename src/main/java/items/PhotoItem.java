/*
 * Immutable photo item that adds a shape string and a vertical-flip flag to the base strings;
 * toString prints all five fields between newlines.
 */
package items;

public final class PhotoItem extends BaseItem {
    public final String withShape;
    public final boolean verFlip;

    /**
     * Shape comes first and the flip flag last, around the base constructor's data type, frame,
     * item type order.
     */
    public PhotoItem(String withShape, String dataType, String frame, String itemType, boolean verFlip) {
        super(dataType, frame, itemType);
        this.withShape = withShape;
        this.verFlip = verFlip;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\nPhotoItem{mWithShape='").append(withShape).append("',mIsVerFlip='").append(verFlip)
                .append("', mDataType='").append(dataType).append("', mFrame='").append(frame).append("', mItemType='")
                .append(itemType).append("'}\n");
        return sb.toString();
    }
}
