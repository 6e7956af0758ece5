/*
 * Holds one magic background entry from the catalogue together with its local download status, and
 * carries it between Android components as a Parcelable. The nine-argument constructor fills the
 * catalogue fields, derives the relative zip path from category and guid, and checks that file
 * once to start the item as downloaded or not. CREATOR instead starts from the no-argument
 * constructor and restores every field, including state and progress, in exactly the order
 * writeToParcel wrote them. Reordering one write without the matching read shifts every later
 * field.
 */
package com.welvelix.photoeditor.components.effects.magicbg.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.main.model.DownloadState;

import java.util.Objects;

import app.assets.PathHelper;

/**
 * One downloadable magic background. Equality and hash use guid alone, so guid identifies the item
 * in sets and maps.
 */
public class MagicBgItemInfo implements Parcelable {
    public String baseUrl;
    public String guid;
    public String categoryGuid;
    public String name;
    public String filePath;
    public String thumb;
    public boolean isShow;
    public boolean isPro;
    public boolean isNew;

    public String fileLocalPath;        //如果用户下载之后，本地地址、
    /**
     * Set together with downloadProgress by the constructor, as DOWNLOADED with 100 or UN_DOWNLOAD
     * with 0; the pair always starts consistent.
     */
    public DownloadState downloadState; //模版下载状态
    public int downloadProgress;        //下载进度


    /**
     * Touches the disk once per item through the file check below, so building a long list with
     * this constructor costs one existence check per entry.
     */
    public MagicBgItemInfo(String baseUrl, String guid, String categoryGuid, String name, String filePath,
                           String thumb, boolean isShow, boolean isPro, boolean isNew) {
        this.baseUrl = baseUrl;
        this.guid = guid;
        this.categoryGuid = categoryGuid;
        this.name = name;
        this.filePath = filePath;
        this.thumb = thumb;
        this.isShow = isShow;
        this.isPro = isPro;
        this.isNew = isNew;
        // Relative path of the zip, e.g. category "c1" and guid "g7" give "c1/g7/magic_bg.zip".
        this.fileLocalPath = categoryGuid + "/" + guid + "/magic_bg.zip";
        // Resolved through the light effect path helper; an existing file means downloaded with
        // progress 100.
        if (PathHelper.getLightFxFile(this.fileLocalPath).exists()) {
            this.downloadState = DownloadState.DOWNLOADED;
            this.downloadProgress = 100;
        } else {
            this.downloadState = DownloadState.UN_DOWNLOAD;
            this.downloadProgress = 0;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        MagicBgItemInfo info = (MagicBgItemInfo) o;
        // Items with the same guid are equal even when their download progress differs.
        return Objects.equals(guid, info.guid);
    }

    @Override
    public final int hashCode() {
        // Objects.hash over guid alone keeps hashCode consistent with equals; two items with a
        // null guid are equal and hash alike.
        return Objects.hash(guid);
    }

    @Override
    public final String toString() {
        return "TalsaRiaItemInfo{" +
                "baseUrl='" + baseUrl + '\'' +
                ", guid='" + guid + '\'' +
                ", categoryGuid='" + categoryGuid + '\'' +
                ", name='" + name + '\'' +
                ", filePath='" + filePath + '\'' +
                ", thumb='" + thumb + '\'' +
                ", isShow=" + isShow +
                ", isPro=" + isPro +
                ", isNew=" + isNew +
                ", fileLocalPath='" + fileLocalPath + '\'' +
                ", downloadState=" + downloadState +
                ", downloadProgress=" + downloadProgress +
                '}';
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.baseUrl);
        dest.writeString(this.guid);
        dest.writeString(this.categoryGuid);
        dest.writeString(this.name);
        dest.writeString(this.filePath);
        dest.writeString(this.thumb);
        // Booleans travel as one byte each, 1 or 0, and CREATOR reads any non-zero byte back as
        // true.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPro ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        // The derived path is written rather than recomputed on the reading side, which is why
        // CREATOR needs no disk check.
        dest.writeString(this.fileLocalPath);
        dest.writeInt(this.downloadProgress);
        // The state travels as its ordinal, with -1 standing for null; CREATOR maps it back
        // through values(), so both sides must see the same enum order.
        dest.writeInt(this.downloadState == null ? -1 : this.downloadState.ordinal());
    }

    /**
     * Leaves every field at its default so CREATOR can fill them without a disk check.
     */
    public MagicBgItemInfo() {
    }

    public static final Parcelable.Creator<MagicBgItemInfo> CREATOR =
            new Parcelable.Creator<MagicBgItemInfo>() {
                @Override
                public MagicBgItemInfo createFromParcel(Parcel source) {
                    // Built with the empty constructor, so fields come only from the parcel and
                    // the file check is skipped.
                    MagicBgItemInfo info = new MagicBgItemInfo();
                    info.baseUrl = source.readString();
                    info.guid = source.readString();
                    info.categoryGuid = source.readString();
                    info.name = source.readString();
                    info.filePath = source.readString();
                    info.thumb = source.readString();
                    info.isShow = source.readByte() != 0;
                    info.isPro = source.readByte() != 0;
                    info.isNew = source.readByte() != 0;
                    info.fileLocalPath = source.readString();
                    // Progress is read before the state because writeToParcel wrote the int
                    // progress first and the state second.
                    info.downloadProgress = source.readInt();
                    int state = source.readInt();
                    // For example, a written 0 becomes values()[0], and -1 becomes null rather
                    // than an index.
                    info.downloadState = state == -1 ? null : DownloadState.values()[state];
                    return info;
                }

                @Override
                public MagicBgItemInfo[] newArray(int size) {
                    return new MagicBgItemInfo[size];
                }
            };
}
