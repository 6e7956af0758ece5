/*
 * Holds the layout and styling settings of one text watermark template together with its changing
 * download status. Most fields are final and set once by the constructor; only textColor,
 * downloadState and downloadProgress change later through setters. The constructor maps its
 * downloaded flag to DOWNLOADED or UN_DOWNLOAD, so a new item never starts in any other state, and
 * downloadProgress starts at 0.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.text;

import androidx.annotation.Keep;

import com.welvelix.photoeditor.main.model.DownloadState;

/**
 * Text插件的数据项
 */
@Keep
public class TextWatermarkData {

    private final String baseUrl;
    private final String guid;
    private final String thumb;
    private final String path;
    private final int width;
    private final int height;
    private final int maxLines;
    private final int paddingLeft;
    private final int paddingTop;
    private final int paddingRight;
    private final int paddingBottom;
    /**
     * The shadow radius is a double, while the shadow offsets and color are ints.
     */
    private final double shadowRadius;
    private final int shadowDx;
    private final int shadowDy;
    private final int shadowColor;
    /**
     * No check ties maxTextSize to minTextSize; the values are stored exactly as given.
     */
    private final int maxTextSize;
    private final int minTextSize;
    private final String defaultText;
    /**
     * Not final, unlike the other style fields, because setTextColor can change it after
     * construction.
     */
    private int textColor;
    private final boolean isLocked;

    /**
     * Starts as DOWNLOADED or UN_DOWNLOAD and is changed only through setDownloadState.
     */
    private DownloadState downloadState;
    /**
     * Defaults to 0; setDownloadProgress stores any int without a range check.
     */
    private int downloadProgress;

    /**
     * The parameter order differs from the field order: textColor comes right after minTextSize
     * and before defaultText, so positional callers must follow the parameters, not the field
     * list.
     */
    public TextWatermarkData(String baseUrl, String guid, String thumb, String path, int width, int height, int maxLines, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, double shadowRadius, int shadowDx, int shadowDy, int shadowColor, int maxTextSize, int minTextSize, int textColor, String defaultText, boolean locked, boolean downloaded) {
        this.baseUrl = baseUrl;
        this.guid = guid;
        this.thumb = thumb;
        this.path = path;
        this.width = width;
        this.height = height;
        this.maxLines = maxLines;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.shadowColor = shadowColor;
        this.textColor = textColor;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
        this.defaultText = defaultText;
        this.isLocked = locked;
        // A true flag gives DOWNLOADED and false gives UN_DOWNLOAD.
        downloadState = downloaded ? DownloadState.DOWNLOADED : DownloadState.UN_DOWNLOAD;

    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getGuid() {
        return guid;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public double getShadowRadius() {
        return shadowRadius;
    }

    public int getShadowDx() {
        return shadowDx;
    }

    public int getShadowDy() {
        return shadowDy;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getMaxTextSize() {
        return maxTextSize;
    }

    public int getMinTextSize() {
        return minTextSize;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * The only style value that can change after construction.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public DownloadState getDownloadState() {
        return downloadState;
    }

    /**
     * Overwrites the state given by the constructor, with no check on the order of transitions.
     */
    public void setDownloadState(DownloadState downloadState) {
        this.downloadState = downloadState;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    @Override
    public String toString() {
        // Lists every field, including the changing download state and progress.
        return "TextWatermarkData{" +
                "baseUrl='" + baseUrl + '\'' +
                ", guid='" + guid + '\'' +
                ", thumb='" + thumb + '\'' +
                ", path='" + path + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", maxLines=" + maxLines +
                ", paddingLeft=" + paddingLeft +
                ", paddingTop=" + paddingTop +
                ", paddingRight=" + paddingRight +
                ", paddingBottom=" + paddingBottom +
                ", shadowRadius=" + shadowRadius +
                ", shadowDx=" + shadowDx +
                ", shadowDy=" + shadowDy +
                ", shadowColor=" + shadowColor +
                ", maxTextSize=" + maxTextSize +
                ", minTextSize=" + minTextSize +
                ", textColor=" + textColor +
                ", defaultText='" + defaultText + '\'' +
                ", isLocked=" + isLocked +
                ", downloadProgress=" + downloadProgress +
                ", downloadState=" + downloadState +
                '}';
    }
}
