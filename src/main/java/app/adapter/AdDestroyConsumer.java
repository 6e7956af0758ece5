/*
 * Disposal and merge helper used as a two-argument callback, with the behaviour chosen by kind.
 * With kind 0 it takes an Integer key and a native ad presenter and destroys the presenter when it
 * is non-null. Any other kind copies every entry of the second HashMap into the first.
 */
package app.adapter;

import java.util.HashMap;
import java.util.function.BiConsumer;

public final class AdDestroyConsumer implements BiConsumer {
    public final int kind;

    public AdDestroyConsumer(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        switch (kind) {
            default:
                ((HashMap) o).putAll((HashMap) o2);
                return;
            case 0:
                final Integer n = (Integer) o;
                final com.velvotra.core.AdsManager.NativeAdPresenter2 nativeAdPresenter2 = (com.velvotra.core.AdsManager.NativeAdPresenter2) o2;
                if (nativeAdPresenter2 != null) {
                    nativeAdPresenter2.destroy();
                    return;
                }
        }
    }
}
