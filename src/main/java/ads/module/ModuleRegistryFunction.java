/*
 * Maps an input through one of two behaviours picked by kind: kind 0 returns the module DI
 * registry of a BaseModuleInterface, and any other kind delegates to NullableFunction.a.
 */
package ads.module;

import com.smaato.sdk.core.framework.BaseModuleInterface;
import com.smaato.sdk.core.util.fi.NullableFunction;

public final class ModuleRegistryFunction implements NullableFunction {

    public final int kind;

    public ModuleRegistryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                // With kind 0, any input that is not a BaseModuleInterface throws
                // ClassCastException.
                return ((BaseModuleInterface) obj).moduleDiRegistry();
            default:
                return com.smaato.sdk.core.util.fi.NullableFunction.a(obj);
        }
    }
}
