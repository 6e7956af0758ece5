/*
 * Removes the background by flood fill. It averages the colour of the border pixels, seeds a
 * breadth-first fill from every border pixel close to that colour and spreads to the four
 * neighbours that are also close. It then clears every pixel reached to transparent and crops what
 * is left. A patch inside the subject that matches the edge colour stays opaque unless a chain of
 * close pixels joins it to the border.
 */
package cutout;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Pair;

import java.util.ArrayDeque;

import app.bitmap.BitmapAnalyzer;

/**
 * The on-device quick cut-out that CutoutActivity falls back to when the server's result does not
 * come in time (app.task.TaskRunnable2 kind 9): the background is what joins the picture's edges
 * in a colour close to theirs; it is made transparent and the subject left is cropped.
 */
public final class CutoutProcessor {
    /** Largest per-channel distance from the edge colour that still counts as background. */
    private static final int TOLERANCE = 40;

    private CutoutProcessor() {
    }

    /**
     * Returns the subject's bounds {left, right, top, bottom} in the picture and the subject cropped
     * to them, as BitmapAnalyzer.trimTransparent gives them (all-zero bounds: nothing was found).
     */
    public static Pair<int[], Bitmap> process(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int edge = averageEdgeColor(pixels, w, h);
        boolean[] background = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        // Top and bottom rows are seeded first, then the left and right columns; corners come up
        // twice, but seed skips pixels that are already marked.
        for (int x = 0; x < w; x++) {
            seed(pixels, background, queue, edge, x);
            seed(pixels, background, queue, edge, (h - 1) * w + x);
        }
        for (int y = 0; y < h; y++) {
            seed(pixels, background, queue, edge, y * w);
            seed(pixels, background, queue, edge, y * w + w - 1);
        }
        while (!queue.isEmpty()) {
            // The index maps back to x = i % w and y = i / w; with w 100, i 250 is x 50, y 2.
            int i = queue.poll();
            int x = i % w;
            int y = i / w;
            // The bounds checks keep neighbours inside the picture and stop a left or right step
            // from wrapping onto the next row.
            if (x > 0) seed(pixels, background, queue, edge, i - 1);
            if (x < w - 1) seed(pixels, background, queue, edge, i + 1);
            if (y > 0) seed(pixels, background, queue, edge, i - w);
            if (y < h - 1) seed(pixels, background, queue, edge, i + w);
        }
        for (int i = 0; i < pixels.length; i++) {
            if (background[i]) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        Bitmap cut = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cut.setPixels(pixels, 0, w, 0, 0, w, h);
        return BitmapAnalyzer.trimTransparent(cut);
    }

    private static void seed(int[] pixels, boolean[] background, ArrayDeque<Integer> queue, int edge, int i) {
        // Marking a pixel before queueing it means each pixel enters the queue at most once.
        if (!background[i] && close(pixels[i], edge)) {
            background[i] = true;
            queue.add(i);
        }
    }

    private static boolean close(int color, int edge) {
        // A fully transparent pixel always counts as background, whatever its RGB. Otherwise every
        // channel must be within TOLERANCE of the edge colour: edge (200,200,200) accepts
        // (240,160,200) but not (241,200,200).
        return Color.alpha(color) == 0
                || (Math.abs(Color.red(color) - Color.red(edge)) <= TOLERANCE
                && Math.abs(Color.green(color) - Color.green(edge)) <= TOLERANCE
                && Math.abs(Color.blue(color) - Color.blue(edge)) <= TOLERANCE);
    }

    private static int averageEdgeColor(int[] pixels, int w, int h) {
        // Longs keep the per-channel sums, up to 255 per border pixel, from overflowing on large
        // pictures.
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < w; x++) {
            for (int i : new int[] {x, (h - 1) * w + x}) {
                r += Color.red(pixels[i]);
                g += Color.green(pixels[i]);
                b += Color.blue(pixels[i]);
                n++;
            }
        }
        for (int y = 0; y < h; y++) {
            for (int i : new int[] {y * w, y * w + w - 1}) {
                r += Color.red(pixels[i]);
                g += Color.green(pixels[i]);
                b += Color.blue(pixels[i]);
                n++;
            }
        }
        // Alpha plays no part in the average, and integer division truncates each mean: a red sum
        // of 1003 over 4 pixels gives 250.
        return n == 0 ? Color.WHITE : Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }
}
