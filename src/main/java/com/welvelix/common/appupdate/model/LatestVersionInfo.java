/*
 * Describes the newest available app version and lets it travel inside an Intent as a Parcelable;
 * UpdateDialogActivity reads it that way. writeToParcel and CREATOR.createFromParcel must handle
 * the same fields in the same order. If one side changes alone, every later value is read from the
 * wrong bytes.
 */
package com.welvelix.common.appupdate.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LatestVersionInfo implements Parcelable {
    public String downloadUrl;
    public long versionCode;
    public String versionName;
    public String releaseNotes;
    public String[] changeLogs;
    public long fileSize = 0L;
    public UpdateMode updateMode;
    public boolean forceUpdate;
    public boolean hasPatch;
    public String title;
    public String message;
    public long publishTime;
    public boolean instantUpdate;
    public boolean showDialog;
    public boolean dismissible;

    public LatestVersionInfo() {
    }

    // Used by CREATOR
    public LatestVersionInfo(int i) {
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
        dest.writeLong(this.versionCode);
        dest.writeString(this.versionName);
        // writeStringArray accepts a null array, and createStringArray on the read side gives null
        // back for it.
        dest.writeStringArray(this.changeLogs);
        dest.writeLong(this.fileSize);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.releaseNotes);
        dest.writeByte(this.hasPatch ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.message);
        dest.writeLong(this.publishTime);
        dest.writeByte(this.instantUpdate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showDialog ? (byte) 1 : (byte) 0);
        dest.writeByte(this.dismissible ? (byte) 1 : (byte) 0);
    }

    public static final Creator<LatestVersionInfo> CREATOR = new Creator<LatestVersionInfo>() {
        @Override
        public LatestVersionInfo createFromParcel(Parcel source) {
            // The int constructor leaves every field at its default. Each field is then filled in
            // the order writeToParcel wrote it.
            LatestVersionInfo info = new LatestVersionInfo(0);
            info.forceUpdate = source.readByte() != 0;
            info.versionCode = source.readLong();
            info.versionName = source.readString();
            info.changeLogs = source.createStringArray();
            info.fileSize = source.readLong();
            info.downloadUrl = source.readString();
            info.releaseNotes = source.readString();
            info.hasPatch = source.readByte() != 0;
            info.title = source.readString();
            info.message = source.readString();
            info.publishTime = source.readLong();
            info.instantUpdate = source.readByte() != 0;
            info.showDialog = source.readByte() != 0;
            info.dismissible = source.readByte() != 0;
            return info;
        }

        @Override
        public LatestVersionInfo[] newArray(int size) {
            return new LatestVersionInfo[size];
        }
    };
}
