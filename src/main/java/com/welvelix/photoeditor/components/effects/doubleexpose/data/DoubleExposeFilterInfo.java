/*
 * Carries one blend-mode entry (a model type, an int and an optional bitmap) and flattens the int
 * and the bitmap into a Parcel, in the order that writeToParcel and the CREATOR both follow, so
 * lists of entries can be kept in saved instance state.
 */
package com.welvelix.photoeditor.components.effects.doubleexpose.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Parcelable holder for a double-expose filter's intensity and bitmap.
 */
public class DoubleExposeFilterInfo implements Parcelable {
    public DoubleExposeModelType modelType;
    public int intensity;
    public Bitmap bitmap;

    /**
     * The editor's category list builds entries through this constructor and passes a string
     * resource id for the label as the int.
     */
    public DoubleExposeFilterInfo(DoubleExposeModelType modelType, int intensity) {
        this.modelType = modelType;
        this.intensity = intensity;
    }

    public DoubleExposeFilterInfo() {
    }

    public static final Creator<DoubleExposeFilterInfo> CREATOR = new Creator() {
        @Override
        public DoubleExposeFilterInfo[] newArray(int size) {
            return new DoubleExposeFilterInfo[size];
        }

        @Override
        public DoubleExposeFilterInfo createFromParcel(Parcel in) {
            // Starts from the empty constructor, so any field that is not read below keeps its
            // Java default.
            DoubleExposeFilterInfo filterInfo = new DoubleExposeFilterInfo();
            filterInfo.intensity = in.readInt();
            filterInfo.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
            return filterInfo;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Write order is the wire format; keep it in step with createFromParcel.
        dest.writeInt(intensity);
        dest.writeParcelable(bitmap, flags);
    }
}
