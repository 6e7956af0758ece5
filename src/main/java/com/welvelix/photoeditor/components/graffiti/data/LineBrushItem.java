/*
 * Settings of one line brush: an optional enabled flag, stroke size and colour, label,
 * description, brush style and a PathEffect. Only enabled, size, color, label and description
 * travel through a Parcel, so a rebuilt item has null brushType and pathEffect.
 */
package com.welvelix.photoeditor.components.graffiti.data;

import android.graphics.PathEffect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class LineBrushItem implements Parcelable {


    public Boolean enabled;
    public int size; //笔画大小
    public int color; // 笔画颜色

    //自定义名称
    public String label;

    public String description;

    //笔刷样式
    public LineBrushType brushType;


    /**
     * Not written to the Parcel, so it is null on any copy rebuilt from one.
     */
    public PathEffect pathEffect = null;

    /**
     * 构造函数
     *
     * @param brushType 笔刷类型
     * @param label     标签
     */
    public LineBrushItem(LineBrushType brushType, String label) {
        // Leaves enabled null and size and color at 0.
        this.label = label;
        this.brushType = brushType;
    }

    public LineBrushItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The nullable Boolean is packed into one byte with three states: 0 for null, 1 for true,
        // 2 for false.
        dest.writeByte(this.enabled == null ? 0 : (this.enabled ? (byte) 1 : (byte) 2));
        dest.writeInt(this.size);
        dest.writeInt(this.color);
        dest.writeString(this.label);
        dest.writeString(this.description);
    }

    protected LineBrushItem(Parcel in) {
        byte tmpEnabled = in.readByte();
        // Decodes that byte: 0 gives null, 1 gives true, and any other value gives false, so 2
        // becomes false.
        this.enabled = tmpEnabled == 0 ? null : tmpEnabled == 1;
        this.size = in.readInt();
        this.color = in.readInt();
        this.label = in.readString();
        this.description = in.readString();
    }

    public static final Creator<LineBrushItem> CREATOR = new Creator<LineBrushItem>() {
        @Override
        public LineBrushItem createFromParcel(Parcel source) {
            return new LineBrushItem(source);
        }

        @Override
        public LineBrushItem[] newArray(int size) {
            return new LineBrushItem[size];
        }
    };
}
