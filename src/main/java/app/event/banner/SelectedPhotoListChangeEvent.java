package app.event.banner;

/**
 * Asks the photo selector to take its selection again from PhotoSelector.selectedPhotos.
 */
public final class SelectedPhotoListChangeEvent {
}
