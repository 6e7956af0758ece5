/*
 * Captures one string and a selector. For selector 0, accept passes the string straight to an
 * incoming Consumer. For any other selector, it passes the string with the incoming
 * VastElementPresenter to a static view helper.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class StringAction implements Consumer
{
    public final int id;

    public final String arg;

    public StringAction(String s, int i)
    {
        id = i;
        arg = s;
    }

    @Override
    public final void accept(Object value)
    {
        switch (id)
        {
            default:
            {
                VastElementView.d(arg, (VastElementPresenter)value);
                return;
            }
            case 0:
            {
                ((Consumer)value).accept(arg);
                return;
            }
        }
    }
}
