/*
 * Lists the two UI actions the adjust feature can request.
 */
package com.welvelix.photoeditor.components.adjust;

public enum AdjustOperationType {
    SHOW_SEEK_BAR,//将SeekBar调整工具面板展示到UI
    SHOW_ADJUST_PANEL,//将调整工具面板展示到UI
}
