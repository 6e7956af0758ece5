/*
 * Keeps a final reference to the fragment that builds it; it declares no methods, so it relies on
 * what StorePagerListener itself provides.
 */
package photo.saveresult;

import app.adapter.StoreCenterPagerAdapter;

/**
 * Ties the sticker store's pager to the StickerStoreFragment that shows it; item clicks reach the
 * hosting store activity through its fragment.
 */
public final class StorePresenter implements StoreCenterPagerAdapter.StorePagerListener {
    public final StickerStoreFragment fragment;

    public StorePresenter(StickerStoreFragment fragment) {
        this.fragment = fragment;
    }
}
