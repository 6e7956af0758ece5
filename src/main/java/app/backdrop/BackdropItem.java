/*
 * Describes one downloadable backdrop image. Its URLs, size and lock flag are fixed at
 * construction, while localPath, downloadState and progress are public mutable fields that callers
 * update as the image is fetched.
 */
package app.backdrop;

import com.welvelix.photoeditor.main.model.DownloadState;

public final class BackdropItem {

    /**
     * 背景路径
     */
    public final String baseUrl;

    /**
     * guid
     */
    public final String guid;

    /**
     * 缩略图
     */
    public final String thumbUrl;

    /**
     * 原图
     */
    public final String originalUrl;

    /**
     * 宽度
     */
    public final int width;

    /**
     * 高度
     */
    public final int height;

    /**
     * 是否需要解锁
     */
    public final boolean locked;

    /**
     * Starts as an empty string rather than null, so callers can read it before any path is
     * assigned.
     */
    public String localPath = "";

    /**
     * 下载状态
     */
    public DownloadState downloadState;

    public int progress;

    /**
     * Mind the argument order: width comes before originalUrl and height after it, unlike the
     * field order, so a swapped call still compiles.
     */
    public BackdropItem(String baseUrl, String guid, String thumbUrl, int width, String originalUrl, int height, boolean locked) {

        this.baseUrl = baseUrl;
        this.guid = guid;
        this.thumbUrl = thumbUrl;
        this.originalUrl = originalUrl;
        this.width = width;
        this.height = height;
        this.locked = locked;
    }

    @Override
    public String toString() {
        // Only the fixed fields are printed; localPath, downloadState and progress are left out.
        return "BackdropItem{" + "baseUrl='" + baseUrl + '\'' + "guid='" + guid + '\'' + ", thumb='" + thumbUrl + '\'' + ", original='" + originalUrl + '\'' + ", width=" + width + ", height=" + height + ", isLock=" + locked + '}';
    }
}
