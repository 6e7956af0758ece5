/*
 * An adapter that shows the check mark only on the row at checkedPosition, which is the first row
 * by default.
 */
package ui.thinklist;

import android.view.ViewGroup;

import java.util.List;


public final class SingleSelectAdapter extends ItemListAdapter {
   public int checkedPosition = 0;

   public SingleSelectAdapter(List items) {
      super(items);
   }

   public final PushOperationItem getView(int position, ViewGroup parent) {
      // Every item must be a TextSelectionItemView, or this cast throws ClassCastException.
      TextSelectionItemView itemView = (TextSelectionItemView)super.getView(position, parent);
      boolean checked;
      if(position == this.checkedPosition) {
         checked = true;
      } else {
         checked = false;
      }

      itemView.setChecked(checked);
      return itemView;
   }

}
