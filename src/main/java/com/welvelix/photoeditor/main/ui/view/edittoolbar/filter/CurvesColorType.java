/*
 * Four colour channel choices for the curves tool: combined RGB, red, green and blue.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

public enum CurvesColorType {
    RGB,
    RED,
    GREEN,
    BLUE
}
