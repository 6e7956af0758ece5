/*
 * Keeps a reference to the StorePagerAdapter that installed it as a page adapter's callback.
 */
package app.adapter;

@SuppressWarnings("FieldCanBeLocal")
public final class StoreContentListener implements StoreBackgroundAdapter.StoreBackgroundCallback {
    public final StorePagerAdapter owner;

    public StoreContentListener(StorePagerAdapter owner) {
        this.owner = owner;
    }
}
