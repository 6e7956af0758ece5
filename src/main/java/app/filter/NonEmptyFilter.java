/*
 * Returns Boolean false for null or an empty list and true otherwise; any non-list argument throws
 * ClassCastException.
 */
package app.filter;

import java.util.List;
import java.util.function.Function;

/**
 * Kind 14: whether a list of found items holds any (a filter of the resource searches).
 */
public final class NonEmptyFilter implements Function {
    public final int kind;

    public NonEmptyFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        return o != null && !((List) o).isEmpty();
    }
}
