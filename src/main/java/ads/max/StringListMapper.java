/*
 * Maps each element of a list through a BackgroundSearchMapper built with the stored prefix and
 * collects the results into a new list. The ad-event action does nothing.
 */
package ads.max;

import app.label.BackgroundSearchMapper;

import java.util.List;
import java.util.stream.Collectors;

public final class StringListMapper
    implements com.velvotra.core.ListenerRegistry.ListenerAction, l.a_2 {
    public final String prefix;

    @Override
    public final Object apply(Object param) {
        List items = (List) param;
        return (List) items.stream().map(new BackgroundSearchMapper(this.prefix)).collect(Collectors.toList());
    }

    @Override
    public final void accept(com.velvotra.core.AdsManager.AdEventListener adEventListener) {
        // Interstitial events need no handling here
    }

    public StringListMapper(String string) {
        this.prefix = string;
    }
}
