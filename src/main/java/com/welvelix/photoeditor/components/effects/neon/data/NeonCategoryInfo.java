/*
 * Carries one neon-effect category between Android components as a Parcelable. Identity rests on
 * guid alone: equals and hashCode compare nothing else, so two instances with the same guid but a
 * different name, order or isShow count as one entry in sets and maps. writeToParcel and CREATOR
 * must keep the same field order: guid, name, thumb, order, isShow. neonInfos is not written
 * either, so it is null after a round trip.
 */
package com.welvelix.photoeditor.components.effects.neon.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.b_2;
import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public class NeonCategoryInfo implements Parcelable {

    public static final Creator<NeonCategoryInfo> CREATOR = new Creator() {
        @Override
        public final NeonCategoryInfo createFromParcel(@NonNull Parcel parcel) {
            // Uses the int constructor because the no-argument constructor throws.
            NeonCategoryInfo neonCategoryInfo = new NeonCategoryInfo(0);
            neonCategoryInfo.guid = parcel.readString();
            neonCategoryInfo.name = parcel.readString();
            neonCategoryInfo.thumb = parcel.readString();
            neonCategoryInfo.order = parcel.readInt();
            neonCategoryInfo.isShow = parcel.readByte() != 0;
            return neonCategoryInfo;
        }

        @Override
        public final NeonCategoryInfo[] newArray(int i) {
            return new NeonCategoryInfo[i];
        }
    };

    public String guid;

    public String name;

    public String thumb;

    // Not parceled: the server's base url of the category's items.
    public String baseUrl;

    public int order;

    public boolean isShow;

    public List<NeonInfo> neonInfos;

    public NeonCategoryInfo() {
        // Throwing null raises a NullPointerException, so every call to this constructor fails;
        // create instances through NeonCategoryInfo(int).
        throw null;
    }

    /**
     * The argument is ignored, and every field keeps its default: null, 0 or false.
     */
    public NeonCategoryInfo(int i) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return Objects.equals(guid, ((NeonCategoryInfo) o).guid);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(guid);
    }

    @NonNull
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NeonCategoryInfo{guid='");
        sb.append(guid);
        sb.append("', name='");
        sb.append(name);
        sb.append("', order=");
        sb.append(order);
        sb.append(", isShow=");
        return b_2.i(sb, isShow, '}');
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(guid);
        parcel.writeString(name);
        parcel.writeString(thumb);
        parcel.writeInt(order);
        // isShow takes one byte, 1 or 0; createFromParcel reads any non-zero byte as true.
        parcel.writeByte((byte) (isShow ? 1 : 0));
    }
}
