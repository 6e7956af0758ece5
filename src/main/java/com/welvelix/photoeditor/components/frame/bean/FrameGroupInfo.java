/*
 * Immutable parcelable value for a frame group: a guid, a display name and a cover URL. Equality
 * and hash both use all three strings, so instances with equal values behave as the same key in
 * maps and sets. Parcel writing and the Parcel constructor use one fixed order: guid, name,
 * coverUrl.
 */
package com.welvelix.photoeditor.components.frame.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class FrameGroupInfo implements Parcelable {

    @NonNull
    public final String guid;
    @NonNull
    public final String name;
    @NonNull
    public final String coverUrl;

    public FrameGroupInfo(@NonNull String guid, @NonNull String name, @NonNull String coverUrl) {
        this.guid = guid;
        this.name = name;
        this.coverUrl = coverUrl;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        boolean isEquals = true;
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FrameGroupInfo that = (FrameGroupInfo) o;

        // Any one of the three strings differing makes the objects unequal; the fields are
        // dereferenced directly, relying on their non-null contract.
        if (!guid.equals(that.guid) || !name.equals(that.name) || !coverUrl.equals(that.coverUrl)) {
            isEquals = false;
        }
        return isEquals;
    }

    @Override
    public final int hashCode() {
        Object[] info = {guid, name, coverUrl};
        return Objects.hash(info);
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(guid);
        dest.writeString(name);
        dest.writeString(coverUrl);
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; changing one side without the other
     * would swap field values.
     */
    public FrameGroupInfo(@NonNull Parcel in) {
        guid = in.readString();
        name = in.readString();
        coverUrl = in.readString();
    }

    /**
     * Raw Creator whose methods return Object; Android rebuilds instances through this static
     * field, calling the Parcel constructor.
     */
    public static final Creator<FrameGroupInfo> CREATOR = new Creator() {
        @NonNull
        @Override
        public Object createFromParcel(@NonNull Parcel in) {
            return new FrameGroupInfo(in);
        }

        @NonNull
        @Override
        public Object[] newArray(int size) {
            return new FrameGroupInfo[size];
        }
    };
}
