/*
 * Mutable parcelable record of one graffiti pattern stamp: an x and y drawing coordinate and an
 * int resource id for its image. Fields are public and start at 0 when built with the no-argument
 * constructor.
 */
package com.welvelix.photoeditor.components.graffiti.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 涂鸦图案模型
 */
public class GraffitiPatternModel implements Parcelable {
    /**
     * 绘制坐标X
     */
    public int pointX;
    /**
     * Drawing coordinate Y, paired with pointX.
     */
    public int pointY;

    /**
     * 图片资源
     */
    public int giftRes;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "GraffitiPatternModel{" +
                "x=" + pointX +
                ", y=" + pointY +
                ", giftRes=" + giftRes +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as three ints in the order x, y, giftRes; the Parcel constructor reads them in
        // that order, so both must change together.
        dest.writeInt(pointX);
        dest.writeInt(pointY);
        dest.writeInt(this.giftRes);
    }

    public GraffitiPatternModel() {
    }

    protected GraffitiPatternModel(Parcel in) {
        this.pointX = in.readInt();
        this.pointY = in.readInt();
        this.giftRes = in.readInt();
    }

    /**
     * Typed Creator that Parcel uses to rebuild instances through the protected constructor and to
     * size arrays.
     */
    public static final Parcelable.Creator<GraffitiPatternModel> CREATOR = new Parcelable.Creator<GraffitiPatternModel>() {
        @Override
        public GraffitiPatternModel createFromParcel(Parcel source) {
            return new GraffitiPatternModel(source);
        }

        @Override
        public GraffitiPatternModel[] newArray(int size) {
            return new GraffitiPatternModel[size];
        }
    };
}
