/*
 * Identity and preview data for a draft: an id, a thumbnail held both as an in-memory Bitmap and
 * as a URL, the draft's photo list, and its type, which defaults to LAYOUT. The thumbnail Bitmap
 * is transient, so serializers that drop transient fields keep only the URL. dispose() releases
 * the in-memory copy.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import android.graphics.Bitmap;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.welvelix.photoeditor.draft.utils.DraftType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Keep
public class DraftBaseInfo {

    /**
     * 草稿id
     */
    private String draftId = UUID.randomUUID().toString();

    /**
     * 草稿thumbBitmap
     */
    private transient Bitmap thumbBitmap;

    /**
     * 草稿thumbImageUrl
     */
    private String thumbImageUrl;

    /**
     * 图片列表
     */
    private final List<DraftPhoto> photoList = new ArrayList<>();

    /**
     * 草稿类型
     */
    private DraftType draftType = DraftType.LAYOUT;

    /**
     * The id starts as a random UUID string created for each instance, until setDraftId replaces
     * it.
     */
    public String getDraftId() {
        return draftId;
    }

    /**
     * 获取草稿类型
     *
     * @return 草稿类型
     */
    public DraftType getDraftType() {
        return draftType;
    }

    /**
     * 获取图片列表
     *
     * @return 图片列表
     */
    public @NonNull List<DraftPhoto> getPhotoList() {
        // Returns the live final list, not a copy, so callers add and remove photos through it;
        // there is no setter.
        return photoList;
    }

    /**
     * 获取草稿缩略图Bitmap
     *
     * @return 草稿缩略图Bitmap
     */
    public Bitmap getThumbBitmap() {
        return thumbBitmap;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    /**
     * 设置草稿ID
     *
     * @param draftId 草稿ID
     */
    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    /**
     * 设置草稿类型
     *
     * @param draftType 草稿类型
     */
    public void setDraftType(DraftType draftType) {
        this.draftType = draftType;
    }

    /**
     * 设置草稿缩略图Bitmap
     *
     * @param thumbBitmap Bitmap
     */
    public void setThumbBitmap(Bitmap thumbBitmap) {
        this.thumbBitmap = thumbBitmap;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    /**
     * Recycles the thumbnail once and nulls the field, so repeated calls do nothing. The thumbnail
     * URL and the photo list are left untouched.
     */
    public void dispose() {
        if(thumbBitmap != null && !thumbBitmap.isRecycled()){
            thumbBitmap.recycle();
            thumbBitmap = null;
        }
    }
}
