/*
 * Supplies a new empty LinkedList on each call, used where an Optional is empty.
 */
package app.label;

import java.util.LinkedList;
import java.util.function.Supplier;

public final class LinkedListSupplier implements Supplier {

    @Override
    public final Object get() {
        return new LinkedList();
    }
}
