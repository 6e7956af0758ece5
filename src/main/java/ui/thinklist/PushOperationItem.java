/*
 * Base class for list rows. The constructor inflates the layout named by the subclass into this
 * vertical LinearLayout and looks up the child views shared by the row layouts. setupClickState,
 * called by the adapters on each bind, gives clickable rows a click listener and a ripple
 * background. The icon, comment and red dot setters make those views visible, and the divider is
 * created lazily on the UI queue. Position and extra data are values set by the caller, with plain
 * accessors.
 */
package ui.thinklist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.elvalia.croppylib.R;

import db.CodedClickListener;

public abstract class PushOperationItem extends LinearLayout {
   public static final int NONE = 0;
   public View contentView;
   public final ImageView iconView;
   public final TextView commentView;
   public final View redDotView;
   public PushOperationItem.OnItemClickListener itemClickListener = null;
   public int position;
   public Object extraData;
   public View divider;

   public PushOperationItem(Context context, int id) {
      super(context);
      this.setOrientation(LinearLayout.VERTICAL);
      // getLayout runs here, before the subclass's field initializers and constructor body, so
      // implementations must not rely on subclass instance fields.
      LayoutInflater.from(context).inflate(this.getLayout(), this);
      this.setId(id);
      this.iconView = (ImageView)this.findViewById(R.id.iv_list_item_icon);
      // iconView and commentView are used without null checks below, so any layout whose row calls
      // setIcon or setComment must contain them.
      this.commentView = (TextView)this.findViewById(R.id.th_tv_list_item_comment);
      // May be null when a layout has no red dot view; setRedDot checks for that.
      this.redDotView = this.findViewById(R.id.v_red_dot);
      AppCompatTextView remarkTextView = (AppCompatTextView)this.findViewById(R.id.tv_remark);
   }

   public abstract int getLayout();

   public void setupClickState() {
      if(this.isItemClickable()) {
         this.setOnClickListener(new CodedClickListener(this, 11));
         this.setBackgroundResource(R.drawable.th_bg_ripple_select);
         return;
      }
   }

   public boolean isItemClickable() {
      boolean clickable;
      // KeyValueItemView is the only type reported as not clickable; every other row gets the
      // listener and the ripple.
      if(!(this instanceof KeyValueItemView)) {
         clickable = true;
      } else {
         clickable = false;
      }

      return clickable;
   }

   public Object getExtraData() {
      return this.extraData;
   }

   public int getPosition() {
      return this.position;
   }

   public void setComment(CharSequence comment) {
      this.commentView.setText(comment);
      this.commentView.setVisibility(View.VISIBLE);
   }

   public void setDividerVisible(final boolean visible) {
      // Posting defers the change to the view's message queue, so visibility is not yet updated
      // when this method returns. Several calls run in call order, and the last one wins.
      this.post(() -> {
         if (visible) {
            // Made on first show and kept; as the last child of this vertical row it sits below
            // the inflated content.
            if (this.divider == null) {
               this.divider = new View(this.getContext());
               this.divider.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.th_list_divider));
               int margin = this.getResources().getDimensionPixelSize(R.dimen.th_list_divider_margin);
               LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                       this.getResources().getDimensionPixelSize(R.dimen.th_list_divider_height));
               params.setMargins(margin, 0, margin, 0);
               this.divider.setLayoutParams(params);
               this.addView(this.divider);
            }
            this.divider.setVisibility(View.VISIBLE);
         } else if (this.divider != null) {
            // Hiding uses GONE so the divider takes no height; if no divider exists yet, there is
            // nothing to hide.
            this.divider.setVisibility(View.GONE);
         }
      });
   }

   public void setExtraData(Object extraData) {
      this.extraData = extraData;
   }

   public void setIcon(int resId) {
      this.iconView.setImageResource(resId);
      // Setting an icon always shows it.
      this.iconView.setVisibility(View.VISIBLE);
   }

   public void setIcon(Drawable drawable) {
      this.iconView.setImageDrawable(drawable);
      this.iconView.setVisibility(View.VISIBLE);
   }

   public void setIconColorFilter(int color) {
      this.iconView.setColorFilter(color);
   }

   public void setPosition(int position) {
      this.position = position;
   }

   public void setRedDot(boolean show) {
      if(show) {
         if(this.redDotView != null) {
            this.redDotView.setVisibility(View.VISIBLE);
            return;
         }
      } else if(this.redDotView != null) {
         this.redDotView.setVisibility(View.GONE);
         return;
      }
   }

   public void setThinkItemClickListener(PushOperationItem.OnItemClickListener listener) {
      this.itemClickListener = listener;
   }

   public interface OnItemClickListener {
      void onItemClick(int first, int second);
   }
}
