/*
 * Firebase component factory that makes a static zznb.zzb call with the string "common" and then
 * returns a fresh CommonComponent.
 */
package components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.android.gms.internal.mlkit_common.zznb;

import common.CommonComponent;

import registry.ComponentHolder;

public final class CommonFactory implements ComponentFactory {

    public static final CommonFactory INSTANCE = new CommonFactory();

    @Override
    public final Object create(final ComponentContainer container) {
        final ComponentHolder componentHolder = container.get(ComponentHolder.class);
        final String backend = "common";

        // This call runs on every create, before the component is built.
        zznb.zzb(backend);

        return new CommonComponent();
    }
}
