/*
 * Carries the saved state of one floating image on the canvas: its placement and border matrix
 * values, crop area and photo reference, plus paired original and result versions of the bitmap,
 * image URL, adjust data and filter data. Getters and setters pass references straight through
 * with no copying or checks. dispose frees the two in-memory bitmaps and leaves every other field
 * as it was.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.welvelix.photoeditor.components.adjust.bean.AdjustData;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterData;

import app.crop.model.CropArea;

@Keep
public class FloatImageDraftInfo {
    // 添加图片时的Matrix values
    private float[] imageMatrixValues;
    private Photo photo;

    // 边框信息
    private float[] borderMatrixValues;

    // 对原图的裁剪信息
    private CropArea cropData;

    // 原始图片以及它的地址
    private transient Bitmap originalBitmap;
    /**
     * The bitmap above is transient and so left out of Java serialization, while this string is an
     * ordinary field; a serialized copy keeps only the URL.
     */
    private String originalImageUrl;

    // 处理后的最终图片
    private transient Bitmap resultBitmap;
    private String resultImageUrl;

    // 调色板原始值
    private AdjustData originalAdjustData;
    // 调色板效果值
    private AdjustData resultAdjustData;

    private FilterData originalFilterData;
    private FilterData resultFilterData;

    /**
     * Integer rather than int, so it can be null, and the getter returns null until a value is
     * set.
     */
    private Integer markerIndex;

    /**
     * Recycles each bitmap only when it is non-null and not yet recycled, then nulls that field,
     * so an already-recycled bitmap stays referenced and a second call does nothing. The setters
     * keep the caller's own reference, so a bitmap that is also shown elsewhere becomes unusable
     * there too.
     */
    public void dispose() {
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
            originalBitmap = null;
        }
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
            resultBitmap = null;
        }
    }

    public float[] getBorderMatrixValues() {
        return borderMatrixValues;
    }

    public CropArea getCropData() {
        return cropData;
    }

    public float[] getImageMatrixValues() {
        return imageMatrixValues;
    }

    public Integer getMarkerIndex() {
        return markerIndex;
    }

    public AdjustData getOriginalAdjustData() {
        return originalAdjustData;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public FilterData getOriginalFilterData() {
        return originalFilterData;
    }

    public String getOriginalImageUrl() {
        return originalImageUrl;
    }

    public Photo getPhoto() {
        return photo;
    }

    public AdjustData getResultAdjustData() {
        return resultAdjustData;
    }

    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    public FilterData getResultFilterData() {
        return resultFilterData;
    }

    public String getResultImageUrl() {
        return resultImageUrl;
    }

    public void setBorderMatrixValues(float[] borderMatrixValues) {
        this.borderMatrixValues = borderMatrixValues;
    }

    public void setCropData(CropArea cropData) {
        this.cropData = cropData;
    }

    public void setImageMatrixValues(float[] imageMatrixValues) {
        this.imageMatrixValues = imageMatrixValues;
    }

    public void setMarkerIndex(Integer markerIndex) {
        this.markerIndex = markerIndex;
    }

    public void setOriginalAdjustData(AdjustData originalAdjustData) {
        this.originalAdjustData = originalAdjustData;
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    public void setOriginalFilterData(FilterData originalFilterData) {
        this.originalFilterData = originalFilterData;
    }

    public void setOriginalImageUrl(String originalImageUrl) {
        this.originalImageUrl = originalImageUrl;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    public void setResultAdjustData(AdjustData resultAdjustData) {
        this.resultAdjustData = resultAdjustData;
    }

    public void setResultBitmap(Bitmap resultBitmap) {
        this.resultBitmap = resultBitmap;
    }

    public void setResultFilterData(FilterData resultFilterData) {
        this.resultFilterData = resultFilterData;
    }

    public void setResultImageUrl(String resultImageUrl) {
        this.resultImageUrl = resultImageUrl;
    }
}
