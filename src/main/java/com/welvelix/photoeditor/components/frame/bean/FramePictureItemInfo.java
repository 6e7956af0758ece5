/*
 * Describes one picture slot in a frame: its position key, the image path placed there, and width,
 * height and width-to-height ratios. Only the path can change after construction. Instances sort
 * by the index that the shared FrameInfoStore instance reports for each, so ordering depends on
 * that store's state when the comparison runs. @Keep stops shrinking tools from removing or
 * renaming the class.
 */
package com.welvelix.photoeditor.components.frame.bean;

import android.os.Parcel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.welvelix.photoeditor.components.frame.FrameInfoStore;

@Keep
public final class FramePictureItemInfo implements Comparable<FramePictureItemInfo> {

    @NonNull
    private final String position;
    @NonNull
    private String path;
    private final float widthRatio;
    private final float heightRatio;
    private final float widthHeightRatio;


    public FramePictureItemInfo(@NonNull String position, @NonNull String path,
                                float widthRatio,
                                float heightRatio,
                                float widthHeightRatio) {
        this.position = position;
        this.path = path;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.widthHeightRatio = widthHeightRatio;
    }

    public float getHeightRatio() {
        return heightRatio;
    }

    public float getWidthHeightRatio() {
        return widthHeightRatio;
    }

    @NonNull
    public String getPosition() {
        return position;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    @NonNull
    public String getPath() {
        return path;
    }

    public void setPath(@NonNull String path) {
        this.path = path;
    }

    @NonNull
    @Override
    public String toString() {
        return "FrameItemInfo{" +
                "position='" + position + '\'' +
                ", path='" + path + '\'' +
                ", widthRatio=" + widthRatio +
                ", heightRatio=" + heightRatio +
                ", widthHeightRatio=" + widthHeightRatio +
                '}';
    }


    /**
     * Reads position, path and the three ratios in that order, so anything writing such a Parcel
     * must use the same sequence.
     */
    private FramePictureItemInfo(@NonNull Parcel in) {
        position = in.readString();
        path = in.readString();
        widthRatio = in.readFloat();
        heightRatio = in.readFloat();
        widthHeightRatio = in.readFloat();
    }

    @Override
    public int compareTo(FramePictureItemInfo info) {

        // The same instance compares equal without asking the store.
        if (info == this) {
            return 0;
        }
        // Each side's sort key is its index from the store; for example, indices 2 and 5 give a
        // negative result, so this sorts before info.
        FrameInfoStore frameManager = FrameInfoStore.getInstance();
        int keyOne = frameManager.getPositionIndex(this);
        frameManager = FrameInfoStore.getInstance();
        int keyTwo = frameManager.getPositionIndex(info);
        // Integer.compare gives the sign without the overflow that subtracting two indices could
        // hit.
        return Integer.compare(keyOne, keyTwo);
    }
}
