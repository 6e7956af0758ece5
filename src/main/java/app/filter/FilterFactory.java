/*
 * Turns one adjust item into a GPUImage filter chosen by its label. Where the filter takes a
 * strength, the item's displayValue is passed as that strength.
 */
package app.filter;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adjust.AdjustItemData;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

public final class FilterFactory {
    @Nullable
    public static GPUImageFilter createFilter(@NonNull AdjustItemData item) {
        // Labels must match exactly, including case. An unknown label returns null, so callers
        // must handle it, and a null label throws NullPointerException from the String switch.
        switch (item.label) {
            case "Brightness":
                return new GPUImageBrightnessFilter(item.displayValue);
            case "Contrast":
                return new GPUImageContrastFilter(item.displayValue);
            case "Warmth":
                // Warmth maps to white balance, with displayValue as the temperature and the tint
                // fixed at 1.0.
                return new GPUImageWhiteBalanceFilter(item.displayValue, 1.0F);
            case "Saturation":
                return new GPUImageSaturationFilter(item.displayValue);
            case "Hue":
                return new GPUImageHueFilter(item.displayValue);
            case "Highlight":
            case "Shadow":
                // Highlight and Shadow both get a highlight-shadow filter built with library
                // defaults, and displayValue is not applied here.
                return new GPUImageHighlightShadowFilter();
            case "Sharpen":
                return new GPUImageSharpenFilter(item.displayValue);
            case "Vignette":
                // Vignette ignores displayValue and uses a black vignette centered at 0.5, 0.5
                // that runs from 0 to 1.
                return new GPUImageVignetteFilter(new PointF(0.5F, 0.5F), new float[]{0.0F, 0.0F, 0.0F}, 0.0F, 1.0F);
            default:
                break;
        }
        return null;
    }
}
