/*
 * Binds one MraidPresenterImpl to a selector, so a single Consumer class can forward either a
 * Whatever value (id 0) or a RichMediaAdContentView (any other id) to a static presenter helper.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class PresenterAction implements Consumer
{
    public final int id;

    public final MraidPresenterImpl arg;

    public PresenterAction(MraidPresenterImpl mraidPresenterImpl, int i)
    {
        id = i;
        arg = mraidPresenterImpl;
    }

    @Override
    public final void accept(Object value)
    {
        switch (id)
        {
            // Any id other than 0 casts the value to RichMediaAdContentView, so a value of another
            // type fails here.
            default:
            {
                MraidPresenterImpl.c(arg, (RichMediaAdContentView)value);
                return;
            }
            case 0:
            {
                MraidPresenterImpl.l(arg, (Whatever)value);
                return;
            }
        }
    }
}
