/*
 * Describes one poster entry: its name and group, overall size, photo count, layout type and
 * detail items. Identity is only the name and group pair. Size, count, type and details are
 * ignored by equals and hashCode, so two entries with equal names and groups collide as keys in
 * sets and maps.
 */
package poster.model;

import com.welvelix.photoeditor.poster.PosterLayoutType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import items.BaseItem;

/**
 * 主数据模型
 */
public final class ItemMeta {

    /**
     * 名称
     */
    public final String name;

    /**
     * 名称所在组
     */
    public final String groupName;

    /**
     * 整体宽度
     */
    public final float width;

    /**
     * 整体高度
     */
    public final float height;

    /**
     * 照片数量
     */
    public final int photoCount;

    /**
     * 布局类型
     */
    public final PosterLayoutType layoutType;

    /**
     * 详情项列表
     */
    public final List<BaseItem> detailsItems;

    /**
     * 构造方法
     *
     * @param name        名称
     * @param groupName   名称所在组
     * @param width       整体宽度
     * @param height      整体高度
     * @param photoCount  照片数量
     * @param layoutType  布局类型
     * @param detailsItems 详情项列表
     */
    public ItemMeta(String name, String groupName, float width, float height, int photoCount,
                    PosterLayoutType layoutType, ArrayList<BaseItem> detailsItems) {
        this.name        = name;
        this.groupName   = groupName;
        this.width       = width;
        this.height      = height;
        this.photoCount  = photoCount;
        this.layoutType  = layoutType;
        // The caller's list is kept by reference. Later changes to it show through detailsItems
        // even though the field is final.
        this.detailsItems = detailsItems;
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null gives false. Because the class is final, the class check admits only ItemMeta.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ItemMeta itemMeta = (ItemMeta)o;
        // Objects.equals counts two null names or groups as equal. ("A","G") with width 100 equals
        // ("A","G") with width 200.
        return Objects.equals(this.name, itemMeta.name) && Objects.equals(this.groupName, itemMeta.groupName);
    }

    @Override public int hashCode() {
        // Hashing the same two fields keeps hashCode consistent with equals.
        return Objects.hash(this.name, this.groupName);
    }

    @Override public String toString() {
        // The details list prints through its own toString, so each BaseItem's toString is
        // included.
        return "\nDataItem{"
                + "mName='" + name + '\''
                + ", mGroupName='" + groupName + '\''
                + ", mWidth=" + width
                + ", mHeight=" + height
                + ", mPhotoCount=" + photoCount
                + ", mLayoutType='" + layoutType + '\''
                + ", mDetailsItemList=" + detailsItems
                + '}'
                + '\n';
    }
}
