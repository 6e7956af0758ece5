/*
 * Returns Boolean true only for a non-null, non-empty List, whatever kind holds; null gives false,
 * and a non-List throws ClassCastException.
 */
package app.list;

import java.util.List;
import java.util.function.Function;

/**
 * Kind 28: whether a list of found items holds any (a filter of the resource searches).
 */
public final class ListFilter implements Function {
    public final int kind;

    public ListFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        return o != null && !((List) o).isEmpty();
    }
}
