package com.welvelix.photoeditor.components.sticker;

/**
 * Source of a sticker: bundled, online, user-made, graffiti or mosaic.
 */
public enum StickerType {
    NORMAL,// 本地普通贴纸
    ONLINE,// 在线贴纸
    CUSTOMER,// 自制贴纸
    GRAFFITI,// 涂鸦贴纸
    MOSAIC,// 马赛克
}
