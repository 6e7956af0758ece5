/*
 * Works on bitmaps as pixel grids keyed on alpha. trimTransparent crops to the box of
 * non-transparent pixels and also records that box in the shared bounds field. toRedSilhouette and
 * boostContrast recolour a copy, and fitToSize scales into a fixed canvas.
 * computeColorsAndDilation averages the opaque colour and builds a white band around the subject.
 * Every method is static and leaves its input's pixels unchanged.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Pair;

public final class BitmapAnalyzer {
    /**
     * Overwritten by each trimTransparent call that reaches the crop, with the same array it
     * returns, ordered {left, right, top, bottom}; the early returns leave it as it was.
     */
    public static int[] bounds = new int[4];
    public static final int RED_HIGHLIGHT = Color.parseColor("#FFB25B");

    /**
     * Finds the first and last columns and rows holding a pixel with non-zero alpha and crops to
     * them, returning the raw box with the cropped bitmap. A zero-sized bitmap or a failed copy
     * returns all-zero bounds with the input itself.
     */
    public static Pair<int[], Bitmap> trimTransparent(Bitmap bitmap) {
        int[] outBounds = new int[4];
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= 0 || h <= 0) {
            return new Pair<>(outBounds, bitmap);
        }
        // Scanning reads this mutable ARGB_8888 copy, while the crop is taken from the input.
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (copy == null) {
            return new Pair<>(outBounds, bitmap);
        }
        boolean found = false;
        // Left edge: columns from 0 upward; the inner break sets found, and the outer loop
        // condition then ends the scan at the first column with any visible pixel.
        for (int i = 0; i < w && !found; i++) {
            for (int j = 0; j < h; j++) {
                if (Color.alpha(copy.getPixel(i, j)) != 0) {
                    found = true;
                    outBounds[0] = i;
                    break;
                }
            }
        }
        found = false;
        // The right and bottom scans run down to index 1, so an entry stays 0 when nothing is
        // found there.
        for (int i = w - 1; i > 0 && !found; i--) {
            for (int j = 0; j < h; j++) {
                if (Color.alpha(copy.getPixel(i, j)) != 0) {
                    found = true;
                    outBounds[1] = i;
                    break;
                }
            }
        }
        found = false;
        for (int i = 0; i < h && !found; i++) {
            for (int j = 0; j < w; j++) {
                if (Color.alpha(copy.getPixel(j, i)) != 0) {
                    found = true;
                    outBounds[2] = i;
                    break;
                }
            }
        }
        found = false;
        for (int i = h - 1; i > 0 && !found; i--) {
            for (int j = 0; j < w; j++) {
                if (Color.alpha(copy.getPixel(j, i)) != 0) {
                    found = true;
                    outBounds[3] = i;
                    break;
                }
            }
        }

        // Example: a 10x10 bitmap visible in columns 2 to 5 and rows 3 to 7 gives {2, 5, 3, 7}, so
        // width = 3 and height = 4.
        int left = outBounds[0], top = outBounds[2], right = outBounds[1], bottom = outBounds[3];
        int width = right - left;
        int height = bottom - top;
        // A non-positive span, as with a fully transparent bitmap where all bounds stay 0, falls
        // back to the whole width or height from offset 0.
        left = width > 0 ? left : 0;
        top = height > 0 ? top : 0;
        width = width > 0 ? width : bitmap.getWidth();
        height = height > 0 ? height : bitmap.getHeight();

        // No matrix and no filtering, so this is a plain sub-rectangle of the input.
        final Bitmap trimmed = Bitmap.createBitmap(bitmap, left, top, width, height, null, false);
        bounds = outBounds;
        return new Pair<>(outBounds, trimmed);
    }

    /**
     * Keeps each pixel's alpha and sets its colour to pure red on a mutable ARGB_8888 copy, so the
     * result is a red silhouette that keeps the original partial transparency.
     */
    public static Bitmap toRedSilhouette(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                int pixel = bitmap.getPixel(i, j);
                int alpha = Color.alpha(pixel);

                int red = Color.red(Color.RED);
                int green = Color.green(Color.RED);
                int blue = Color.blue(Color.RED);
                pixel = Color.argb(alpha, red, green, blue);
                bitmap.setPixel(i, j, pixel);
            }
        }
        return bitmap;
    }

    /**
     * Redraws a mutable copy onto itself through a ColorMatrix filter; if any step throws, it
     * returns toRedSilhouette of the input instead.
     */
    public static Bitmap boostContrast(Bitmap bitmap) {
        Bitmap modifiedBitmap;
        modifiedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888,true);
        try {
            Canvas c = new Canvas(modifiedBitmap);

            Paint p = new Paint();
            float[] mat = new float[] {
                    255f,0f,0f,255f,255f,
                    0f,0f,0f,0f,0f,
                    0f,0f,0f,0f,0f,
                    0f,0f,0f,1f,0f,
            };

            ColorMatrix cMatrix = new ColorMatrix(mat);

            p.setColorFilter(new ColorMatrixColorFilter(cMatrix));

            // The copy is both the canvas target and the drawn source, so its own pixels pass
            // through the filter.
            c.drawBitmap(modifiedBitmap, 0, 0, p);

        } catch(Exception e) {
            modifiedBitmap = toRedSilhouette(bitmap);
        }
        return modifiedBitmap;
    }

    /**
     * Scales the source uniformly so its width fills sizeX and centres it vertically in a new
     * sizeX by sizeY bitmap, leaving uncovered area transparent. Example: 200x100 into 400x400
     * gives ratio 2, a drawn height of 200 and deltaY 100. A taller source gives a negative deltaY
     * and is cut equally at top and bottom.
     */
    public static Bitmap fitToSize(Bitmap source, int sizeX, int sizeY) {
        Bitmap result = Bitmap.createBitmap(sizeX, sizeY, Bitmap.Config.ARGB_8888);
        float sourceX = source.getWidth();
        float sourceY = source.getHeight();

        Canvas canvas = new Canvas(result);
        float ratioTargetSource = ((float) sizeX) / sourceX;

        float expectedHeight = ratioTargetSource * sourceY;
        float deltaY = (((float) sizeY) - expectedHeight)/2f;

        Matrix matrix = new Matrix();
        matrix.postTranslate(0f, deltaY);
        // preScale makes scaling apply before the translation, so deltaY stays in target pixels
        // and is not itself scaled.
        matrix.preScale(ratioTargetSource, ratioTargetSource);

        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(source, matrix, paint);
        return result;
    }
    /** The subject colours of the latest computeColorsAndDilation call: its average opaque colour. */
    public static int[] colors = new int[0];

    /**
     * The subject's average opaque colour, and a bitmap of the band around it: white where the
     * opaque area grown by 10 px reaches but the subject itself does not.
     */
    public static Pair<int[], Bitmap> computeColorsAndDilation(Bitmap bitmap) {
        final int radius = 10;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The sums are long, so adding up to 255 per pixel over a large bitmap cannot overflow.
        long r = 0, g = 0, b = 0, count = 0;
        boolean[] opaque = new boolean[w * h];
        for (int i = 0; i < pixels.length; i++) {
            if (Color.alpha(pixels[i]) != 0) {
                opaque[i] = true;
                r += Color.red(pixels[i]);
                g += Color.green(pixels[i]);
                b += Color.blue(pixels[i]);
                count++;
            }
        }
        // Integer division truncates: two opaque pixels with red 100 and 201 give red 150. The
        // colour is fully opaque, and the array is empty when no pixel is visible.
        int[] result = count == 0 ? new int[0]
                : new int[] {Color.rgb((int) (r / count), (int) (g / count), (int) (b / count))};
        // Grown in two passes, along rows then along columns: a square of side 2 * radius + 1.
        boolean[] rows = new boolean[w * h];
        // Row pass: a pixel is marked when any opaque pixel lies within radius columns of it in
        // the same row.
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                for (int d = Math.max(0, x - radius); d <= Math.min(w - 1, x + radius); d++) {
                    if (opaque[y * w + d]) {
                        rows[y * w + x] = true;
                        break;
                    }
                }
            }
        }
        int[] band = new int[w * h];
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // Subject pixels stay 0, transparent, in the band, so the band is the grown area
                // minus the subject.
                if (opaque[y * w + x]) {
                    continue;
                }
                // Column pass: a non-opaque pixel turns white when any row-marked pixel lies
                // within radius rows above or below it.
                for (int d = Math.max(0, y - radius); d <= Math.min(h - 1, y + radius); d++) {
                    if (rows[d * w + x]) {
                        band[y * w + x] = Color.WHITE;
                        break;
                    }
                }
            }
        }
        // Pixels never set stay 0, so the band bitmap is transparent everywhere else.
        Bitmap edge = Bitmap.createBitmap(band, w, h, Bitmap.Config.ARGB_8888);
        return new Pair<>(result, edge);
    }
}
