/*
 * Plain holder for one feed entry, with one constructor for each entry shape. Fields the chosen
 * constructor does not set stay null or zero.
 */
package feed;

import java.util.List;

/**
 * One entry of the home feed ("recommend_feeds"). A "group" entry shows up to showCount resources
 * of itemType that carry its tag; any other entry is a single banner (coverUrl) opening itemName.
 */
public final class AssetItem {
    public final String feedType;
    public final String itemType;
    public String itemName;
    public String guid;
    public final String title;
    public String coverUrl;
    public int showCount;
    public String tag;
    public List items;

    /**
     * A group entry: itemName, guid and coverUrl stay null, and items stays null until a caller
     * fills it.
     */
    public AssetItem(int showCount, String feedType, String itemType, String tag, String title) {
        this.showCount = showCount;
        this.feedType = feedType;
        this.itemType = itemType;
        this.tag = tag;
        this.title = title;
    }

    /**
     * A single banner entry: showCount stays 0, and tag and items stay null.
     */
    public AssetItem(String feedType, String itemType, String itemName, String guid, String title, String coverUrl) {
        this.feedType = feedType;
        this.itemType = itemType;
        this.itemName = itemName;
        this.guid = guid;
        this.title = title;
        this.coverUrl = coverUrl;
    }
}
