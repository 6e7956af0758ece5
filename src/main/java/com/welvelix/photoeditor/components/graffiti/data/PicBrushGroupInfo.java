/*
 * Parcelable group of picture brushes with a guid, name, thumbnail URL and a list of
 * PicBrushItemInfo. Items are parcelled as a typed list and rebuilt through
 * PicBrushItemInfo.CREATOR, so what survives for each item is exactly what that class writes.
 */
package com.welvelix.photoeditor.components.graffiti.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class PicBrushGroupInfo implements Parcelable {

    public String guid;
    public String name;
    public String thumbUrl;
    public List<PicBrushItemInfo> brushItems;


    public PicBrushGroupInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.guid);
        dest.writeString(this.name);
        dest.writeString(this.thumbUrl);
        dest.writeTypedList(this.brushItems);
    }

    /**
     * Reads in write order; a null brushItems list comes back as null rather than empty.
     */
    protected PicBrushGroupInfo(Parcel in) {
        this.guid = in.readString();
        this.name = in.readString();
        this.thumbUrl = in.readString();
        this.brushItems = in.createTypedArrayList(PicBrushItemInfo.CREATOR);
    }

    public static final Creator<PicBrushGroupInfo> CREATOR = new Creator<PicBrushGroupInfo>() {
        @Override
        public PicBrushGroupInfo createFromParcel(Parcel source) {
            return new PicBrushGroupInfo(source);
        }

        @Override
        public PicBrushGroupInfo[] newArray(int size) {
            return new PicBrushGroupInfo[size];
        }
    };
}
