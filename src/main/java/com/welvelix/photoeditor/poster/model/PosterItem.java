/*
 * Holds one poster template's metadata, download status, and attached font, effect and layout
 * data, and moves it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel form a pair that must handle the same fields in the same order. The
 * full constructor derives both download fields from one flag. Equality and hashing rest on guid
 * only.
 */
package com.welvelix.photoeditor.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.main.model.DownloadState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import poster.model.FontItem;
import poster.model.ItemMeta;

import effectdata.EffectsItem;

/**
 * poster item model
 */
public class PosterItem implements Parcelable {
    /**
     * Rebuilds an item by reading in exactly the order writeToParcel writes: a lock byte, eight
     * strings, the progress int, two string lists, then two boolean bytes. Adding or moving a
     * write without the matching read shifts every later value.
     */
    public static final Creator<PosterItem> CREATOR = new Creator() {
        @Override
        public PosterItem createFromParcel(Parcel parcel) {
            PosterItem item = new PosterItem();
            // Booleans travel as one byte each, and any nonzero byte reads back as true.
            item.isLocked = parcel.readByte() != 0;
            item.baseUrl = parcel.readString();
            item.guid = parcel.readString();
            item.subtitle = parcel.readString();
            item.nickname = parcel.readString();
            item.path = parcel.readString();
            item.colorPrimary = parcel.readString();
            item.urlBigThumb = parcel.readString();
            item.urlSmallThumb = parcel.readString();
            item.downloadProgress = parcel.readInt();
            // createStringArrayList pairs with writeStringList and gives back null when a null
            // list was written.
            item.tags = parcel.createStringArrayList();
            item.extraTags = parcel.createStringArrayList();
            item.needShow = parcel.readByte() != 0;
            item.recommended = parcel.readByte() != 0;
            // fontItemList, dataItem, effectsItemList and downloadState are not read here, so they
            // stay null even when downloadProgress comes back as 100.
            return item;
        }

        @Override
        public PosterItem[] newArray(int i) {
            return new PosterItem[i];
        }
    };
    public boolean isLocked;//是否上锁
    public String baseUrl;
    public String guid;//唯一的id，当前item的唯一性，用于比较
    public String subtitle;
    public String nickname;
    public String path;
    public String colorPrimary;
    public String urlBigThumb;
    public String urlSmallThumb;
    public ArrayList<FontItem> fontItemList;//文字列表
    public ItemMeta dataItem;//总数据
    public ArrayList<EffectsItem> effectsItemList;//特效列表
    public List<String> tags;
    public List<String> extraTags;
    public boolean needShow;
    public boolean recommended;//是否推荐
    public DownloadState downloadState;//下载的状态
    public int downloadProgress;//下载的进度

    /**
     * Used by createFromParcel, which then fills the public fields directly.
     */
    public PosterItem() {
    }

    /**
     * subtitle comes before guid in this parameter list, the reverse of the parcel order, so
     * positional calls must follow this signature exactly.
     */
    public PosterItem(boolean isLocked, String baseUrl, String subtitle, String guid, String nickname,
                      String path, String colorPrimary, String urlBigThumb, String urlSmallThumb,
                      ArrayList<FontItem> fontItemList, ItemMeta dataItem, ArrayList<EffectsItem> effectsItemList,
                      boolean isDownload, ArrayList<String> tags, ArrayList<String> extraTags,
                      boolean isNeedShow, boolean isRecommended) {
        this.isLocked = isLocked;
        this.baseUrl = baseUrl;
        this.subtitle = subtitle;
        this.guid = guid;
        this.nickname = nickname;
        this.path = path;
        this.colorPrimary = colorPrimary;
        this.urlBigThumb = urlBigThumb;
        this.urlSmallThumb = urlSmallThumb;
        this.fontItemList = fontItemList;
        this.dataItem = dataItem;
        this.effectsItemList = effectsItemList;
        // The single isDownload flag sets both download fields: true gives DOWNLOADED with
        // progress 100, and false gives UN_DOWNLOAD with progress 0.
        this.downloadState = isDownload ? DownloadState.DOWNLOADED : DownloadState.UN_DOWNLOAD;
        this.downloadProgress = isDownload ? 100 : 0;
        // The caller's list references are stored as they are, so later changes to those lists
        // show through this item.
        this.tags = tags;
        this.extraTags = extraTags;
        this.needShow = isNeedShow;
        this.recommended = isRecommended;
    }

    public PosterItem(int i) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PosterItem posterItem = (PosterItem) o;
        // Items match on guid alone, so download state, tags and every other field are ignored,
        // and two items with a null guid are equal.
        return Objects.equals(guid, posterItem.guid);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps guid in an array, so a null guid gives a fixed hash instead of
        // throwing.
        return Objects.hash(guid);
    }

    @Override
    public String toString() {
        return "PosterItem{" +
                "isLocked=" + isLocked +
                ", baseUrl='" + baseUrl + '\'' +
                ", guid='" + guid + '\'' +
                ", subt='" + subtitle + '\'' +
                ", nick='" + nickname + '\'' +
                ", path='" + path + '\'' +
                ", colorPrimary='" + colorPrimary + '\'' +
                ", urlBigThumb='" + urlBigThumb + '\'' +
                ", urlSmallThumb='" + urlSmallThumb + '\'' +
                ", mFontItemList=" + fontItemList +
                ", mDataItem=" + dataItem +
                ", mEffectsItemList=" + effectsItemList +
                ", downloadState=" + downloadState +
                ", downloadProgress=" + downloadProgress +
                ", tags=" + tags +
                ", isNeedShow=" + needShow +
                ", isRecommended=" + recommended +
                '}';
    }

    /**
     * The flags argument is not used. fontItemList, dataItem, effectsItemList and downloadState
     * are not written, so a receiver gets them as null.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeByte((byte) (this.isLocked ? 1 : 0));
        parcel.writeString(this.baseUrl);
        parcel.writeString(this.guid);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.nickname);
        parcel.writeString(this.path);
        parcel.writeString(this.colorPrimary);
        parcel.writeString(this.urlBigThumb);
        parcel.writeString(this.urlSmallThumb);
        parcel.writeInt(this.downloadProgress);
        parcel.writeStringList(this.tags);
        parcel.writeStringList(this.extraTags);
        parcel.writeByte((byte) (this.needShow ? 1 : 0));
        parcel.writeByte((byte) (this.recommended ? 1 : 0));
    }
}
