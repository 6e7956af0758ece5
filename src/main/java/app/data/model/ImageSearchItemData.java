/*
 * Carries one image search hit as public mutable fields: its name, ID, full-size and thumbnail
 * URLs with their pixel sizes, byte size, format, source link, tags and a set of display flags.
 * Identity rests on the pair imageId and imageUrl alone, since equals and hashCode read only those
 * two. So two hits with the same ID and URL but different names or flags count as one entry in a
 * HashSet or as one HashMap key. Changing either field while an instance sits in such a collection
 * breaks later lookups.
 */
package app.data.model;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Objects;

public final class ImageSearchItemData {

    /**
     * toString prints this through Arrays.toString, so a null array shows as null and an empty one
     * as [].
     */
    public String[] tags;
    /**
     * 名字
     */
    public String name;

    /**
     * 图片ID
     */
    public String imageId;

    /**
     * 图片路径
     */
    public String imageUrl;

    /**
     * 图片宽度
     */
    public int imageWidth;

    /**
     * 图片高度
     */
    public int imageHeight;

    /**
     * 图片大小
     */
    public int imageSize;

    /**
     * 图片格式
     */
    public String imageFormat;

    /**
     * 缩略图路径
     */
    public String thumbnailUrl;
    public int thumbnailWidth;

    public int thumbnailHeight;

    public String sourceUrl;

    /**
     * 是否显示为推荐，true-是 false-否
     */
    public boolean isRecommend;

    /**
     * 是否显示，true-是 false-否
     */
    public boolean isNeedShow;

    /**
     * 是否展示锁，true-是 false-否
     */
    public boolean isLock;
    public boolean isPublic;
    public boolean showThumb;
    /**
     * 是否发布，true-是 false-否
     */
    public boolean isPublish;

    /**
     * 是否显示为缩略图，true-是 false-否
     */
    public boolean isShowThumbnail;

    public ImageSearchItemData() {}

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The getClass check rejects null and every other type; because the class is final it
        // behaves like an instanceof check.
        if (obj == null || getClass() != obj.getClass()) return false;
        ImageSearchItemData imageSearchItemData = (ImageSearchItemData) obj;
        // Objects.equals counts two nulls as equal, so items whose imageId and imageUrl are both
        // null on each side compare equal.
        return Objects.equals(imageId, imageSearchItemData.imageId) && Objects.equals(imageUrl, imageSearchItemData.imageUrl);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields equals compares, so equal items always produce equal hash
        // codes, as hash-based collections require.
        return Objects.hash(imageId, imageUrl);
    }

    @NonNull
    @Override
    public String toString() {
        return "ImageSearchItemData{" +
                "name='" + name + '\'' +
                ", imageId='" + imageId + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", imageWidth=" + imageWidth +
                ", imageHeight=" + imageHeight +
                ", imageSize=" + imageSize +
                ", imageFormat='" + imageFormat + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", thumbnailWidth='" + thumbnailWidth + '\'' +
                ", thumbnailHeight='" + thumbnailHeight + '\'' +
                ", sourceUrl='" + sourceUrl + '\'' +
                ", isRecommend=" + isRecommend +
                ", isNeedShow=" + isNeedShow +
                ", isLock=" + isLock +
                ", isPublish=" + isPublish +
                ", isShowThumbnail=" + isShowThumbnail +
                ", tags=" + Arrays.toString(tags) +
                '}';
    }

    public ImageSearchItemData(int i) {}
}
