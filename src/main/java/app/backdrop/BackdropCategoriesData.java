/*
 * Holds one backdrop category: an id and display name fixed at construction, plus a public,
 * mutable list of BackdropItem entries that starts empty and is filled by callers. toString prints
 * only the id and name, never the items.
 */
package app.backdrop;

import java.util.ArrayList;
import java.util.List;

public final class BackdropCategoriesData {

    /**
     * 分类id
     */
    public final String categoryId;

    /**
     * 分类显示名称
     */
    public final String categoryDisplayName;

    /**
     * 背景列表
     */
    public List<BackdropItem> items = new ArrayList<>();

    public BackdropCategoriesData(String categoryId, String categoryDisplayName) {
        this.categoryId = categoryId;
        this.categoryDisplayName = categoryDisplayName;
    }

    @Override
    public String toString() {
        return "BackdropCategoriesData{" + "categoryId='" + categoryId + '\'' + ", categoryDisplayName='" + categoryDisplayName + '\'' + '}';
    }
}
