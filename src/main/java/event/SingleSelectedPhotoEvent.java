package event;

/**
 * Selects the photo at index of the current album in single mode; a negative index clears the
 * selection.
 */
public final class SingleSelectedPhotoEvent {
    public final int index;

    public SingleSelectedPhotoEvent(int index) {
        this.index = index;
    }
}
