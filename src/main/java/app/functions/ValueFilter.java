/*
 * Only the reference is tested against null; kind does not change the result.
 */
package app.functions;

import java.util.function.Predicate;

/**
 * Kind 5: keeps the values that are there (not null).
 */
public final class ValueFilter implements Predicate {
    public final int kind;

    public ValueFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        return o != null;
    }
}
