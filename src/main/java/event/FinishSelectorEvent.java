package event;

/**
 * Asks an open photo selector page to close.
 */
public final class FinishSelectorEvent {
}
