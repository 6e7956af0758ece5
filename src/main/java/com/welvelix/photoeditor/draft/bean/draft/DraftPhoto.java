/*
 * Everything saved for one photo in a draft: its position, the source photo and URI, original and
 * result images as both Bitmaps and URLs, display and border matrix arrays, crop data, four corner
 * points, and adjust and filter data for the original and result images. The two Bitmap fields are
 * transient, so serializers that skip transient fields keep only the URL forms. Only sortId is
 * fixed at construction; every other field can be reassigned.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.welvelix.photoeditor.components.adjust.bean.AdjustData;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterData;

import app.crop.model.CropArea;

@Keep
public class DraftPhoto {
    /**
     * 图片的位置
     */
    private final int sortId;

    /**
     * 图片
     */
    private Photo photo;

    /**
     * Kept as a String alongside the photo object; the constructor fills both.
     */
    private String photoUri;

    /**
     * 原图
     */
    private transient Bitmap originalBitmap;
    /**
     * URL counterpart of the transient original bitmap. It starts null and is filled only through
     * setOriginalImageUrl.
     */
    private String originalImageUrl;

    /**
     * 结果图
     */
    private transient Bitmap resultBitmap;
    /**
     * URL counterpart of the transient result bitmap. It likewise starts null until set.
     */
    private String resultImageUrl;

    /**
     * 显示图2D矩阵
     */
    private float[] imageMatrixValues;

    /**
     * 边框2D矩阵
     */
    private float[] borderMatrixValues;

    /**
     * 裁剪数据
     */
    private CropArea cropData;

    /**
     * 左上角坐标
     */
    private DraftPoint leftTop;

    /**
     * 左下角坐标
     */
    private DraftPoint leftBottom;

    /**
     * 右上角坐标
     */
    private DraftPoint rightTop;

    /**
     * 右下角坐标
     */
    private DraftPoint rightBottom;

    /**
     * Adjust and filter data come in pairs: one pair for the original image and one for the result
     * image.
     */
    private AdjustData originalAdjustData;
    private AdjustData resultAdjustData;
    private FilterData originalFilterData;
    private FilterData resultFilterData;

    /**
     * Stored and returned as given, with no copy, like the matrix arrays.
     */
    private float[] values;

    /**
     * The constructor fills only the position, photo, URI and both bitmaps. URLs, matrices, crop
     * data, corners, adjust and filter data start null and must be set afterwards.
     */
    public DraftPhoto(int sortId, Photo photo, String photoUri, Bitmap originalBitmap, Bitmap resultBitmap) {
        this.sortId = sortId;
        this.photo = photo;
        this.photoUri = photoUri;
        this.originalBitmap = originalBitmap;
        this.resultBitmap = resultBitmap;
    }

    public float[] getBorderMatrixValues() {
        return borderMatrixValues;
    }

    public CropArea getCropData() {
        return cropData;
    }

    /**
     * Array getters and setters share the caller's array rather than copying it, so writing into a
     * returned array changes what the draft holds.
     */
    public float[] getImageMatrixValues() {
        return imageMatrixValues;
    }

    public DraftPoint getLeftBottom() {
        return leftBottom;
    }

    public DraftPoint getLeftTop() {
        return leftTop;
    }

    public AdjustData getOriginalAdjustData() {
        return originalAdjustData;
    }

    /**
     * Neither this class nor DraftItemBean.dispose() recycles these bitmaps, and the setters
     * replace a bitmap without recycling the old one.
     */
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

    public String getPhotoUri() {
        return photoUri;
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

    public DraftPoint getRightBottom() {
        return rightBottom;
    }

    public DraftPoint getRightTop() {
        return rightTop;
    }

    /**
     * Position of the photo in the draft; it is final and has no setter.
     */
    public int getSortId() {
        return sortId;
    }

    public float[] getValues() {
        return values;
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

    public void setLeftBottom(DraftPoint leftBottom) {
        this.leftBottom = leftBottom;
    }

    public void setLeftTop(DraftPoint leftTop) {
        this.leftTop = leftTop;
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

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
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

    public void setRightBottom(DraftPoint rightBottom) {
        this.rightBottom = rightBottom;
    }

    public void setRightTop(DraftPoint rightTop) {
        this.rightTop = rightTop;
    }

    public void setValues(float[] values) {
        this.values = values;
    }
}
