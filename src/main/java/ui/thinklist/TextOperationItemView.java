/*
 * A clickable row with a title plus an optional value, big icon, remark image and arrow. The title
 * is stored and written to its view on each setupClickState, and setTitleText also writes it at
 * once. The other setters update their views directly and make them visible.
 */
package ui.thinklist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvalia.croppylib.R;

public final class TextOperationItemView extends PushOperationItem {
   public final ImageView bigIconView;
   public String title;
   public final TextView titleView;
   public final TextView valueView;
   public final ImageView remarkView;
   public final ImageView arrowView;

   public TextOperationItemView(Context context, int id, String title) {
      // The super constructor inflates this class's layout, so the lookups below find their views.
      super(context, id);
      this.bigIconView = (ImageView)this.findViewById(R.id.iv_list_item_big_icon);
      this.title = title;
      this.titleView = (TextView)this.findViewById(R.id.th_tv_list_item_text);
      this.valueView = (TextView)this.findViewById(R.id.th_tv_list_item_value);
      this.remarkView = (ImageView)this.findViewById(R.id.iv_remark);
      this.arrowView = (ImageView)this.findViewById(R.id.iv_arrow);
   }

   public int getLayout() {
      return R.layout.th_thinklist_item_view_text_operation;
   }

   public final void setupClickState() {
      // This is not a KeyValueItemView, so the super call adds the click listener and the ripple
      // background.
      super.setupClickState();
      this.titleView.setText(this.title);
   }

   public void setArrowVisibility(boolean visible) {
      int visibility;
      if(visible) {
         // 0 is View.VISIBLE and 8 is View.GONE, so a hidden arrow takes no space.
         visibility = 0;
      } else {
         visibility = 8;
      }

      this.arrowView.setVisibility(visibility);
   }

   public void setBigIcon(int resId) {
      this.bigIconView.setImageResource(resId);
      this.bigIconView.setVisibility(View.VISIBLE);
   }

   public void setBigIcon(Drawable drawable) {
      this.bigIconView.setImageDrawable(drawable);
      this.bigIconView.setVisibility(View.VISIBLE);
   }

   /**
    * Tints only the big icon; the small icon is tinted through setIconColorFilter.
    */
   public void setBigIconFilter(int color) {
      this.bigIconView.setColorFilter(color);
   }

   public void setRemarkImageView(int resId) {
      this.remarkView.setImageResource(resId);
      this.remarkView.setVisibility(View.VISIBLE);
   }

   public void setTitleText(String title) {
      this.title = title;
      this.titleView.setText(title);
   }

   public void setValue(CharSequence value) {
      this.valueView.setText(value);
      this.valueView.setVisibility(View.VISIBLE);
   }

   public void setValueTextColor(int color) {
      this.valueView.setTextColor(color);
   }
}
