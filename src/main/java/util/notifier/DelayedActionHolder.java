/*
 * Keeps at most one pending action in a public field and runs an action while clearing that field
 * first.
 */
package util.notifier;

/**
 * Holds the one action posted for later; a posted action that is removed again is cleared here.
 */
public final class DelayedActionHolder {

    public Object pendingAction;

    /**
     * Runs the posted action once it is due and forgets it, so it cannot be removed afterwards.
     */
    public static void performAction(DelayedActionHolder holder, Object action) {
        // Clearing before run() means an action that posts a new pending action into this holder
        // keeps it instead of having it wiped. Non-Runnable actions are dropped without running.
        holder.pendingAction = null;
        if (action instanceof Runnable) {
            ((Runnable) action).run();
        }
    }
}
