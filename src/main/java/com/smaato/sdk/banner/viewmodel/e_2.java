/*
 * Bundles several small callbacks into one Consumer. The constructor captures an action number and
 * two values. Accept uses that number to pick which static helper or callback method receives the
 * captured pair together with the accepted argument. Casts happen only inside accept, so a wrongly
 * typed capture shows up as a ClassCastException when the consumer is invoked, not when it is
 * built.
 */
package com.smaato.sdk.banner.viewmodel;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import java.util.List;

public final class e_2 implements Consumer {

    /**
     * Chooses the branch in accept: values 0 through 5 have their own cases, and any other value,
     * 6 or 99 alike, falls to the verification-parser default.
     */
    public final int a;
    public final Object c;
    public final Object b;

    /**
     * The second constructor argument is stored in c and the third in b; accept passes c before b,
     * so each helper gets its arguments in constructor order.
     */
    public e_2(int kind, Object first, Object second) {
        this.a = kind;
        this.c = first;
        this.b = second;
    }

    @Override
    public final void accept(Object object) {
        switch (this.a) {
            case 0:
                BannerViewModel.n((BannerViewModel) this.c, (Consumer) this.b, (Boolean) object);
                return;
            case 1:
                SmaatoSdkViewModel.c((SmaatoSdkViewModel) this.c, (Consumer) this.b, (Boolean) object);
                return;
            case 2:
                BaseWebViewClient.e((WebResourceError) this.c, (WebResourceRequest) this.b,
                        (BaseWebViewClient.WebViewClientCallback) object);
                return;
            case 3:
                // In cases 3 and 4 the accepted value is the listener to notify, while the
                // captured pair supplies the notifier and the Throwable.
                EventListenerNotifications.i((EventListener) object,
                        (EventListenerNotifications) this.c, (Throwable) this.b);
                return;
            case 4:
                RewardedAdEventListenerNotifications.j(
                        (com.smaato.sdk.rewarded.EventListener) object,
                        (RewardedAdEventListenerNotifications) this.c, (Throwable) this.b);
                return;
            case 5:
                // The owner's clicked flag is read when accept runs, not when the consumer is
                // created, so the callback sees the flag's value at call time.
                RichMediaWebView.b webViewCallback = (RichMediaWebView.b) this.c;
                String str = (String) this.b;
                ((RichMediaWebView.Callback) object).handleMraidUrl(str, webViewCallback.owner.clicked);
                return;
            default:
                VerificationParser.d((List) this.c, (List) this.b, (ParseResult) object);
                return;
        }
    }
}
