/*
 * Names the two update paths, and each constant carries a string equal to its own constant name.
 */
package com.welvelix.common.appupdate.model;

/** How a newer version is offered: by opening the store page, or through Play's in-app update. */
public enum UpdateMode {
    OpenUrl("OpenUrl"),
    InAppUpdate("InAppUpdate");

    private final String name;

    UpdateMode(String name) {
        this.name = name;
    }

    /**
     * Returns the same text as name() for both constants, e.g. "InAppUpdate".
     */
    public String getName() {
        return name;
    }
}
