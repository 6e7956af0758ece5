/*
 * Immutable pair of a name string and an int index.
 */
package app.event.banner;

public final class NamedIndex {
    public final String name;
    public final int index;

    public NamedIndex(String name, int index) {
        this.name = name;
        this.index = index;
    }
}
