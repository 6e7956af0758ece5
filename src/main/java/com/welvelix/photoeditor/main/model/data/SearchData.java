/*
 * Wraps a sticker, background or poster into one search entry that holds the base URL, thumbnail
 * URL, pro flag, source object and group id. The newInstance factories turn typed items into this
 * shape. The sticker and background factories also write the base URL into the item's group and
 * reset the item's pro flag, so they change the objects passed in.
 */
package com.welvelix.photoeditor.main.model.data;

import androidx.annotation.Keep;

import com.welvelix.photoeditor.poster.model.PosterItem;

import java.io.Serializable;

import app.api.ApiClient;

@Keep
public class SearchData implements Serializable {

    /**
     * Holds whichever item the factory was given, so its runtime type must be checked before it is
     * cast back.
     */
    private Object data;
    private String baseUrl;
    private String id;
    private String thumbUrl;
    private boolean isPro;

    public SearchData() {
    }

    public SearchData(String baseUrl, String thumbnailUrl, boolean isNeedVip, Object data, String id) {
        this.baseUrl = baseUrl;
        this.thumbUrl = thumbnailUrl;
        this.isPro = isNeedVip;
        this.data = data;
        this.id = id;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Object getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public boolean isPro() {
        return isPro;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public static SearchData newInstance(StickerItem data, String baseUrl) {
        String id =  "";
        if (data.getStickerGroup() != null) {
            data.getStickerGroup().setBaseUrl(baseUrl);
            // Must run before data.isPro() is read below, so the entry's pro flag mirrors the
            // group's locked state. With no group, the item keeps its own flag and the id stays
            // empty.
            data.setPro(data.getStickerGroup().isLocked());
            id = data.getStickerGroup().getGuid();
        }
        return new SearchData(baseUrl, data.getUrlSmallThumb(), data.isPro(), data, id);
    }

    public static SearchData newInstance(BackgroundItem data, String baseUrl) {
        String id = "";
        if (data.getBackgroundGroup() != null) {
            data.getBackgroundGroup().setBaseUrl(baseUrl);
            // Same ordering as the sticker case: the flag is reset from the group before the
            // constructor reads it.
            data.setPro(data.getBackgroundGroup().isLocked());
            id = data.getBackgroundGroup().getGuid();
        }
        return new SearchData(baseUrl, data.getUrlSmallThumb(), data.isPro(), data, id);
    }

    /**
     * Unlike the other two factories, which dereference data at once, this one returns null for a
     * null poster. The thumbnail is joined from the poster's own base URL, while the entry stores
     * the baseUrl argument.
     */
    public static SearchData newInstance(PosterItem posterItem, String baseUrl) {
        if (posterItem != null) {
            return new SearchData(
                    baseUrl,
                    ApiClient.buildUrl(posterItem.baseUrl, posterItem.urlSmallThumb),
                    posterItem.isLocked,
                    posterItem,
                    posterItem.guid);
        }
        return null;
    }

}
