/*
 * Returns rows from a given list by position, binding each one and showing a divider below every
 * row but the last while dividers are enabled.
 */
package ui.thinklist;

import android.view.ViewGroup;

import java.util.List;

public class ItemListAdapter {
   public final List<PushOperationItem> items;
   public boolean dividerEnabled = true;

   public ItemListAdapter(List items) {
      this.items = items;
   }

   public PushOperationItem getView(int position, ViewGroup parent) {
      PushOperationItem item = this.items.get(position);
      item.setupClickState();
      boolean dividerVisible;
      // With 3 items, positions 0 and 1 get a divider and position 2 does not.
      if(position < this.items.size() - 1 && this.dividerEnabled) {
         dividerVisible = true;
      } else {
         dividerVisible = false;
      }

      item.setDividerVisible(dividerVisible);
      return item;
   }

}
