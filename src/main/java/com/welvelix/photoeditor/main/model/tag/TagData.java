/*
 * Immutable tag description holding an id, display text, type, color string and a plus-page flag,
 * all fixed at construction.
 */
package com.welvelix.photoeditor.main.model.tag;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class TagData implements Serializable {

    private final String tagId;
    private final String tagDisplayValue;
    @NonNull
    private final String tagType;
    @NonNull
    private final String tagColor;
    private final boolean isPlusPage;

    /**
     * Shortcut for a plain tag: type "shared", color "#E5E7E6", and not a plus page.
     */
    public TagData(String tagId, String tagDisplayValue) {
        this(tagId, tagDisplayValue, "shared", "#E5E7E6", false);
    }

    public TagData(@NonNull String tagId, @NonNull String tagDisplayValue, @NonNull String tagType, @NonNull String tagColor, @NonNull boolean isPlusPage) {
        this.tagId = tagId;
        this.tagDisplayValue = tagDisplayValue;
        this.tagType = tagType;
        this.tagColor = tagColor;
        this.isPlusPage = isPlusPage;
    }

    /**
     * @return 返回标签颜色值
     */
    @NonNull
    public String getTagColor() {
        return tagColor;
    }

    /**
     * @return 返回标签中展示字符串
     */
    public String getTagDisplayValue() {
        return tagDisplayValue;
    }

    /**
     * @return 返回标签的id
     */
    public String getTagId() {
        return tagId;
    }

    /**
     * @return 返回标签类型
     */
    @NonNull
    public String getTagType() {
        return tagType;
    }

    public boolean isPlusPage() {
        return isPlusPage;
    }

    /**
     * Example: new TagData("a1", "Sale") prints TagData{tagId='a1', tagDisplayValue='Sale',
     * tagType='shared', tagColor='#E5E7E6', isPlusPage=false}.
     */
    @Override
    public String toString() {
        return "TagData{" +
                "tagId='" + tagId + '\'' +
                ", tagDisplayValue='" + tagDisplayValue + '\'' +
                ", tagType='" + tagType + '\'' +
                ", tagColor='" + tagColor + '\'' +
                ", isPlusPage=" + isPlusPage +
                '}';
    }
}
