/*
 * Carries three final flags from the poster to the nine-grid editor. Nothing else is attached, so
 * a receiver takes all of its meaning from them.
 */
package app.ninegrid;

/**
 * Posted on the event bus to the nine-grid editor: {@code visible} and {@code forceShow} bring up
 * the first-move intro (forceShow when a dialog over it has closed), {@code previewEnable} turns the
 * preview button back on.
 */
public final class AdVisibilityEvent {
    public final boolean visible;
    public final boolean previewEnable;
    public final boolean forceShow;

    public AdVisibilityEvent(boolean visible, boolean previewEnable, boolean forceShow) {
        this.visible = visible;
        this.previewEnable = previewEnable;
        this.forceShow = forceShow;
    }
}
