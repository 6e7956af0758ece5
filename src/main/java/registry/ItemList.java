/*
 * Wraps a single raw ArrayList, which starts empty, in a public final field.
 */
package registry;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList();
}
