/*
 * Routes one Consumer callback to one of six actions, chosen by a case number fixed at
 * construction together with two captured objects. accept reads those fields, casts them and the
 * incoming value to the types that case expects, and calls the matching static helper, listener or
 * handler. No state changes between calls, because all three fields are final. If target, extra or
 * value has the wrong type for the case, the cast throws ClassCastException before anything is
 * forwarded.
 */
package com.smaato.sdk.banner.viewmodel;

import android.os.Handler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import java.util.List;

import util.notifier.DelayedActionHolder;

public final class MultiArgDispatchConsumer implements Consumer {
    /**
     * Selects the branch in accept. Any value other than 0 to 4, negatives included, falls to the
     * default branch, so caseId 9 acts like 5.
     */
    public final int caseId;
    /**
     * Second captured argument. Its expected type depends on caseId: a Handler for case 1, an
     * InterstitialError for case 3, a PlayerState for the default.
     */
    public final Object extra;
    public final Object target;

    public MultiArgDispatchConsumer(int caseId, Object target, Object extra) {
        this.caseId = caseId;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void accept(Object value) {
        int caseId = this.caseId;
        Object extra = this.extra;
        Object target = this.target;
        switch (caseId) {
            case 0:
                BannerViewModel.g((BannerViewModel) target, (BannerError) extra, (BannerView) value);
                return;
            case 1:
                DelayedActionHolder holder = (DelayedActionHolder) target;
                Handler handler = (Handler) extra;
                Runnable runnable = (Runnable) value;
                // Unqueues the runnable from the handler and then clears the holder's pending
                // action, so afterwards the runnable is neither posted nor recorded as pending.
                handler.removeCallbacks(runnable);
                holder.pendingAction = null;
                return;
            case 2:
                BaseWebViewClient.c((WebResourceRequest) target, (WebResourceResponse) extra, (BaseWebViewClient.WebViewClientCallback) value);
                return;
            case 3:
                InterstitialAd interstitialAd = (InterstitialAd) target;
                InterstitialError error = (InterstitialError) extra;
                ((EventListener) value).onAdError(interstitialAd, error);
                return;
            case 4:
                RichMediaAdContentView.c((RichMediaAdContentView) target, (RichMediaAdContentView.Callback) extra, (Whatever) value);
                return;
            default:
                // Reached for every caseId outside 0 to 4, so the value must be a List or the cast
                // fails.
                VastEventTracker.a((VastEventTracker) target, (PlayerState) extra, (List) value);
                return;
        }
    }
}
