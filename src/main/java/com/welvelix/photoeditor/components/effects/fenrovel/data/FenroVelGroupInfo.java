package com.welvelix.photoeditor.components.effects.fenrovel.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Parcelable group of light effects; the parcel order written here must match the order CREATOR
 * reads back.
 */
public class FenroVelGroupInfo implements Parcelable {
    public String guid;
    public String name;
    public String baseUrl;
    public boolean isShow;
    public List<FenroVelInfo> itemInfoList;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.guid);
        dest.writeString(this.name);
        dest.writeString(this.baseUrl);
        // Stored as one byte, 1 for true and 0 for false; any nonzero byte reads back as true.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        // Each item is written through FenroVelInfo.writeToParcel; a null list also round-trips.
        dest.writeTypedList(this.itemInfoList);
    }

    public static final Parcelable.Creator<FenroVelGroupInfo> CREATOR =
        new Parcelable.Creator<FenroVelGroupInfo>() {
        @Override
        public FenroVelGroupInfo createFromParcel(Parcel source) {
            FenroVelGroupInfo info = new FenroVelGroupInfo();
            info.guid = source.readString();
            info.name = source.readString();
            info.baseUrl = source.readString();
            info.isShow = source.readByte() != 0;
            // Must stay last and use FenroVelInfo.CREATOR so the typed list decodes in the format
            // writeToParcel used.
            info.itemInfoList = source.createTypedArrayList(FenroVelInfo.CREATOR);
            return info;
        }

        @Override
        public FenroVelGroupInfo[] newArray(int size) {
            return new FenroVelGroupInfo[size];
        }
    };
}
