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

import app.model.pair.LabeledPair;
import effects.PixelationFilter;

import hw.a0_2;
import hw.a1_2;
import hw.a_2;
import hw.b0_2;
import hw.b1_2;
import hw.b_2;
import hw.c1_2;
import hw.d_2;
import hw.e0_2;
import hw.f0_2;
import hw.f1_2;
import hw.g0_2;
import hw.g1_2;
import hw.g_2;
import hw.h0_2;
import hw.h_2;
import hw.i_2;
import hw.j0_2;
import hw.j1_2;
import hw.j_2;
import hw.k0_2;
import hw.k1_2;
import hw.k_2;
import hw.l1_2;
import hw.l_2;
import hw.m0_2;
import hw.m1_2;
import hw.n0_2;
import hw.n_2;
import hw.o_2;
import hw.p0_2;
import hw.p_2;
import hw.q0_2;
import hw.r0_2;
import hw.t0_2;
import hw.u0_2;
import hw.u_2;
import hw.v0_2;
import hw.v_2;
import hw.w0_2;
import hw.w_2;
import hw.x0_2;
import hw.x_2;
import hw.y0_2;
import hw.y_2;
import hw.z0_2;
import hw.z_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.assets.PathHelper;

public final class FilterFactory {

    /**
     * Builds the filter for filterInfo's type string. Each type's starting parameter is the best
     * value of its adjust entry, or the default written here when the entry is missing. Only local
     * lookup tables use context.
     */
    @NonNull
    public static u_2 createFilter(Context context, @NonNull FilterItemInfo filterInfo) {
        u_2 filter;

        switch (filterInfo.getType()) {
            // "original" and any unrecognised type share this branch, so the method never returns
            // null. A misspelt type string quietly yields a plain u_2.
            case "original":
            default: {
                filter = new u_2();
                break;
            }
            case "contrast": {
                filter = new k_2(getAdjustValue(filterInfo, "contrast", 2.0f));
                break;
            }
            case "gamma": {
                filter = new y_2(getAdjustValue(filterInfo, "gamma", 2.0f));
                break;
            }
            case "sepia": {
                filter = new t0_2(getAdjustValue(filterInfo, "intensity", 1.0f));
                break;
            }
            case "pixelation": {
                filter = new PixelationFilter(getAdjustValue(filterInfo, "pixel", 1.0f));
                break;
            }
            case "posterize": {
                // The best value is cast to int by truncation, so 10.9 becomes 10.
                filter = new p0_2((int) getAdjustValue(filterInfo, "color_levels", 10f));
                break;
            }
            case "zoom_blur": {
                filter = new m1_2();
                break;
            }
            case "toon": {
                filter = new f1_2();
                break;
            }
            case "cga_colorspace": {
                filter = new i_2();
                break;
            }
            case "sketch": {
                filter = new v0_2();
                break;
            }
            case "bulge_distortion": {
                // Radius and scale come from the adjust entries, but the centre is always (0.5,
                // 0.5) here.
                filter = new h_2(getAdjustValue(filterInfo, "radius", 0.25f),
                        getAdjustValue(filterInfo, "scale", 0.5f),
                        new PointF(0.5f, 0.5f));
                break;
            }
            case "gaussian_blur": {
                filter = new a0_2(getAdjustValue(filterInfo, "blur_size", 1.0f));
                break;
            }
            case "bilateral_blur": {
                filter = new d_2(getAdjustValue(filterInfo, "distance_normalization_factor", 8.0f));
                break;
            }
            case "vibrance": {
                filter = new j1_2(getAdjustValue(filterInfo, "vibrance", 0.0f));
                break;
            }
            case "saturation": {
                filter = new r0_2(getAdjustValue(filterInfo, "saturation", 1.0f));
                break;
            }
            case "white_balance": {
                // Only the first argument comes from the adjust entries, with a default of 5000.
                // The second argument is always 0.
                filter = new l1_2(getAdjustValue(filterInfo, "temperature", 5000.0f), 0.0f);
                break;
            }
            case "blend": {
                y0_2 filterBase = new y0_2(filterInfo.getFragmentShader());
                filter = filterBase;
                // The blend type always gets a fixed 100x100 dark grey bitmap, and nothing in
                // filterInfo changes it.
                final Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.DKGRAY);
                filterBase.n(bitmap);
                break;
            }
            case "lookup": {
                // With no "intensity" adjust entry, the lookup starts at 0.
                final float intensity =
                        getAdjustValue(filterInfo, "intensity", 0.0f);
                final j0_2 filterBase = new j0_2(intensity);
                filter = filterBase;
                Bitmap bitmap = null;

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
                        // An unrecognised local id falls back to the bs01 table rather than
                        // failing.
                        default:
                            lookupRes = R.raw.lookup_bs01;
                            break;
                    }
                    // try-with-resources closes the raw stream even if decoding throws. Any
                    // exception is printed and swallowed, which leaves bitmap null.
                    try (final InputStream inputStream = context.getResources().openRawResource(lookupRes)) {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Non-local lookup tables are read from a file resolved by id. A missing file
                    // ends in the catch below, with bitmap left null.
                    final File imageFile = PathHelper.getFilterImageFile(filterInfo.getId());
                    try (final InputStream inputStream = new FileInputStream(imageFile)) {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Both branches reach this line even when decoding failed, and in that case bitmap
                // is still null here.
                filterBase.n(bitmap);
                break;
            }
            case "shader": {
                // For this type, both the vertex and the fragment shader come from filterInfo.
                filter = new LabeledPair(filterInfo.getVertexShader(), filterInfo.getFragmentShader());
                break;
            }
            case "fragment_shader": {
                // This is a fixed pass-through vertex shader. It copies position to gl_Position
                // and forwards the texture coordinate, so only the fragment shader comes from
                // filterInfo.
                filter = new LabeledPair("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                        filterInfo.getFragmentShader());
                break;
            }
        }
        return filter;
    }

    /**
     * Returns the best value of the adjust entry whose type matches adjustType, or defaultValue
     * when nothing matches. createFilter seeds every adjustable filter through this method.
     */
    public static float getAdjustValue(@Nullable FilterItemInfo filterInfo,
                                       @NonNull String adjustType, float defaultValue) {
        FilterAdjustInfo contrastAdjust = FilterInfoUtils.findAdjustInfo(filterInfo, adjustType);
        return contrastAdjust != null ? contrastAdjust.getBest() : defaultValue;
    }

    /**
     * Picks an adjuster for a filter by the filter's runtime type. It then links that adjuster to
     * a seek bar, converting between 0..100 progress and the range of the adjust entry.
     */
    public static final class FilterAdjustBinder {

        @Nullable
        public final Adjuster<?> adjuster;

        /**
         * Only the first matching instanceof test wins, so if any of these types extends another,
         * the subtype has to be tested above it. Any filter type not listed here gets a null
         * adjuster, which bindAdjustView, progressToValue and canAdjust all treat as having
         * nothing to adjust.
         */
        public FilterAdjustBinder(u_2 filter, @Nullable FilterItemInfo info) {
            if (filter instanceof u0_2) {
                adjuster = new ExposureAdjuster((u0_2) filter, info);
            } else if (filter instanceof t0_2) {
                adjuster = new SepiaAdjuster((t0_2) filter, info);
            } else if (filter instanceof k_2) {
                adjuster = new ContrastAdjuster((k_2) filter, info);
            } else if (filter instanceof y_2) {
                adjuster = new GammaAdjuster((y_2) filter, info);
            } else if (filter instanceof g_2) {
                adjuster = new BrightnessAdjuster((g_2) filter, info);
            } else if (filter instanceof w0_2) {
                adjuster = new GroupStrengthAdjuster((w0_2) filter, info);
            } else if (filter instanceof c1_2) {
                adjuster = new GroupStrengthShadowAdjuster((c1_2) filter, info);
            } else if (filter instanceof o_2) {
                adjuster = new LevelAdjuster((o_2) filter, info);
            } else if (filter instanceof a_2) {
                adjuster = new EdgeDetectAdjuster((a_2) filter, info);
            } else if (filter instanceof b_2) {
                adjuster = new SharpnessAdjuster((b_2) filter, info);
            } else if (filter instanceof g0_2) {
                adjuster = new HueAdjuster((g0_2) filter, info);
            } else if (filter instanceof p0_2) {
                adjuster = new PosterizeAdjuster((p0_2) filter, info);
            } else if (filter instanceof PixelationFilter) {
                adjuster = new PixelationAdjuster((PixelationFilter) filter, info);
            } else if (filter instanceof r0_2) {
                adjuster = new SaturationAdjuster((r0_2) filter, info);
            } else if (filter instanceof p_2) {
                adjuster = new ShiftAdjuster((p_2) filter, info);
            } else if (filter instanceof f0_2) {
                adjuster = new DualRangeAdjuster((f0_2) filter, info);
            } else if (filter instanceof m0_2) {
                adjuster = new UnitRangeAdjuster((m0_2) filter, info);
            } else if (filter instanceof n0_2) {
                adjuster = new SimpleUnitAdjuster((n0_2) filter, info);
            } else if (filter instanceof q0_2) {
                adjuster = new FractionAdjuster((q0_2) filter, info);
            } else if (filter instanceof l1_2) {
                adjuster = new TemperatureAdjuster((l1_2) filter, info);
            } else if (filter instanceof k1_2) {
                adjuster = new FadeAdjuster((k1_2) filter, info);
            } else if (filter instanceof k0_2) {
                adjuster = new AlphaAdjuster((k0_2) filter, info);
            } else if (filter instanceof n_2) {
                adjuster = new CurveAdjuster((n_2) filter, info);
            } else if (filter instanceof a0_2) {
                adjuster = new BlurSizeAdjuster((a0_2) filter, info);
            } else if (filter instanceof l_2) {
                adjuster = new GrainAdjuster((l_2) filter, info);
            } else if (filter instanceof h_2) {
                adjuster = new BulgeAdjuster((h_2) filter, info);
            } else if (filter instanceof b0_2) {
                adjuster = new ToneAdjuster((b0_2) filter, info);
            } else if (filter instanceof e0_2) {
                adjuster = new ColorBalanceAdjuster((e0_2) filter, info);
            } else if (filter instanceof a1_2) {
                adjuster = new MixAdjuster((a1_2) filter, info);
            } else if (filter instanceof b1_2) {
                adjuster = new ScaleRangeAdjuster((b1_2) filter, info);
            } else if (filter instanceof j_2) {
                adjuster = new RgbAdjuster((j_2) filter, info);
            } else if (filter instanceof h0_2) {
                adjuster = new BoostAdjuster((h0_2) filter, info);
            } else if (filter instanceof d_2) {
                adjuster = new BilateralAdjuster((d_2) filter, info);
            } else if (filter instanceof g1_2) {
                adjuster = new RotationAdjuster((g1_2) filter, info);
            } else if (filter instanceof z0_2) {
                adjuster = new SoftnessAdjuster((z0_2) filter, info);
            } else if (filter instanceof j1_2) {
                adjuster = new VibranceAdjuster((j1_2) filter, info);
            } else if (filter instanceof j0_2) {
                adjuster = new IntensityAdjuster((j0_2) filter, info);
            } else {
                adjuster = null;
            }
        }

        public final void bindAdjustView(@NonNull ViewGroup viewGroup, @NonNull View bindedView) {
            if (adjuster != null) {
                // The item info is taken from the adjuster. When it is null, nothing is bound and
                // the view group's visibility is left as it was.
                final FilterItemInfo filterItemInfo = adjuster.info;
                if (filterItemInfo != null) {
                    List<FilterAdjustInfo> adjustInfos = filterItemInfo.getAdjustInfoList();
                    // An info with no adjust entries hides the control and applies progress 0 to
                    // the adjuster. When there are several entries, only the first one drives the
                    // bar.
                    if (adjustInfos.isEmpty()) {
                        viewGroup.setVisibility(View.GONE);
                        adjuster.applyProgress(0);
                    } else {
                        viewGroup.setVisibility(View.VISIBLE);
                        FilterAdjustInfo adjustInfo = adjustInfos.get(0);
                        if (bindedView instanceof SeekBarView) {
                            SeekBarView seekBarView = ((SeekBarView) bindedView);
                            // The bar is forced to 0..100 to match the progress range that
                            // applyProgress and progressToValue work with.
                            seekBarView.setMinProgress(0);
                            seekBarView.setMaxProgress(100);

                            // Maps the best value into the lower half of the 0..100 bar. With min
                            // 0, max 10 and best 5 this gives 5 / 10 * 100 / 2 = 25.
                            float normalBest = (adjustInfo.getBest() - adjustInfo.getMinimum())
                                    / (adjustInfo.getMaximum() - adjustInfo.getMinimum())
                                    * 100.0f / 2f;

                            seekBarView.setProgress((int) normalBest);
                        } else if (bindedView instanceof TickSeekBar) {
                            TickSeekBar seekBar = (TickSeekBar) bindedView;
                            seekBar.setMin(0f);
                            seekBar.setMax(100f);

                            final float minimum = adjustInfo.getMinimum();
                            final float maximum = adjustInfo.getMaximum();
                            final float best = adjustInfo.getBest();

                            // Equal bounds would divide by zero. In that case, and for a NaN or
                            // infinite result, the bar keeps whatever progress it already had. For
                            // example, min 0, max 2 and best 1 set progress 50.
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
         * Maps 0..100 progress linearly into the range of the adjust entry named by the adjuster's
         * key. For example, min -1, max 1 and progress 25 give -0.5. Returns 0 when there is no
         * adjuster or no matching entry.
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
         * All three conditions must hold. A filter with no adjuster, or with null info, reports
         * false even though a fixed-range adjuster could still apply progress.
         */
        public final boolean canAdjust() {
            return adjuster != null && adjuster.info != null && adjuster.info.isCanAdjust();
        }

        /**
         * Base class for the per-filter adjusters. It holds the filter it writes to and the
         * optional item info whose adjust entries supply the min/max range. Subclasses that use
         * fixed ranges never read info, so they also work when info is null.
         */
        public abstract class Adjuster<T extends u_2> {

            public final T filter;

            @Nullable
            public final FilterItemInfo info;

            public Adjuster(T filter, @Nullable FilterItemInfo info) {
                this.filter = filter;
                this.info = info;
            }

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

            @NonNull
            public String getAdjustKey() {
                return "";
            }

            /**
             * Progress 0 gives fromValue and progress 100 gives toValue. Nothing clamps progress,
             * so values outside 0..100 extrapolate. For example, 0 to 5 at progress 40 gives 2.0.
             */
            public static float interpolate(float fromValue, float toValue, int progress) {
                return fromValue + ((toValue - fromValue) * progress / 100f);
            }

            /**
             * Receives the seek bar progress, expected in 0..100.
             */
            public abstract void applyProgress(int progress);
        }

        public final class ExposureAdjuster extends Adjuster<u0_2> {

            public ExposureAdjuster(u0_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                // The range is fixed and ignores info: progress 50 gives exposure 0, and progress
                // 0 gives -4.
                final float exposure = interpolate(-4.0f, 4.0f, progress);
                filter.l = exposure;
                filter.k(exposure, filter.k);
            }
        }

        public final class SepiaAdjuster extends Adjuster<t0_2> {

            public SepiaAdjuster(t0_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            @NonNull
            public final String getAdjustKey() {
                return "intensity";
            }

            @Override
            public final void applyProgress(int progress) {
                // When info has no "intensity" entry this does nothing, and the filter keeps its
                // previous value. The other info-driven adjusters below behave the same way.
                final FilterAdjustInfo adjustInfo = findAdjustInfo(getAdjustKey());
                if (adjustInfo != null) {
                    final float intensity = interpolate(adjustInfo.getMinimum(),
                            adjustInfo.getMaximum(), progress);
                    filter.k = intensity;
                    filter.k(intensity, filter.n);
                }
            }
        }

        public final class ContrastAdjuster extends Adjuster<k_2> {

            public ContrastAdjuster(k_2 filter, @Nullable FilterItemInfo info) {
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
                    filter.l = contrast;
                    filter.k(contrast, filter.k);
                }
            }
        }

        public final class GammaAdjuster extends Adjuster<y_2> {

            public GammaAdjuster(y_2 filter, @Nullable FilterItemInfo info) {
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
                    filter.l = gamma;
                    filter.k(gamma, filter.k);
                }
            }
        }

        public final class BrightnessAdjuster extends Adjuster<g_2> {

            public BrightnessAdjuster(g_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                // The range is fixed at -1..1, so progress 50 gives 0.
                final float brightness = interpolate(-1f, 1f, progress);
                filter.l = brightness;
                filter.k(brightness, filter.k);
            }
        }

        public final class GroupStrengthAdjuster extends Adjuster<w0_2> {

            public GroupStrengthAdjuster(w0_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                x_2 filterGroup = filter;
                // The element at index 1 of the group's k list must be a b_2, or this cast throws
                // ClassCastException.
                final float strength = interpolate(0f, 5f, progress);
                ((b_2) filterGroup.k.get(1)).n(strength);
            }
        }

        public final class GroupStrengthShadowAdjuster extends Adjuster<c1_2> {

            public GroupStrengthShadowAdjuster(c1_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                x_2 filterGroup = filter;
                final float strength = interpolate(0f, 5f, progress);
                ((b_2) filterGroup.k.get(1)).n(strength);
                x0_2 shadow = (x0_2) filterGroup.k.get(1);
                // The 0.9 written here is constant and does not follow progress.
                shadow.q = 0.9f;
                shadow.k(0.9f, shadow.p);
            }
        }

        public final class LevelAdjuster extends Adjuster<o_2> {

            public LevelAdjuster(o_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                // The range is fixed at 0..4, so progress 25 gives 1.
                final float level = interpolate(0f, 4f, progress);
                filter.o(level);
            }
        }

        public final class EdgeDetectAdjuster extends Adjuster<a_2> {

            public EdgeDetectAdjuster(a_2 filter, @Nullable FilterItemInfo info) {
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
                filter.p = defaultConvKernel;
                filter.i(new v_2(filter, filter.q, defaultConvKernel));
            }
        }

        public final class SharpnessAdjuster extends Adjuster<b_2> {

            public SharpnessAdjuster(b_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float sharpness = interpolate(0f, 5f, progress);
                filter.n(sharpness);
            }
        }

        public final class HueAdjuster extends Adjuster<g0_2> {

            public HueAdjuster(g0_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                // The range is fixed at 0..360, so progress 50 gives 180.
                final float hue = interpolate(0f, 360f, progress);
                filter.n(hue);
            }
        }

        public final class PosterizeAdjuster extends Adjuster<p0_2> {

            public PosterizeAdjuster(p0_2 filter, @Nullable FilterItemInfo info) {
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
                    // The value is truncated toward zero. A range of 1..256 at progress 50 gives
                    // 128.5, stored as 128, and k receives the truncated int.
                    filter.l = (int) colorLevel;
                    filter.k(filter.l, filter.k);
                }
            }
        }

        public final class PixelationAdjuster extends Adjuster<PixelationFilter> {

            public PixelationAdjuster(PixelationFilter filter, @Nullable FilterItemInfo info) {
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
                    filter.pixel = pixel;
                    filter.k(pixel, filter.pixelLocation);
                }
            }
        }

        public final class SaturationAdjuster extends Adjuster<r0_2> {

            public SaturationAdjuster(r0_2 filter, @Nullable FilterItemInfo info) {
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
                    filter.l = saturation;
                    filter.k(saturation, filter.k);
                }
            }
        }

        public final class ShiftAdjuster extends Adjuster<p_2> {

            public ShiftAdjuster(p_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                // The range is fixed at -10..10, so progress 50 gives 0.
                final float shift = interpolate(-10f, 10f, progress);
                filter.l = shift;
                filter.k(shift, filter.k);
            }
        }

        public final class DualRangeAdjuster extends Adjuster<f0_2> {

            public DualRangeAdjuster(f0_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float start = interpolate(0f, 1f, progress);
                filter.l = start;
                filter.k(start, filter.k);
                final float end = interpolate(0f, 1f, progress);
                filter.n = end;
                filter.k(end, filter.m);
            }
        }

        public final class UnitRangeAdjuster extends Adjuster<m0_2> {

            public UnitRangeAdjuster(m0_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float amount = interpolate(0f, 1f, progress);
                filter.k(amount, filter.k);
            }
        }

        public final class SimpleUnitAdjuster extends Adjuster<n0_2> {

            public SimpleUnitAdjuster(n0_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float amount = interpolate(0f, 1f, progress);
                filter.l = amount;
                filter.k(amount, filter.k);
            }
        }

        public final class FractionAdjuster extends Adjuster<q0_2> {

            public FractionAdjuster(q0_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float fraction = interpolate(0f, 1f, progress);
                filter.l = fraction;
                filter.k(fraction, filter.k);
            }
        }

        public final class TemperatureAdjuster extends Adjuster<l1_2> {

            public TemperatureAdjuster(l1_2 filter, @Nullable FilterItemInfo info) {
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
                    filter.n(temperature);
                }
            }
        }

        public final class FadeAdjuster extends Adjuster<k1_2> {

            public FadeAdjuster(k1_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float fade = interpolate(0f, 1f, progress);
                filter.p = fade;
                filter.k(fade, filter.o);
            }
        }

        public final class AlphaAdjuster extends Adjuster<k0_2> {

            public AlphaAdjuster(k0_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float alpha = interpolate(0f, 1f, progress);
                filter.l = alpha;
                filter.k(alpha, filter.k);
            }
        }

        public final class CurveAdjuster extends Adjuster<n_2> {

            public CurveAdjuster(n_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float blend = interpolate(0f, 1f, progress);
                filter.q = blend;
                filter.k(blend, filter.p);
            }
        }

        public final class BlurSizeAdjuster extends Adjuster<a0_2> {

            public BlurSizeAdjuster(a0_2 filter, @Nullable FilterItemInfo info) {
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
                    a0_2 gaussianBlur = filter;

                    gaussianBlur.r = blurSize;

                    gaussianBlur.i(new z_2(gaussianBlur));
                }
            }
        }

        public final class GrainAdjuster extends Adjuster<l_2> {

            public GrainAdjuster(l_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                l_2 grain = filter;
                // Both values follow the same progress at a 10:1 ratio. At progress 100 frames is
                // 0.06 and strength 0.006; at progress 50 they are 0.03 and 0.003.
                final float frames = interpolate(0f, 0.06f, progress);
                grain.n(frames);
                final float strength = interpolate(0f, 0.006f, progress);
                grain.m = strength;
                grain.k(strength, grain.n);
            }
        }

        public final class BulgeAdjuster extends Adjuster<h_2> {

            public BulgeAdjuster(h_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                // Radius and scale are looked up separately. Either entry may be missing, and the
                // other is still applied from the same progress.
                final FilterAdjustInfo radiusInfo = findAdjustInfo("radius");
                if (radiusInfo != null) {
                    final float radius = interpolate(radiusInfo.getMinimum(),
                            radiusInfo.getMaximum(), progress);
                    filter.k = radius;
                    filter.k(radius, filter.l);
                }
                final FilterAdjustInfo scaleInfo = findAdjustInfo("scale");
                if (scaleInfo != null) {
                    final float scale = interpolate(scaleInfo.getMinimum(),
                            scaleInfo.getMaximum(), progress);
                    filter.k = scale;
                    filter.k(scale, filter.l);
                }
            }
        }

        public final class ToneAdjuster extends Adjuster<b0_2> {

            public ToneAdjuster(b0_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float pass = interpolate(0f, 1f, progress);
                filter.m = pass;
                filter.k(pass, filter.n);
            }
        }

        public final class ColorBalanceAdjuster extends Adjuster<e0_2> {

            public ColorBalanceAdjuster(e0_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                // Cyan and magenta move together from one progress over -0.3..0.3. Progress 0
                // gives -0.3 for both, and progress 50 gives 0.
                final float cyan = interpolate(-0.3f, 0.3f, progress);
                filter.k = cyan;
                filter.k(cyan, filter.l);
                final float magenta = interpolate(-0.3f, 0.3f, progress);
                filter.m = magenta;
                filter.k(magenta, filter.n);
            }
        }

        public final class MixAdjuster extends Adjuster<a1_2> {

            public MixAdjuster(a1_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float strength = interpolate(0f, 1f, progress);
                filter.m = strength;
                filter.k(strength, filter.n);
            }
        }

        public final class ScaleRangeAdjuster extends Adjuster<b1_2> {

            public ScaleRangeAdjuster(b1_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                // The range is fixed at 0..2, so progress 50 gives 1.
                final float scale = interpolate(0f, 2f, progress);
                filter.k = scale;
                filter.k(scale, filter.l);
            }
        }

        public final class RgbAdjuster extends Adjuster<j_2> {

            public RgbAdjuster(j_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                // progress / 2 and progress / 3 are integer divisions, so the later channels step
                // in whole percent. Progress 90 gives {0.9, 0.45, 0.3}, and progress 1 gives
                // {0.01, 0, 0}.
                final float[] green = {
                        interpolate(0f, 1f, progress),
                        interpolate(0f, 1f, progress / 2),
                        interpolate(0f, 1f, progress / 3)
                };
                filter.p = green;
                filter.l(green, filter.l);
            }
        }

        public final class BoostAdjuster extends Adjuster<h0_2> {

            public BoostAdjuster(h0_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float boost = interpolate(0f, 1f, progress);
                filter.n(boost);
            }
        }

        public final class BilateralAdjuster extends Adjuster<d_2> {

            public BilateralAdjuster(d_2 filter, @Nullable FilterItemInfo info) {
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
                    filter.k = normalize;
                    filter.k(normalize, filter.l);
                }
            }
        }

