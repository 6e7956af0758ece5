/*
 * A DI class factory that selects one static provider by kind from the banner, browser, core,
 * MVVM, native, rewarded, video and VAST modules. It passes the diConstructor on and returns the
 * provider's result.
 */
package di;

public final class VideoAndCoreFactory implements com.smaato.sdk.core.di.ClassFactory {
    /**
     * Cases 0 to 14 are listed; any other value takes the default DiPlayerLayer.u.
     */
    public final int kind;

    public VideoAndCoreFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(com.smaato.sdk.core.di.DiConstructor diConstructor) {
        // For instance kind 9 returns RewardedAdsModuleInterface.c(diConstructor), computed afresh
        // on each call.
        switch (kind) {
            case 0:
                return com.smaato.sdk.banner.injections.BannerModuleInterface.f(diConstructor);
            case 1:
                return com.smaato.sdk.core.browser.DiBrowserLayer.a(diConstructor);
            case 2:
                return com.smaato.sdk.core.datacollector.DiDataCollectorLayer.a(diConstructor);
            case 3:
                return com.smaato.sdk.core.injections.CoreModuleInterface.H(diConstructor);
            case 4:
                return com.smaato.sdk.core.injections.CoreModuleInterface.b(diConstructor);
            case 5:
                return com.smaato.sdk.core.injections.CoreModuleInterface.D(diConstructor);
            case 6:
                return com.smaato.sdk.core.injections.CoreModuleInterface.J(diConstructor);
            case 7:
                return com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface.h(diConstructor);
            case 8:
                return com.smaato.sdk.nativead.injections.NativeModuleInterface.a(diConstructor);
            case 9:
                return com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface.c(diConstructor);
            case 10:
                return com.smaato.sdk.video.framework.VideoModuleInterface.T(diConstructor);
            case 11:
                return com.smaato.sdk.video.framework.VideoModuleInterface.d(diConstructor);
            case 12:
                return com.smaato.sdk.video.framework.VideoModuleInterface.R(diConstructor);
            case 13:
                return com.smaato.sdk.video.vast.tracking.macro.DiMacros.l(diConstructor);
            case 14:
                return com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer.d(diConstructor);
            default:
                return com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer.u(diConstructor);
        }
    }
}
