/*
 * Turns a Bitmap into Base64 text holding a JPEG at quality 75. Images of 268,000 pixels or more
 * are first scaled down to about that pixel count, keeping their aspect ratio. It returns null if
 * scaling yields no bitmap and "" if writing the stream fails.
 */
package image;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Bitmap 编码工具
 */
public final class BitmapEncoder {

    /**
     * 将 Bitmap 压缩为 JPEG 格式的 Base64 字符串
     *
     * @param bitmap Bitmap 对象
     * @return JPEG 格式的 Base64 字符串
     */
    public static String toBase64Jpeg(Bitmap bitmap) {
        // 缩放原始图片
        final float DEFAULT_PICTURE_SIZE = 268000.0f;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float pictureSize = width * height;
        int[] pictureSizeResult = new int[] { width, height };
        if (pictureSize >= DEFAULT_PICTURE_SIZE) {
            // Both sides are multiplied by the square root of the pixel ratio, so the area drops
            // to about the limit. For example, 1000 × 1000 = 1,000,000 pixels gives p =
            // sqrt(0.268) ≈ 0.5177, which makes 517 × 517 = 267,289 pixels after truncation.
            double p = Math.sqrt(DEFAULT_PICTURE_SIZE / pictureSize);
            pictureSizeResult[0] = (int)(width * p);
            pictureSizeResult[1] = (int)(height * p);
        }

        // Filtering is turned off, so the scaling picks nearest pixels rather than blending them.
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, pictureSizeResult[0], pictureSizeResult[1], false);
        if(newBitmap == null) {
            return null;
        } else {
            ByteArrayOutputStream baos = null;
            String Base64String = "";
            try {
                baos = new ByteArrayOutputStream();
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                baos.flush();
                baos.close();
                byte[] byteArray = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into the output, so receivers must accept
                // wrapped Base64.
                Base64String = Base64.encodeToString(byteArray, Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
                Base64String = "";
            } finally {
                if (baos != null) {
                    try {
                        baos.flush();
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return Base64String;
        }
    }
}
