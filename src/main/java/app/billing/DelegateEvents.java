package app.billing;

/** Events that ApplicationDelegateManager hands to its delegates. */
public final class DelegateEvents {

    /** Callback for delegate events; every event has a default that does nothing. */
    public interface DelegateCallback {
    }
}
