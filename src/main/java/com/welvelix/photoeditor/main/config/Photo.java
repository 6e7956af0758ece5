/*
 * Parcelable record of one photo: its URI, name, path, type, pixel size, byte size, time and
 * selection and cloud flags. Equality uses the URI string alone, ignoring case. The parcel write
 * and the CREATOR read use the same field order, which must stay in step. The uri field is
 * transient, so Java serialization skips it, but it still travels through the parcel.
 */
package com.welvelix.photoeditor.main.config;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;

public class Photo implements Parcelable {
    public transient Uri uri;
    public String name, path, type;
    public int width, height;
    public long size, time;
    public boolean selected,selectedOriginal,  isCloudPhoto,isCloudSelected;

    /**
     * Every new photo starts unselected and not marked as a cloud photo.
     */
    public Photo(String name, Uri uri, String path, long time, int width, int height, long size, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.type = type;
        this.size = size;
        this.selected = false;
        this.selectedOriginal = false;
        this.isCloudPhoto = false;
        this.isCloudSelected = false;
    }

    @Override
    public boolean equals(Object object) {
        try {
            Photo photo = (Photo) object;
            // Two photos whose URIs differ only in letter case count as equal.
            return uri.toString().equalsIgnoreCase(photo.uri.toString());
        } catch (ClassCastException e) {
            // An argument that is not a Photo ends up here and is then compared by identity.
            Log.e("Photo", "equals: " + Log.getStackTraceString(e));
            return super.equals(object);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        // The text covers every field except isCloudSelected.
        return "Photo{" +
                "uri=" + uri +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", type='" + type + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                ", time=" + time +
                ", selected=" + selected +
                ", selectedOriginal=" + selectedOriginal +
                ", isCloudPhoto=" + isCloudPhoto +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed order that createFromParcel reads back the same way; a field
        // added here must be read at the same position there. Each boolean is one byte, 1 for
        // true.
        dest.writeParcelable(uri, flags);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(type);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeLong(time);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
        dest.writeByte(selectedOriginal ? (byte) 1 : (byte) 0);
        dest.writeByte(isCloudPhoto ? (byte) 1 : (byte) 0);
        dest.writeByte(isCloudSelected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            // The no-arg constructor leaves defaults that are then overwritten field by field from
            // the parcel.
            Photo photo = new Photo();
            // Uri's class loader is passed so the parcel can rebuild the Uri instance.
            photo.uri = in.readParcelable(Uri.class.getClassLoader());
            photo.name = in.readString();
            photo.path = in.readString();
            photo.type = in.readString();
            photo.width = in.readInt();
            photo.height = in.readInt();
            photo.size = in.readLong();
            photo.time = in.readLong();
            // Any nonzero byte reads as true, matching the 1 written for true.
            photo.selected = in.readByte() != 0;
            photo.selectedOriginal = in.readByte() != 0;
            photo.isCloudPhoto = in.readByte() != 0;
            photo.isCloudSelected = in.readByte() != 0;
            return photo;
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    /**
     * Leaves every field at its Java default; CREATOR relies on it before filling fields from the
     * parcel.
     */
    public Photo() {
    }
}
