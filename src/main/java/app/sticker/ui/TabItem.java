/*
 * Tab record holding a name, a path and a mutable photo list that starts empty.
 */
package app.sticker.ui;

import java.util.ArrayList;

public final class TabItem {
    public final String name;
    public final String path;
    public final ArrayList photos = new ArrayList();

    public TabItem(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
