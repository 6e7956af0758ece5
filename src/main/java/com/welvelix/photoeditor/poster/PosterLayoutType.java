/*
 * Three constants with no state; their ordinals are 0, 1 and 2 in declared order.
 */
package com.welvelix.photoeditor.poster;

/**
 * How a poster template places the chosen photos: free (moved and scaled by hand), fixed (in set
 * frames) or limit (inside set frames, clipped).
 */
public enum PosterLayoutType {
    FREE,
    FIXED,
    LIMIT
}
