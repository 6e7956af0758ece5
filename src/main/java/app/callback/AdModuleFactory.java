/*
 * Maps an integer chosen at construction to exactly one static provider method, so one class
 * serves as many ClassFactory instances, each built with a different id. get passes the
 * DiConstructor on unchanged and returns whatever that provider returns. No state beyond the id is
 * kept, so repeated calls just call the same provider again.
 */
package app.callback;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

/* Creates one of several SDK module instances, selected by factoryId. */
public final class AdModuleFactory implements ClassFactory {
    /**
     * Ids 0 to 16 select explicit providers. 17 and every other value, including negatives, fall
     * through to the default provider.
     */
    public final int factoryId;

    public AdModuleFactory(final int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final Object get(final DiConstructor diConstructor) {
        // Example: with factoryId 12, get(c) returns VideoModuleInterface.a(c). With factoryId 40,
        // get behaves exactly like factoryId 17 and returns DiPlayerLayer.c(c).
        switch (factoryId) {
            case 0:
                return DiBrowserLayer.f(diConstructor);
            case 1:
                return DiDataCollectorLayer.e(diConstructor);
            case 2:
                return CoreModuleInterface.C(diConstructor);
            case 3:
                return CoreModuleInterface.h(diConstructor);
            case 4:
                return CoreModuleInterface.d(diConstructor);
            case 5:
                return CoreModuleInterface.j(diConstructor);
            case 6:
                return DiLocationAware.a(diConstructor);
            case 7:
                return MvvmCommonInterface.g(diConstructor);
            case 8:
                return UbCommonInterface.g(diConstructor);
            case 9:
                return InterstitialModuleInterface.d(diConstructor);
            case 10:
                return RewardedAdsModuleInterface.d(diConstructor);
            case 11:
                return RichMediaLightModuleInterface.t(diConstructor);
            case 12:
                return VideoModuleInterface.a(diConstructor);
            case 13:
                return VideoModuleInterface.x(diConstructor);
            case 14:
                return VideoModuleInterface.g(diConstructor);
            case 15:
                return DiMacros.k(diConstructor);
            case 16:
                return DiPlayerLayer.n(diConstructor);
            default:
                // Serves id 17 and any id with no case above, so a mistyped id quietly yields this
                // provider's object instead of failing.
                return DiPlayerLayer.c(diConstructor);
        }
    }
}
