/*
 * Draws a bitmap sticker loaded from a file path, or from a resource id when the path is empty.
 * Both sources are assigned before init runs with the screen size. initContent decodes the image,
 * falls back to a blank 100x100 bitmap, records its size and builds a horizontally mirrored copy.
 * drawContent draws currentBitmap through matrix, which initMatrix scales by borderRatio.
 * setViewSize centres the scaled sticker and falls back to a quarter of the view when an offset
 * would be under 100.
 */
package com.welvelix.photoeditor.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

/**
 * 流程描述：继承Sticker类，实现drawContent()里边绘制自定义的内容，这里自定义为bitmap，在init()里边初始化自定义内容，
 * 这里初始化sticker需要的bitmap
 */
@SuppressLint("ViewConstructor")
public class BitmapSticker extends Sticker {

    public final String filePath;
    public final int resId;

    public BitmapSticker(Context context, String filePath, int resId, int screenWidth, int screenHeight) {
        super(context);
        this.filePath = filePath;
        this.resId = resId;
        init(context, screenWidth, screenHeight);
    }

    @Override
    public void drawContent(Canvas canvas, boolean isFlipped) {
        canvas.drawBitmap(currentBitmap, matrix, bitmapPaint);
    }

    @Override
    public void initMatrix() {
        matrix = new Matrix();
        // Scales about the origin by borderRatio and sets no translation.
        matrix.postScale(borderRatio, borderRatio);
    }

    @Override
    public void initContent() {
        if (!TextUtils.isEmpty(filePath)) {
            // Bounds are read first, the bitmap itself is decoded with default options
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            options.inJustDecodeBounds = false;
            currentBitmap = BitmapFactory.decodeFile(filePath, new BitmapFactory.Options());
            // On failure only a log line is written; the blank fallback below covers the null.
            if (null == currentBitmap) {
                Log.e("ERR", "Failed to decode path - " + filePath);
            }
        } else {
            Resources resources = getResources();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(resources, resId, options);
            options.inJustDecodeBounds = false;
            currentBitmap = BitmapFactory.decodeResource(resources, resId, new BitmapFactory.Options());
            if (null == currentBitmap) {
                Log.e("ERR", "Failed to decode resource - " + resId + " " + resources.toString());
            }
        }
        // Either decode can return null for an unreadable file or resource. The empty 100x100
        // ARGB_8888 bitmap keeps the size reads and the flip copy below from failing.
        if (null == currentBitmap) {
            currentBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        }
        originalBitmap = currentBitmap;
        stickerWidth = originalBitmap.getWidth();
        stickerHeight = originalBitmap.getHeight();
        Matrix flippedMatrix = new Matrix();
        flippedMatrix.postScale(-1, 1);
        // Scale (-1, 1) mirrors along x; createBitmap with this matrix yields a filtered copy of
        // the same width and height.
        flippedBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, stickerWidth, stickerHeight, flippedMatrix, true);
    }

    public String getBitmapPath() {
        return filePath;
    }

    @Override
    public boolean hasDeleteIcon() {
        return true;
    }

    @Override
    public boolean hasScaleIcon() {
        return true;
    }

    @Override
    public boolean hasEditIcon() {
        return false;
    }

    @Override
    public boolean hasMirrorIcon() {
        return true;
    }

    public Rect getBitmapRect() {
        // Uses the unscaled sticker size, unlike setViewSize. Example: offset (200, 300) with a
        // 100x100 sticker gives (200, 300, 300, 400).
        return new Rect(offsetX, offsetY, stickerWidth + offsetX, stickerHeight + offsetY);
    }

    public RectF getBitmapRectF() {
        RectF rectF = new RectF();
        // Takes the bounds of the inherited path rather than the offsets, so it follows whatever
        // shape path currently holds.
        path.computeBounds(rectF, true);
        return rectF;
    }

    @Override
    public void setViewSize(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        // viewWidth / 2 is integer division. Example: viewWidth 1080, stickerWidth 400,
        // borderRatio 1 gives 540 - 200 = 340. A 1000-wide sticker gives 40, which is under 100,
        // so offsetX becomes 270.
        offsetX = (int) (viewWidth / 2 - stickerWidth * borderRatio / 2);
        if (offsetX < 100) {
            offsetX = viewWidth / 4;
        }
        // Uses the same rule vertically: viewHeight 1920 with a 1600-high sticker gives 160, kept;
        // a 1800-high sticker gives 60, so offsetY becomes 480.
        offsetY = (int) (viewHeight / 2 - stickerHeight * borderRatio / 2);
        if (offsetY < 100) {
            offsetY = viewHeight / 4;
        }
    }

}
