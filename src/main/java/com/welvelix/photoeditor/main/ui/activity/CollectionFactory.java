/*
 * Supplies a fresh empty collection on each call: an ArrayList for kind 0 and a HashMap for any
 * other kind.
 */
package com.welvelix.photoeditor.main.ui.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Supplier;

public final class CollectionFactory implements Supplier {
    public final int kind;

    public CollectionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ArrayList<>();
            default:
                return new HashMap<>();
        }
    }
}
