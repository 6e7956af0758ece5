/*
 * Describes one edit-toolbar step for an explore item: which SubMenuEditToolBarType to open, its
 * name, an optional resource id, an execution priority, an optional list of ExploreActionInfo
 * actions and whether it is the last step. It travels through a Parcel. The function is stored as
 * a Serializable, the actions as a typed list rebuilt by ExploreActionInfo.CREATOR, and the
 * boolean is packed into a byte.
 */
package com.welvelix.photoeditor.explore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import java.util.List;

public class ExploreFunctionInfo implements Parcelable {

    @NonNull
    public SubMenuEditToolBarType function;

    public String functionName;

    @Nullable
    public String resourceId;

    public int executionPriority;

    @Nullable
    public List<ExploreActionInfo> actions;

    /**
     * New instances start as the last function, while unparcelled ones take whatever flag was
     * written.
     */
    public boolean isLastFunction = true;

    public ExploreFunctionInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "ExploreFunctionInfo{" +
                "function=" + function +
                ", functionName='" + functionName + '\'' +
                ", resourceId='" + resourceId + '\'' +
                ", executionPriority=" + executionPriority +
                ", actions=" + actions +
                ", isLastFunction=" + isLastFunction +
                '}';
    }

    /**
     * Fields are written in a fixed order (function, name, resource, priority, actions, last flag),
     * and createFromParcel reads them back in exactly that order.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeSerializable(this.function);
        dest.writeString(this.functionName);
        dest.writeString(this.resourceId);
        dest.writeInt(this.executionPriority);
        // A null list is written as a -1 length, which createTypedArrayList turns back into null,
        // so a missing actions list stays null after the round trip.
        dest.writeTypedList(this.actions);
        // Stored as 1 or 0 and read back with != 0, so any nonzero byte means true.
        dest.writeByte(this.isLastFunction ? (byte) 1 : (byte) 0);
    }


    public static final Parcelable.Creator<ExploreFunctionInfo> CREATOR = new Parcelable.Creator<ExploreFunctionInfo>() {
        @Override
        public ExploreFunctionInfo createFromParcel(Parcel source) {
            // function is read first, matching the order used in writeToParcel.
            ExploreFunctionInfo function = new ExploreFunctionInfo();
            function.function = (SubMenuEditToolBarType) source.readSerializable();
            function.functionName = source.readString();
            function.resourceId = source.readString();
            function.executionPriority = source.readInt();
            function.actions = source.createTypedArrayList(ExploreActionInfo.CREATOR);
            function.isLastFunction = source.readByte() != 0;
            return function;
        }

        @Override
        public ExploreFunctionInfo[] newArray(int size) {
            return new ExploreFunctionInfo[size];
        }
    };
}
