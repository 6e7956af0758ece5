/*
 * Immutable holder for the data type, frame and item type strings that the item subclasses pass
 * up.
 */
package items;

public class BaseItem {
    public final String itemType;
    public final String dataType;
    public final String frame;

    public BaseItem(String dataType, String frame, String itemType) {
        this.dataType = dataType;
        this.frame = frame;
        this.itemType = itemType;
    }
}
