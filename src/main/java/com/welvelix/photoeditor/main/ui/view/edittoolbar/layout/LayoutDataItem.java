/*
 * Describes one layout entry as a parcelable item: thumbnail, hot flag, layout type, picture
 * count, theme id and ordering, on top of the fields of its source-item base. The parcel
 * constructor reads back what writeToParcel writes, in the same order: the base part first, then
 * the strings, flag bytes and ints, and last the download state and progress. CREATOR rebuilds
 * instances through that constructor.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.layout;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;

public class LayoutDataItem extends SourceItem {

    public final String thumb;

    public final boolean isHot;

    public final String layoutType;

    public final int picCount;

    public final int layoutThemeId;

    public final int myOrder;
    public LayoutDataItem(String baseUrl,
                          String subt,
                          String guid,
                          String nick,
                          String path,
                          String thumb,
                          boolean isLocked,
                          boolean isHot,
                          String layoutType,
                          int picCount,
                          int layoutThemeId,
                          int myOrder,
                          boolean showThumb) {
        // The sixth base argument is fixed to true for every layout item, while isLocked and
        // showThumb pass through as given.
        super(baseUrl,subt,guid,nick,path,isLocked, true,showThumb);
        this.thumb = thumb;
        this.isHot = isHot;

        this.layoutType = layoutType;
        this.picCount = picCount;
        this.layoutThemeId = layoutThemeId;
        this.myOrder = myOrder;
    }


    /**
     * Each read must match the type and position of its write in writeToParcel, because changing
     * the order on one side alone shifts every later field.
     */
    public LayoutDataItem(Parcel in) {
        super(in);
        thumb = in.readString();
        baseUrl = in.readString();
        subt = in.readString();
        guid = in.readString();
        nick = in.readString();
        path = in.readString();
        // Booleans travel as one byte, and any nonzero value reads as true.
        isLocked = in.readByte() != 0;
        isHot = in.readByte() != 0;
        layoutType = in.readString();
        picCount = in.readInt();
        layoutThemeId = in.readInt();
        myOrder = in.readInt();
        showThumb = in.readByte() != 0;
        int tmpDownloadState = in.readInt();
        // -1 stands for a null state and any other value is an ordinal. For example, 1 becomes
        // DownloadState.values()[1], so the enum's constant order must be the same when writing
        // and reading.
        downloadState = tmpDownloadState == -1 ? null : DownloadState.values()[tmpDownloadState];
        downloadProgress = in.readInt();
    }

    @Override
    public final String toString() {
        return "LayoutDataItem{" +
                "thumb='" + thumb + '\'' +
                ", baseUrl='" + baseUrl + '\'' +
                ", subt='" + subt + '\'' +
                ", guid='" + guid + '\'' +
                ", nick='" + nick + '\'' +
                ", path='" + path + '\'' +
                ", isLocked=" + isLocked +
                ", isHot=" + isHot +
                ", layoutType=" + layoutType +
                ", picCount=" + picCount +
                ", layoutThemeId=" + layoutThemeId +
                ", myOrder=" + myOrder +
                ", showThumb=" + showThumb +
                ", downloadState=" + downloadState +
                ", downloadProgress=" + downloadProgress +
                '}';
    }

    @Override
    public final int describeContents() {
        // Nothing here writes file descriptors, so no special content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeString(thumb);
        dest.writeString(baseUrl);
        dest.writeString(subt);
        dest.writeString(guid);
        dest.writeString(nick);
        dest.writeString(path);
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeByte((byte) (isHot ? 1 : 0));
        dest.writeString(layoutType);
        dest.writeInt(picCount);
        dest.writeInt(layoutThemeId);
        dest.writeInt(myOrder);
        dest.writeByte((byte) (showThumb ? 1 : 0));
        // Null is written as -1, which no ordinal can equal, so the reader can restore null.
        dest.writeInt(downloadState == null ? -1 : downloadState.ordinal());
        dest.writeInt(downloadProgress);
    }

    /**
     * Android looks up this static field by name to rebuild the class from a parcel.
     */
    public static final Parcelable.Creator<LayoutDataItem> CREATOR = new Parcelable.Creator<LayoutDataItem>() {
        @Override
        public LayoutDataItem createFromParcel(Parcel in) {
            return new LayoutDataItem(in);
        }

        @Override
        public LayoutDataItem[] newArray(int size) {
            return new LayoutDataItem[size];
        }
    };
}
