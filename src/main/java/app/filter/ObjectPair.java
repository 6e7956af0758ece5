/*
 * Immutable pair of two untyped objects, either of which may be null.
 */
package app.filter;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
