/*
 * Holds a title, a key and an items list that starts empty for callers to fill.
 */
package app.background.ui;

import java.util.ArrayList;

public final class TagGroup {
    public final String title;
    public final String key;
    public final java.util.ArrayList items;

    public TagGroup(String title, String key) {
        this.title = title;
        this.key = key;
        this.items = new ArrayList();
    }
}
