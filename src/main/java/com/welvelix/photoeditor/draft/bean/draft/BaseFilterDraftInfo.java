/*
 * Filter state for a draft: an optional adjustment set, an optional filter id and an intensity.
 * Subclasses can write the protected fields directly, and doing so skips the sign normalization
 * done in setFilterAdjust.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.welvelix.photoeditor.components.adjust.bean.AdjustData;

@Keep
public class BaseFilterDraftInfo {

    /**
     * 调节数据
     */
    @Nullable
    protected AdjustData adjustData;

    /**
     * 滤镜ID
     */
    @Nullable
    protected String filterId;

    /**
     * 滤镜强度
     */
    protected int filterAdjust;

    /**
     * 获取调节数据
     *
     * @return 调节数据
     */
    @Nullable
    public AdjustData getAdjustData() {
        return adjustData;
    }

    /**
     * 获取滤镜强度
     *
     * @return 滤镜强度
     */
    public int getFilterAdjust() {
        return filterAdjust;
    }

    /**
     * 获取滤镜ID
     *
     * @return 滤镜ID
     */
    @Nullable
    public String getFilterId() {
        return filterId;
    }

    /**
     * 设置调节数据
     *
     * @param adjustData 调节数据
     */
    public void setAdjustData(@Nullable AdjustData adjustData) {
        this.adjustData = adjustData;
    }

    /**
     * 设置滤镜强度
     *
     * @param filterAdjust 滤镜强度
     */
    public void setFilterAdjust(int filterAdjust) {
        // Stores only the magnitude, so -40 and 40 both save as 40. Math.abs(Integer.MIN_VALUE)
        // still returns a negative value.
        this.filterAdjust = Math.abs(filterAdjust);
    }

    /**
     * 设置滤镜ID
     *
     * @param filterId 滤镜ID
     */
    public void setFilterId(@Nullable String filterId) {
        this.filterId = filterId;
    }
}
