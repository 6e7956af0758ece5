package com.welvelix.photoeditor.components.effects.melsalio.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Parcelable holder for a double-expose filter's intensity and bitmap.
 */
public class MelsaLioFilterInfo implements Parcelable {
    public MelsaLioModelType modelType;
    public int intensity;
    public Bitmap bitmap;

    public MelsaLioFilterInfo(MelsaLioModelType modelType, int intensity) {
        this.modelType = modelType;
        this.intensity = intensity;
    }

    public MelsaLioFilterInfo() {
    }

    public static final Creator<MelsaLioFilterInfo> CREATOR = new Creator() {
        @Override
        public MelsaLioFilterInfo[] newArray(int size) {
            return new MelsaLioFilterInfo[size];
        }

        @Override
        public MelsaLioFilterInfo createFromParcel(Parcel in) {
            MelsaLioFilterInfo filterInfo = new MelsaLioFilterInfo();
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
