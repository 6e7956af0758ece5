/*
 * A DI class factory that forwards get to one of two module providers, chosen by kind, passing the
 * stored module along.
 */
package di;

public final class BannerRichMediaFactory implements com.smaato.sdk.core.di.ClassFactory {
    public final int kind;
    public final com.smaato.sdk.core.framework.SimpleModuleInterface module;

    public BannerRichMediaFactory(com.smaato.sdk.core.framework.SimpleModuleInterface simpleModuleInterface, int kind) {
        this.kind = kind;
        module = simpleModuleInterface;
    }

    @Override
    public final Object get(com.smaato.sdk.core.di.DiConstructor diConstructor) {
        // Kind 0 casts module to BannerModuleInterface and any other value casts it to
        // RichMediaLightModuleInterface, so a module of the wrong type for its kind makes get
        // throw ClassCastException.
        switch (kind) {
            case 0:
                return com.smaato.sdk.banner.injections.BannerModuleInterface.c((com.smaato.sdk.banner.injections.BannerModuleInterface) module, diConstructor);
            default:
                return com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface.m((com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface) module, diConstructor);
        }
    }
}
