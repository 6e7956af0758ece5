/*
 * A non-clickable row showing a key and a value. The setters only store fields, and
 * setupClickState copies them into the two text views, so changes show only after the next bind. A
 * zero colour or size leaves the layout's own value in place.
 */
package ui.thinklist;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.elvalia.croppylib.R;

public final class KeyValueItemView extends PushOperationItem {
   public int keyTextColor = 0;
   public String key;
   public int valueTextColor = 0;
   public float valueTextSize = 0.0F;
   public boolean valueTextBold = false;
   public String value;

   public KeyValueItemView(Context context, String key, String value) {
      // Passes id 0, so every key-value row shares that view id.
      super(context, 0);
      this.key = key;
      this.value = value;
   }

   public int getLayout() {
      return R.layout.th_thinklist_item_view_text_key_value;
   }

   /**
    * isItemClickable returns false for this class, so the super call adds no click listener or
    * ripple.
    */
   public final void setupClickState() {
      super.setupClickState();
      TextView textView = (TextView)this.findViewById(R.id.th_tv_list_item_text_key);
      textView.setText(this.key);
      // Because 0 means unset, a fully transparent colour whose value is 0 cannot be applied.
      if(this.keyTextColor != 0) {
         textView.setTextColor(this.keyTextColor);
      }

      textView = (TextView)this.findViewById(R.id.th_tv_list_item_text_value);
      textView.setText(this.value);
      if(this.valueTextColor != 0) {
         textView.setTextColor(this.valueTextColor);
      }

      // 0 keeps the layout's size. The unit matches
      // setValueTextSizeInDip.
      if(this.valueTextSize != 0.0F) {
         textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.valueTextSize);
      }

      // Setting the flag back to false does not undo bold on a view
      // already bound.
      if(this.valueTextBold) {
         // Keeps the current typeface family and adds the bold style.
         textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
         return;
      }

   }

   public void setKey(String key) {
      this.key = key;
   }

   public void setKeyTextColor(int color) {
      this.keyTextColor = color;
   }

   public void setValue(String value) {
      this.value = value;
   }

   public void setValueTextBold(boolean bold) {
      this.valueTextBold = bold;
   }

   public void setValueTextColor(int color) {
      this.valueTextColor = color;
   }

   public void setValueTextSizeInDip(float size) {
      this.valueTextSize = size;
   }
}
