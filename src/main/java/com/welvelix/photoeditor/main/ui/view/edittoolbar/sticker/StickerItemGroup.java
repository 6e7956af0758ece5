/*
 * Holds one sticker group: its display flags, subtitle, banner and thumbnail URLs, child paths,
 * tags and background colour, on top of the fields inherited from SourceItem. Instances are filled
 * by Gson through the no-arg constructor, built directly, or rebuilt from a Parcel. Gson uses the
 * @SerializedName keys where they are given and the plain field names otherwise. writeToParcel and
 * the Parcel constructor must stay in lockstep: each handles the superclass part first and then
 * the same fields in the same order, so a new field has to go in the same place in both.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;

import java.util.List;

//贴纸分组
@Keep
public class StickerItemGroup extends SourceItem {

    /**
     * Parcelable requires this creator; the framework uses it to rebuild instances through the
     * Parcel constructor and to allocate typed arrays.
     */
    public static final Parcelable.Creator<StickerItemGroup> CREATOR = new Parcelable.Creator<StickerItemGroup>() {
        @Override
        public StickerItemGroup createFromParcel(Parcel source) {
            return new StickerItemGroup(source);
        }

        @Override
        public StickerItemGroup[] newArray(int size) {
            return new StickerItemGroup[size];
        }
    };

    private boolean isRecommend;
    private boolean isNeedShow;
    private String nickSubtitle;
    @SerializedName("url_banner")
    private String urlBanner;
    @SerializedName("url_big_thumb")
    private String urlBigThumb;
    @SerializedName("url_small_thumb")
    private String urlSmallThumb;
    @SerializedName("child_path")
    private List<String> stickerChildPaths;
    @SerializedName("tags")
    private List<String> tagValue;
    @SerializedName("bg_color")
    @NonNull
    private String bgColor;

    /**
     * Leaves every field at its default; Gson sets the fields after construction.
     */
    public StickerItemGroup() {
    }

    public StickerItemGroup(boolean isRecommend, boolean isNeedShow, String baseUrl,
                            String subt, String guid, String nick, String nickSubtitle,
                            String path, String urlBanner, String urlBigThumb,
                            String urlSmallThumb, List<String> stickerChildPaths, List<String> tagValue,
                            boolean isLocked, boolean showThumb, boolean isDefault, @NonNull String bgColor) {
        super(baseUrl, subt, guid, nick, path, isLocked, showThumb, isDefault);
        this.isRecommend = isRecommend;
        this.isNeedShow = isNeedShow;
        this.nickSubtitle = nickSubtitle;
        this.urlBanner = urlBanner;
        this.urlBigThumb = urlBigThumb;
        this.urlSmallThumb = urlSmallThumb;
        this.stickerChildPaths = stickerChildPaths;
        this.tagValue = tagValue;
        this.bgColor = bgColor;
    }

    /**
     * Reads in exactly the order writeToParcel writes, so any change to one side needs the same
     * change to the other. Booleans come back from bytes, so 1 becomes true and 0 becomes false,
     * and a string list written as null comes back null from createStringArrayList.
     */
    public StickerItemGroup(Parcel in) {
        super(in);
        this.isRecommend = in.readByte() != 0;
        this.isNeedShow = in.readByte() != 0;
        this.nickSubtitle = in.readString();
        this.urlBanner = in.readString();
        this.urlBigThumb = in.readString();
        this.urlSmallThumb = in.readString();
        this.stickerChildPaths = in.createStringArrayList();
        this.tagValue = in.createStringArrayList();
        this.baseUrl = in.readString();
        this.subt = in.readString();
        this.guid = in.readString();
        this.nick = in.readString();
        this.path = in.readString();
        this.isLocked = in.readByte() != 0;
        this.showThumb = in.readByte() != 0;
        // -1 marks a null state and any other value is an ordinal, so 0 decodes to
        // DownloadState.values()[0]. Reordering the DownloadState constants would change what an
        // already-written parcel decodes to.
        int tmpDownloadState = in.readInt();
        this.downloadState = tmpDownloadState == -1 ? null : DownloadState.values()[tmpDownloadState];
        this.bgColor = in.readString();
    }

    public String getUrlBanner() {
        return urlBanner;
    }

    public String getNickSub() {
        return nickSubtitle;
    }

    public String getUrlBigThumb() {
        return urlBigThumb;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public String getUrlSmallThumb() {
        return urlSmallThumb;
    }

    public boolean isNeedShow() {
        return isNeedShow;
    }

    public List<String> getStickerChildPaths() {
        return stickerChildPaths;
    }

    public List<String> getTagValue() {
        return tagValue;
    }

    @NonNull
    public String getBgColor() {
        return bgColor;
    }

    @Override
    public String toString() {
        return "StickerItemGroup{" +
                "isRecommend='" + isRecommend + '\'' +
                ", isNeedShow='" + isNeedShow + '\'' +
                ", nickSubtitle='" + nickSubtitle + '\'' +
                ", urlBanner='" + urlBanner + '\'' +
                ", urlBigThumb='" + urlBigThumb + '\'' +
                ", urlSmallThumb='" + urlSmallThumb + '\'' +
                ", stickerChildPaths=" + stickerChildPaths +
                ", tagValue=" + tagValue +
                ", baseUrl='" + baseUrl + '\'' +
                ", subt='" + subt + '\'' +
                ", guid='" + guid + '\'' +
                ", nick='" + nick + '\'' +
                ", path='" + path + '\'' +
                ", isLocked=" + isLocked +
                ", showThumb=" + showThumb +
                ", downloadState=" + downloadState +
                ", bgColor=" + bgColor +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first because the Parcel constructor calls super(in) before it
        // reads anything else.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isRecommend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNeedShow ? (byte) 1 : (byte) 0);
        dest.writeString(this.nickSubtitle);
        dest.writeString(this.urlBanner);
        dest.writeString(this.urlBigThumb);
        dest.writeString(this.urlSmallThumb);
        dest.writeStringList(this.stickerChildPaths);
        dest.writeStringList(this.tagValue);
        dest.writeString(this.baseUrl);
        dest.writeString(this.subt);
        dest.writeString(this.guid);
        dest.writeString(this.nick);
        dest.writeString(this.path);
        dest.writeByte(this.isLocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showThumb ? (byte) 1 : (byte) 0);
        // Stores the enum as its ordinal, or -1 for null, which the Parcel constructor maps back.
        dest.writeInt(this.downloadState == null ? -1 : this.downloadState.ordinal());
        dest.writeString(this.bgColor);
    }

}
