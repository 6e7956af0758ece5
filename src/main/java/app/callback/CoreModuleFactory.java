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
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

/* Creates one of several SDK module instances, selected by factoryId. */
public final class CoreModuleFactory implements ClassFactory {
    /**
     * Ids 0 to 17 select explicit providers. 18 and every other value, including negatives, fall
     * through to the default provider.
     */
    public final int factoryId;

    public CoreModuleFactory(final int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final Object get(final DiConstructor diConstructor) {
        // Example: with factoryId 8, get(c) returns OMViewabilityPlugin.e(c). With factoryId -1,
        // get behaves like 18 and returns DiPlayerLayer.o(c).
        switch (factoryId) {
            case 0:
                return DiBrowserLayer.d(diConstructor);
            case 1:
                return DiDataCollectorLayer.k(diConstructor);
            case 2:
                return CoreModuleInterface.M(diConstructor);
            case 3:
                return CoreModuleInterface.N(diConstructor);
            case 4:
                return CoreModuleInterface.f(diConstructor);
            case 5:
                return CoreModuleInterface.m(diConstructor);
            case 6:
                return DiLocationAware.c(diConstructor);
            case 7:
                return MvvmCommonInterface.d(diConstructor);
            case 8:
                return OMViewabilityPlugin.e(diConstructor);
            case 9:
                return UbCommonInterface.e(diConstructor);
            case 10:
                return RichMediaLightModuleInterface.j(diConstructor);
            case 11:
                return RichMediaLightModuleInterface.d(diConstructor);
            case 12:
                return VideoModuleInterface.w(diConstructor);
            case 13:
                return VideoModuleInterface.p(diConstructor);
            case 14:
                return VideoModuleInterface.h(diConstructor);
            case 15:
                return DiMacros.s(diConstructor);
            case 16:
                return DiMacros.u(diConstructor);
            case 17:
                return DiPlayerLayer.i(diConstructor);
            default:
                // Serves id 18 and any id with no case above, so an out-of-range id quietly yields
                // this provider's object instead of failing.
                return DiPlayerLayer.o(diConstructor);
        }
    }
}
