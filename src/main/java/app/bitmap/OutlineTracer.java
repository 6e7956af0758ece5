/*
 * Turns the visible region of a bitmap into a Path along its border. traceOutline visits pixels in
 * row order, and from each unvisited edge pixel found by isEdgePixel it walks from neighbour to
 * neighbour along other edge pixels. Each walk is added as its own subpath. A shared visited grid
 * keeps any pixel in at most one walk.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;

import app.log2.Logger;

public final class OutlineTracer {
    static {
        String tag = Logger.TAG;
    }

    public static Path traceOutline(Bitmap bitmap) {
        boolean found = false;
        // Indexed [y][x], matching the loops.
        boolean[][] visited = new boolean[bitmap.getHeight()][bitmap.getWidth()];
        Path finalPath = new Path();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.alpha(bitmap.getPixel(x, y)) == 0 || !isEdgePixel(bitmap, x, y) || visited[y][x]) {
                    continue;
                }
                // A walk starts only from a visible, unvisited edge pixel; pixels already claimed
                // by earlier walks are skipped.
                Path p = new Path();
                final int w = bitmap.getWidth();
                final int h = bitmap.getHeight();
                final int[][] d = { // offsets of the eight neighbouring pixels, tried in this order
                        {-1,  0}, {-1,  1}, {0,  1}, {1,  1},
                        {1, 0}, {1, -1}, {0, -1}, {-1, -1}
                };
                int x0 = x, y0 = y;
                p.moveTo(x, y);
                visited[y][x] = true;
                // follow unvisited edge pixels until no neighbour is left or the start is reached again
                for (;;) {
                    found = false;
                    // Takes the first neighbour, in offset order, that is inside the bitmap,
                    // visible, an edge pixel and unvisited, and draws a line to it in pixel
                    // coordinates. An isolated visible pixel finds none, so its subpath is just a
                    // moveTo.
                    for (int i = 0; i < 8; i++) {
                        int xi = x0 + d[i][0];
                        int yi = y0 + d[i][1];
                        if (0 <= xi && 0 <= yi && xi < w && yi < h) {
                            if (Color.alpha(bitmap.getPixel(xi, yi)) != 0) {
                                if (isEdgePixel(bitmap, xi, yi)) {
                                    if (!visited[yi][xi]) {
                                        found = true;
                                        x0 = xi;
                                        y0 = yi;
                                        p.lineTo(x0, y0);
                                        visited[y0][x0] = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    boolean completedLoop = x0 == x && y0 == y;
                    if (!found || completedLoop) {
                        break;
                    }
                }
                finalPath.addPath(p);
            }
        }

        return finalPath;
    }

    /**
     * A pixel is an edge when any of its four direct neighbours inside the bitmap is fully
     * transparent. Neighbours outside the bitmap do not count, so a visible pixel at x = 0 with
     * opaque neighbours to the right, above and below is not an edge.
     */
    public static boolean isEdgePixel(Bitmap bitmap, int x, int y) {
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        if (0 < x && Color.alpha(bitmap.getPixel(x - 1, y)) == 0) return true;
        if (w - 1 > x && Color.alpha(bitmap.getPixel(x + 1, y)) == 0) return true;
        if (0 < y && Color.alpha(bitmap.getPixel(x, y - 1)) == 0) return true;
        if (h - 1 > y && Color.alpha(bitmap.getPixel(x, y + 1)) == 0) return true;
        return false;
    }

}
