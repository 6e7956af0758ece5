/*
 * Blurs ARGB pixels one row at a time with a running per-channel sum over a sliding window.
 */
package app.image2;

/**
 * Horizontal box blur with a fixed radius of 8 (window of 17 pixels per channel).
 * The result for each source row is written as a column of the output, so the
 * output is transposed.
 */
public final class StackBlur {

    /**
     * Needs width of at least 1 and src of width*height pixels; dst needs the same length, since
     * pixel x of row y lands at y + x*height.
     */
    public static void blur(int width, int height, int[] src, int[] dst) {
        int lastX = width - 1;
        // Lookup for sum/17: the largest channel sum is 255*17 = 4335, and 256*17 = 4352 entries
        // cover it.
        int[] divide = new int[4352];
        for (int i = 0; i < 4352; i++) {
            divide[i] = i / 17;
        }
        int rowStart = 0;
        for (int y = 0; y < height; y++) {

            int sumAlpha = 0;
            int sumRed = 0;
            int sumGreen = 0;
            int sumBlue = 0;

            for (int i = -8; i <= 8; i++) {
                // Edge pixels repeat: for x = 0 the window -8..8 counts pixel 0 nine times plus
                // pixels 1..8.
                int pixel = src[(i < 0 ? 0 : Math.min(i, lastX)) + rowStart];
                sumAlpha += pixel >> 24 & 0xFF;
                sumRed += pixel >> 16 & 0xFF;
                sumGreen += pixel >> 8 & 0xFF;
                sumBlue += pixel & 0xFF;
            }

            int offset = y;
            for (int x = 0; x < width; x++) {
                dst[offset] = divide[sumAlpha] << 24 | divide[sumRed] << 16 | divide[sumGreen] << 8 | divide[sumBlue];

                // Moves the window from x-8..x+8 to x-7..x+9 by adding pixel x+9 and removing
                // pixel x-8, both clamped to the row.
                int right = x + 9;
                if (right > lastX) {
                    right = lastX;
                }
                int left = x - 8;
                if (left < 0) {
                    left = 0;
                }

                int rightPixel = src[right + rowStart];
                int leftPixel = src[left + rowStart];
                sumAlpha += (rightPixel >> 24 & 0xFF) - (leftPixel >> 24 & 0xFF);
                // The subtraction runs before the shift; the difference is a multiple of 65536, so
                // shifting it is exact even when negative.
                sumRed += (rightPixel & 0xFF0000) - (0xFF0000 & leftPixel) >> 16;
                sumGreen += (rightPixel & 0xFF00) - (0xFF00 & leftPixel) >> 8;
                sumBlue += (rightPixel & 0xFF) - (leftPixel & 0xFF);
                offset += height;
            }
            rowStart += width;
        }
    }
}
