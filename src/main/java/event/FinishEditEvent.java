package event;

/**
 * Posted when the editor finishes to open the next feature.
 */
public final class FinishEditEvent {
}
