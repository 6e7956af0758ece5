/*
 * Plain record for a displayed asset entry, filled by one of two constructors. The first sets type
 * and color, and the second sets summary, link and note. Fields that a constructor does not set
 * stay null, or 0 for type. Neither constructor sets items.
 */
package app.data;

import java.util.List;

public final class AssetItem {
    public final String title;
    public final String subtitle;
    public String color;
    public final String icon;
    public int type;
    public List<ItemInfo> items;
    public String summary;
    public String note;
    public String link;

    /**
     * This form leaves summary, note, link and items null.
     */
    public AssetItem(int type, String title, String subtitle, String color, String icon) {
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.icon = icon;
        this.type = type;
    }

    /**
     * This form leaves color and items null and type at 0.
     */
    public AssetItem(String title, String subtitle, String summary, String link, String icon, String note) {
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.link = link;
        this.icon = icon;
        this.note = note;
    }
}
