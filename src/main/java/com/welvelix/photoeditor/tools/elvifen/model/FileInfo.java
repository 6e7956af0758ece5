/*
 * Holds one file's path, MIME type, name, size, modification time and an int type, so that lists
 * of files can be sorted and passed between components through a Parcel. compareTo puts larger
 * files first and, on equal size, newer files first. writeToParcel and CREATOR must read and write
 * the fields in the same order: path, size, name, lastModified, mimeType, type.
 */
package com.welvelix.photoeditor.tools.elvifen.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class FileInfo implements Comparable, Parcelable {
    public String path;
    public String mimeType;
    public String name;
    public long size;
    public long lastModified;
    /**
     * Not set by either constructor, so it stays 0 unless assigned directly; it still round-trips
     * through the Parcel.
     */
    public int type;

    public FileInfo() {
    }

    public FileInfo(long size, String path, String name, long lastModified, String mimeType) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.lastModified = lastModified;
        this.mimeType = mimeType;
    }

    public String getDisplayName() {
        // When name is null or empty, the text after the last '/' is used: "/sdcard/a/b.mp4" gives
        // "b.mp4", and a path with no slash gives the whole path (-1 + 1 = 0). In that case path
        // must be non-null.
        return (!TextUtils.isEmpty(name)) ? name : path.substring(path.lastIndexOf("/") + 1);
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException when compared with anything that is not a FileInfo.
        FileInfo another = (FileInfo) o;
        // Sizes 10 and 5 give -1, so 10 sorts first. Equal sizes fall through to the same
        // descending test on lastModified, and 0 means both fields match.
        if (this.size - another.size > 0) {
            return -1;
        } else if (this.size - another.size < 0) {
            return 1;
        } else if (this.lastModified - another.lastModified > 0) {
            return -1;
        } else if (this.lastModified - another.lastModified < 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the contract createFromParcel reads back; changing one side
        // alone corrupts every field after it.
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeString(this.name);
        dest.writeLong(this.lastModified);
        dest.writeString(this.mimeType);
        dest.writeInt(this.type);
    }

    public static final Parcelable.Creator<FileInfo> CREATOR = new Parcelable.Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel source) {
            FileInfo fileInfo = new FileInfo();
            fileInfo.path = source.readString();
            fileInfo.size = source.readLong();
            fileInfo.name = source.readString();
            fileInfo.lastModified = source.readLong();
            fileInfo.mimeType = source.readString();
            fileInfo.type = source.readInt();
            return fileInfo;
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}
