/*
 * Four values naming where a photo selection was started from.
 */
package com.welvelix.photoeditor.main.model;

public enum PhotoSelectStartSource {
    FromExternShareEdit,
    FromExternQuickStart,
    NORMAL,
    FromPlusPage
}
