/*
 * Two kinds of sticker content: a bitmap image or text.
 */
package com.welvelix.photoeditor.components.sticker;

public enum StickerMode {
    BITMAP,// 贴图
    TEXT// 文字
}
