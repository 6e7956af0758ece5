/*
 * Supplier that returns ComponentActivity.W applied to the activity captured at construction.
 */
package androidx.activity;

import lambdas.ValueSupplier;

public final class f_2 implements ValueSupplier {
    public final ComponentActivity b;

    public f_2(ComponentActivity componentActivity) {
        this.b = componentActivity;
    }

    @Override // lambdas.ValueSupplier
    public final Object invoke() {
        return ComponentActivity.W(this.b);
    }
}
