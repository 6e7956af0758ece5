/*
 * A single, eagerly created instance holds one flag that tools read before they apply a late
 * result, and any caller may set it.
 */
package state;

/**
 * Process-wide state of the editor that late results look at: while blocked, a result that arrives from a tool
 * (for example the magic background) is not applied to the picture.
 */
public final class EditStateHolder {
    private static final EditStateHolder INSTANCE = new EditStateHolder();

    /**
     * volatile, so a write on one thread is seen by result handlers on other threads without
     * locking.
     */
    public volatile boolean blocked;

    private EditStateHolder() {
    }

    public static EditStateHolder getInstance() {
        return INSTANCE;
    }
}
