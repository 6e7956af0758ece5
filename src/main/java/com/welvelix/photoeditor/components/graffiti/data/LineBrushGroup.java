/*
 * Parcelable named group of line brushes, holding a group name and a list of LineBrushItem. The
 * list is written as a typed list and rebuilt with LineBrushItem.CREATOR, so each item goes
 * through LineBrushItem's own parcel code.
 */
package com.welvelix.photoeditor.components.graffiti.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 线性笔刷组
 */
public class LineBrushGroup implements Parcelable {

    public String groupName; //分组名称
    public List<LineBrushItem> brushItems; //某一分组内的線型笔刷组

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "BrushLocalGroup{" +
                "groupName='" + groupName + '\'' +
                ", brushItems=" + brushItems +
                '}';
    }

    public LineBrushGroup() {
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.groupName);
        // A null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.brushItems);
    }

    protected LineBrushGroup(Parcel in) {
        this.groupName = in.readString();
        // Items come back without brushType and pathEffect, because LineBrushItem does not write
        // those to the Parcel.
        this.brushItems = in.createTypedArrayList(LineBrushItem.CREATOR);
    }

    public static final Creator<LineBrushGroup> CREATOR = new Creator<LineBrushGroup>() {
        @Override
        public LineBrushGroup createFromParcel(Parcel source) {
            return new LineBrushGroup(source);
        }

        @Override
        public LineBrushGroup[] newArray(int size) {
            return new LineBrushGroup[size];
        }
    };
}
