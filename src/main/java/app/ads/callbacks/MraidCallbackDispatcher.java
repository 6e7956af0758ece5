/*
 * Defers a call to one of three static methods until a Consumer argument arrives. The constructor
 * stores a string and a selector code, and accept casts its argument to the type that the chosen
 * branch expects.
 */
package app.ads.callbacks;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class MraidCallbackDispatcher implements Consumer {


    public MraidCallbackDispatcher(String par, int code){
        this.type=code;
        this.payload=par;


    }

    @Override
    public void accept(Object arg0) {
        // Codes 0 and 1 each pick their own branch, and any other value, negative included, takes
        // the default branch. An argument of the wrong type for the chosen branch throws
        // ClassCastException.
        switch(this.type){
            case 0:
                BaseWebViewClient.d(this.payload, (BaseWebViewClient.WebViewClientCallback)arg0);
                break;
            case 1:
                MraidJsMethods.c(this.payload, (BiConsumer)arg0);
                break;
            default:
                MraidInteractor.h(this.payload,((MraidInteractor.Callback)arg0));
                break;
        }



    }

    public final String payload;
    public final int type;
}
