/*
 * A DI class factory that returns one object per kind by calling a static provider in the banner,
 * core, data collector, DNS, Open Measurement, violation reporter, rich media or video layers. The
 * same diConstructor given to get is passed through unchanged, and the only state is the kind
 * fixed at construction.
 */
package di;

public final class DnsAndVideoFactory implements com.smaato.sdk.core.di.ClassFactory {
    /**
     * Values 0 to 17 map to their own provider; 18 and any other value, negative included, use the
     * default.
     */
    public final int kind;

    public DnsAndVideoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(com.smaato.sdk.core.di.DiConstructor diConstructor) {
        // Each call runs the provider again and returns whatever it gives, for example kind 2
        // returns DiDns.d(diConstructor) and kind 11 returns
        // VideoModuleInterface.m(diConstructor).
        switch (kind) {
            case 0:
                return com.smaato.sdk.banner.injections.BannerModuleInterface.e(diConstructor);
            case 1:
                return com.smaato.sdk.core.datacollector.DiDataCollectorLayer.j(diConstructor);
            case 2:
                return com.smaato.sdk.core.dns.DiDns.d(diConstructor);
            case 3:
                return com.smaato.sdk.core.injections.CoreModuleInterface.w(diConstructor);
            case 4:
                return com.smaato.sdk.core.injections.CoreModuleInterface.L(diConstructor);
            case 5:
                return com.smaato.sdk.core.injections.CoreModuleInterface.q(diConstructor);
            case 6:
                return com.smaato.sdk.core.injections.CoreModuleInterface.p(diConstructor);
            case 7:
                return com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin.b(diConstructor);
            case 8:
                return com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer.c(diConstructor);
            case 9:
                return com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface.o(diConstructor);
            case 10:
                return com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface.e(diConstructor);
            case 11:
                return com.smaato.sdk.video.framework.VideoModuleInterface.m(diConstructor);
            case 12:
                return com.smaato.sdk.video.framework.VideoModuleInterface.S(diConstructor);
            case 13:
                return com.smaato.sdk.video.framework.VideoModuleInterface.A(diConstructor);
            case 14:
                return com.smaato.sdk.video.framework.VideoModuleInterface.l(diConstructor);
            case 15:
                return com.smaato.sdk.video.framework.VideoModuleInterface.o(diConstructor);
            case 16:
                return com.smaato.sdk.video.vast.tracking.macro.DiMacros.a(diConstructor);
            case 17:
                return com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer.q(diConstructor);
            default:
                return com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer.k(diConstructor);
        }
    }
}
