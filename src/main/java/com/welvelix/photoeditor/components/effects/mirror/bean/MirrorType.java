/*
 * Describes one selectable mirror preset and carries it between Android components as a
 * Parcelable. The constructor fills every field, and CREATOR rebuilds an instance through the
 * empty constructor by reading the parcel in the order writeToParcel wrote it.
 */
package com.welvelix.photoeditor.components.effects.mirror.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.components.effects.mirror.models.MirrorNumModel;
import com.welvelix.photoeditor.components.effects.mirror.models.ShowImageScaleModel;

public class MirrorType implements Parcelable {
    public String label;
    public int typeId;
    public ShowImageScaleModel scaleModel;
    public MirrorNumModel numModel;
    public String iconName;
    public boolean selected;
    public int sortOrder;


    public MirrorType(String label, int type, ShowImageScaleModel scaleModel, MirrorNumModel numModel, String iconName, int sortOrder) {
        this.label = label;
        this.typeId = type;
        this.scaleModel = scaleModel;
        this.numModel = numModel;
        this.iconName = iconName;
        this.selected = false;
        this.sortOrder = sortOrder;
    }


    public MirrorType() {

    }

    public static final Creator<MirrorType> CREATOR = new Creator<MirrorType>() {
        @Override
        public MirrorType createFromParcel(Parcel in) {
            // Only label, typeId, iconName, selected and sortOrder travel through the parcel, so
            // scaleModel and numModel are null on an instance built here.
            MirrorType type = new MirrorType();
            type.label = in.readString();
            type.typeId = in.readInt();
            type.iconName = in.readString();
            // selected was written as one byte, 1 for true and 0 for false; any nonzero byte reads
            // back as true.
            type.selected = in.readByte() != 0;
            type.sortOrder = in.readInt();
            return type;
        }

        @Override
        public MirrorType[] newArray(int size) {
            return new MirrorType[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int i) {
        // This write order must match the read order in createFromParcel field for field; a new
        // field has to go in at the same position in both.
        dest.writeString(label);
        dest.writeInt(typeId);
        dest.writeString(iconName);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(sortOrder);
    }
}
