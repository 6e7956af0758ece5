/*
 * Supplier that returns a new empty container on each get: a HashMap when kind is 0, otherwise an
 * ArrayList.
 */
package app.label;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Supplier;

public final class MapListSupplier implements Supplier {
    public final int kind;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new HashMap();
            default:
                return new ArrayList();
        }
    }

    public MapListSupplier(int i) {
        this.kind = i;
    }
}
