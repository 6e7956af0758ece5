/*
 * Describes one neon effect, tied to its category by categoryGuid and carried as a Parcelable like
 * NeonCategoryInfo. equals and hashCode use guid only, so two copies of one effect with different
 * flags or paths still compare equal. writeToParcel and CREATOR must agree on the order: baseUrl,
 * guid, categoryGuid, name, filePath, thumb, isShow, isPro, isNew, version, order. Adding a field
 * means writing and reading it at the same position in both, or every later field is read from the
 * wrong bytes.
 */
package com.welvelix.photoeditor.components.effects.neon.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.b_2;
import androidx.annotation.NonNull;

import java.util.Objects;

public class NeonInfo implements Parcelable {

    public static final Creator<NeonInfo> CREATOR = new Creator() {
        @Override
        public final NeonInfo createFromParcel(@NonNull Parcel parcel) {
            NeonInfo neonInfo = new NeonInfo();
            neonInfo.baseUrl = parcel.readString();
            neonInfo.guid = parcel.readString();
            neonInfo.categoryGuid = parcel.readString();
            neonInfo.name = parcel.readString();
            neonInfo.filePath = parcel.readString();
            neonInfo.thumb = parcel.readString();
            // The three flags take one byte each, in the order isShow, isPro, isNew, and any
            // non-zero byte reads as true.
            neonInfo.isShow = parcel.readByte() != 0;
            neonInfo.isPro = parcel.readByte() != 0;
            neonInfo.isNew = parcel.readByte() != 0;
            // version and order come after the flags, matching the tail of writeToParcel.
            neonInfo.version = parcel.readString();
            neonInfo.order = parcel.readInt();
            return neonInfo;
        }

        @Override
        public final NeonInfo[] newArray(int i) {
            return new NeonInfo[i];
        }
    };

    public String baseUrl;

    public String guid;

    public String categoryGuid;

    public String name;

    public String filePath;

    public String thumb;

    public boolean isShow;

    public boolean isPro;

    public boolean isNew;

    public String version;

    public int order;

    // Not parceled: the archive's path relative to the neon folder, and 100 when it is already on disk, else 0.
    public String localPath;

    public int progress;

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
        // Only guid is compared, so a downloaded copy equals its not-yet-downloaded counterpart
        // even though their progress differs.
        return Objects.equals(guid, ((NeonInfo) o).guid);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(guid);
    }

    @NonNull
    @Override
    public final String toString() {
        // version, order, localPath and progress are left out of this text.
        StringBuilder sb = new StringBuilder();
        sb.append("NeonInfo{baseUrl='");
        sb.append(baseUrl);
        sb.append("', guid='");
        sb.append(guid);
        sb.append("', categoryGuid='");
        sb.append(categoryGuid);
        sb.append("', name='");
        sb.append(name);
        sb.append("', filePath='");
        sb.append(filePath);
        sb.append("', thumb='");
        sb.append(thumb);
        sb.append("', isShow=");
        sb.append(isShow);
        sb.append(", isPro=");
        sb.append(isPro);
        sb.append(", isNew=");
        return b_2.i(sb, isNew, '}');
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(baseUrl);
        parcel.writeString(guid);
        parcel.writeString(categoryGuid);
        parcel.writeString(name);
        parcel.writeString(filePath);
        parcel.writeString(thumb);
        parcel.writeByte((byte) (isShow ? 1 : 0));
        parcel.writeByte((byte) (isPro ? 1 : 0));
        parcel.writeByte((byte) (isNew ? 1 : 0));
        parcel.writeString(version);
        parcel.writeInt(order);
    }
}
