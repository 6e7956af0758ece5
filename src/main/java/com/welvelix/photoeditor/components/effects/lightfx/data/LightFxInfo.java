/*
 * One downloadable light effect and how it travels in a Parcel. The full constructor copies the
 * server fields, builds a relative local path from category and guid, and checks that file to set
 * the download state. LightFxFragment later decodes the same relative path. writeToParcel and
 * CREATOR share one field order, and the download state travels as its enum name.
 */
package com.welvelix.photoeditor.components.effects.lightfx.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.main.model.DownloadState;

import app.assets.PathHelper;

/**
 * One downloadable light effect. The constructor derives the local path and the download state
 * from the file on disk.
 */
public class LightFxInfo implements Parcelable {

    public String baseUrl;              //服务器资源的跟路劲
    public String guid;                 //文件夹的 guid
    public String categoryGuid;         //文件夹分类
    public boolean isPro;               //是否是Pro
    public boolean isNew;               //是否是 New

    public String thumb;                //缩略图地址
    public String filePath;             //服务器资源的路径、可以直接拼接成资源服务器路径

    public String name;                 //模版名字
    public String fileLocalPath;        //如果用户下载之后，本地地址、
    public DownloadState downloadState; //模版下载状态
    public int downloadProgress;        //下载进度


    /**
     * Leaves every field at its default (null, false, 0) and skips the disk check, so
     * downloadState stays null.
     */
    public LightFxInfo() {

    }

    /**
     * Each call checks the file system through PathHelper, so every construction costs a file
     * lookup.
     */
    public LightFxInfo(String baseUrl, String guid, String categoryGuid, boolean isPro, boolean isNew, String thumb, String filePath, String name) {
        this.baseUrl = baseUrl;
        this.guid = guid;
        this.categoryGuid = categoryGuid;
        this.isPro = isPro;
        this.isNew = isNew;
        this.thumb = thumb;
        this.filePath = filePath;
        this.name = name;
        // Relative path under the light effect folder, e.g. category "c1" and guid "g7" give
        // "c1/g7.png".
        this.fileLocalPath = categoryGuid + "/" + guid + ".png";

        // A file already on disk counts as downloaded, so progress starts at 100 instead of 0.
        if (PathHelper.getLightFxFile(this.fileLocalPath).exists()) {
            this.downloadState = DownloadState.DOWNLOADED;
            this.downloadProgress = 100;
        } else {
            this.downloadState = DownloadState.UN_DOWNLOAD;
            this.downloadProgress = 0;
        }
    }

    // Empty instance, filled in by CREATOR
    public LightFxInfo(int ignored) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.baseUrl);
        dest.writeString(this.guid);
        dest.writeString(this.categoryGuid);
        dest.writeByte(this.isPro ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeString(this.thumb);
        dest.writeString(this.filePath);
        dest.writeString(this.name);
        dest.writeString(this.fileLocalPath);
        // The enum goes by name, and a null state is written as a null string so it survives the
        // round trip.
        dest.writeString(this.downloadState == null ? null : this.downloadState.name());
        // Written last, so CREATOR must read it last.
        dest.writeInt(this.downloadProgress);
    }


    public static final Creator<LightFxInfo> CREATOR = new Creator<LightFxInfo>() {
        @Override
        public LightFxInfo createFromParcel(Parcel source) {
            // Uses the empty constructor so the disk check does not run again; fields come only
            // from the parcel.
            LightFxInfo info = new LightFxInfo(0);
            info.baseUrl = source.readString();
            info.guid = source.readString();
            info.categoryGuid = source.readString();
            info.isPro = source.readByte() != 0;
            info.isNew = source.readByte() != 0;
            info.thumb = source.readString();
            info.filePath = source.readString();
            info.name = source.readString();
            // Read back as written rather than rebuilt from category and guid.
            info.fileLocalPath = source.readString();
            String state = source.readString();
            // valueOf throws IllegalArgumentException for a name that is not a DownloadState
            // constant.
            info.downloadState = state == null ? null : DownloadState.valueOf(state);
            info.downloadProgress = source.readInt();
            return info;
        }

        @Override
        public LightFxInfo[] newArray(int size) {
            return new LightFxInfo[size];
        }
    };

}
