/*
 * Group of light effects carried in a Parcel. writeToParcel writes guid, name and baseUrl, then
 * the show flag as one byte, then the typed item list, and CREATOR reads them back in exactly that
 * order into a fresh instance.
 */
package com.welvelix.photoeditor.components.effects.lightfx.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Parcelable group of light effects; the parcel order written here must match the order CREATOR
 * reads back.
 */
public class LightFxGroupInfo implements Parcelable {
    public String guid;
    public String name;
    public String baseUrl;
    /**
     * Carried through the parcel as a single byte.
     */
    public boolean isShow;
    public List<LightFxInfo> itemInfoList;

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
        // Each item is written through LightFxInfo.writeToParcel; a null list also round-trips.
        dest.writeTypedList(this.itemInfoList);
    }

    /**
     * Parcelable requires a public static field with this name. Android uses it to rebuild
     * instances from a parcel.
     */
    public static final Parcelable.Creator<LightFxGroupInfo> CREATOR =
        new Parcelable.Creator<LightFxGroupInfo>() {
        @Override
        public LightFxGroupInfo createFromParcel(Parcel source) {
            LightFxGroupInfo info = new LightFxGroupInfo();
            info.guid = source.readString();
            info.name = source.readString();
            info.baseUrl = source.readString();
            info.isShow = source.readByte() != 0;
            // Must stay last and use LightFxInfo.CREATOR so the typed list decodes in the format
            // writeToParcel used.
            info.itemInfoList = source.createTypedArrayList(LightFxInfo.CREATOR);
            return info;
        }

        @Override
        public LightFxGroupInfo[] newArray(int size) {
            return new LightFxGroupInfo[size];
        }
    };
}
