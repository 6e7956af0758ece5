/*
 * Lets one Consumer class stand in for eighteen different callbacks. The constructor fixes a
 * receiver object and a case number. Each accept call casts both the receiver and the accepted
 * value to the types that case expects, then forwards the value to one static helper or to one
 * builder or listener method. Nothing is stored between calls, so one instance can take any number
 * of values.
 */
package app.dispatch;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

// Routes an accepted value to one of several callbacks, chosen by the case number given at construction.
public final class SwitchConsumer implements Consumer {
    /**
     * Fixed at construction and read on every accept. Values 0 to 16 select an explicit case; any
     * other value, negative ones included, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * The receiver's type must match the case chosen by caseIndex. A mismatch is only caught when
     * accept casts it, as a ClassCastException.
     */
    public final Object target;

    public SwitchConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        // Each case casts both objects right before the call, so a wrong pairing surfaces here
        // rather than at construction. For example, caseIndex 11 with an Advertiser.Builder target
        // turns accept("abc") into setId("abc") on that builder.
        switch (caseIndex) {
            case 0:
                // In cases 0 to 4, 6, 8 and 9 the static helpers take the target as their first
                // argument, so the receiver is passed explicitly instead of being called on.
                CoreModuleInterface.G((CoreModuleInterface) target, (DiRegistry) obj);
                return;
            case 1:
                AndroidXLifecycle.b((AndroidXLifecycle) target, (Lifecycle.Observer) obj);
                return;
            case 2:
                LifecycleAdapter.e((LifecycleAdapter) target, (Lifecycle.Observer) obj);
                return;
            case 3:
                InterstitialAdActivity.g((InterstitialAdActivity) target, (Long) obj);
                return;
            case 4:
                InterstitialAdBaseDelegate.b.a((InterstitialAdBaseDelegate.b) target, (Consumer) obj);
                return;
            case 5:
                ((EventListener) target).onAdReward((RewardedInterstitialAd) obj);
                return;
            case 6:
                MraidInteractor.w((MraidExposureProperties) target, (MraidInteractor.Callback) obj);
                return;
            case 7:
                ((MraidInteractor) target).handleAddEventListener((String) obj);
                return;
            case 8:
                RichMediaHtmlUtils.c((StringBuilder) target, (Boolean) obj);
                return;
            case 9:
                RichMediaAdContentView.i((RichMediaAdContentView) target, (com.smaato.sdk.richmedia.widget.d_2) obj);
                return;
            case 10:
                ((AdParameters.Builder) target).setParameters((String) obj);
                return;
            case 11:
                ((Advertiser.Builder) target).setId((String) obj);
                return;
            case 12:
                ((Companion.Builder) target).setExpandedWidth((Float) obj);
                return;
            case 13:
                ((Icon.Builder) target).setDuration((String) obj);
                return;
            case 14:
                ((InLine.Builder) target).setAdServingId((String) obj);
                return;
            case 15:
                ((MediaFile.Builder) target).setMinBitrate((Integer) obj);
                return;
            case 16:
                ((Tracking.Builder) target).setVastEvent((VastEvent) obj);
                return;
            // Reached for every index outside 0 to 16. The target must then be a
            // VastElementPresenterImpl and the value a VastElementException.
            default:
                ((VastElementPresenterImpl) target).onError((VastElementException) obj);
                return;
        }
    }
}
