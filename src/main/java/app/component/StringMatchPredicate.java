/*
 * test casts the item according to kind and compares value with its guid, so value must not be
 * null; only kind 2 is handled.
 */
package app.component;

import java.util.function.Predicate;

import app.backdrop.BackdropItem;

/**
 * Matches an item against a guid; kind says which item: 2, a backdrop of the change-background
 * screen.
 */
public final class StringMatchPredicate implements Predicate {
    public final String value;
    public final int kind;

    public StringMatchPredicate(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        switch (kind) {
            case 2:
                return value.equals(((BackdropItem) item).guid);
            default:
                // Any other kind throws instead of returning false.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
