/*
 * Serializable background entry filled by Gson from JSON: its group under "background_info", a
 * thumbnail URL under "item_thumb_url", plus a name and a pro flag. SearchData.newInstance reads
 * the group and the thumbnail, and it overwrites the pro flag from the group's locked state when a
 * group is present.
 */
package com.welvelix.photoeditor.main.model.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import java.io.Serializable;

@Keep
public class BackgroundItem implements Serializable {
    @SerializedName("background_info")
    private BackgroundItemGroup backgroundGroup;
    @SerializedName("item_thumb_url")
    private String urlSmallThumb;
    // 名称
    private String name;
    // 是否是pro素材
    private boolean isPro;

    public BackgroundItemGroup getBackgroundGroup() {
        return backgroundGroup;
    }

    public String getName() {
        return name;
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

    public void setPro(boolean pro) {
        isPro = pro;
    }

    public void setUrlSmallThumb(String urlSmallThumb) {
        this.urlSmallThumb = urlSmallThumb;
    }

    public void setBackgroundGroup(BackgroundItemGroup backgroundGroup) {
        this.backgroundGroup = backgroundGroup;
    }
}
