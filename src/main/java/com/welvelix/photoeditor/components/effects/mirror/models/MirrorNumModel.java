/*
 * Names the five mirror layouts that MirrorView can show.
 */
package com.welvelix.photoeditor.components.effects.mirror.models;

public enum MirrorNumModel {
    HorizontalNum_2,
    VerticalNum_2,
    HorizontalNum_3,
    VerticalNum_3,
    ShowNum_4
}
