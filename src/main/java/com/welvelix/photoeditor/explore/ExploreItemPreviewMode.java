/*
 * Lists the three ways an explore item's preview can be presented, and ExploreItemInfo defaults to
 * MODE_DISPLAY_AFTER.
 */
package com.welvelix.photoeditor.explore;

public enum ExploreItemPreviewMode {
    MODE_SLIDING_COMPARISON,
    MODE_CLICK_COMPARISON,
    MODE_DISPLAY_AFTER;
}
