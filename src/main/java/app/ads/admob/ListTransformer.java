/*
 * Maps every element of a list through a search mapper seeded with value and returns the results
 * as a new list. A kind of 1 selects StickerSearchMapper; any other kind selects
 * PosterOrBackgroundSearchMapper with a second argument of 0.
 */
package app.ads.admob;

import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;

import java.util.function.Function;
import app.label.PosterOrBackgroundSearchMapper;
import app.label.StickerSearchMapper;

import java.util.List;
import java.util.stream.Collectors;

public final class ListTransformer implements ListenerRegistry.ListenerAction, Function {

    public final int kind;
    public final String value;

    /**
     * Note the argument order: value comes first, then kind.
     */
    public ListTransformer(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object apply(Object obj) {
        final int i = this.kind;
        final String str = this.value;
        switch (i) {
            case 1: {
                // Collects into a new list, so the list passed in is not modified.
                return ((List) obj).stream().map(new StickerSearchMapper(str))
                                                            .collect(Collectors.toList());
            }
            default: {
                return ((List) obj).stream().map(new PosterOrBackgroundSearchMapper(str, 0))
                                                            .collect(Collectors.toList());
            }
        }
    }

    @Override
    public void accept(AdsManager.AdEventListener adEventListener) {
        AdType adType = AdType.Interstitial;
        adEventListener.getClass();
    }
}
