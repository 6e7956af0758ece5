/*
 * Gives the size of the list it holds as a boxed Integer, read again on each get, so later changes
 * to the list show up.
 */
package com.welvelix.photoeditor.main.ui.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class ListSizeSupplier implements Supplier {

    public final List items;


    public ListSizeSupplier(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public Object get() {
        return this.items.size();
    }
}
