/*
 * Groups explore items under one category with an id, display text and an item list, and writes
 * them to a Parcel in the order id, display text, list. Equality and hashing look only at
 * categoryId, so hash-based collections treat categories with the same id as one entry whatever
 * their contents.
 */
package com.welvelix.photoeditor.explore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Objects;

public class ExploreInfo implements Parcelable {
    @Nullable
    public String categoryId;

    @Nullable
    public String categoryDisplay;

    @Nullable
    public ArrayList<ExploreItemInfo> exploreItemInfoList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryDisplay);
        dest.writeTypedList(this.exploreItemInfoList);
    }

    public ExploreInfo() {
    }

    @Override
    public boolean equals(Object o) {
        // Only categoryId is compared, so instances with the same id but different display text or
        // items are equal, and two null ids also count as equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExploreInfo that = (ExploreInfo) o;

        return Objects.equals(categoryId, that.categoryId);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, which keeps hashing consistent with equals.
        return Objects.hashCode(categoryId);
    }

    @NonNull
    @Override
    public String toString() {
        return "ExploreInfo{" +
                "categoryId='" + categoryId + '\'' +
                ", categoryDisplay='" + categoryDisplay + '\'' +
                ", exploreItemInfoList=" + exploreItemInfoList +
                '}';
    }

    public static final Creator<ExploreInfo> CREATOR = new Creator<ExploreInfo>() {
        @Override
        public ExploreInfo createFromParcel(Parcel source) {
            ExploreInfo info = new ExploreInfo();
            info.categoryId = source.readString();
            info.categoryDisplay = source.readString();
            // A list written as null reads back as null.
            info.exploreItemInfoList = source.createTypedArrayList(ExploreItemInfo.CREATOR);
            return info;
        }

        @Override
        public ExploreInfo[] newArray(int size) {
            return new ExploreInfo[size];
        }
    };
}
