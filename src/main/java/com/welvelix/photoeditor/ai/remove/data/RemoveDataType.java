package com.welvelix.photoeditor.ai.remove.data;

/**
 * The source and cutout bitmaps, plus one entry for each editing tool.
 */
public enum RemoveDataType {
    SRC_BITMAP,// 原图
    REMOVE_BITMAP, // 抠图
    INTELLIGENT, // 智能操作
    BRUSH, // 画笔
    ERASER, // 橡皮
    LASSO // 套索
}
