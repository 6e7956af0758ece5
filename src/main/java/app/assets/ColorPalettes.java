/*
 * Holds static colour data only. The solid drawable lists are built anew on each call, while the
 * gradient list is a single shared field that its user fills.
 */
package app.assets;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The colour tables that the pickers share: the palette of the text colours, solid backgrounds
 * and brush colours, and the gradient table (each row an angle, then two or more colours) that
 * GradientBgAdapter turns into its drawables once. The text panel's colour swatches take entries
 * 0, 1, 5, 17, 24, 33 and 36 (EditorPanel): white, black, red, orange, green, cyan and blue.
 */
public final class ColorPalettes {
    /**
     * 48 entries in eight rows of six. Panels pick entries by index, so inserting or reordering
     * colours changes the colours they show.
     */
    public static final String[] TEXT_COLORS = {
            "#FFFFFF", "#000000", "#F5F5F5", "#D9D9D9", "#9E9E9E", "#F44336",
            "#FFCDD2", "#EF9A9A", "#E57373", "#616161", "#D32F2F", "#B71C1C",
            "#F8BBD0", "#F06292", "#E91E63", "#C2185B", "#E1BEE7", "#FF9800",
            "#9C27B0", "#7B1FA2", "#D1C4E9", "#9575CD", "#673AB7", "#3F51B5",
            "#4CAF50", "#64B5F6", "#FFF9C4", "#1976D2", "#B2EBF2", "#4DD0E1",
            "#81C784", "#009688", "#C8E6C9", "#00BCD4", "#BBDEFB", "#388E3C",
            "#2196F3", "#FFF176", "#FFEB3B", "#FBC02D", "#FFE0B2", "#FFB74D",
            "#BA68C8", "#F57C00", "#D7CCC8", "#A1887F", "#795548", "#5D4037"
    };

    /**
     * 27 rows, each here with exactly two colours; the angles used are 90, 45, 135, 180 and 270,
     * stored as strings like the colours.
     */
    public static final String[][] gradientColors = {
            {"90", "#FF9A9E", "#FAD0C4"}, {"90", "#A18CD1", "#FBC2EB"}, {"90", "#FAD0C4", "#FFD1FF"},
            {"90", "#FFECD2", "#FCB69F"}, {"90", "#FF9A9E", "#FECFEF"}, {"90", "#F6D365", "#FDA085"},
            {"90", "#FBC2EB", "#A6C1EE"}, {"90", "#FDCBF1", "#E6DEE9"}, {"90", "#A1C4FD", "#C2E9FB"},
            {"90", "#D4FC79", "#96E6A1"}, {"90", "#84FAB0", "#8FD3F4"}, {"90", "#CFD9DF", "#E2EBF0"},
            {"90", "#A6C0FE", "#F68084"}, {"90", "#FCCB90", "#D57EEB"}, {"90", "#E0C3FC", "#8EC5FC"},
            {"45", "#F093FB", "#F5576C"}, {"45", "#4FACFE", "#00F2FE"}, {"45", "#43E97B", "#38F9D7"},
            {"45", "#FA709A", "#FEE140"}, {"45", "#30CFD0", "#330867"}, {"45", "#667EEA", "#764BA2"},
            {"135", "#FF0844", "#FFB199"}, {"135", "#13547A", "#80D0C7"}, {"135", "#FF5858", "#F09819"},
            {"180", "#00C6FB", "#005BEA"}, {"180", "#F83600", "#F9D423"}, {"270", "#B721FF", "#21D4FD"}
    };

    /**
     * Built once by GradientBgAdapter from gradientColors and shared by every instance.
     */
    public static ArrayList<Drawable> gradientDrawables;

    /**
     * This method and getSolidColorDrawables both return a fresh list from getColorDrawables, so a
     * caller may change its list without affecting other callers.
     */
    public static List<Drawable> getSolidDrawables() {
        return getColorDrawables();
    }

    public static List<Drawable> getSolidColorDrawables() {
        return getColorDrawables();
    }

    /**
     * A new list of one ColorDrawable per palette colour, in palette order.
     */
    public static List<Drawable> getColorDrawables() {
        List<Drawable> drawables = new ArrayList<>(TEXT_COLORS.length);
        for (String color : TEXT_COLORS) {
            // Color.parseColor reads "#RRGGBB" as fully opaque and throws IllegalArgumentException
            // on a malformed entry, which fails the whole call.
            drawables.add(new ColorDrawable(Color.parseColor(color)));
        }
        return drawables;
    }
}
