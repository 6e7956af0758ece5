/*
 * Builds GPUImage filters from a FilterItemInfo description and links each built filter to a
 * slider. createFilter picks a filter class from the item's type string and seeds its parameters
 * with each adjust entry's best value through getAdjustValue; for lookup filters it also decodes
 * the table image from a raw resource or a file. FilterAdjustBinder then checks the filter's
 * runtime class to choose one Adjuster, which turns a 0..100 slider progress into setter calls on
 * that same filter instance. bindAdjustView prepares the slider from the item's first adjust
 * entry, progressToValue maps a progress back onto an entry's min..max range, and canAdjust
 * reports whether the pair can be adjusted at all.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.photoeditor.components.adjust.view.SeekBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterAdjustInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;
import com.warkiz.tickseekbar.TickSeekBar;



import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageThresholdEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTransformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.assets.PathHelper;

/**
 * Holds only static entry points and the nested binder class, with no instance state, so its
 * methods can be called in any order and from any caller that has an item.
 */
public final class FilterFactory {

    /**
     * Builds a new filter on every call, choosing the class from the item's type. Adjustable
     * parameters come from getAdjustValue, so a filter starts at its entry's best value rather
     * than at a slider position; a contrast item without a contrast entry, for example, starts at
     * 2.0. The context is read only by the local lookup branch, to open a raw resource.
     */
    @NonNull
    public static GPUImageFilter createFilter(Context context, @NonNull FilterItemInfo filterInfo) {
        GPUImageFilter filter;

        // Matching uses the exact, case-sensitive type string.
        switch (filterInfo.getType()) {
            // "original" and any unrecognised type share this branch, so the method never returns
            // null. A misspelt type string quietly yields a plain GPUImageFilter.
            case "original":
            default: {
                filter = new GPUImageFilter();
                break;
            }
            case "contrast": {
                filter = new GPUImageContrastFilter(getAdjustValue(filterInfo, "contrast", 2.0f));
                break;
            }
            case "gamma": {
                filter = new GPUImageGammaFilter(getAdjustValue(filterInfo, "gamma", 2.0f));
                break;
            }
            case "sepia": {
                filter = new GPUImageSepiaToneFilter(getAdjustValue(filterInfo, "intensity", 1.0f));
                break;
            }
            case "pixelation": {
                // The pixel size is applied through the setter after construction rather than as a
                // constructor argument; without a pixel entry it is 1.0.
                GPUImagePixelationFilter pixelation = new GPUImagePixelationFilter();
                pixelation.setPixel(getAdjustValue(filterInfo, "pixel", 1.0f));
                filter = pixelation;
                break;
            }
            case "posterize": {
                // The cast truncates toward zero, so a best value of 7.9 gives 7 colour levels;
                // with no color_levels entry the default 10 is used.
                filter = new GPUImagePosterizeFilter((int) getAdjustValue(filterInfo, "color_levels", 10f));
                break;
            }
            // Zoom blur, toon, CGA colourspace and sketch read nothing from the item and are built
            // with the library's own defaults.
            case "zoom_blur": {
                filter = new GPUImageZoomBlurFilter();
                break;
            }
            case "toon": {
                filter = new GPUImageToonFilter();
                break;
            }
            case "cga_colorspace": {
                filter = new GPUImageCGAColorspaceFilter();
                break;
            }
            case "sketch": {
                filter = new GPUImageSketchFilter();
                break;
            }
            case "bulge_distortion": {
                // Radius and scale come from separate entries, each with its own default, while
                // the centre is fixed at (0.5, 0.5), the middle of the normalized texture.
                filter = new GPUImageBulgeDistortionFilter(getAdjustValue(filterInfo, "radius", 0.25f),
                        getAdjustValue(filterInfo, "scale", 0.5f),
                        new PointF(0.5f, 0.5f));
                break;
            }
            case "gaussian_blur": {
                filter = new GPUImageGaussianBlurFilter(getAdjustValue(filterInfo, "blur_size", 1.0f));
                break;
            }
            case "bilateral_blur": {
                filter = new GPUImageBilateralBlurFilter(getAdjustValue(filterInfo, "distance_normalization_factor", 8.0f));
                break;
            }
            case "vibrance": {
                filter = new GPUImageVibranceFilter(getAdjustValue(filterInfo, "vibrance", 0.0f));
                break;
            }
            case "saturation": {
                filter = new GPUImageSaturationFilter(getAdjustValue(filterInfo, "saturation", 1.0f));
                break;
            }
            case "white_balance": {
                // Only the temperature is read from the item; the second argument, the tint, is
                // fixed at 0.
                filter = new GPUImageWhiteBalanceFilter(getAdjustValue(filterInfo, "temperature", 5000.0f), 0.0f);
                break;
            }
            case "blend": {
                // The item's fragment shader combines the image with a second input, and that
                // input is a 100 by 100 bitmap filled with dark gray rather than anything taken
                // from the item.
                GPUImageTwoInputFilter filterBase = new GPUImageTwoInputFilter(filterInfo.getFragmentShader());
                filter = filterBase;
                final Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.DKGRAY);
                filterBase.setBitmap(bitmap);
                break;
            }
            case "lookup": {
                // With no intensity entry the lookup starts at 0.
                final float intensity =
                        getAdjustValue(filterInfo, "intensity", 0.0f);
                final GPUImageLookupFilter filterBase = new GPUImageLookupFilter(intensity);
                filter = filterBase;
                Bitmap bitmap = null;

                // Local items name a bundled raw resource by their id; other items read a file
                // whose location PathHelper derives from the same id.
                if (filterInfo.isLocal()) {
                    int lookupRes;
                    switch (filterInfo.getId()) {
                        case "LOOKUP_AMATORKA":
                            lookupRes = R.raw.lookup_amatorka;
                            break;
                        case "LOOKUP_BS01":
                            lookupRes = R.raw.lookup_bs01;
                            break;
                        case "LOOKUP_BS02":
                            lookupRes = R.raw.lookup_bs02;
                            break;
                        case "LOOKUP_BS03":
                            lookupRes = R.raw.lookup_bs03;
                            break;
                        case "LOOKUP_BS04":
                            lookupRes = R.raw.lookup_bs04;
                            break;
                        case "LOOKUP_BS05":
                            lookupRes = R.raw.lookup_bs05;
                            break;
                        case "LOOKUP_BS06":
                            lookupRes = R.raw.lookup_bs06;
                            break;
                        case "LOOKUP_BS07":
                            lookupRes = R.raw.lookup_bs07;
                            break;
                        case "LOOKUP_BS08":
                            lookupRes = R.raw.lookup_bs08;
                            break;
                        case "LOOKUP_BS09":
                            lookupRes = R.raw.lookup_bs09;
                            break;
                        case "LOOKUP_FD1":
                            lookupRes = R.raw.lookup_fd01;
                            break;
                        case "LOOKUP_FD2":
                            lookupRes = R.raw.lookup_fd02;
                            break;
                        case "LOOKUP_FD3":
                            lookupRes = R.raw.lookup_fd03;
                            break;
                        case "LOOKUP_FD4":
                            lookupRes = R.raw.lookup_fd04;
                            break;
                        case "LOOKUP_FD5":
                            lookupRes = R.raw.lookup_fd05;
                            break;
                        // An id that is not listed falls back to the first BS table, so a local
                        // item always resolves to some resource.
                        default:
                            lookupRes = R.raw.lookup_bs01;
                            break;
                    }
                    // try-with-resources closes the stream once decoding ends. Any exception from
                    // opening or decoding is printed and swallowed, which leaves bitmap null.
                    try (final InputStream inputStream = context.getResources().openRawResource(lookupRes)) {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    final File imageFile = PathHelper.getFilterImageFile(filterInfo.getId());
                    // A missing or unreadable file throws inside the try and is printed, which
                    // likewise leaves bitmap null.
                    try (final InputStream inputStream = new FileInputStream(imageFile)) {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This line runs on both paths and after a caught failure too, so the lookup
                // filter receives whatever bitmap was decoded, possibly null.
                filterBase.setBitmap(bitmap);
                break;
            }
            case "shader": {
                // Both the vertex and the fragment shader are taken from the item as given.
                filter = new GPUImageFilter(filterInfo.getVertexShader(), filterInfo.getFragmentShader());
                break;
            }
            case "fragment_shader": {
                // Supplies a pass-through vertex shader that copies the position and the texture
                // coordinate unchanged, so only the fragment stage comes from the item.
                filter = new GPUImageFilter("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                        filterInfo.getFragmentShader());
                break;
            }
        }
        return filter;
    }

    /**
     * Looks up the entry of the given type through FilterInfoUtils and returns its best value, not
     * its minimum or maximum; a null result falls back to defaultValue. For example, a gamma item
     * whose list lacks a gamma entry gets 2.0 from createFilter.
     */
    public static float getAdjustValue(@Nullable FilterItemInfo filterInfo,
                                       @NonNull String adjustType, float defaultValue) {
        FilterAdjustInfo contrastAdjust = FilterInfoUtils.findAdjustInfo(filterInfo, adjustType);
        return contrastAdjust != null ? contrastAdjust.getBest() : defaultValue;
    }

    /**
     * Pairs one filter with its item and picks a single Adjuster once, in the constructor; the
     * final field keeps that choice for the binder's whole life. The adjuster classes are
     * non-static inner classes, so each one belongs to the binder that created it.
     */
    public static final class FilterAdjustBinder {

        /**
         * Null when the filter's class matches no branch, as with the plain GPUImageFilter that
         * the original, shader and fragment_shader types produce; every public method of the
         * binder checks it before use.
         */
        @Nullable
        public final Adjuster<?> adjuster;

        /**
         * Tests the filter's runtime class in a fixed order and stops at the first match. Order
         * matters because instanceof also matches subclasses: GPUImageEmbossFilter is tested
         * before GPUImage3x3ConvolutionFilter, which comes before
         * GPUImage3x3TextureSamplingFilter, and moving a parent class above one of its subclasses
         * would send that subclass to the parent's adjuster. The item is handed to the adjuster
         * unchanged and may be null.
         */
        public FilterAdjustBinder(GPUImageFilter filter, @Nullable FilterItemInfo info) {
            if (filter instanceof GPUImageSharpenFilter) {
                adjuster = new ExposureAdjuster((GPUImageSharpenFilter) filter, info);
            } else if (filter instanceof GPUImageSepiaToneFilter) {
                adjuster = new SepiaAdjuster((GPUImageSepiaToneFilter) filter, info);
            } else if (filter instanceof GPUImageContrastFilter) {
                adjuster = new ContrastAdjuster((GPUImageContrastFilter) filter, info);
            } else if (filter instanceof GPUImageGammaFilter) {
                adjuster = new GammaAdjuster((GPUImageGammaFilter) filter, info);
            } else if (filter instanceof GPUImageBrightnessFilter) {
                adjuster = new BrightnessAdjuster((GPUImageBrightnessFilter) filter, info);
            } else if (filter instanceof GPUImageSobelEdgeDetectionFilter) {
                adjuster = new GroupStrengthAdjuster((GPUImageSobelEdgeDetectionFilter) filter, info);
            } else if (filter instanceof GPUImageThresholdEdgeDetectionFilter) {
                adjuster = new GroupStrengthShadowAdjuster((GPUImageThresholdEdgeDetectionFilter) filter, info);
            } else if (filter instanceof GPUImageEmbossFilter) {
                adjuster = new LevelAdjuster((GPUImageEmbossFilter) filter, info);
            } else if (filter instanceof GPUImage3x3ConvolutionFilter) {
                adjuster = new EdgeDetectAdjuster((GPUImage3x3ConvolutionFilter) filter, info);
            } else if (filter instanceof GPUImage3x3TextureSamplingFilter) {
                adjuster = new SharpnessAdjuster((GPUImage3x3TextureSamplingFilter) filter, info);
            } else if (filter instanceof GPUImageHueFilter) {
                adjuster = new HueAdjuster((GPUImageHueFilter) filter, info);
            } else if (filter instanceof GPUImagePosterizeFilter) {
                adjuster = new PosterizeAdjuster((GPUImagePosterizeFilter) filter, info);
            } else if (filter instanceof GPUImagePixelationFilter) {
                adjuster = new PixelationAdjuster((GPUImagePixelationFilter) filter, info);
            } else if (filter instanceof GPUImageSaturationFilter) {
                adjuster = new SaturationAdjuster((GPUImageSaturationFilter) filter, info);
            } else if (filter instanceof GPUImageExposureFilter) {
                adjuster = new ShiftAdjuster((GPUImageExposureFilter) filter, info);
            } else if (filter instanceof GPUImageHighlightShadowFilter) {
                adjuster = new DualRangeAdjuster((GPUImageHighlightShadowFilter) filter, info);
            } else if (filter instanceof GPUImageMonochromeFilter) {
                adjuster = new UnitRangeAdjuster((GPUImageMonochromeFilter) filter, info);
            } else if (filter instanceof GPUImageOpacityFilter) {
                adjuster = new SimpleUnitAdjuster((GPUImageOpacityFilter) filter, info);
            } else if (filter instanceof GPUImageRGBFilter) {
                adjuster = new FractionAdjuster((GPUImageRGBFilter) filter, info);
            } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                adjuster = new TemperatureAdjuster((GPUImageWhiteBalanceFilter) filter, info);
            } else if (filter instanceof GPUImageVignetteFilter) {
                adjuster = new FadeAdjuster((GPUImageVignetteFilter) filter, info);
            } else if (filter instanceof GPUImageLuminanceThresholdFilter) {
                adjuster = new AlphaAdjuster((GPUImageLuminanceThresholdFilter) filter, info);
            } else if (filter instanceof GPUImageMixBlendFilter) {
                adjuster = new CurveAdjuster((GPUImageMixBlendFilter) filter, info);
            } else if (filter instanceof GPUImageGaussianBlurFilter) {
                adjuster = new BlurSizeAdjuster((GPUImageGaussianBlurFilter) filter, info);
            } else if (filter instanceof GPUImageCrosshatchFilter) {
                adjuster = new GrainAdjuster((GPUImageCrosshatchFilter) filter, info);
            } else if (filter instanceof GPUImageBulgeDistortionFilter) {
                adjuster = new BulgeAdjuster((GPUImageBulgeDistortionFilter) filter, info);
            } else if (filter instanceof GPUImageGlassSphereFilter) {
                adjuster = new ToneAdjuster((GPUImageGlassSphereFilter) filter, info);
            } else if (filter instanceof GPUImageHazeFilter) {
                adjuster = new ColorBalanceAdjuster((GPUImageHazeFilter) filter, info);
            } else if (filter instanceof GPUImageSphereRefractionFilter) {
                adjuster = new MixAdjuster((GPUImageSphereRefractionFilter) filter, info);
            } else if (filter instanceof GPUImageSwirlFilter) {
                adjuster = new ScaleRangeAdjuster((GPUImageSwirlFilter) filter, info);
            } else if (filter instanceof GPUImageColorBalanceFilter) {
                adjuster = new RgbAdjuster((GPUImageColorBalanceFilter) filter, info);
            } else if (filter instanceof GPUImageLevelsFilter) {
                adjuster = new BoostAdjuster((GPUImageLevelsFilter) filter, info);
            } else if (filter instanceof GPUImageBilateralBlurFilter) {
                adjuster = new BilateralAdjuster((GPUImageBilateralBlurFilter) filter, info);
            } else if (filter instanceof GPUImageTransformFilter) {
                adjuster = new RotationAdjuster((GPUImageTransformFilter) filter, info);
            } else if (filter instanceof GPUImageSolarizeFilter) {
                adjuster = new SoftnessAdjuster((GPUImageSolarizeFilter) filter, info);
            } else if (filter instanceof GPUImageVibranceFilter) {
                adjuster = new VibranceAdjuster((GPUImageVibranceFilter) filter, info);
            } else if (filter instanceof GPUImageLookupFilter) {
                // Lookup filters built by createFilter end up here, so their slider range comes
                // from the item's intensity entry.
                adjuster = new IntensityAdjuster((GPUImageLookupFilter) filter, info);
            } else {
                // Filters with no branch, such as zoom blur or a plain GPUImageFilter, leave the
                // binder without an adjuster, and canAdjust then returns false.
                adjuster = null;
            }
        }

        /**
         * Sets up the panel and the slider from the adjuster's item. Nothing happens when there is
         * no adjuster or no item, and the panel's visibility is then left as it was. A view that
         * is neither slider type still has its panel shown when entries exist.
         */
        public final void bindAdjustView(@NonNull ViewGroup viewGroup, @NonNull View bindedView) {
            if (adjuster != null) {
                final FilterItemInfo filterItemInfo = adjuster.info;
                if (filterItemInfo != null) {
                    List<FilterAdjustInfo> adjustInfos = filterItemInfo.getAdjustInfoList();
                    if (adjustInfos.isEmpty()) {
                        // With no entries the panel is hidden and progress 0 is applied: adjusters
                        // that read entries find none and change nothing, while fixed-range
                        // adjusters move to their low end, for example brightness to -1.
                        viewGroup.setVisibility(View.GONE);
                        adjuster.applyProgress(0);
                    } else {
                        viewGroup.setVisibility(View.VISIBLE);
                        // Only index 0 is read, so an item with several entries drives the slider
                        // from its first one.
                        FilterAdjustInfo adjustInfo = adjustInfos.get(0);
                        if (bindedView instanceof SeekBarView) {
                            SeekBarView seekBarView = ((SeekBarView) bindedView);
                            // The SeekBarView is forced onto a 0..100 scale to match the progress
                            // that applyProgress and progressToValue expect.
                            seekBarView.setMinProgress(0);
                            seekBarView.setMaxProgress(100);

                            // Halves the best value's place on the 0..100 bar, as the bar doubles
                            // what it is given. With min 0, max 10 and best 5 this gives
                            // 5 / 10 * 100 / 2 = 25, shown at 50.
                            float normalBest = (adjustInfo.getBest() - adjustInfo.getMinimum())
                                    / (adjustInfo.getMaximum() - adjustInfo.getMinimum())
                                    * 100.0f / 2f;

                            seekBarView.setProgress((int) normalBest);
                        } else if (bindedView instanceof TickSeekBar) {
                            TickSeekBar seekBar = (TickSeekBar) bindedView;
                            // The TickSeekBar also uses 0..100 but receives the full position with
                            // no halving; min 0, max 2 and best 1 give 50.
                            seekBar.setMin(0f);
                            seekBar.setMax(100f);

                            final float minimum = adjustInfo.getMinimum();
                            final float maximum = adjustInfo.getMaximum();
                            final float best = adjustInfo.getBest();

                            // Equal bounds would divide by zero, and the finite check also skips
                            // NaN or infinite results; in those cases setProgress is not called,
                            // so the bar keeps its previous position.
                            if (maximum != minimum) {
                                float normalBest = (best - minimum) / (maximum - minimum) * 100.0f;
                                if (!Float.isNaN(normalBest) && !Float.isInfinite(normalBest)) {
                                    seekBar.setProgress(normalBest);
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Maps a 0..100 progress linearly onto the range of the adjuster's own entry; min -1, max
         * 1 and progress 25 give -1 + 0.25 * 2 = -0.5. It returns 0 when there is no adjuster, no
         * item or no entry for the key. BulgeAdjuster and the other adjusters that do not override
         * getAdjustKey look up the base key rather than a named one such as radius. Progress is
         * not clamped, so 150 extrapolates past max.
         */
        public final float progressToValue(int progress) {
            if (adjuster != null) {
                final FilterAdjustInfo adjustInfo =
                        adjuster.findAdjustInfo(adjuster.getAdjustKey());
                if (adjustInfo != null) {
                    final float min = adjustInfo.getMinimum();
                    final float max = adjustInfo.getMaximum();
                    return min + (progress / 100f) * (max - min);
                }
            }
            return 0.0f;
        }

        /**
         * True only when an adjuster exists, it holds an item, and that item allows adjusting. The
         * entry list is not checked, so an adjustable item with no entries still returns true.
         */
        public final boolean canAdjust() {
            return adjuster != null && adjuster.info != null && adjuster.info.isCanAdjust();
        }

        /**
         * Base class for every adjuster: it holds the filter to change and the item whose entries
         * supply ranges. Subclasses either read min and max from the entry named by getAdjustKey
         * or use a fixed range written in code and ignore the item.
         */
        public abstract class Adjuster<T extends GPUImageFilter> {

            /**
             * The same instance the binder was built with; applyProgress changes it in place
             * through its setters rather than creating a new filter.
             */
            public final T filter;

            /**
             * May be null, in which case findAdjustInfo returns null and the adjusters that read
             * entries do nothing.
             */
            @Nullable
            public final FilterItemInfo info;

            public Adjuster(T filter, @Nullable FilterItemInfo info) {
                this.filter = filter;
                this.info = info;
            }

            /**
             * A linear scan that returns the first entry whose type equals the key, so a duplicate
             * type later in the list is never used. Returns null for a null item or when nothing
             * matches. Calling equals on adjustType keeps an entry with a null type from throwing.
             */
            @Nullable
            public final FilterAdjustInfo findAdjustInfo(@NonNull String adjustType) {
                if (info == null) {
                    return null;
                }
                final List<FilterAdjustInfo> adjustInfoList = info.getAdjustInfoList();
                for (FilterAdjustInfo adjustInfo : adjustInfoList) {
                    if (adjustType.equals(adjustInfo.getType())) {
                        return adjustInfo;
                    }
                }
                return null;
            }

            /**
             * The default key for adjusters with a fixed range. Subclasses override it with the
             * entry type they read, and progressToValue uses it to find the range.
             */
            @NonNull
            public String getAdjustKey() {
                return "";
            }

            /**
             * A linear blend from fromValue at progress 0 to toValue at progress 100; -4 to 4 at
             * progress 25 gives -4 + 8 * 25 / 100 = -2. Values outside 0..100 are not clamped and
             * extrapolate beyond the ends.
             */
            public static float interpolate(float fromValue, float toValue, int progress) {
                return fromValue + ((toValue - fromValue) * progress / 100f);
            }

            /**
             * Takes a slider position on the 0..100 scale and pushes the derived value into the
             * filter. Each call overwrites the earlier setting rather than adding to it.
             */
            public abstract void applyProgress(int progress);
        }

        /**
         * Maps progress onto a fixed range of -4..4 and sends it to the sharpen filter's
         * sharpness, ignoring the item; progress 50 gives 0 and 75 gives 2.
         */
        public final class ExposureAdjuster extends Adjuster<GPUImageSharpenFilter> {

            public ExposureAdjuster(GPUImageSharpenFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float exposure = interpolate(-4.0f, 4.0f, progress);
                filter.setSharpness(exposure);
            }
        }

        /**
         * Reads its range from the intensity entry; with no such entry applyProgress leaves the
         * filter untouched. Every adjuster that overrides getAdjustKey uses this same guard.
         */
        public final class SepiaAdjuster extends Adjuster<GPUImageSepiaToneFilter> {

            public SepiaAdjuster(GPUImageSepiaToneFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            @NonNull
            public final String getAdjustKey() {
                return "intensity";
            }

            @Override
            public final void applyProgress(int progress) {
                final FilterAdjustInfo adjustInfo = findAdjustInfo(getAdjustKey());
                if (adjustInfo != null) {
                    final float intensity = interpolate(adjustInfo.getMinimum(),
                            adjustInfo.getMaximum(), progress);
                    filter.setIntensity(intensity);
                }
            }
        }

        /**
         * Uses the contrast entry's range. createFilter read its starting best value from the same
         * entry, so one entry sets both the start and the slider range; progress 0 gives the
         * entry's minimum.
         */
        public final class ContrastAdjuster extends Adjuster<GPUImageContrastFilter> {

            public ContrastAdjuster(GPUImageContrastFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            @NonNull
            public final String getAdjustKey() {
                return "contrast";
            }

            @Override
            public final void applyProgress(int progress) {
                final FilterAdjustInfo adjustInfo = findAdjustInfo(getAdjustKey());
                if (adjustInfo != null) {
                    final float contrast = interpolate(adjustInfo.getMinimum(),
                            adjustInfo.getMaximum(), progress);
                    filter.setContrast(contrast);
                }
            }
        }

        /**
         * Same scheme on the gamma entry: min 0, max 3 and progress 40 give 1.2.
         */
        public final class GammaAdjuster extends Adjuster<GPUImageGammaFilter> {

            public GammaAdjuster(GPUImageGammaFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            @NonNull
            public final String getAdjustKey() {
                return "gamma";
            }

            @Override
            public final void applyProgress(int progress) {
                final FilterAdjustInfo adjustInfo = findAdjustInfo(getAdjustKey());
                if (adjustInfo != null) {
                    final float gamma = interpolate(adjustInfo.getMinimum(),
                            adjustInfo.getMaximum(), progress);
                    filter.setGamma(gamma);
                }
            }
        }

        /**
         * Fixed range of -1..1, independent of the item; progress 50 gives 0.
         */
        public final class BrightnessAdjuster extends Adjuster<GPUImageBrightnessFilter> {

            public BrightnessAdjuster(GPUImageBrightnessFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float brightness = interpolate(-1f, 1f, progress);
                filter.setBrightness(brightness);
            }
        }

        /**
         * Fixed 0..5 line size for the Sobel edge filter; progress 20 gives 1.
         */
        public final class GroupStrengthAdjuster extends Adjuster<GPUImageSobelEdgeDetectionFilter> {

            public GroupStrengthAdjuster(GPUImageSobelEdgeDetectionFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float strength = interpolate(0f, 5f, progress);
                filter.setLineSize(strength);
            }
        }

        /**
         * Same 0..5 line size, but the threshold is reset to 0.9 on every call, so any threshold
         * set elsewhere is overwritten whenever the slider moves.
         */
        public final class GroupStrengthShadowAdjuster extends Adjuster<GPUImageThresholdEdgeDetectionFilter> {

            public GroupStrengthShadowAdjuster(GPUImageThresholdEdgeDetectionFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float strength = interpolate(0f, 5f, progress);
                filter.setLineSize(strength);
                filter.setThreshold(0.9f);
            }
        }

        /**
         * Fixed 0..4 emboss intensity; progress 25 gives 1.
         */
        public final class LevelAdjuster extends Adjuster<GPUImageEmbossFilter> {

            public LevelAdjuster(GPUImageEmbossFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float level = interpolate(0f, 4f, progress);
                filter.setIntensity(level);
            }
        }

        /**
         * Replaces whatever kernel the filter held with a new nine-value array on each call.
         */
        public final class EdgeDetectAdjuster extends Adjuster<GPUImage3x3ConvolutionFilter> {

            public EdgeDetectAdjuster(GPUImage3x3ConvolutionFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                // Sobel kernel, independent of the progress
                float[] defaultConvKernel = {
                        -1f, 0f, 1f,
                        -2f, 0f, 2f,
                        -1f, 0f, 1f
                };
                filter.setConvolutionKernel(defaultConvKernel);
            }
        }

        /**
         * Catches the GPUImage3x3TextureSamplingFilter subclasses that no earlier branch matched
         * and maps progress to a 0..5 line size; progress 60 gives 3.
         */
        public final class SharpnessAdjuster extends Adjuster<GPUImage3x3TextureSamplingFilter> {

            public SharpnessAdjuster(GPUImage3x3TextureSamplingFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float sharpness = interpolate(0f, 5f, progress);
                filter.setLineSize(sharpness);
            }
        }

        /**
         * Fixed 0..360 hue; progress 50 gives 180, and the ends 0 and 100 give 0 and 360.
         */
        public final class HueAdjuster extends Adjuster<GPUImageHueFilter> {

            public HueAdjuster(GPUImageHueFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float hue = interpolate(0f, 360f, progress);
                filter.setHue(hue);
            }
        }

        public final class PosterizeAdjuster extends Adjuster<GPUImagePosterizeFilter> {

            public PosterizeAdjuster(GPUImagePosterizeFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            @NonNull
            public final String getAdjustKey() {
                return "color_levels";
            }

            @Override
            public final void applyProgress(int progress) {
                final FilterAdjustInfo adjustInfo = findAdjustInfo(getAdjustKey());
                if (adjustInfo != null) {
                    final float colorLevel = interpolate(adjustInfo.getMinimum(),
                            adjustInfo.getMaximum(), progress);
                    // The interpolated level is truncated to an int: min 2, max 20 and progress 50
                    // give 11.0, cast to 11, while progress 53 gives 11.54, also cast to 11.
                    filter.setColorLevels((int) colorLevel);
                }
            }
        }

        /**
         * Reads the pixel entry; unlike posterize, the value stays a float.
         */
        public final class PixelationAdjuster extends Adjuster<GPUImagePixelationFilter> {

            public PixelationAdjuster(GPUImagePixelationFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            @NonNull
            public final String getAdjustKey() {
                return "pixel";
            }

            @Override
            public final void applyProgress(int progress) {
                final FilterAdjustInfo adjustInfo = findAdjustInfo(getAdjustKey());
                if (adjustInfo != null) {
                    final float pixel = interpolate(adjustInfo.getMinimum(),
                            adjustInfo.getMaximum(), progress);
                    filter.setPixel(pixel);
                }
            }
        }

        /**
         * Reads the saturation entry; min 0, max 2 and progress 50 give 1.
         */
        public final class SaturationAdjuster extends Adjuster<GPUImageSaturationFilter> {

            public SaturationAdjuster(GPUImageSaturationFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            @NonNull
            public final String getAdjustKey() {
                return "saturation";
            }

            @Override
            public final void applyProgress(int progress) {
                final FilterAdjustInfo adjustInfo = findAdjustInfo(getAdjustKey());
                if (adjustInfo != null) {
                    final float saturation = interpolate(adjustInfo.getMinimum(),
                            adjustInfo.getMaximum(), progress);
                    filter.setSaturation(saturation);
                }
            }
        }

        /**
         * Fixed -10..10 exposure, so each progress step moves the exposure by 0.2 and progress 55
         * gives 1.
         */
        public final class ShiftAdjuster extends Adjuster<GPUImageExposureFilter> {

            public ShiftAdjuster(GPUImageExposureFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float shift = interpolate(-10f, 10f, progress);
                filter.setExposure(shift);
            }
        }

        /**
         * Shadows and highlights get the same 0..1 value from one progress, so progress 40 sets
         * both to 0.4 and they cannot be moved apart here.
         */
        public final class DualRangeAdjuster extends Adjuster<GPUImageHighlightShadowFilter> {

            public DualRangeAdjuster(GPUImageHighlightShadowFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float start = interpolate(0f, 1f, progress);
                filter.setShadows(start);
                final float end = interpolate(0f, 1f, progress);
                filter.setHighlights(end);
            }
        }

        /**
         * Fixed 0..1 monochrome intensity, independent of the item.
         */
        public final class UnitRangeAdjuster extends Adjuster<GPUImageMonochromeFilter> {

            public UnitRangeAdjuster(GPUImageMonochromeFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float amount = interpolate(0f, 1f, progress);
                filter.setIntensity(amount);
            }
        }

        /**
         * Fixed 0..1 opacity; progress 0 sets it to 0.
         */
        public final class SimpleUnitAdjuster extends Adjuster<GPUImageOpacityFilter> {

            public SimpleUnitAdjuster(GPUImageOpacityFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float amount = interpolate(0f, 1f, progress);
                filter.setOpacity(amount);
            }
        }

        /**
         * Only the red multiplier moves, over 0..1; green and blue keep whatever the filter
         * already held.
         */
        public final class FractionAdjuster extends Adjuster<GPUImageRGBFilter> {

            public FractionAdjuster(GPUImageRGBFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float fraction = interpolate(0f, 1f, progress);
                filter.setRed(fraction);
            }
        }

        /**
         * Reads the temperature entry; createFilter seeded the same filter with that entry's best
         * value, or with 5000 when the entry is missing.
         */
        public final class TemperatureAdjuster extends Adjuster<GPUImageWhiteBalanceFilter> {

            public TemperatureAdjuster(GPUImageWhiteBalanceFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            @NonNull
            public final String getAdjustKey() {
                return "temperature";
            }

            @Override
            public final void applyProgress(int progress) {
                final FilterAdjustInfo adjustInfo = findAdjustInfo(getAdjustKey());
                if (adjustInfo != null) {
                    final float temperature = interpolate(adjustInfo.getMinimum(),
                            adjustInfo.getMaximum(), progress);
                    filter.setTemperature(temperature);
                }
            }
        }

        /**
         * Moves only the vignette start over 0..1 and leaves the vignette end as it was.
         */
        public final class FadeAdjuster extends Adjuster<GPUImageVignetteFilter> {

            public FadeAdjuster(GPUImageVignetteFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float fade = interpolate(0f, 1f, progress);
                filter.setVignetteStart(fade);
            }
        }

        /**
         * Fixed 0..1 luminance threshold.
         */
        public final class AlphaAdjuster extends Adjuster<GPUImageLuminanceThresholdFilter> {

            public AlphaAdjuster(GPUImageLuminanceThresholdFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float alpha = interpolate(0f, 1f, progress);
                filter.setThreshold(alpha);
            }
        }

        /**
         * Fixed 0..1 mix for any GPUImageMixBlendFilter; the second input image is not touched
         * here.
         */
        public final class CurveAdjuster extends Adjuster<GPUImageMixBlendFilter> {

            public CurveAdjuster(GPUImageMixBlendFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float blend = interpolate(0f, 1f, progress);
                filter.setMix(blend);
            }
        }

        /**
         * Reads blur_size, the same entry createFilter used for the starting blur size, which
         * defaults to 1.0.
         */
        public final class BlurSizeAdjuster extends Adjuster<GPUImageGaussianBlurFilter> {

            public BlurSizeAdjuster(GPUImageGaussianBlurFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @NonNull
            @Override
            public final String getAdjustKey() {
                return "blur_size";
            }

            @Override
            public final void applyProgress(int progress) {
                final FilterAdjustInfo adjustInfo = findAdjustInfo(getAdjustKey());
                if (adjustInfo != null) {
                    final float blurSize = interpolate(adjustInfo.getMinimum(),
                            adjustInfo.getMaximum(), progress);
                    filter.setBlurSize(blurSize);
                }
            }
        }

        /**
         * One progress drives both the hatch spacing (0..0.06) and the line width (0..0.006), so
         * the width stays a tenth of the spacing; progress 50 gives 0.03 and 0.003.
         */
        public final class GrainAdjuster extends Adjuster<GPUImageCrosshatchFilter> {

            public GrainAdjuster(GPUImageCrosshatchFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float frames = interpolate(0f, 0.06f, progress);
                filter.setCrossHatchSpacing(frames);
                final float strength = interpolate(0f, 0.006f, progress);
                filter.setLineWidth(strength);
            }
        }

        /**
         * Does not override getAdjustKey; instead it reads two entries by name. One progress
         * places radius and scale at the same fraction of their own ranges, and each is skipped on
         * its own when its entry is missing. With radius 0..1 and scale -1..1, progress 25 gives
         * 0.25 and -0.5.
         */
        public final class BulgeAdjuster extends Adjuster<GPUImageBulgeDistortionFilter> {

            public BulgeAdjuster(GPUImageBulgeDistortionFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final FilterAdjustInfo radiusInfo = findAdjustInfo("radius");
                if (radiusInfo != null) {
                    final float radius = interpolate(radiusInfo.getMinimum(),
                            radiusInfo.getMaximum(), progress);
                    filter.setRadius(radius);
                }
                final FilterAdjustInfo scaleInfo = findAdjustInfo("scale");
                if (scaleInfo != null) {
                    final float scale = interpolate(scaleInfo.getMinimum(),
                            scaleInfo.getMaximum(), progress);
                    filter.setScale(scale);
                }
            }
        }

        /**
         * Fixed 0..1 glass sphere radius.
         */
        public final class ToneAdjuster extends Adjuster<GPUImageGlassSphereFilter> {

            public ToneAdjuster(GPUImageGlassSphereFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float pass = interpolate(0f, 1f, progress);
                filter.setRadius(pass);
            }
        }

        /**
         * Distance and slope share one -0.3..0.3 value, so progress 50 sets both to 0 and progress
         * 100 sets both to 0.3.
         */
        public final class ColorBalanceAdjuster extends Adjuster<GPUImageHazeFilter> {

            public ColorBalanceAdjuster(GPUImageHazeFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float cyan = interpolate(-0.3f, 0.3f, progress);
                filter.setDistance(cyan);
                final float magenta = interpolate(-0.3f, 0.3f, progress);
                filter.setSlope(magenta);
            }
        }

        /**
         * Fixed 0..1 sphere refraction radius.
         */
        public final class MixAdjuster extends Adjuster<GPUImageSphereRefractionFilter> {

            public MixAdjuster(GPUImageSphereRefractionFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float strength = interpolate(0f, 1f, progress);
                filter.setRadius(strength);
            }
        }

        /**
         * Fixed 0..2 swirl angle; progress 50 gives 1.
         */
        public final class ScaleRangeAdjuster extends Adjuster<GPUImageSwirlFilter> {

            public ScaleRangeAdjuster(GPUImageSwirlFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float scale = interpolate(0f, 2f, progress);
                filter.setAngle(scale);
            }
        }

        public final class RgbAdjuster extends Adjuster<GPUImageColorBalanceFilter> {

            public RgbAdjuster(GPUImageColorBalanceFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                // progress / 2 and progress / 3 are integer divisions done before interpolate, so
                // progress 75 gives midtones of 0.75, 0.37 and 0.25. The three channels rise at
                // different rates, and truncation drops the fractional part of the halved and
                // thirded progress.
                final float[] green = {
                        interpolate(0f, 1f, progress),
                        interpolate(0f, 1f, progress / 2),
                        interpolate(0f, 1f, progress / 3)
                };
                filter.setMidtones(green);
            }
        }

        /**
         * Keeps the outer arguments of setMin at 0 and 1 and moves only the middle one over 0..1;
         * progress 30 passes 0.3.
         */
        public final class BoostAdjuster extends Adjuster<GPUImageLevelsFilter> {

            public BoostAdjuster(GPUImageLevelsFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float boost = interpolate(0f, 1f, progress);
                filter.setMin(0f, boost, 1f);
            }
        }

        /**
         * Reads distance_normalization_factor; createFilter used the same entry for the starting
         * value, with a default of 8.0.
         */
        public final class BilateralAdjuster extends Adjuster<GPUImageBilateralBlurFilter> {

            public BilateralAdjuster(GPUImageBilateralBlurFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @NonNull
            @Override
            public final String getAdjustKey() {
                return "distance_normalization_factor";
            }

            @Override
            public final void applyProgress(int progress) {
                final FilterAdjustInfo adjustInfo = findAdjustInfo(getAdjustKey());
                if (adjustInfo != null) {
                    final float normalize = interpolate(adjustInfo.getMinimum(),
                            adjustInfo.getMaximum(), progress);
                    filter.setDistanceNormalizationFactor(normalize);
                }
            }
        }

        public final class RotationAdjuster extends Adjuster<GPUImageTransformFilter> {

            public RotationAdjuster(GPUImageTransformFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                // A new 4x4 matrix is built on each call, so the rotation is absolute rather than
                // added to the previous one. setRotateM turns by degrees about the z axis (0, 0,
                // 1): progress 25 gives 90, and progress 0 and 100 give the same orientation.
                float[] rotationMatrix = new float[16];
                final float angle = interpolate(0f, 360f, progress);
                Matrix.setRotateM(rotationMatrix, 0, angle, 0, 0, 1);

                filter.setTransform3D(rotationMatrix);
            }
        }

        /**
         * Fixed 0..1 solarize threshold.
         */
        public final class SoftnessAdjuster extends Adjuster<GPUImageSolarizeFilter> {

            public SoftnessAdjuster(GPUImageSolarizeFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float softness = interpolate(0f, 1f, progress);
                filter.setThreshold(softness);
            }
        }

        /**
         * Reads the vibrance entry; when that entry is missing, createFilter's starting value is
         * 0.
         */
        public final class VibranceAdjuster extends Adjuster<GPUImageVibranceFilter> {

            public VibranceAdjuster(GPUImageVibranceFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            @NonNull
            public final String getAdjustKey() {
                return "vibrance";
            }

            @Override
            public final void applyProgress(int progress) {
                final FilterAdjustInfo adjustInfo = findAdjustInfo(getAdjustKey());
                if (adjustInfo != null) {
                    final float vibrance = interpolate(adjustInfo.getMinimum(),
                            adjustInfo.getMaximum(), progress);
                    filter.setVibrance(vibrance);
                }
            }
        }

        /**
         * Reads the intensity entry, the same key SepiaAdjuster uses; progress 100 applies the
         * entry's maximum and progress 0 its minimum.
         */
        public final class IntensityAdjuster extends Adjuster<GPUImageLookupFilter> {

            public IntensityAdjuster(GPUImageLookupFilter filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            @NonNull
            public final String getAdjustKey() {
                return "intensity";
            }

            @Override
            public final void applyProgress(int progress) {
                final FilterAdjustInfo adjustInfo = findAdjustInfo(getAdjustKey());
                if (adjustInfo != null) {
                    final float intensity = interpolate(adjustInfo.getMinimum(),
                            adjustInfo.getMaximum(), progress);
                    filter.setIntensity(intensity);
                }
            }
        }
    }

}
