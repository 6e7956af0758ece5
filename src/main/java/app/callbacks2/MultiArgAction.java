/*
 * Holds a selector and three captured values as one Consumer. For any selector except 0, accept
 * passes the three values and the incoming string to an ad-parsing helper. For selector 0, it
 * treats the incoming value as a RichMediaAdContentView. It applies the captured orientation
 * properties through the owning presenter's orientation manager, then gives a consumer built from
 * the callback and string to the presenter's expandCallback.
 */
package app.callbacks2;

import android.content.Context;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.List;

public final class MultiArgAction implements Consumer
{
    public final int id;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The selector is the second constructor parameter, so callers pass the first captured value
     * before it.
     */
    public MultiArgAction(Object firstArg, int i, Object secondArg, Object thirdArg)
    {
        id = i;
        first = firstArg;
        second = secondArg;
        third = thirdArg;
    }

    @Override
    public final void accept(Object arg)
    {
        int kind = id;
        Object thirdValue = third;
        Object secondValue = second;
        Object firstValue = first;
        switch (kind)
        {
            default:
            {
                AdParser.a((RegistryXmlParser)firstValue, (Ad.Builder)secondValue, (List)thirdValue, (String)arg);
                return;
            }
            case 0:
            {
                Context context = ((RichMediaAdContentView)arg).getContext();
                MraidPresenterImpl$a callback = (MraidPresenterImpl$a)firstValue;
                MraidOrientationProperties properties = (MraidOrientationProperties)secondValue;
                String s = (String)thirdValue;
                // This call has no effect except throwing a NullPointerException when the captured
                // callback is null, which happens before any orientation change.
                callback.getClass();
                MraidPresenterImpl presenter = callback.this$0;
                // Orientation is applied with the view's own Context before the expand callback is
                // given its consumer.
                presenter.orientationManager.applyOrientationProperties(context, properties);
                Objects.onNotNull(presenter.expandCallback, new com.smaato.sdk.core.mvvm.view.c_2(2, callback, s));
                return;
            }
        }
    }
}
