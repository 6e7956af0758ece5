/*
 * Mutable holder for the current background choice: which kind of resource is active, an index
 * into a palette and an index into an item list, and the group that the chosen item belongs to.
 */
package com.welvelix.photoeditor.main.model.data;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import base.AdConfigManager;

public final class BackgroundData extends AdConfigManager {
    public enum ResourceType {
        NONE,           // 无
        PALETTE,        // 渐变色盘
        SOLID,          // 纯色
        GRADIENT,       // 渐变色组
        BLURRY,         // 模糊背景
        REPEAT,         // 同款图案
        NORMAL,         // 通用图案
        COLOR_PICKER    // 取色器
    }

    /**
     * Starts as NONE. The two indices keep their default 0 until they are set.
     */
    public ResourceType resourceType = ResourceType.NONE;
    public int paletteIndex;
    public int itemIndex;
    public BackgroundItemGroup backgroundGroup;
}
