/*
 * Fixed list of twenty filter identifier strings, with "original" at index 0. Arrays.asList makes
 * the list fixed-size: elements can be replaced, but add and remove throw
 * UnsupportedOperationException.
 */
package app.filter;

import java.util.Arrays;
import java.util.List;

public final class FilterConstants {
    public static final List<String> filterNames = Arrays.asList(
        "original",
        "lookup",
        "gamma",
        "contrast",
        "posterize",
        "white_balance",
        "saturation",
        "sepia",
        "blend",
        "bilateral_blur",
        "vibrance",
        "bulge_distortion",
        "gaussian_blur",
        "pixelation",
        "zoom_blur",
        "toon",
        "sketch",
        "cga_colorspace",
        "fragment_shader",
        "shader"
    );
}
