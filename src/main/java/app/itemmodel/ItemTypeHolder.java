/*
 * Captures the name of a MainItemType once at construction; both constructors store the same
 * value.
 */
package app.itemmodel;

import com.welvelix.photoeditor.main.model.MainItemType;

public final class ItemTypeHolder {
    public final String itemTypeName;
    public ItemTypeHolder(MainItemType itemType) {
        this.itemTypeName = itemType.getItemTypeName();
    }

    public ItemTypeHolder(MainItemType itemType, boolean flag) {
        this.itemTypeName = itemType.getItemTypeName();
    }
}
