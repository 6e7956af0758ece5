package com.welvelix.photoeditor.ai.remove.data;

/**
 * Stages of remove processing, starting from NONE.
 */
public enum RemoveFunctionType {
    NONE, // 初始状态
    REMOVE, // 抠图处理
    SAVE, // 保存外部图片生成
    APPLY, // 应用图片
}
