/*
 * Bundles an integer selector and two captured objects into one Consumer, so several unrelated
 * callbacks can share a single class. When accept runs, it casts the captured values and the
 * incoming argument to the types the chosen branch expects. It then forwards them to a static
 * helper or, for selector 0, wraps two rectangles in a ResizeParams and hands that to the incoming
 * consumer. The casts are unchecked, so if the selector and the captured types do not match, a
 * ClassCastException appears only when accept runs.
 */
package app.callbacks2;

import android.graphics.Rect;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.ad.VerificationResourceMapper;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import java.util.HashMap;

public final class DispatchAction implements Consumer
{
    public final int id;

    public final Object first;

    public final Object second;

    public DispatchAction(int i, Object firstArg, Object secondArg)
    {
        id = i;
        first = firstArg;
        second = secondArg;
    }

    @Override
    public final void accept(Object arg)
    {
        switch (id)
        {
            // Every id outside 0 to 3 lands here, so an unexpected selector is handled as the
            // presenter case rather than being rejected.
            default:
            {
                VastElementPresenterImpl.a((VastElementPresenterImpl)first, (VastElementException)second, (VastElementPresenter.Listener)arg);
                return;
            }
            case 3:
            {
                RegistryXmlParser.a((String)first, (Exception)second, (Consumer)arg);
                return;
            }
            case 2:
            {
                VerificationResourceMapper.a((HashMap)first, (Verification)second, (JavaScriptResource)arg);
                return;
            }
            case 1:
            {
                RichMediaAdContentView.d((RichMediaAdContentView)first, (RichMediaAdContentView.Callback)second, (Whatever)arg);
                return;
            }
            case 0:
            {
                // The rectangles reach ResizeParams in the order they were captured. ResizeAction
                // builds this selector with its second mapped rect first, so changing the argument
                // order there changes what ResizeParams receives first.
                Rect rect = (Rect)first;
                Rect otherRect = (Rect)second;
                ((Consumer)arg).accept(new ResizeParams(rect, otherRect));
                return;
            }
        }
    }
}
