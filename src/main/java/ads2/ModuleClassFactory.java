/*
 * Supplies objects to the Smaato dependency-injection container by handing the container to one of
 * two module interfaces. The int chosen at construction picks which static helper runs on each get
 * call.
 */
package ads2;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.framework.SimpleModuleInterface;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class ModuleClassFactory implements ClassFactory {
    public final int type;
    public final SimpleModuleInterface module;

    public ModuleClassFactory(SimpleModuleInterface simpleModuleInterface, int i10) {
        this.type = i10;
        this.module = simpleModuleInterface;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        int i10 = this.type;
        SimpleModuleInterface simpleModuleInterface = this.module;
        // Type 0 casts the module to the interstitial interface. Every other value, not only 1,
        // casts it to the rich-media light interface, so the module and type must agree or the
        // cast throws ClassCastException.
        switch (i10) {
            case 0:
                return InterstitialModuleInterface.c((InterstitialModuleInterface) simpleModuleInterface, diConstructor);
            default:
                return RichMediaLightModuleInterface.i((RichMediaLightModuleInterface) simpleModuleInterface, diConstructor);
        }
    }
}
