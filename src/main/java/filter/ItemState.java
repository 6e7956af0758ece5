/*
 * Records an item's position as a group index and an item index, with a selected flag that can
 * change.
 */
package filter;

public final class ItemState {

	public final int groupIndex;

	public final int itemIndex;

	public boolean selected;

	public ItemState(int groupIndex, int itemIndex, boolean selected) {
		this.groupIndex = groupIndex;
		this.itemIndex = itemIndex;
		this.selected = selected;
	}
}
