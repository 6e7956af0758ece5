/*
 * Records which of the three return-page buttons triggered the current action.
 */
package com.welvelix.photoeditor.more.customerback.constants;

public enum CustomerBackConstants$ACTION_TYPE {

    CLOSE,
    CONFIRM,
    LEARN_MORE
}
