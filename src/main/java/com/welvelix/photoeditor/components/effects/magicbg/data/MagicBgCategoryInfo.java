/*
 * Category of magic backgrounds that is compared by guid and carried in a Parcel. writeToParcel
 * and CREATOR share one field order, with order written as an int between baseUrl and the show
 * flag. The item list goes through writeList and is read back with MagicBgItemInfo's class loader.
 */
package com.welvelix.photoeditor.components.effects.magicbg.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

/**
 * Category of magic backgrounds; equality and hash depend on guid alone.
 */
public class MagicBgCategoryInfo implements Parcelable {
    public String guid;
    public String name;
    public String baseUrl;
    public int order;
    public boolean isShow;
    public List<MagicBgItemInfo> itemInfoList;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass keeps instances of a subclass from ever equalling a base instance, so
        // equals stays symmetric.
        if (o == null || getClass() != o.getClass())
            return false;
        MagicBgCategoryInfo that = (MagicBgCategoryInfo) o;
        // Two categories with the same guid are equal whatever their names, order or items.
        return Objects.equals(guid, that.guid);
    }

    @Override
    public final int hashCode() {
        // Hashing guid alone keeps hashCode consistent with equals. A null guid still works:
        // Objects.hash(null) gives 31.
        return Objects.hash(guid);
    }

    @Override
    public final String toString() {
        // The item list prints through each item's own toString.
        return "TalsaRiaCategoryInfo{" +
                "guid='" + guid + '\'' +
                ", name='" + name + '\'' +
                ", baseUrl='" + baseUrl + '\'' +
                ", order=" + order +
                ", isShow=" + isShow +
                ", itemInfoList=" + itemInfoList +
                '}';
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.guid);
        dest.writeString(this.name);
        dest.writeString(this.baseUrl);
        // Its position between baseUrl and the show flag must match the readInt in CREATOR.
        dest.writeInt(this.order);
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        // writeList writes each element together with type information, so every item must be a
        // type that Parcel can write, such as a Parcelable.
        dest.writeList(this.itemInfoList);
    }

    // Always fails; instances are built through MagicBgCategoryInfo(int)
    public MagicBgCategoryInfo() {
        // Throws a NullPointerException, so any call to this constructor fails.
        throw null;
    }

    // Empty instance, filled in by CREATOR
    public MagicBgCategoryInfo(int ignored) {
    }

    public static final Parcelable.Creator<MagicBgCategoryInfo> CREATOR =
            new Parcelable.Creator<MagicBgCategoryInfo>() {
                @Override
                public MagicBgCategoryInfo createFromParcel(Parcel source) {
                    // Starts from the empty constructor; every field it sets comes from the
                    // parcel.
                    MagicBgCategoryInfo info = new MagicBgCategoryInfo(0);
                    info.guid = source.readString();
                    info.name = source.readString();
                    info.baseUrl = source.readString();
                    info.order = source.readInt();
                    info.isShow = source.readByte() != 0;
                    // MagicBgItemInfo's class loader is needed to rebuild the Parcelable items.
                    // This read must stay last to match the write order.
                    info.itemInfoList = source.readArrayList(MagicBgItemInfo.class.getClassLoader());
                    return info;
                }

                @Override
                public MagicBgCategoryInfo[] newArray(int size) {
                    return new MagicBgCategoryInfo[size];
                }
            };
}
