/*
 * A DI class factory whose get picks one of twenty static providers by kind, from the banner,
 * core, DNS, location, Open Measurement, web view, rich media, video and VAST tracking layers.
 * Apart from kind it holds no state, and the diConstructor is handed straight to the provider.
 */
package di;

public final class ServicesFactory implements com.smaato.sdk.core.di.ClassFactory {
    /**
     * 0 to 18 are explicit cases; any other number, including negatives, reaches DiPlayerLayer.r.
     */
    public final int kind;

    public ServicesFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(com.smaato.sdk.core.di.DiConstructor diConstructor) {
        // Nothing is cached: each get calls the provider anew, for example kind 6 gives
        // DiLocationAware.b(diConstructor) and kind 19 gives DiPlayerLayer.r(diConstructor).
        switch (kind) {
            case 0:
                return com.smaato.sdk.banner.injections.BannerModuleInterface.d(diConstructor);
            case 1:
                return com.smaato.sdk.core.datacollector.DiDataCollectorLayer.c(diConstructor);
            case 2:
                return com.smaato.sdk.core.dns.DiDns.e(diConstructor);
            case 3:
                return com.smaato.sdk.core.injections.CoreModuleInterface.P(diConstructor);
            case 4:
                return com.smaato.sdk.core.injections.CoreModuleInterface.u(diConstructor);
            case 5:
                return com.smaato.sdk.core.injections.CoreModuleInterface.O(diConstructor);
            case 6:
                return com.smaato.sdk.core.locationaware.DiLocationAware.b(diConstructor);
            case 7:
                return com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin.a(diConstructor);
            case 8:
                return com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer.d(diConstructor);
            case 9:
                return com.smaato.sdk.core.webview.DiWebViewLayer.c(diConstructor);
            case 10:
                return com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface.s(diConstructor);
            case 11:
                return com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface.v(diConstructor);
            case 12:
                return com.smaato.sdk.video.framework.VideoModuleInterface.k(diConstructor);
            case 13:
                return com.smaato.sdk.video.framework.VideoModuleInterface.J(diConstructor);
            case 14:
                return com.smaato.sdk.video.framework.VideoModuleInterface.b(diConstructor);
            case 15:
                return com.smaato.sdk.video.framework.VideoModuleInterface.K(diConstructor);
            case 16:
                return com.smaato.sdk.video.vast.tracking.macro.DiMacros.j(diConstructor);
            case 17:
                return com.smaato.sdk.video.vast.tracking.macro.DiMacros.b(diConstructor);
            case 18:
                return com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer.a(diConstructor);
            default:
                return com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer.r(diConstructor);
        }
    }
}
