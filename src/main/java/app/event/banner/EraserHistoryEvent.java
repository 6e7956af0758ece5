/*
 * Immutable event carrying a single boolean flag set at construction.
 */
package app.event.banner;

public final class EraserHistoryEvent {
    public final boolean flag;

    public EraserHistoryEvent(boolean flag) {
        this.flag = flag;
    }
}
