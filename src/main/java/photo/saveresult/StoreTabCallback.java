/*
 * Links one store page's card adapter with its fragment, giving download callbacks the adapter to
 * update and the fragment's context.
 */
package photo.saveresult;

import app.adapter.FontCardAdapter;

public final class StoreTabCallback implements FontCardAdapter.FontActionListener {
    public final FontCardAdapter adapter;
    public final FontStoreFragment owner;

    public StoreTabCallback(FontStoreFragment fontStoreFragment, FontCardAdapter fontCardAdapter) {
        this.owner = fontStoreFragment;
        this.adapter = fontCardAdapter;
    }
}
