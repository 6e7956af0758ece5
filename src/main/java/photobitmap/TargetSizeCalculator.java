/*
 * Computes decode dimensions from a photo's width and height and the limits in a SizeSpec. It then
 * shrinks the result by 0.75 unless high picture quality is set, and by a further 0.75 on legacy
 * SDKs. The results are also written into the spec's targetWidth and targetHeight, so a spec
 * reused across calls holds the last result.
 */
package photobitmap;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.welvelix.photoeditor.main.hd.configs.PictureQualityType;

import app.image.io.StorageVersion;

import app.log2.AppContextHolder;

import app.global.BackgroundPrefs;

import sizing.SizeSpec;

public final class TargetSizeCalculator {
    public final SizeSpec limits;

    public TargetSizeCalculator(SizeSpec sizeSpec) {
        this.limits = sizeSpec;
    }

    @NonNull
    public final int[] computeTargetSize(int maxWidth, int maxHeight) {
        SizeSpec spec = this.limits;
        // With no spec, the raw screen size is returned and the quality and SDK factors are not
        // applied.
        if (spec == null) {
            return new int[]{ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()};
        }
        int limitHeight = spec.limitHeight;
        int limitWidth = spec.limitWidth;
        // An unknown (zero) photo dimension falls back to the full limits.
        if (maxWidth == 0 || maxHeight == 0) {
            spec.targetWidth = limitWidth;
            spec.targetHeight = limitHeight;
        } else if (maxWidth > limitWidth || maxHeight > limitHeight) {
            spec.fitWithinLimits(maxWidth, maxHeight);
            // If fitting yields a zero side, the full limits are used instead.
            if (spec.targetWidth == 0 || spec.targetHeight == 0) {
                spec.targetWidth = limitWidth;
                spec.targetHeight = limitHeight;
            }
        } else {
            // A photo already within both limits keeps its own size.
            spec.targetWidth = maxWidth;
            spec.targetHeight = maxHeight;
        }
        // Shrink the target unless high picture quality is selected
        float scale = 1.0f;
        if (!BackgroundPrefs.getPictureQuality(AppContextHolder.context).equalsIgnoreCase(PictureQualityType.HIGH.name())) {
            scale = 0.75f;
        }
        if (StorageVersion.isLegacySdk()) {
            scale *= 0.75f;
        }
        // The int casts truncate, so each side can lose up to one pixel.
        spec.targetWidth = (int) (spec.targetWidth * scale);
        spec.targetHeight = (int) (spec.targetHeight * scale);
        return new int[]{spec.targetWidth, spec.targetHeight};
    }
}
