/*
 * Returns the current size of the list passed to the constructor, whatever the kind. The list is
 * held by reference, so changes made after construction show up in later calls.
 */
package com.welvelix.photoeditor.main.ui.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class SizeSupplier implements Supplier {
    public final int kind;
    public final List list;

    public SizeSupplier(ArrayList list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            case 0:
                return list.size();
            default:
                return list.size();
        }
    }
}
