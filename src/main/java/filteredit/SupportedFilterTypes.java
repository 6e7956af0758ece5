/*
 * Fixed set of filter type names. A lookup in it matches exact, case-sensitive strings only.
 */
package filteredit;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The filter types of the filter list (filter_info) that {@link FilterFactory#createFilter} can
 * build; items of any other type are left out of the list.
 */
public final class SupportedFilterTypes {

    /**
     * Wrapped as unmodifiable, so the set cannot gain or lose types at runtime; the HashSet copy
     * would also drop any repeated name.
     */
    public static final Set<String> SUPPORTED_TYPES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "original", "contrast", "gamma", "sepia", "pixelation", "posterize", "zoom_blur", "toon",
            "cga_colorspace", "sketch", "bulge_distortion", "gaussian_blur", "bilateral_blur", "vibrance",
            "saturation", "white_balance", "blend", "lookup", "shader", "fragment_shader")));

    /**
     * Never instantiated; only the static set is used.
     */
    private SupportedFilterTypes() {
    }
}
