/*
 * Holds the pager adapter and page position that a CollageLayoutAdapter receives as its listener,
 * both fixed at construction.
 */
package app.adapter;

@SuppressWarnings("FieldCanBeLocal")
public final class LayoutClickListener implements CollageLayoutAdapter.CollageAdapterListener {
    public final LayoutPagerAdapter owner;
    public final int position;

    public LayoutClickListener(LayoutPagerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
