/*
 * Describes one overlay image offered by the double-expose editor: its display and lookup strings,
 * where its cover, resource and archive come from, its blend mode, its list flags and its download
 * status. The full constructor checks the double-expose image data directory for key plus ".png"
 * to decide whether the image already counts as downloaded. The int constructor leaves every field
 * at its default, and the parcel creator fills them in. writeToParcel and the CREATOR share one
 * field order, which leaves out the model type, the download state and the local flag.
 */
package com.welvelix.photoeditor.components.effects.doubleexpose.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;

import java.io.File;

import app.assets.PathHelper;

public class DoubleExposeImageInfo implements Parcelable {
    public String name;
    public String key;
    public String coverUrl;
    public String resourceUrl;
    public String zipUrl;
    /**
     * This name is resolved inside the double-expose image data directory, and the editor loads
     * non-local images from that path.
     */
    public String imageFileName;
    public DoubleExposeModelType modelType;
    /**
     * When the image is chosen, the editor copies this value into its stored strength. For
     * example, 100 moves the slider to 50.
     */
    public int sortOrder;
    public boolean isProOnly;
    public boolean isNew;
    public boolean isHot;
    /**
     * Set by the full constructor from the file check: DOWNLOADED when the file exists,
     * UN_DOWNLOAD otherwise.
     */
    public DownloadState downloadState;
    public int downloadProgress;
    /**
     * When true, the editor parses resourceUrl as a Uri and decodes from it instead of reading
     * imageFileName from the data directory.
     */
    public boolean isLocal;

    public DoubleExposeImageInfo() {
    }

    /**
     * Derives the image file name from the key and sets the download state from whether that file
     * is already on disk.
     */
    public DoubleExposeImageInfo(String name, String key, String coverUrl,String resourceUrl, String zipUrl, DoubleExposeModelType modelType, int sortOrder, boolean isProOnly, boolean isNew, boolean isHot) {
        this.name = name;
        this.key = key;
        this.modelType = modelType;
        this.sortOrder = sortOrder;
        this.isNew = isNew;
        this.isHot = isHot;
        this.coverUrl = coverUrl;
        this.resourceUrl = resourceUrl;
        this.zipUrl = zipUrl;
        this.isProOnly = isProOnly;
        // For example, key "sky01" gives "sky01.png" in the double-expose image data directory.
        this.imageFileName = key + ".png";

        // Only the existence of the file is checked, not its size or content.
        File imageFile = new File(PathHelper.getDataDir(AssetsDirDataType.DOUBLE_EXPOSE_IMAGE), this.imageFileName);
        // An existing file counts as fully downloaded (100); otherwise progress starts at 0.
        if (imageFile.exists()) {
            this.downloadState = DownloadState.DOWNLOADED;
            this.downloadProgress = 100;
        } else {
            this.downloadState = DownloadState.UN_DOWNLOAD;
            this.downloadProgress = 0;
        }
    }

    /**
     * Used by the parcel creator so a restored object skips the disk check in the main
     * constructor.
     */
    public DoubleExposeImageInfo(int i) {
    }

    public static final Creator<DoubleExposeImageInfo> CREATOR = new Creator() {
        public DoubleExposeImageInfo[] newArray(int size) {
            return new DoubleExposeImageInfo[size];
        }

        // Read order must match writeToParcel exactly; a mismatch shifts every following field.
        public DoubleExposeImageInfo createFromParcel(Parcel in) {
            DoubleExposeImageInfo imageInfo = new DoubleExposeImageInfo(0);
            imageInfo.name = in.readString();
            imageInfo.key = in.readString();
            imageInfo.coverUrl = in.readString();
            imageInfo.resourceUrl = in.readString();
            imageInfo.zipUrl = in.readString();
            imageInfo.imageFileName = in.readString();
            imageInfo.sortOrder = in.readInt();
            // Booleans travel as one byte each, 1 for true and 0 for false.
            imageInfo.isProOnly = in.readByte() != 0;
            imageInfo.isNew = in.readByte() != 0;
            imageInfo.isHot = in.readByte() != 0;
            imageInfo.downloadProgress = in.readInt();
            return imageInfo;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.key);
        dest.writeString(this.coverUrl);
        dest.writeString(this.resourceUrl);
        dest.writeString(this.zipUrl);
        dest.writeString(this.imageFileName);
        dest.writeInt(this.sortOrder);
        dest.writeByte((byte)(this.isProOnly ? 1 : 0));
        dest.writeByte((byte)(this.isNew ? 1 : 0));
        dest.writeByte((byte)(this.isHot ? 1 : 0));
        dest.writeInt(this.downloadProgress);
    }
}
