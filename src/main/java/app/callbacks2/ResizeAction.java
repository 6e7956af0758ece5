/*
 * Converts two captured rectangles to pixels, using the Context of the RichMediaAdContentView that
 * accept receives. It then gives the presenter's resizeCallback a DispatchAction with selector 0,
 * which wraps the pixel rects in a ResizeParams.
 */
package app.callbacks2;

import android.content.Context;
import android.graphics.Rect;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.util.RectUtils;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class ResizeAction implements Consumer
{
    public final MraidPresenterImpl$a callback;

    public final Rect firstRect;

    public final Rect secondRect;

    public ResizeAction(MraidPresenterImpl$a presenterCallback, Rect first, Rect second)
    {
        callback = presenterCallback;
        firstRect = first;
        secondRect = second;
    }

    @Override
    public final void accept(Object arg)
    {
        RichMediaAdContentView view = (RichMediaAdContentView)arg;
        MraidPresenterImpl$a presenterCallback = callback;
        // Fails fast with a NullPointerException if the captured callback is null, before any rect
        // is mapped.
        presenterCallback.getClass();
        Context context = view.getContext();
        Rect firstPx = RectUtils.mapToPx(context, firstRect);
        Rect secondPx = RectUtils.mapToPx(context, secondRect);
        // The pixel rects are passed in reverse order, second then first, so ResizeParams receives
        // the second captured rect as its first argument.
        Objects.onNotNull(presenterCallback.this$0.resizeCallback, new DispatchAction(0, secondPx, firstPx));
    }
}
