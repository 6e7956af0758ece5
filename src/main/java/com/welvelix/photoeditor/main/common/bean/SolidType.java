/*
 * Enumerates four constants: Clear, Picker, Patter and SolidColor.
 */
package com.welvelix.photoeditor.main.common.bean;

public enum SolidType {
    Clear,
    Picker,
    Patter,
    SolidColor
}
