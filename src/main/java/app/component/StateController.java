/*
 * Subclasses draw a state in updateState; enabled and currentState are plain fields that callers
 * read and write directly.
 */
package app.component;

/**
 * A control that follows a state: while it is disabled its state is only recorded, and once it is
 * enabled again the current state is applied (openmeasurement.b_2 kind 6).
 */
public abstract class StateController {
    public boolean enabled = true;
    public int currentState;

    /** Shows state; callers set enabled first. */
    public abstract void updateState(int state);
}
