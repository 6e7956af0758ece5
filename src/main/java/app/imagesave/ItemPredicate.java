/*
 * Filters list rows by type: test passes every row except a native-ad row, whatever owner and kind
 * hold, so a filtered list keeps only content items.
 */
package app.imagesave;

import java.util.function.Predicate;

import app.adapter.BaseNativeAdAdapter;

/**
 * Kind 3: keeps the content rows of a list with native ads, dropping the ad rows (used when the
 * user has become pro).
 */
public final class ItemPredicate implements Predicate {
    public final Object owner;
    public final int kind;

    public ItemPredicate(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object item) {
        return !(item instanceof BaseNativeAdAdapter.NativeAdItem);
    }
}
