/*
 * Slide position of the recycler list, read by ChangeBackgroundCoordinatorLayout when deciding
 * touch interception.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.data;

public enum RecycleSlideState {
    DOWN, CENTER, UP
}
