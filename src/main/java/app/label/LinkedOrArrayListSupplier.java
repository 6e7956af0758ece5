/*
 * Supplier that returns a new empty list on each get: a LinkedList when kind is 0, and an
 * ArrayList for any other kind.
 */
package app.label;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.function.Supplier;

public final class LinkedOrArrayListSupplier implements Supplier {
    public final int kind;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new LinkedList();
            default:
                return new ArrayList();
        }
    }

    public LinkedOrArrayListSupplier(int i) {
        this.kind = i;
    }
}
