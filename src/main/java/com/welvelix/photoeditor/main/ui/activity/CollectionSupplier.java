/*
 * Supplies a fresh empty collection on each get: an ArrayList for type 0, a HashMap for type 1,
 * and an ArrayList for any other value.
 */
package com.welvelix.photoeditor.main.ui.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Supplier;

public final class CollectionSupplier implements Supplier {
    public final int type;

    public CollectionSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0: return new ArrayList();
            case 1: return new HashMap();
            default:
                return new ArrayList();
        }
    }
}
