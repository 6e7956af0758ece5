/*
 * Serializable sticker entry filled by Gson: its group under "sticker_info", a thumbnail URL under
 * "item_thumb_url", plus a name and a pro flag. SearchData.newInstance reads the group and
 * thumbnail, and it may overwrite the pro flag.
 */
package com.welvelix.photoeditor.main.model.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;

import java.io.Serializable;

@Keep
public class StickerItem implements Serializable {
    @SerializedName("sticker_info")
    private StickerItemGroup stickerGroup;

    @SerializedName("item_thumb_url")
    private String urlSmallThumb;

    // 名称
    private String name;

    // 是否是pro素材
    private boolean isPro;

    public String getName() {
        return name;
    }

    public StickerItemGroup getStickerGroup() {
        return stickerGroup;
    }

    public String getUrlSmallThumb() {
        return urlSmallThumb;
    }

    public boolean isPro() {
        return isPro;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * SearchData.newInstance calls this with the group's locked state when a group is present,
     * replacing any value read from JSON.
     */
    public void setPro(boolean pro) {
        isPro = pro;
    }

    public void setStickerGroup(StickerItemGroup stickerGroup) {
        this.stickerGroup = stickerGroup;
    }

    public void setUrlSmallThumb(String urlSmallThumb) {
        this.urlSmallThumb = urlSmallThumb;
    }
}
