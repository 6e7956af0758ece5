/*
 * Plays a recorded Picture stretched to fill its bounds. setBounds derives a scale factor for each
 * axis from the bounds size and the picture's own size. draw then clips to the bounds, moves the
 * origin to their top-left corner, applies that scale and replays the picture, optionally through
 * an alpha layer.
 */
package app.picture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.PictureDrawable;
import android.util.Log;

public final class ScalablePictureDrawable extends PictureDrawable {
    public int alpha;
    public float scaleX;
    public float scaleY;

    static {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }

    public ScalablePictureDrawable(Picture picture) {
        super(picture);
    }

    @Override
    public final void draw(Canvas canvas) {
        long t = System.currentTimeMillis();
        Picture picture = getPicture();
        if (picture != null) {
            Rect bounds = getBounds();
            if (canvas != null) {
                // Any alpha other than 255 is drawn through an offscreen layer, so the whole
                // picture fades as one. Either kind of save is undone by the single restore below.
                if (alpha != 255) {
                    canvas.saveLayerAlpha(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), alpha);
                } else {
                    canvas.save();
                }
                canvas.clipRect(bounds);
                canvas.translate(bounds.left, bounds.top);
                // Scaling happens after the translate, so the picture's origin stays pinned to the
                // bounds' top-left corner.
                canvas.scale(scaleX, scaleY, 0, 0);
                canvas.drawPicture(picture);
                canvas.restore();
            }
        }
        if (Log.isLoggable("d", Log.VERBOSE)) {
            Log.v("d", "Drawing " + hashCode() + " complete in " + (System.currentTimeMillis() - t) + " ms.");
        }
    }

    @Override
    public final int getAlpha() {
        return alpha;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        Picture picture = getPicture();
        // Example: bounds from 0 to 300 wide over a 100-wide picture give scaleX 3.0. Unlike draw,
        // this method needs getPicture to be non-null.
        scaleX = (float) (right - left) / (float) picture.getWidth();
        scaleY = (float) (bottom - top) / (float) picture.getHeight();
        super.setBounds(left, top, right, bottom);
    }
}
