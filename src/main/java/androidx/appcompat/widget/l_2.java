/*
 * Two unrelated static helpers. An int guard throws NullPointerException on 0. A reader returns
 * the bundled gradient presets as a UTF-8 JSON string, using the shared app context.
 */
package androidx.appcompat.widget;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.log2.AppContextHolder;
import app.log2.Logger;

/**
 * The program's own shared helpers that the shrinker moved here (not an AppCompat class).
 */
public final class l_2 {
    /**
     * The null check of an enum value that the shrinker turned into an int (its ordinal plus one):
     * 0 stands for null, which the original code did not allow.
     */
    public static void e(int value) {
        // Any nonzero value passes, negative values included.
        if (value == 0) {
            throw new NullPointerException();
        }
    }

    /** The gradient background presets that ship with the app (a JSON list of GradientBackground). */
    public static final String GRADIENT_ASSET = "background/gradient_background.json";

    /**
     * The gradient background presets as JSON, read from the app's assets; "[]" (no presets) when
     * the file cannot be read.
     */
    public static String Y() {
        // AppContextHolder.appContext must be set before the first call. Try-with-resources closes
        // the asset stream on both the success and the failure path.
        try (InputStream in = AppContextHolder.appContext.getAssets().open(GRADIENT_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // The asset is read in 8 KB chunks until read returns -1, so a file of any size is
            // copied whole before decoding.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.forClass(l_2.class).error("Read " + GRADIENT_ASSET + " failed", e);
            return "[]";
        }
    }
}
