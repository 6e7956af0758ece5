/*
 * Draws an endless two-colour checkerboard. The constructor paints one bitmap of 2x2 squares from
 * a Palette and installs it as a repeating shader, and draw fills the canvas with that paint.
 * setAlpha and setColorFilter both act on the same paint.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CheckerboardDrawable extends Drawable {

    public final Paint paint;

    public CheckerboardDrawable(final Palette palette) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Bitmap bitmap;
        {
            int tileSize = palette.tileSize;
            int color1 = palette.color1;
            int color2 = palette.color2;
            // The tile is two squares on a side; with the default 40 px squares it is 80x80.
            bitmap = Bitmap.createBitmap(tileSize * 2, tileSize * 2, Bitmap.Config.ARGB_8888);
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            final Canvas canvas = new Canvas(bitmap);
            final Rect square = new Rect(0, 0, tileSize, tileSize);
            // color1 fills the top-left and bottom-right squares and color2 the bottom-left and
            // top-right, as the offsets trace for square size t: (t,t), then (0,t), then (t,0).
            paint.setColor(color1);
            canvas.drawRect(square, paint);
            square.offset(tileSize, tileSize);
            canvas.drawRect(square, paint);
            paint.setColor(color2);
            square.offset(-tileSize, 0);
            canvas.drawRect(square, paint);
            square.offset(tileSize, -tileSize);
            canvas.drawRect(square, paint);
        }
        this.paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // drawPaint covers the whole canvas clip, not just the drawable's bounds.
        canvas.drawPaint(this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reports opaque whatever alpha has been set.
        return PixelFormat.OPAQUE;
    }

    public static final class Palette {
        public int tileSize = 40;
        public int color1 = 0xFFC2C2C2;
        public int color2 = 0xFFF3F3F3;
    }
}
