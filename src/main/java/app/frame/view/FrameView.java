/*
 * Draws a frame's decoration pictures over the view, each pinned to one corner. setFrame reads the
 * picture list and decodes each bitmap; layoutPicture then sizes each picture from the view size
 * and the picture's ratios. onDraw offsets each scaled bitmap to its corner.
 * setAdjustFrameProgress rescales every picture by one shared factor without redoing the layout.
 * The view owns the decoded bitmaps and recycles them when a new frame is set or when it leaves
 * the window.
 */
package app.frame.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.DensityUtils;

import com.welvelix.photoeditor.components.frame.FrameInfoStore;
import com.welvelix.photoeditor.components.frame.bean.FramePictureItemInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.log2.Logger;

public final class FrameView extends View {

    public static final Logger LOG = new Logger("FrameView2");

    @NonNull
    public final ArrayList<PictureItem> pictures = new ArrayList<>();

    /**
     * Layout size: onMeasure stores the first nonzero measured size here and from then on reports
     * it as the view's size, whatever the parent's specs; while either value is 0, layoutPicture
     * leaves items unscaled.
     */
    public int viewWidth;
    public int viewHeight;
    public int adjustProgress; // [0, 100]，外部输入的进度，中心值为50，到达0时为缩小0.5f，达到100时为放大1.5f

    public FrameView(Context context) {
        super(context, null, 0, 0);
        setTranslationZ(DensityUtils.dpToPxForContext(getContext(), 10.0F));
    }
    public int getAdjustFrameProgress() {
        return adjustProgress;
    }
    public final void setAdjustFrameProgress(int progress) {
        adjustProgress = progress;

        for (PictureItem item : pictures) {
            if (item == null) {
                continue;
            }
            // The factor multiplies the base scale from layoutPicture, not the current one, so
            // repeated calls don't compound; e.g. progress 70 gives 1 + 20/100 = 1.2, base 0.5
            // becomes 0.6 and a 200 px wide bitmap draws 120 px wide.
            float scale = item.scale * ((adjustProgress - 50) * 1.0f / 100 + 1);
            // 重新计算ScaledWidth和ScaledHeight，并调整缩放矩阵
            item.scaledWidth = (int) (scale * item.bitmap.getWidth());
            item.scaledHeight = (int) (scale * item.bitmap.getHeight());
            Matrix matrix = item.matrix;
            // Reset first so the matrix holds only the new scale instead of stacking it on the
            // previous one.
            matrix.reset();
            matrix.postScale(scale, scale);
        }

        invalidate();
    }

    public final void layoutPicture(@NonNull PictureItem item) {
        FramePictureItemInfo info = item.info;
        LOG.debug("getFinalFramePictureItemSize: " + viewWidth + " " + viewHeight + " " + getWidth() + " " + getHeight());
        // The picture's box is its width and height ratios applied to the stored view size, not to
        // the current getWidth/getHeight.
        float layoutWidth = viewWidth * info.getWidthRatio();
        float layoutHeight = viewHeight * info.getHeightRatio();

        // 按宽高比分别推算另一边的长度
        float height = layoutWidth / info.getWidthHeightRatio();
        float width = layoutHeight * info.getWidthHeightRatio();
        float finalWidth = layoutWidth;
        float finalHeight = layoutHeight;
        // Chooses which box side the picture fits. Example: view 1000x2000, ratios 0.5 and 0.3,
        // aspect 2 give box 500x600, derived height 250 and width 1200; 250 fits in 2000, but 1200
        // exceeds 1000, so the else branch keeps width 500 with height 250.
        if (height > viewHeight
                || !(width > viewWidth) && !(info.getWidthRatio() >= 1.0)
                && (info.getHeightRatio() >= 1.0 || viewWidth > viewHeight)) {
            finalWidth = width;
        } else {
            finalHeight = height;
        }

        // A zero side, as before the first measure, leaves scale, sizes and matrix as they were:
        // 0, 0 and identity for a new item.
        if (finalWidth != 0 && finalHeight != 0) {
            Bitmap bitmap = item.bitmap;
            // Only the fitted width sets the scale; the bitmap keeps its own aspect, so its drawn
            // height can differ from finalHeight.
            item.scale = finalWidth / bitmap.getWidth();
            float scale = item.scale * ((adjustProgress - 50) * 1.0f / 100 + 1);
            item.scaledWidth = (int) (scale * bitmap.getWidth());
            item.scaledHeight = (int) (scale * bitmap.getHeight());
            Matrix matrix = item.matrix;
            matrix.reset();
            matrix.postScale(scale, scale);
        }
    }

