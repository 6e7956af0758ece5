package app.event.banner;

/**
 * Tells the photo selector that its selection is no longer valid and must be cleared.
 */
public final class SelectedPhotoChangeEvent {
}
