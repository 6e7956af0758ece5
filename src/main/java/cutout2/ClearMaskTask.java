/*
 * Rebuilds the cutout mask in a ThreadUtils background task and hands it back to the view.
 * doInBackground reads the view's viewSize, srcMaskBitmap, undoStack, brushPath and eraser state,
 * and composites them into a new ARGB_4444 bitmap. onSuccess then stores that bitmap as the view's
 * maskBitmap, sets the undo, redo and reset buttons from the two stacks, hides the loading modal
 * and redraws. The task reads the view's fields directly, so it sees them as they are when the
 * background work runs.
 */
package cutout2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.components.cutout.view.CutoutDrawView;

public final class ClearMaskTask extends ThreadUtils.SimpleTask<Bitmap> {
   /**
    * The view whose mask state is read in the background and written back in onSuccess.
    */
   public final CutoutDrawView view;
   public ClearMaskTask(CutoutDrawView view) {
      this.view = view;
   }

   @NonNull
   @Override
   public Bitmap doInBackground()
           throws Throwable {
      CutoutDrawView.LOG.debug("startClearTask thread name = " + Thread.currentThread().getName());

      Bitmap bitmap;
      // If the view has not reported a size yet, return an empty bitmap at the view's current size
      // (at least 1x1) rather than compositing onto a zero-sized canvas.
      if (view.viewSize[0] <= 0 || view.viewSize[1] <= 0) {
         bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                 Bitmap.Config.ARGB_4444);
      } else {
         bitmap = Bitmap.createBitmap(view.viewSize[0], view.viewSize[1], Bitmap.Config.ARGB_4444);
         Canvas canvas = new Canvas(bitmap);

         // Everything is drawn into one offscreen layer, so the strokes and the eraser path blend
         // inside it before restoreToCount merges the result into the bitmap.
         int saveCount = canvas.saveLayer(0, 0, view.getWidth(), view.getHeight(), null, 0x1f);
         if (view.srcMaskBitmap != null && !view.srcMaskBitmap.isRecycled()) {
            // The source mask is centered in the view. With a view 1080 wide and a mask 800 wide,
            // it is drawn at x = (1080 - 800) / 2 = 140. A null or recycled mask is skipped.
            canvas.drawBitmap(view.srcMaskBitmap, (view.getWidth() - view.srcMaskBitmap.getWidth()) / 2f,
                    (view.getHeight() - view.srcMaskBitmap.getHeight()) / 2f, null);
         }

         // Each entry's first element holds the stroke path and its paint
         for (Pair pair : view.undoStack) {
            // Entries whose first element is null draw nothing here.
            if (pair.first != null) {
               // A copy of the stored paint is recolored white, so the paint kept in the undo
               // entry keeps its own color while the stroke keeps its width and style.
               Paint paint = new Paint((Paint) ((Pair) pair.first).second);
               paint.setColor(Color.WHITE);
               canvas.drawPath((Path) ((Pair) pair.first).first, paint);
            }
         }

         // The stroke still in progress is drawn the same way, in white, using a copy of
         // brushPaint.
         Paint redoPaint = new Paint(view.brushPaint);
         redoPaint.setColor(Color.WHITE);
         canvas.drawPath(view.brushPath, redoPaint);
         // The eraser path is drawn last with its paint unchanged, so it applies on top of every
         // stroke drawn before it.
         canvas.drawPath(view.eraserPath, view.eraserPaint);
         canvas.restoreToCount(saveCount);

         CutoutDrawView.LOG.debug("startClearTask currentMaskBitmap index = " + bitmap);
      }

      return bitmap;
   }

   @Override
   public void onSuccess(Bitmap result) {
      view.maskBitmap = result;
      // Undo and reset are enabled only while the undo stack holds entries. Redo follows the redo
      // stack.
      view.undoButton.setEnabled(!view.undoStack.isEmpty());
      view.redoButton.setEnabled(!view.redoStack.isEmpty());
      view.resetButton.setEnabled(!view.undoStack.isEmpty());

      view.loadingModal.setVisibility(View.INVISIBLE);
      view.invalidate();
   }
}
