/*
 * Mutable parcelable record for one picture brush: ids of the brush and its group, lock and
 * publish flags, a thumbnail, a type, a local path, a zip URL with its base URL, a version and a
 * download state. All fields except downloadState go through the Parcel, so a copy read from one
 * has a null download state.
 */
package com.welvelix.photoeditor.components.graffiti.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.main.model.DownloadState;

public class PicBrushItemInfo implements Parcelable {
    public String guid;

    public String groupGuid;
    public boolean isLock;
    public boolean isPublish;
    public String thumbUrl;
    public int type;
    public String localPath;


    public String zipUrl;
    /** The brush list's base_url, which zipUrl is relative to (db.ClickDispatcher kind 15 downloads from it). */
    public String baseUrl;
    public int version;
    /**
     * Not parcelled; a rebuilt item holds null here until it is set again.
     */
    public DownloadState downloadState;

    public PicBrushItemInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.guid);
        dest.writeString(this.groupGuid);
        // Each flag is one byte, 1 or 0; reading treats any non-zero byte as true.
        dest.writeByte((byte) (this.isLock ? 1 : 0));
        dest.writeByte((byte) (this.isPublish ? 1 : 0));
        dest.writeString(this.thumbUrl);
        dest.writeInt(this.type);
        dest.writeString(this.localPath);
        dest.writeString(this.zipUrl);
        dest.writeString(this.baseUrl);
        dest.writeInt(this.version);
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; a new field must be added at the
     * same point on both sides.
     */
    protected PicBrushItemInfo(Parcel in) {
        this.guid = in.readString();
        this.groupGuid = in.readString();
        this.isLock = in.readByte() != 0;
        this.isPublish = in.readByte() != 0;
        this.thumbUrl = in.readString();
        this.type = in.readInt();
        this.localPath = in.readString();
        this.zipUrl = in.readString();
        this.baseUrl = in.readString();
        this.version = in.readInt();
    }

    public static final Creator<PicBrushItemInfo> CREATOR = new Creator<PicBrushItemInfo>() {
        @Override
        public PicBrushItemInfo createFromParcel(Parcel source) {
            return new PicBrushItemInfo(source);
        }

        @Override
        public PicBrushItemInfo[] newArray(int size) {
            return new PicBrushItemInfo[size];
        }
    };
}
