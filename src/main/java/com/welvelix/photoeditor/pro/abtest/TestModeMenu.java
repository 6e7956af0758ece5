/*
 * Four named test-mode constants with no attached data or behavior.
 */
package com.welvelix.photoeditor.pro.abtest;

public enum TestModeMenu {

    NORMAL,

    DOWNLOAD_AND_REWARD,

    ONLY_DOWNLOAD,

    ONLY_BUY_VIP
}
