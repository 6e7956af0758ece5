/*
 * An immutable Parcelable that holds six strings. writeToParcel writes them in constructor order,
 * and CREATOR reads them back in the same order into the constructor, so topImageUrl is never
 * written but is rebuilt from imageUrl.
 */
package com.welvelix.photoeditor.more.customerback.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A customer-back (user return) offer, as its push carries it to VelreNixActivity or
 * PushUpgradeActivity: the action to run, the resource it opens and the texts and images shown.
 */
public final class PushResourceBean implements Parcelable {
    public final String action;
    public final String resourceId;
    public final String title;
    public final String refer;
    public final String imageUrl;
    /** The top image is the offer's image. */
    public final String topImageUrl;
    public final String featureImageUrl;

    public PushResourceBean(String action, String resourceId, String title, String refer, String imageUrl, String featureImageUrl) {
        this.action = action;
        this.resourceId = resourceId;
        this.title = title;
        this.refer = refer;
        this.imageUrl = imageUrl;
        // topImageUrl equals imageUrl here and again after a parcel round trip.
        this.topImageUrl = imageUrl;
        this.featureImageUrl = featureImageUrl;
    }

    public static final Creator<PushResourceBean> CREATOR = new Creator<PushResourceBean>() {
        @Override
        public PushResourceBean createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the six readString() calls match the
            // write order: action, resourceId, title, refer, imageUrl, featureImageUrl.
            return new PushResourceBean(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public PushResourceBean[] newArray(int size) {
            return new PushResourceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel has no field names, so adding or reordering a field needs the same change in
        // createFromParcel.
        dest.writeString(action);
        dest.writeString(resourceId);
        dest.writeString(title);
        dest.writeString(refer);
        dest.writeString(imageUrl);
        dest.writeString(featureImageUrl);
    }
}
