/*
 * Static colour helpers for Android ARGB ints: CIE XYZ to sRGB conversion, source-over compositing
 * of one translucent colour on another, and replacing a colour's alpha byte. compositeColors
 * computes the result alpha once with compositeAlpha and passes it to compositeComponent for each
 * channel. xyzToColor clamps each rounded channel into 0..255 through flip before packing, so
 * out-of-gamut input cannot spill into other bytes.
 */
package graphics.color;

import android.graphics.Color;

public final class ColorUtils {

    public static final ThreadLocal<double[]> tempXyz = new ThreadLocal<>();

    /**
     * XYZ → sRGB 换算
     * Convert XYZ to its corresponding color value.
     * @param x X component value [0...95.047)
     * @param y Y component value [0...100)
     * @param z Z component value [0...108.883)
     * @return int containing the ARGB color values
     */
    public static int xyzToColor(double x, double y, double z) {
        // Linear RGB comes from a 3x3 matrix, and dividing by 100 maps the 0-100 XYZ scale to 0-1;
        // the D65 white (95.047, 100, 108.883) gives r = (308.01 - 153.72 - 54.29) / 100 ≈ 1.0.
        double r = (x * 3.2406 + y * -1.5372 + z * -0.4986) / 100.0;
        double g = (x * -0.9689 + y * 1.8758 + z * 0.0415) / 100.0;
        double b = (x * 0.0557 + y * -0.2040 + z * 1.0570) / 100.0;
        // sRGB gamma: values up to 0.0031308 use the linear 12.92 segment and larger ones the
        // 1/2.4 power curve, so 1.0 stays 1.0 and becomes 255.
        r = (r > 0.0031308) ? (1.055 * Math.pow(r, 1.0 / 2.4) - 0.055) : 12.92 * r;
        g = (g > 0.0031308) ? (1.055 * Math.pow(g, 1.0 / 2.4) - 0.055) : 12.92 * g;
        b = (b > 0.0031308) ? (1.055 * Math.pow(b, 1.0 / 2.4) - 0.055) : 12.92 * b;

        return Color.rgb(
                flip((int) Math.round(r * 255)),
                flip((int) Math.round(g * 255)),
                flip((int) Math.round(b * 255)));
    }

    /**
     * 将前景色叠加到背景色上
     */
    public static int compositeColors(int foreground, int background) {
        final int bgAlpha = Color.alpha(background);
        final int fgAlpha = Color.alpha(foreground);
        final int a = compositeAlpha(fgAlpha, bgAlpha);

        final int r = compositeComponent(Color.red(foreground), fgAlpha,
                Color.red(background), bgAlpha, a);
        final int g = compositeComponent(Color.green(foreground), fgAlpha,
                Color.green(background), bgAlpha, a);
        final int b = compositeComponent(Color.blue(foreground), fgAlpha,
                Color.blue(background), bgAlpha, a);

        return Color.argb(a, r, g, b);
    }

    /**
     * 计算叠加后的透明度
     */
    private static int compositeAlpha(int fgAlpha, int bgAlpha) {
        // One minus the product of both transparencies: fg 128 over bg 0 gives 255 - (255 * 127) /
        // 255 = 128, and an opaque side always yields 255.
        return 0xFF - (((0xFF - bgAlpha) * (0xFF - fgAlpha)) / 0xFF);
    }

    /**
     * 计算叠加后的单个颜色分量
     */
    public static int compositeComponent(int fgC, int fgAlpha, int bgC, int bgAlpha, int a) {
        // Both colours fully transparent; returning 0 avoids dividing by zero below.
        if (a == 0) return 0;
        // Foreground weighted by its alpha, background by its alpha times the foreground's
        // remaining transparency, then normalised by the result alpha; opaque red over anything
        // gives 255*255*255 / (255*255) = 255.
        return ((0xFF * fgC * fgAlpha) + (bgC * bgAlpha * (0xFF - fgAlpha))) / (a * 0xFF);
    }

    /**
     * 生成具有指定透明度的RGB颜色。
     *
     * @param alpha 透明度(0-255)
     * @param rgb   颜色值，形式为0xrrggbb
     * @return 指定了透明度的颜色
     */
    public static int withAlpha(int rgb, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (rgb & 0x00ffffff) | (alpha << 24);
    }

    private static int flip(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