    /**
     * Shows the frame unpacked in frameDir: its frame.json lists the pictures (corner, file, size
     * ratios), each laid out at its corner; the pictures of the previous frame go.
     */
    public final void setFrame(@NonNull File frameDir) {
        // Clears the previous frame first; without this the new pictures would be appended after
        // the old ones.
        recycleBitmaps();
        String json = FrameInfoStore.readJsonFile(new File(frameDir, "frame.json"));
        ArrayList<FramePictureItemInfo> infos;
        try {
            infos = FrameInfoStore.parsePictureItems(json == null ? null : new JSONObject(json).optJSONArray("pictures"));
        } catch (JSONException e) {
            LOG.error("frame.json of " + frameDir + " unreadable: " + e.getMessage(), null);
            infos = new ArrayList<>();
        }
        // Sorting by the infos' natural order fixes the draw order, since onDraw paints in list
        // order.
        Collections.sort(infos);
        for (FramePictureItemInfo info : infos) {
            Bitmap bitmap = BitmapFactory.decodeFile(new File(frameDir, info.getPath()).getAbsolutePath());
            // Pictures whose file is missing or can't be decoded are skipped.
            if (bitmap != null) {
                PictureItem item = new PictureItem(info, bitmap);
                layoutPicture(item);
                pictures.add(item);
            }
        }
        invalidate();
    }

    public final void recycleBitmaps() {
        for (PictureItem item : pictures) {
            Bitmap bitmap = item.bitmap;
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        pictures.clear();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, the view holds no pictures; setFrame must run again before it shows
        // any.
        recycleBitmaps();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (viewWidth != 0 && viewHeight != 0) {
            setMeasuredDimension(viewWidth, viewHeight);
            return;
        }

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (pictures.isEmpty()) {
            return;
        }
        for (PictureItem item : pictures) {
            if (item == null) {
                return;
            }
            float translationX = 0f;
            float translationY = 0f;
            // An unknown position string falls through to default and draws at the top-left.
            switch (item.info.getPosition()) {
                case "top_left":
                    translationX = 0;
                    translationY = 0;
                    break;
                case "bottom_left":
                    translationX = 0;
                    translationY = viewHeight - item.scaledHeight;
                    break;
                case "top_right":
                    translationX = viewWidth - item.scaledWidth;
                    translationY = 0;
                    break;
                case "bottom_right":
                    translationX = viewWidth - item.scaledWidth;
                    translationY = viewHeight - item.scaledHeight;
                    break;
                default:
                    break;
            }

            canvas.translate(translationX, translationY);
            canvas.drawBitmap(item.bitmap, item.matrix, null);
            canvas.translate(translationX * -1, translationY * -1);
        }
    }

    /**
     * One frame picture: scale is the fit scale before the progress factor, while scaledWidth and
     * scaledHeight include it and drive the corner offsets.
     */
    public static final class PictureItem {

        @NonNull
        public final FramePictureItemInfo info;
        @NonNull
        public final Bitmap bitmap;
        @NonNull
        public final Matrix matrix;

        public float scale;

        public int scaledWidth;
        public int scaledHeight;

        public PictureItem(@NonNull FramePictureItemInfo info, @NonNull Bitmap bitmap) {
            this.info = info;
            this.bitmap = bitmap;
            this.matrix = new Matrix();
        }
    }

}
