/*
 * A single flag saved with a draft that tells whether the original aspect ratio is used. It starts
 * true, so a new draft keeps the original ratio.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import androidx.annotation.Keep;

@Keep
public class DraftFitInfo {

    /**
     * 是否需要使用原始比例
     */
    private boolean originalMode = true;

    /**
     * 获取是否需要使用原始比例
     *
     * @return 是否需要使用原始比例
     */
    public boolean isOriginalMode() {
        return originalMode;
    }

    /**
     * 设置需要使用原始比例
     *
     * @param originalMode boolean
     */
    public void setOriginalMode(boolean originalMode) {
        this.originalMode = originalMode;
    }
}
