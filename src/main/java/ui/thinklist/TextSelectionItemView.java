/*
 * A selectable row with a title and a check mark. The adapter toggles the mark, and the title is
 * rewritten from the stored field on each bind.
 */
package ui.thinklist;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvalia.croppylib.R;

public final class TextSelectionItemView extends PushOperationItem {
   public final ImageView checkedView;
   public String title;
   public final TextView titleView;

   public TextSelectionItemView(Context context, int id, String title) {
      super(context, id);
      this.title = title;
      this.titleView = (TextView)this.findViewById(R.id.th_tv_list_item_text);
      this.checkedView = (ImageView)this.findViewById(R.id.th_iv_checked);
      // The default tint for the check mark, which setCheckColorFilter replaces.
      this.checkedView.setColorFilter(-6382439);
   }

   public int getLayout() {
      return R.layout.th_thinklist_item_view_text_selection;
   }

   public final void setupClickState() {
      super.setupClickState();
      this.titleView.setText(this.title);
      this.setBackgroundResource(R.drawable.th_bg_ripple_select);
   }

   public void setCheckColorFilter(int color) {
      this.checkedView.setColorFilter(color);
   }

   public void setChecked(boolean checked) {
      int visibility;
      if(checked) {
         visibility = 0;
      } else {
         // 4 is View.INVISIBLE, which keeps the mark's space, so the title does not shift when the
         // check moves between rows.
         visibility = 4;
      }

      this.checkedView.setVisibility(visibility);
   }

   public void setTitleText(String title) {
      this.title = title;
      this.titleView.setText(title);
   }
}
