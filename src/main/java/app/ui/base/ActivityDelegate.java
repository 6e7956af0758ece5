/*
 * Holds one int, which is 0 until a theme is recorded.
 */
package app.ui.base;

/**
 * Per-screen state of OrientationActivity: the theme the screen was last given.
 */
public final class ActivityDelegate {

    public int themeResId;
}
