/*
 * Icon item that adds a mutable icon path and suspension flag to the three base strings. Those two
 * fields are set by direct assignment after construction, and toString prints all five fields
 * between newlines.
 */
package items;

public final class IconItem extends BaseItem {
    public String icoPath;
    public boolean suspension;

    public IconItem(String dataType, String frame, String itemType) {
        super(dataType, frame, itemType);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\nIconItem{mIsSuspension=").append(suspension).append(", mIcoPath='").append(icoPath)
                .append("', mDataType='").append(dataType).append("', mFrame='").append(frame).append("', mItemType='")
                .append(itemType).append("'}\n");
        return sb.toString();
    }
}
