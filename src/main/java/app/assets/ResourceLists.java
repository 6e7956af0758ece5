/*
 * Holds three static raw-type lists and an empty nested interface. Nothing here assigns the lists,
 * so they stay null until other code sets them.
 */
package app.assets;

import java.util.ArrayList;

public final class ResourceLists {
    public interface ListObserver {
    }

    public static ArrayList loadedItems;
    public static ArrayList pendingItems;
    public static ArrayList cachedItems;
}
