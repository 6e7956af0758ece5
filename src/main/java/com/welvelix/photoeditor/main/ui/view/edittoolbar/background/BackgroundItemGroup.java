/*
 * Describes one background group that Gson fills from JSON and that Android passes between
 * components as a Parcelable. Gson maps JSON keys onto fields through the SerializedName
 * annotations. The Parcel path writes each field in a fixed order in writeToParcel, and the Parcel
 * constructor, called by CREATOR, reads them back in that same order. The class also writes and
 * reads fields of its parent SourceItem, so both methods must change together whenever a field is
 * added.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.background;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;

import java.util.List;

/**
 * Keep stops code shrinking from removing or renaming this class, so Gson reflection and the
 * Parcelable CREATOR still find it.
 */
@Keep
public class BackgroundItemGroup extends SourceItem {

    private boolean isLocalSource;

    private boolean isRecommend;

    private boolean isNeedShow;
    /**
     * Has no SerializedName, so Gson would match it against a JSON key named type.
     */
    private BackgroundType type;

    @SerializedName("url_banner")
    private String urlBanner;

    @SerializedName("url_big_thumb")
    private String urlBigThumb;

    @SerializedName("url_small_thumb")
    private String urlSmallThumb;



    /**
     * Filled from the JSON key child_path; it stays null if the key is absent.
     */
    @SerializedName("child_path")
    private List<String> backgroundChildPaths;


    @SerializedName("tags")
    private List<String> tagValue;

    /**
     * Gives Gson a no-argument constructor to create the object before it sets the fields.
     */
    public BackgroundItemGroup() {

    }

    /**
     * Passes the shared item fields to SourceItem and keeps the lists as given, without copying
     * them.
     */
    public BackgroundItemGroup(boolean isLocalSource, boolean isRecommend, boolean isNeedShow, BackgroundType type, String baseUrl, String subt, String guid, String nick, String path, String urlBanner, String urlBigThumb, String urlSmallThumb, List<String> backgroundChildPaths, List<String> tagValue, boolean isLocked, boolean showThumb, boolean downloadState) {
        super(baseUrl, subt, guid, nick, path, isLocked, showThumb, downloadState);
        this.isLocalSource = isLocalSource;
        this.isRecommend = isRecommend;
        this.isNeedShow = isNeedShow;
        this.type = type;
        this.urlBanner = urlBanner;
        this.urlBigThumb = urlBigThumb;
        this.urlSmallThumb = urlSmallThumb;
        this.backgroundChildPaths = backgroundChildPaths;
        this.tagValue = tagValue;
    }

    public boolean isLocalSource() {
        return isLocalSource;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public boolean isNeedShow() {
        return isNeedShow;
    }

    public BackgroundType getType() {
        return type;
    }

    public String getUrlBanner() {
        return urlBanner;
    }

    public String getUrlBigThumb() {
        return urlBigThumb;
    }

    public String getUrlSmallThumb() {
        return urlSmallThumb;
    }

    public List<String> getBackgroundChildPaths() {
        return backgroundChildPaths;
    }

    public List<String> getTagValue() {
        return tagValue;
    }

    @Override
    public String toString() {
        return "BackgroundItemGroup{" +
                "isLocalSource=" + isLocalSource +
                ", isRecommend=" + isRecommend +
                ", isNeedShow=" + isNeedShow +
                ", type=" + type +
                ", urlBanner='" + urlBanner + '\'' +
                ", urlBigThumb='" + urlBigThumb + '\'' +
                ", urlSmallThumb='" + urlSmallThumb + '\'' +
                ", backgroundChildPaths=" + backgroundChildPaths +
                ", tagValue=" + tagValue +
                ", baseUrl='" + baseUrl + '\'' +
                ", subt='" + subt + '\'' +
                ", guid='" + guid + '\'' +
                ", nick='" + nick + '\'' +
                ", path='" + path + '\'' +
                ", isLocked=" + isLocked +
                ", showThumb=" + showThumb +
                ", downloadState=" + downloadState +
                '}';
    }

    /**
     * Returns 0 because the object writes no file descriptors into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its own data first, so the Parcel constructor must call super(in)
        // before it reads anything below.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isLocalSource ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRecommend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNeedShow ? (byte) 1 : (byte) 0);
        // Writes a null enum as -1 and any other value as its ordinal. For example, the constant
        // at position 2 is written as 2.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.urlBanner);
        dest.writeString(this.urlBigThumb);
        dest.writeString(this.urlSmallThumb);
        dest.writeStringList(this.backgroundChildPaths);
        dest.writeStringList(this.tagValue);
        // Writes the inherited SourceItem fields again after the parent's own write, and the
        // Parcel constructor reads them back at this same point.
        dest.writeString(this.baseUrl);
        dest.writeString(this.subt);
        dest.writeString(this.guid);
        dest.writeString(this.nick);
        dest.writeString(this.path);
        dest.writeByte(this.isLocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showThumb ? (byte) 1 : (byte) 0);
        // Writes downloadState as an ordinal with -1 for null, the same scheme used for type.
        dest.writeInt(this.downloadState == null ? -1 : this.downloadState.ordinal());
    }


    /**
     * Reads in exactly the order writeToParcel writes. Any change in order or type shifts every
     * later read.
     */
    public BackgroundItemGroup(Parcel in) {
        super(in);
        this.isLocalSource = in.readByte() != 0;
        this.isRecommend = in.readByte() != 0;
        this.isNeedShow = in.readByte() != 0;
        int tmpType = in.readInt();
        // Turns -1 back into null, and any other value into the constant at that position. If the
        // constants of BackgroundType are reordered, the same number maps to a different constant.
        this.type = tmpType == -1 ? null : BackgroundType.values()[tmpType];
        this.urlBanner = in.readString();
        this.urlBigThumb = in.readString();
        this.urlSmallThumb = in.readString();
        // Rebuilds the list as a new ArrayList.
        this.backgroundChildPaths = in.createStringArrayList();
        this.tagValue = in.createStringArrayList();
        this.baseUrl = in.readString();
        this.subt = in.readString();
        this.guid = in.readString();
        this.nick = in.readString();
        this.path = in.readString();
        this.isLocked = in.readByte() != 0;
        this.showThumb = in.readByte() != 0;
        int tmpDownloadState = in.readInt();
        // Decodes the value in the same way as type, using DownloadState's constant order.
        this.downloadState = tmpDownloadState == -1 ? null : DownloadState.values()[tmpDownloadState];
    }

    /**
     * Lets Android create instances from a Parcel through the Parcel constructor, and build typed
     * arrays of them.
     */
    public static final Parcelable.Creator<BackgroundItemGroup> CREATOR = new Parcelable.Creator<BackgroundItemGroup>() {
        @Override
        public BackgroundItemGroup createFromParcel(Parcel source) {
            return new BackgroundItemGroup(source);
        }

        @Override
        public BackgroundItemGroup[] newArray(int size) {
            return new BackgroundItemGroup[size];
        }
    };
}
