/*
 * Acts as a StoreStickerAdapter page's listener and keeps a reference to the
 * StoreCenterPagerAdapter that created the page.
 */
package app.adapter;

public final class StoreContentCallback implements StoreStickerAdapter.StoreListItem {

    public final StoreCenterPagerAdapter pagerAdapter;

    public StoreContentCallback(StoreCenterPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }
}
