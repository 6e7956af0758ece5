/*
 * Icon-modify item shaped like the icon item: a mutable icon path and suspension flag sit on top
 * of the base strings and are assigned after construction. toString prints all five fields between
 * newlines.
 */
package items;

public final class IconModifyItem extends BaseItem {
    public String icoPath;
    public boolean suspension;

    public IconModifyItem(String dataType, String frame, String itemType) {
        super(dataType, frame, itemType);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\nIconModifyItem{mIsSuspension=").append(suspension).append(", mIcoPath='").append(icoPath)
                .append("', mDataType='").append(dataType).append("', mFrame='").append(frame).append("', mItemType='")
                .append(itemType).append("'}\n");
        return sb.toString();
    }
}
