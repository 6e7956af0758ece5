/*
 * Pairs a group name with a list of poster items and passes the group between Android components
 * as a Parcelable. Only groupName goes into and comes out of the parcel, so an unparceled group
 * has a null posterItemList. Groups compare and hash by name alone.
 */
package com.welvelix.photoeditor.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public class PosterItemGroup implements Parcelable {
    public static final Parcelable.Creator<PosterItemGroup> CREATOR = new Parcelable.Creator<PosterItemGroup>() {
        @Override
        public PosterItemGroup createFromParcel(Parcel in) {
            return new PosterItemGroup(in);
        }

        @Override
        public PosterItemGroup[] newArray(int size) {
            return new PosterItemGroup[size];
        }
    };

    public final String groupName;
    public List<PosterItem> posterItemList;

    public PosterItemGroup(String groupName, List<PosterItem> posterItems) {
        this.groupName = groupName;
        this.posterItemList = posterItems;
    }

    /**
     * Reads the one string that writeToParcel writes; groupName is final, so it must be assigned
     * here.
     */
    public PosterItemGroup(Parcel in) {
        groupName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PosterItemGroup that = (PosterItemGroup) o;
        // Two groups with the same name are equal even if their item lists differ.
        return Objects.equals(groupName, that.groupName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupName);
    }

    @Override
    public String toString() {
        return "PosterItemGroup{" +
                "groupName='" + groupName + '\'' +
                ", posterItemList=" + posterItemList +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.groupName);
    }
}
