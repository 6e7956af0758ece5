/*
 * A DI class factory that maps an integer kind to one static provider across the banner, browser,
 * core, MVVM, interstitial, native, video and VAST modules. get forwards its diConstructor to the
 * chosen provider and returns the result unchanged.
 */
package di;

public final class InterstitialAndCoreFactory implements com.smaato.sdk.core.di.ClassFactory {
    /**
     * Holds the selector; 0 to 15 are explicit cases and every other value falls to
     * DiPlayerLayer.A.
     */
    public final int kind;

    public InterstitialAndCoreFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(com.smaato.sdk.core.di.DiConstructor diConstructor) {
        // The switch runs the provider on each call, e.g. kind 9 calls
        // InterstitialModuleInterface.b(diConstructor) and kind 99 ends up in the default branch.
        switch (kind) {
            case 0:
                return com.smaato.sdk.banner.injections.BannerModuleInterface.b(diConstructor);
            case 1:
                return com.smaato.sdk.core.browser.DiBrowserLayer.b(diConstructor);
            case 2:
                return com.smaato.sdk.core.datacollector.DiDataCollectorLayer.d(diConstructor);
            case 3:
                return com.smaato.sdk.core.injections.CoreModuleInterface.o(diConstructor);
            case 4:
                return com.smaato.sdk.core.injections.CoreModuleInterface.I(diConstructor);
            case 5:
                return com.smaato.sdk.core.injections.CoreModuleInterface.z(diConstructor);
            case 6:
                return com.smaato.sdk.core.injections.CoreModuleInterface.K(diConstructor);
            case 7:
                return com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface.f(diConstructor);
            case 8:
                return com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer.e(diConstructor);
            case 9:
                return com.smaato.sdk.interstitial.injections.InterstitialModuleInterface.b(diConstructor);
            case 10:
                return com.smaato.sdk.nativead.injections.NativeModuleInterface.b(diConstructor);
            case 11:
                return com.smaato.sdk.video.framework.VideoModuleInterface.I(diConstructor);
            case 12:
                return com.smaato.sdk.video.framework.VideoModuleInterface.c(diConstructor);
            case 13:
                return com.smaato.sdk.video.framework.VideoModuleInterface.P(diConstructor);
            case 14:
                return com.smaato.sdk.video.vast.tracking.macro.DiMacros.t(diConstructor);
            case 15:
                return com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer.p(diConstructor);
            default:
                return com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer.A(diConstructor);
        }
    }
}
