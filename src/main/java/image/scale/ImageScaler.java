/*
 * Base for size policies: applySize reads an image's size and writes the target into the public
 * width and height fields, which stay 0 until it runs. maxWidth and maxHeight capture the screen
 * size once, when the scaler is built.
 */
package image.scale;

import com.blankj.utilcode.util.ScreenUtils;

public abstract class ImageScaler {
    public final int maxWidth = ScreenUtils.getScreenWidth();
    public final int maxHeight = ScreenUtils.getScreenHeight();
    public int width = 0;
    public int height = 0;

    /**
     * 根据图片宽高计算目标宽度与高度
     */
    public abstract void applySize(int imageWidth, int imageHeight);
}