        public final class RotationAdjuster extends Adjuster<g1_2> {

            public RotationAdjuster(g1_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                // setRotateM fills a 4x4 column-major matrix, which is why the array holds 16
                // floats. The angle is in degrees around the z axis (0, 0, 1), so progress 25
                // turns by 90 degrees.
                float[] rotationMatrix = new float[16];
                final float angle = interpolate(0f, 360f, progress);
                Matrix.setRotateM(rotationMatrix, 0, angle, 0, 0, 1);

                filter.n = rotationMatrix;

                filter.i(new w_2(filter,
                        filter.k, rotationMatrix));
            }
        }

        public final class SoftnessAdjuster extends Adjuster<z0_2> {

            public SoftnessAdjuster(z0_2 filter, @Nullable FilterItemInfo info) {
                super(filter, info);
            }

            @Override
            public final void applyProgress(int progress) {
                final float softness = interpolate(0f, 1f, progress);
                filter.l = softness;
                filter.k(softness, filter.k);
            }
        }

        public final class VibranceAdjuster extends Adjuster<j1_2> {

            public VibranceAdjuster(j1_2 filter, @Nullable FilterItemInfo info) {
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
                    // l is written before the check, so the new value is kept even when k is not
                    // called.
                    filter.l = vibrance;
                    // only push the uniform once the filter is initialized
                    if (filter.j) {
                        filter.k(vibrance, filter.k);
                    }
                }
            }
        }

        public final class IntensityAdjuster extends Adjuster<j0_2> {

            public IntensityAdjuster(j0_2 filter, @Nullable FilterItemInfo info) {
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
                    filter.q = intensity;
                    filter.k(intensity, filter.p);
                }
            }
        }
    }

}
