/*
 * Describes one downloadable font on top of SourceItem's fields, adding a thumbnail, a loaded
 * Typeface, tag ids and language codes. It is Parcelable: writeToParcel writes the superclass
 * state and then its own fields, and the Parcel constructor reads them back in exactly the same
 * order. A field added on one side must therefore be added at the same place on the other. The
 * typeface is never written to the parcel, so an item rebuilt from a parcel has a null typeface
 * until setTypeface is called.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.text;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Font的数据项
 */
@Keep
public class FontDataItem extends SourceItem {

    private final String thumb;
    /**
     * Marked transient so Java serialization skips it; it is also left out of the parcel, so it
     * has to be loaded again after unparcelling.
     */
    private transient Typeface typeface;
    /**
     * Stays null when the shorter constructor is used, so callers of getTagIdList and getLangList
     * must handle null.
     */
    private List<String> tagIdList;

    private List<String> langList;

    /**
     * Leaves tagIdList and langList null; use the longer constructor or the setters to fill them.
     */
    public FontDataItem(String baseUrl, String subt, String guid, String nick, String path, String thumb, Typeface typeface, boolean locked, boolean showThumb,boolean needDownload) {
        super(baseUrl, subt, guid, nick, path, locked, showThumb,needDownload);
        this.thumb = thumb;
        this.typeface = typeface;
    }

    public FontDataItem(String baseUrl, String subt, String guid, String nick, String path, String thumb, Typeface typeface, boolean locked, boolean showThumb, boolean needDownload, List<String> tagIdList, List<String> langList) {
        super(baseUrl, subt, guid, nick, path, locked, showThumb,needDownload);
        this.thumb = thumb;
        this.typeface = typeface;
        this.tagIdList = tagIdList;
        this.langList = langList;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public String getThumb() {
        return thumb;
    }

    public void setTagIdList(List<String> tagIdList) {
        this.tagIdList = tagIdList;
    }

    public List<String> getTagIdList() {
        return tagIdList;
    }

    public void setLangList(List<String> langList) {
        this.langList = langList;
    }

    public List<String> getLangList() {
        return langList;
    }

    @Override
    public String toString() {
        // The output leaves out tagIdList and langList.
        return "FontDataItem{" +
                "thumb='" + thumb + '\'' +
                ", typeface=" + typeface +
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its part first; the Parcel constructor calls super(in) first so
        // both sides stay aligned.
        super.writeToParcel(dest, flags);
        dest.writeString(this.thumb);
        dest.writeString(this.baseUrl);
        dest.writeString(this.subt);
        dest.writeString(this.guid);
        dest.writeString(this.nick);
        dest.writeString(this.path);
        dest.writeByte(this.isLocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showThumb ? (byte) 1 : (byte) 0);
        // Stores the enum as its ordinal, with -1 for null; for example, an ordinal of 2 is read
        // back as DownloadState.values()[2], so reordering DownloadState changes what existing
        // parcels decode to.
        dest.writeInt(this.downloadState == null ? -1 : this.downloadState.ordinal());
        dest.writeList(this.tagIdList);
        dest.writeList(this.langList);
    }

    public FontDataItem(Parcel in) {
        super(in);
        this.thumb = in.readString();
        this.baseUrl = in.readString();
        this.subt = in.readString();
        this.guid = in.readString();
        this.nick = in.readString();
        this.path = in.readString();
        this.isLocked = in.readByte() != 0;
        this.showThumb = in.readByte() != 0;
        int tmpDownloadState = in.readInt();
        // -1 restores a null state, and any other value indexes the enum's constants.
        this.downloadState = tmpDownloadState == -1 ? null : DownloadState.values()[tmpDownloadState];
        // A new list is created before each read, so an unparcelled item holds ArrayList instances
        // even where the original item had these fields unset.
        this.tagIdList = new ArrayList<>();
        // The elements are Strings, which Parcel reads without needing this class loader.
        in.readList(this.tagIdList, ClassLoader.getSystemClassLoader());
        this.langList = new ArrayList<>();
        in.readList(this.langList, ClassLoader.getSystemClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR to rebuild items and arrays of items from a Parcel.
     */
    public static final Parcelable.Creator<FontDataItem> CREATOR = new Parcelable.Creator<FontDataItem>() {
        @Override
        public FontDataItem createFromParcel(Parcel source) {
            return new FontDataItem(source);
        }

        @Override
        public FontDataItem[] newArray(int size) {
            return new FontDataItem[size];
        }
    };
}
