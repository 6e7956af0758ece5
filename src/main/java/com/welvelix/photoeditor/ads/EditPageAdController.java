/*
 * Holds only a shared static slot and the ad-position enum; volatile makes an assignment to the
 * slot visible to all threads.
 */
package com.welvelix.photoeditor.ads;

/**
 * Shared ad controller of the edit pages; created once by the first edit screen.
 */
public final class EditPageAdController {
    public static volatile EditPageAdController instance;

    /** Where the edit page's ad sits. */
    public enum EditPagePresenterParams {
        TOP,
        BOTTOM
    }
}
