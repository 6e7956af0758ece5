/*
 * Holds one grid size's icon as a resource id, fixed at construction.
 */
package app.ninegrid.model;

/**
 * One grid size of the nine-grid list: the icon it shows.
 */
public final class GridItem {
    public final int iconResId;

    public GridItem(int iconResId) {
        this.iconResId = iconResId;
    }
}
