/*
 * Maps an integer chosen at construction to exactly one static provider method, so one class
 * serves as many ClassFactory instances, each built with a different id. get passes the
 * DiConstructor on unchanged and returns whatever that provider returns. This set of ids also
 * covers the IAHB and rewarded-ads modules, and the id is the only state kept.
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
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

/* Creates one of several SDK module instances, selected by factoryId. */
public final class ExtendedModuleFactory implements ClassFactory {
    /**
     * Ids 0 to 19 select explicit providers. 20 and every other value, including negatives, fall
     * through to the default provider.
     */
    public final int factoryId;

    public ExtendedModuleFactory(final int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final Object get(final DiConstructor diConstructor) {
        // Example: with factoryId 9, get(c) returns IahbModuleInterface.c(c). With factoryId 25,
        // get behaves like 20 and returns DiPlayerLayer.z(c).
        switch (factoryId) {
            case 0:
                return DiBrowserLayer.c(diConstructor);
            case 1:
                return DiDataCollectorLayer.b(diConstructor);
            case 2:
                return CoreModuleInterface.A(diConstructor);
            case 3:
                return CoreModuleInterface.F(diConstructor);
            case 4:
                return CoreModuleInterface.n(diConstructor);
            case 5:
                return CoreModuleInterface.E(diConstructor);
            case 6:
                return DiLocationAware.g(diConstructor);
            case 7:
                return MvvmCommonInterface.b(diConstructor);
            case 8:
                return UbCommonInterface.b(diConstructor);
            case 9:
                return IahbModuleInterface.c(diConstructor);
            case 10:
                return RewardedAdsModuleInterface.e(diConstructor);
            case 11:
                return RichMediaLightModuleInterface.u(diConstructor);
            case 12:
                return RichMediaLightModuleInterface.r(diConstructor);
            case 13:
                return VideoModuleInterface.G(diConstructor);
            case 14:
                return VideoModuleInterface.z(diConstructor);
            case 15:
                return VideoModuleInterface.v(diConstructor);
            case 16:
                return VideoModuleInterface.s(diConstructor);
            case 17:
                return DiMacros.f(diConstructor);
            case 18:
                return DiMacros.d(diConstructor);
            case 19:
                return DiPlayerLayer.t(diConstructor);
            default:
                // Serves id 20 and any id with no case above, so an out-of-range id quietly yields
                // this provider's object instead of failing.
                return DiPlayerLayer.z(diConstructor);
        }
    }
}
