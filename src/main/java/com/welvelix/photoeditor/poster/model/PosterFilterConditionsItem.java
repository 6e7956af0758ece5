/*
 * Describes one option of the poster filter, either a people-count condition or a width-to-height
 * ratio condition, depending on which constructor builds it. The number constructor sets both
 * icons to -1 and leaves ratioWidth and ratioHeight at 0. The ratio constructor leaves
 * filterConditionNumber at 0. Identity rests on filterConditionsId alone, so lists and sets find
 * an item by its id whatever its other fields hold.
 */
package com.welvelix.photoeditor.poster.model;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Model of The conditions for filtering the total number of posters
 */
public final class PosterFilterConditionsItem {
    @NonNull
    public final String filterConditionsId;//每种条件的id，唯一性，作为比较
    public final int filterConditionsName;//每种条件的名字
    public final int filterSelectedIcon;//当前条件是选中后的Icon
    public final int filterUnSelectedIcon;//当前条件是未选中后的Icon
    public final PosterFilterType posterFilterType;//分类：区分NUMBER（人数）、RATIO（宽高比例)
    /**
     * Unlike the fields above, this and the two ratio fields are not final and can be changed
     * after construction; each stays 0 when the other constructor is used.
     */
    public int filterConditionNumber;//当为人数过滤分类时，代表每种条件的人数
    public int ratioWidth;//当为比例过滤分类时，表示比例的宽
    public int ratioHeight;//当为比例过滤分类时，表示比例的高

    //构造传人人数过滤条件的比较
    public PosterFilterConditionsItem(PosterFilterType posterFilterType, @NonNull String filterConditionsId, int filterConditionsName, int filterConditionNumber) {
        // Number conditions are built without icons, so -1 stands in both icon fields.
        this.filterSelectedIcon = -1;
        this.filterUnSelectedIcon = -1;
        this.posterFilterType = posterFilterType;
        this.filterConditionsId = filterConditionsId;
        this.filterConditionsName = filterConditionsName;
        this.filterConditionNumber = filterConditionNumber;
    }

    //构造传人宽高比例过滤条件的比较
    public PosterFilterConditionsItem(PosterFilterType posterFilterType, @NonNull String filterConditionsId, int filterConditionsName,
                                      int selectedIcon, int unSelectedIcon, int ratioWidth, int ratioHeight) {
        this.posterFilterType = posterFilterType;
        this.filterConditionsId = filterConditionsId;
        this.filterConditionsName = filterConditionsName;
        this.filterSelectedIcon = selectedIcon;
        this.filterUnSelectedIcon = unSelectedIcon;
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
    }

    //判断条件的唯一id，唯一性，作为比较
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so this check rejects only null and objects of other types.
        if (o == null || getClass() != o.getClass()) return false;
        PosterFilterConditionsItem that = (PosterFilterConditionsItem) o;
        return Objects.equals(filterConditionsId, that.filterConditionsId);
    }

    //判断条件的唯一id，唯一性，作为比较
    @Override
    public int hashCode() {
        // Hashes only the id to stay consistent with equals, so two items with id "r1" but
        // different ratios hash alike and compare equal.
        return Objects.hash(filterConditionsId);
    }

    @Override
    public String toString() {
        return "PosterFilterConditionsItem{" +
                "filterConditionsId='" + filterConditionsId + '\'' +
                ", filterConditionsName=" + filterConditionsName +
                ", filterSelectedIcon=" + filterSelectedIcon +
                ", filterUnSelectedIcon=" + filterUnSelectedIcon +
                ", filterConditionNumber=" + filterConditionNumber +
                ", ratioWidth=" + ratioWidth +
                ", ratioHeight=" + ratioHeight +
                ", posterFilterType=" + posterFilterType +
                '}';
    }

    public enum PosterFilterType {
        NUMBER,//数量
        RATIO//宽高比例
    }
}
