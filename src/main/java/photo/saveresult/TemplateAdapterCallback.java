/*
 * Holds a BackgroundStoreFragment as a StorePagerAdapter store listener and declares no methods of
 * its own.
 */
package photo.saveresult;

import app.adapter.StorePagerAdapter;

public final class TemplateAdapterCallback implements StorePagerAdapter.StoreListener {
    public final BackgroundStoreFragment view;

    public TemplateAdapterCallback(final BackgroundStoreFragment fragment) {
        this.view = fragment;
    }

}
