/*
 * Keeps the source bitmap and radius in public fields. prepare() caches a quarter-size ARGB_8888
 * copy, which blur() reuses on every later call until prepare() runs again, so a new source needs
 * a new prepare(). blur() reads the cached copy into an int array, runs boxBlur four times between
 * two arrays, and scales the result back up to the source's size.
 */
package com.welvelix.photoeditor.main.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap for the blur tool and the blurred backgrounds. Set bitmap and radius, call
 * prepare(), then blur() for a new blurred bitmap of the source's size. The blur is a two-pass
 * box blur over the ARGB pixels, run twice, which comes close to a Gaussian blur of that radius;
 * both policies compute it the same way here.
 */
public final class EasyBlur {
    public enum BlurPolicy {
        RS_BLUR,
        FAST_BLUR
    }

    public final Context context;
    public Bitmap bitmap;
    public int radius = 10;
    public BlurPolicy policy = BlurPolicy.RS_BLUR;
    /**
     * The source scaled down by prepare(); blurring at a quarter of the size keeps large photos
     * fast, and blur() scales the result back up.
     */
    public Bitmap prepared;

    public EasyBlur(Context context) {
        this.context = context;
    }

    public static EasyBlur with(Context context) {
        return new EasyBlur(context);
    }

    public void prepare() {
        if (bitmap == null) {
            prepared = null;
            return;
        }
        // Integer division by 4, with a floor of 1 px: a 1001x3 source becomes 250x1.
        int width = Math.max(1, bitmap.getWidth() / 4);
        int height = Math.max(1, bitmap.getHeight() / 4);
        // The copy is ARGB_8888 whatever the source's config, so the pixels that blur() reads have
        // the 8-bit channels that boxBlur unpacks.
        prepared = Bitmap.createScaledBitmap(bitmap, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Null without a source bitmap; the source itself for a radius of 0 or less.
     */
    public Bitmap blur() {
        if (bitmap == null) {
            return null;
        }
        if (radius <= 0) {
            return bitmap;
        }
        if (prepared == null) {
            prepare();
        }
        int width = prepared.getWidth();
        int height = prepared.getHeight();
        // The radius is given for the full-size picture; the prepared copy is a quarter of it.
        int r = Math.max(1, radius / 4);
        // With radius 10, r is 2 and each pass averages 5 pixels; any radius from 1 to 7 gives r =
        // 1. The two arrays swap roles on each call.
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        prepared.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each boxBlur call also transposes, so a pair of calls blurs rows and then the former
        // columns and leaves the image upright; after the second pass the result is back in pixels
        // for createBitmap.
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, buffer, width, height, r);
            boxBlur(buffer, pixels, height, width, r);
        }
        Bitmap small = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /**
     * Averages each row over a window of 2r+1 pixels (edges repeat) and writes row y as column y
     * of dst, so two calls blur both directions and restore the orientation.
     */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int r) {
        // Channel sums stay at most 255 × (2r + 1), well within int range.
        int window = 2 * r + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, red = 0, g = 0, b = 0;
            // The first window, for x = 0, reaches r pixels to the left, clamped to the row's
            // first pixel: with r = 2 it sums pixels 0, 0, 0, 1 and 2.
            for (int i = -r; i <= r; i++) {
                int p = src[row + Math.min(Math.max(i, 0), width - 1)];
                // The unsigned shift keeps alpha in 0..255; a signed shift would make opaque
                // pixels negative.
                a += p >>> 24;
                red += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int x = 0; x < width; x++) {
                // The average is truncated. The window then slides by one pixel: it adds pixel
                // x+r+1, clamped to the last pixel, and drops pixel x-r, clamped to the first.
                dst[x * height + y] = (a / window) << 24 | (red / window) << 16 | (g / window) << 8 | (b / window);
                int in = src[row + Math.min(x + r + 1, width - 1)];
                int out = src[row + Math.max(x - r, 0)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }
}
