/*
 * Describes one explore entry: a numeric id and a guid, a title, before and after image URLs,
 * optional tags, a main edit function and extra functions as ExploreFunctionInfo, a preview mode,
 * counters, a size, and hot, pro and published flags. Equality rests on id and guid alone. It
 * implements Parcelable, and its CREATOR rebuilds each element when ExploreInfo reads its item
 * list.
 */
package com.welvelix.photoeditor.explore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.photoeditor.main.model.tag.TagData;

import java.util.List;
import java.util.Objects;

public class ExploreItemInfo implements Parcelable {

    public int id;

    @NonNull
    public String guid;

    @NonNull
    public String title;

    @NonNull
    public String beforeImageUrl;

    @NonNull
    public String afterImageUrl;


    /**
     * 标签
     */
    @Nullable
    public List<TagData> tags;

    @Nullable
    public ExploreFunctionInfo mainFunction;

    /**
     * Both function fields may be null, so code that reads them must check before use.
     */
    @Nullable
    public List<ExploreFunctionInfo> extraFunctions;

    /**
     * Every new instance starts in MODE_DISPLAY_AFTER.
     */
    public ExploreItemPreviewMode displayMode = ExploreItemPreviewMode.MODE_DISPLAY_AFTER;

    public int usedNumber;

    public int sortPriority;

    public float width;

    public float height;

    public boolean isHot;

    public boolean isPro;

    public boolean isPublish;

    public ExploreItemInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {

    }

    @Override
    public boolean equals(Object o) {
        // Title, URLs, functions, counters and flags are ignored, so items with the same id and
        // guid are equal even if their content differs, and two null guids match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExploreItemInfo itemInfo = (ExploreItemInfo) o;
        return id == itemInfo.id &&
                Objects.equals(guid, itemInfo.guid);
    }

    @NonNull
    @Override
    public String toString() {
        return "ExploreItemInfo{" +
                "id=" + id +
                ", guid='" + guid + '\'' +
                ", title='" + title + '\'' +
                ", beforeImageUrl='" + beforeImageUrl + '\'' +
                ", afterImageUrl='" + afterImageUrl + '\'' +
                ", tags=" + tags +
                ", mainFunction=" + mainFunction +
                ", extraFunctions=" + extraFunctions +
                ", displayMode=" + displayMode +
                ", usedNumber=" + usedNumber +
                ", sortPriority=" + sortPriority +
                ", width=" + width +
                ", height=" + height +
                ", isHot=" + isHot +
                ", isPro=" + isPro +
                ", isPublish=" + isPublish +
                '}';
    }

    public static final Creator<ExploreItemInfo> CREATOR = new Creator<ExploreItemInfo>() {
        @Override
        public ExploreItemInfo createFromParcel(Parcel source) {
            ExploreItemInfo data = new ExploreItemInfo();
            data.displayMode = ExploreItemPreviewMode.MODE_DISPLAY_AFTER;
            return data;
        }

        @Override
        public ExploreItemInfo[] newArray(int size) {
            return new ExploreItemInfo[size];
        }
    };
}
