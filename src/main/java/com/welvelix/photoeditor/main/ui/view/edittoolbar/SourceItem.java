/*
 * Describes one downloadable resource: identifiers, display text, a local path and a base URL,
 * lock and thumbnail flags, and download state with progress. Gson fills it from JSON, with
 * show_thumb and is_lock mapped by SerializedName; the full constructor builds it in code; and
 * Parcelable support copies every field through a Parcel. Identity is the guid alone, so items
 * with the same guid compare equal whatever their download status.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.welvelix.photoeditor.main.model.DownloadState;

import java.util.Objects;

@Keep
public class SourceItem implements Parcelable {

    protected String baseUrl;
    /**
     * Starts as empty rather than null when the no-argument constructor is used and no value is
     * assigned later.
     */
    protected String subt = "";
    protected String guid;
    protected String nick;
    protected String path;

    @SerializedName("show_thumb")
    protected boolean showThumb;

    @SerializedName("is_lock")
    protected boolean isLocked;

    /**
     * May be null; writeToParcel encodes null as -1 and the Parcel constructor restores it as
     * null.
     */
    protected DownloadState downloadState;

    protected int downloadProgress;

    public SourceItem() {
    }

    public boolean isShowThumb() {
        return showThumb;
    }

    public String getSubt() {
        return subt;
    }

    public String getNick() {
        return nick;
    }

    public SourceItem(String baseUrl, String subt, String guid, String nick, String path, boolean isLocked, boolean showThumb, boolean isDownloaded) {
        this.baseUrl = baseUrl;
        this.subt = subt;
        this.guid = guid;
        this.nick = nick;
        this.path = path;
        this.isLocked = isLocked;
        this.showThumb = showThumb;
        // A downloaded item starts at DOWNLOADED with progress 100; otherwise it starts at
        // UN_DOWNLOAD with 0.
        downloadState = isDownloaded ? DownloadState.DOWNLOADED : DownloadState.UN_DOWNLOAD;
        downloadProgress = isDownloaded ? 100 : 0;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getPath() {
        return path;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public DownloadState getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(DownloadState downloadState) {
        this.downloadState = downloadState;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The same runtime class is required, so a subclass instance never equals a plain
        // SourceItem with the same guid.
        if (o == null || getClass() != o.getClass()) return false;
        SourceItem item = (SourceItem) o;
        return Objects.equals(guid, item.guid);
    }

    @Override
    public int hashCode() {
        // Hashes only guid to stay consistent with equals; a null guid hashes to one fixed value.
        return Objects.hash(guid);
    }

    @NonNull
    @Override
    public String toString() {
        return "SourceItem{" +
                "baseUrl='" + baseUrl + '\'' +
                ", subt='" + subt + '\'' +
                ", guid='" + guid + '\'' +
                ", nick='" + nick + '\'' +
                ", path='" + path + '\'' +
                ", isLocked=" + isLocked +
                ", showThumb=" + showThumb +
                ", downloadState=" + downloadState +
                ", downloadProgress=" + downloadProgress +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor, field for
        // field, or every later value is read into the wrong field.
        dest.writeString(this.baseUrl);
        dest.writeString(this.subt);
        dest.writeString(this.guid);
        dest.writeString(this.nick);
        dest.writeString(this.path);
        dest.writeByte(this.isLocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showThumb ? (byte) 1 : (byte) 0);
        // The state is stored as its ordinal and read back by indexing values(), so reordering
        // DownloadState constants between a write and a read yields a different state.
        dest.writeInt(this.downloadState == null ? -1 : this.downloadState.ordinal());
        dest.writeInt(this.downloadProgress);
    }

    public SourceItem(Parcel in) {
        this.subt = "";
        this.baseUrl = in.readString();
        this.subt = in.readString();
        this.guid = in.readString();
        this.nick = in.readString();
        this.path = in.readString();
        // Each boolean comes back from a single byte, and any non-zero byte means true.
        this.isLocked = in.readByte() != 0;
        this.showThumb = in.readByte() != 0;
        int tmpDownloadState = in.readInt();
        this.downloadState = tmpDownloadState == -1 ? null : DownloadState.values()[tmpDownloadState];
        this.downloadProgress = in.readInt();
    }

    /**
     * Android rebuilds instances and arrays from a Parcel through this static field, which must be
     * named CREATOR.
     */
    public static final Creator<SourceItem> CREATOR = new Creator<SourceItem>() {
        @Override
        public SourceItem createFromParcel(Parcel source) {
            return new SourceItem(source);
        }

        @Override
        public SourceItem[] newArray(int size) {
            return new SourceItem[size];
        }
    };
}
