/*
 * Subclass of BaseItem that adds two nullable strings; the three constructor arguments all go to
 * BaseItem.
 */
package items;

/**
 * Background layout item. Its color and extra info are public and mutable and are set after
 * construction.
 */
public final class BackgroundItem extends BaseItem {
    public String bgColor;
    public String extraInfo;

    public BackgroundItem(String dataType, String frame, String itemType) {
        super(dataType, frame, itemType);
    }

    @Override
    public final String toString() {
        // An unset bgColor prints as null, and extraInfo is left out of the text entirely.
        StringBuilder sb = new StringBuilder();
        sb.append("\nBackgroundItem{bgColor=").append(bgColor).append(", mDataType='").append(dataType)
                .append("', mFrame='").append(frame).append("', mItemType='").append(itemType).append("'}\n");
        return sb.toString();
    }
}
