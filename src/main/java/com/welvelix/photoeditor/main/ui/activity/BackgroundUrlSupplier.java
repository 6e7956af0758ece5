/*
 * Supplies a value whose type depends on mode. Modes 0 and 1 return the size of a List source,
 * boxed as an Integer. Any other mode treats the source as a BackgroundItemGroup and builds its
 * small thumbnail URL from the group's base URL.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import app.api.ApiClient;

import java.util.List;
import java.util.function.Supplier;

public final class BackgroundUrlSupplier implements Supplier {
    public final int mode;
    public final Object source;

    public BackgroundUrlSupplier(final Object source, final int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            default: {
                final BackgroundItemGroup group = (BackgroundItemGroup)this.source;
                return ApiClient.buildUrl(group.getBaseUrl(), group.getUrlSmallThumb());
            }
            case 0: {
                return ((List)this.source).size();
            }
            case 1: {
                return ((List)this.source).size();
            }
        }
    }
}
