/*
 * Holds one vote image entry with an id, a cover URL and a mutable selected flag, and moves it
 * through a Parcel so it can travel inside Intents or Bundles.
 */
package com.welvelix.photoeditor.more.vote.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class VoteImageItem implements Parcelable {

    public final String id;
    public final String coverUrl;
    public boolean selected;

    public VoteImageItem(String id, String coverUrl) {
        this.id = id;
        this.coverUrl = coverUrl;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public final String toString() {
        return "\nVoteImageItem{" +
                "id=" + id +
                ", coverUrl='" + coverUrl + '\'' +
                ", selected='" + selected + '\'' +
                '}' + "\n";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.coverUrl);
        dest.writeByte(this.selected ? (byte) 1 : 0);
    }

    /**
     * Reads fields in the same order writeToParcel writes them: id, then coverUrl, then selected
     * as one byte where any nonzero value means true.
     */
    public VoteImageItem(Parcel in) {
        this.id = in.readString();
        this.coverUrl = in.readString();
        this.selected = in.readByte() != 0;
    }

    /**
     * Unmarshals each parcel through the Parcel constructor; newArray supplies the typed array the
     * framework needs for list and array reads.
     */
    public static final Creator<VoteImageItem> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new VoteImageItem(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new VoteImageItem[size];
        }
    };
}
