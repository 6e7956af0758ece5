/*
 * Maps an integer chosen at construction to exactly one static provider method, so one class
 * serves as many ClassFactory instances, each built with a different id. get passes the
 * DiConstructor on unchanged and returns whatever that provider returns. This set of ids includes
 * the native-ad module, and the id is the only state kept.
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
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

/* Creates one of several SDK module instances, selected by factoryId. */
public final class NativeModuleFactory implements ClassFactory {
    /**
     * Ids 0 to 14 select explicit providers. 15 and every other value, including negatives, fall
     * through to the default provider.
     */
    public final int factoryId;

    public NativeModuleFactory(final int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final Object get(final DiConstructor diConstructor) {
        // Example: with factoryId 10, get(c) returns NativeModuleInterface.f(c). With factoryId
        // 30, get behaves like 15 and returns DiPlayerLayer.f(c).
        switch (factoryId) {
            case 0:
                return DiBrowserLayer.g(diConstructor);
            case 1:
                return DiDataCollectorLayer.g(diConstructor);
            case 2:
                return CoreModuleInterface.a(diConstructor);
            case 3:
                return CoreModuleInterface.l(diConstructor);
            case 4:
                return CoreModuleInterface.t(diConstructor);
            case 5:
                return CoreModuleInterface.k(diConstructor);
            case 6:
                return DiLocationAware.e(diConstructor);
            case 7:
                return MvvmCommonInterface.e(diConstructor);
            case 8:
                return UbCommonInterface.a(diConstructor);
            case 9:
                return IahbModuleInterface.a(diConstructor);
            case 10:
                return NativeModuleInterface.f(diConstructor);
            case 11:
                return RichMediaLightModuleInterface.q(diConstructor);
            case 12:
                return VideoModuleInterface.F(diConstructor);
            case 13:
                return VideoModuleInterface.f(diConstructor);
            case 14:
                return DiMacros.q(diConstructor);
            default:
                return DiPlayerLayer.f(diConstructor);
        }
    }
}
