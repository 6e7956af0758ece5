/*
 * Carries one explore action as a type string, a map of content values and a priority, and can be
 * passed through a Parcel. writeToParcel stores the type, then the priority, then the map, and
 * CREATOR reads them back in that same order, so the two methods must change together.
 */
package com.welvelix.photoeditor.explore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ExploreActionInfo implements Parcelable {

    @NonNull
    public String actionType;

    @NonNull
    public Map<String, Object> actionContent;

    public int actionPriority;

    public ExploreActionInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "ExploreActionInfo{" +
                "actionType='" + actionType + '\'' +
                ", actionContent=" + actionContent +
                ", actionPriority=" + actionPriority +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.actionType);
        dest.writeInt(this.actionPriority);
        dest.writeMap(this.actionContent);
    }

    public static final Parcelable.Creator<ExploreActionInfo> CREATOR = new Parcelable.Creator<ExploreActionInfo>() {
        @Override
        public ExploreActionInfo createFromParcel(Parcel source) {
            // actionContent is always assigned here, so it is non-null after unparcelling.
            ExploreActionInfo actionInfo = new ExploreActionInfo();
            actionInfo.actionType = source.readString();
            actionInfo.actionPriority = source.readInt();
            actionInfo.actionContent = new HashMap<>();
            // readMap fills the supplied map, using this class's loader to rebuild any Parcelable
            // or Serializable values inside it.
            source.readMap(actionInfo.actionContent, ExploreActionInfo.class.getClassLoader());
            return actionInfo;
        }

        @Override
        public ExploreActionInfo[] newArray(int size) {
            return new ExploreActionInfo[size];
        }
    };
}
