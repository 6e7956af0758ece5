/*
 * Stores a string and a selector code. On accept it casts its argument to the type the chosen
 * branch needs, then passes the string either to a static method or straight to that argument.
 */
package app.ads.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

public final class WebCallbackDispatcher implements Consumer {

    public WebCallbackDispatcher(String arg, int sel){
        this.type=sel;
        this.payload=arg;

    }


    @Override
    public void accept(Object arg0) {
        // Code 1 passes the string to the argument Consumer itself, and any code other than 0 or 1
        // falls to the default.
        switch(this.type){
            case 0:
                BaseWebViewClient.a(this.payload, (BaseWebViewClient.WebViewClientCallback)arg0);
                break;
            case 1:
                ((Consumer)arg0).accept(this.payload);
                break;
            default:
                VastElementPresenterImpl.c(this.payload, (VastElementPresenter.Listener)arg0);
                break;
        }
    }

    public final String payload;
    public final int type;
}
