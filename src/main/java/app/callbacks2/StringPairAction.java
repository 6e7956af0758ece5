/*
 * Captures two strings and a selector, and accept sends both strings with the incoming argument to
 * one of two static helpers. Selector 0 goes to a presenter helper that takes a BiConsumer. Any
 * other selector goes to a helper that takes a DiRegistry. The argument must match the selector,
 * because the cast is only checked when accept runs.
 */
package app.callbacks2;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class StringPairAction implements Consumer
{
    public final int id;

    public final String first;

    public final String second;

    public StringPairAction(String s, String other, int i)
    {
        id = i;
        first = s;
        second = other;
    }

    @Override
    public final void accept(Object arg)
    {
        switch (id)
        {
            default:
            {
                DiPlayerLayer.v(first, second, (DiRegistry)arg);
                return;
            }
            case 0:
            {
                MraidPresenterImpl.h(first, second, (BiConsumer)arg);
                return;
            }
        }
    }
}
