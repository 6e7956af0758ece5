/*
 * Adds a fixed gap before every list item except the one at adapter position 0, and paints a
 * rectangle in each gap. getItemOffsets reserves the gap above items when orientation is 0, or
 * left of items when it is 1. onDraw fills that same area for each on-screen child, reading the
 * same spacing, paint and orientation fields.
 */
package app.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   public final int spacing;
   @NonNull
   public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
   // 0: vertical list (space above items), 1: horizontal list (space left of items)
   public int orientation = 0;

   public SpacingItemDecoration(int spacing) {
      super();
      // The paint is transparent, so the drawn rectangles leave the gap showing whatever lies
      // behind the list.
      this.paint.setColor(Color.TRANSPARENT);
      this.spacing = spacing;
      this.orientation = 0;
   }

   @Override
   public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      // With spacing 16 and orientation 0, position 0 gets no offset and position 3 gets
      // outRect.top = 16; any orientation other than 0 or 1 adds nothing.
      if (parent.getChildAdapterPosition(view) != 0) {
         int orientation = this.orientation;
         if (orientation == 0) {
            outRect.top = this.spacing;
         } else if (orientation == 1) {
            outRect.left = this.spacing;
         }
      }
   }

   @Override
   public final void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      super.onDraw(c, parent, state);
      int count = parent.getChildCount();

      for (int i = 0; i < count; ++i) {
         View child = parent.getChildAt(i);
         if (parent.getChildAdapterPosition(child) != 0) {
            Paint paint = this.paint;
            int spacing = this.spacing;
            int orientation = this.orientation;
            if (orientation == 0) {
               int top = child.getTop();
               // The rectangle spans the child's width and the spacing pixels just above it; a
               // child with top 200 and spacing 16 is filled from y 184 to 200.
               c.drawRect((float)child.getLeft(), (float)(top - spacing), (float)child.getRight(), (float)child.getTop(), paint);
            } else if (orientation == 1) {
               int left = child.getLeft();
               c.drawRect((float)(left - spacing), (float)child.getTop(), (float)child.getLeft(), (float)child.getBottom(), paint);
            }
         }
      }
   }
}
