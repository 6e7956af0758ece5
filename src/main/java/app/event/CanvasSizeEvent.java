/*
 * Immutable event value: both sizes are set once in the constructor and read through public final
 * fields.
 */
package app.event;

/**
 * Posted by the scrapbook layout when its canvas takes a new size (width x height, in pixels)
 * that its items are not moved into on their own.
 */
public final class CanvasSizeEvent {
    public final int width;
    public final int height;

    public CanvasSizeEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
