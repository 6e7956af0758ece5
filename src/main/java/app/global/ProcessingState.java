/*
 * Plain mutable holder for a counter and a flag, with no behavior.
 */
package app.global;

public final class ProcessingState {
    public int count;
    public boolean enabled;
}
