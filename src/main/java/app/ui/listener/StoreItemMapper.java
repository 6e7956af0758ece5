package app.ui.listener;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import java.util.function.Function;

import app.adapter.StoreBackgroundAdapter;

/**
 * Kind 6: one background group of a store tag page as a row of the store's background list.
 */
public final class StoreItemMapper implements Function {
    public final int kind;

    public StoreItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        return new StoreBackgroundAdapter.BackgroundItem2((BackgroundItemGroup) o);
    }
}
