/*
 * Parcelable and Serializable description of one frame item: ids of the item and its group,
 * thumbnail and zip URLs, lock and publish flags and a tag list. Every field except baseUrl is
 * fixed at construction; baseUrl is filled in later through setBaseUrl and is null until then. All
 * eight fields, baseUrl included, travel through a Parcel.
 */
package com.welvelix.photoeditor.components.frame.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public final class FrameItemInfo implements Parcelable, Serializable {

    @NonNull
    private final String guid;
    @NonNull
    private final String groupGuid;
    @NonNull
    private final String thumbUrl;
    @NonNull
    private final String zipUrl;
    private final boolean isLock;
    private final boolean isPublish;
    @NonNull
    private final List<String> tagList;
    /**
     * The only mutable field; it stays null until setBaseUrl is called.
     */
    private String baseUrl;

    public FrameItemInfo(@NonNull String guid, @NonNull String groupGuid,
                         @NonNull String thumbUrl, @NonNull String zipUrl,
                         boolean isLock, boolean isPublish, @NonNull List<String> tagList) {
        this.guid = guid;
        this.groupGuid = groupGuid;
        this.thumbUrl = thumbUrl;
        this.zipUrl = zipUrl;
        this.isLock = isLock;
        this.isPublish = isPublish;
        this.tagList = tagList;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    @NonNull
    public String getGroupGuid() {
        return groupGuid;
    }

    @NonNull
    public String getGuid() {
        return guid;
    }

    @NonNull
    public List<String> getTagList() {
        // Returns the stored list itself, so a caller that changes it changes this item.
        return tagList;
    }

    @NonNull
    public String getThumbUrl() {
        return thumbUrl;
    }

    @NonNull
    public String getZipUrl() {
        return zipUrl;
    }

    public boolean isLock() {
        return isLock;
    }

    public boolean isPublish() {
        return isPublish;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guid);
        dest.writeString(groupGuid);
        dest.writeString(thumbUrl);
        dest.writeString(zipUrl);
        // Each boolean takes one byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte((byte) (isLock ? 1 : 0));
        dest.writeByte((byte) (isPublish ? 1 : 0));
        // Paired with createStringArrayList on the read side, which builds a fresh ArrayList of
        // the strings.
        dest.writeStringList(tagList);
        // Written last and read last, so a null baseUrl is carried across as null.
        dest.writeString(baseUrl);
    }

    /**
     * Must read in exactly the write order: four strings, two flag bytes, the tag list, then
     * baseUrl.
     */
    public FrameItemInfo(@NonNull Parcel in) {
        guid = in.readString();
        groupGuid = in.readString();
        thumbUrl = in.readString();
        zipUrl = in.readString();
        isLock = in.readByte() != 0;
        isPublish = in.readByte() != 0;
        tagList = in.createStringArrayList();
        baseUrl = in.readString();
    }

    public static final Creator<FrameItemInfo> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new FrameItemInfo(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new FrameItemInfo[size];
        }
    };
}
