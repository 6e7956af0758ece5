package app.filter;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adjustdata.AdjustItemData;
import gpufilter.BrightnessFilter;
import gpufilter.ContrastFilter;
import gpufilter.FilterProgram;
import gpufilter.HighlightShadowFilter;
import gpufilter.HueFilter;
import gpufilter.SaturationFilter;
import gpufilter.SharpenFilter;
import gpufilter.VignetteFilter;
import gpufilter.WarmthFilter;

public final class FilterFactory {
    @Nullable
    public static FilterProgram createFilter(@NonNull AdjustItemData item) {
        // Maps an adjust item's type to a GPU filter program; types are matched case-sensitively.
        switch (item.type) {
            case "Brightness":
                return new BrightnessFilter(item.value);
            case "Contrast":
                return new ContrastFilter(item.value);
            case "Warmth":
                // Warmth gets a fixed second argument of 1.0 alongside the item value.
                return new WarmthFilter(item.value, 1.0F);
            case "Saturation":
                return new SaturationFilter(item.value);
            case "Hue":
                return new HueFilter(item.value);
            case "Highlight":
            // Highlight and Shadow both get a default HighlightShadowFilter, and the item value is
            // not passed.
            case "Shadow":
                return new HighlightShadowFilter();
            case "Sharpen":
                return new SharpenFilter(item.value);
            case "Vignette":
                // Vignette ignores the item value and starts from fixed arguments, including a
                // centre point of (0.5, 0.5).
                return new VignetteFilter(new PointF(0.5F, 0.5F), new float[]{0.0F, 0.0F, 0.0F}, 0.0F, 1.0F);
            default:
                break;
        }
        // Any unmatched type, such as an unknown string, yields null, so callers must check.
        return null;
    }
}
