/*
 * Immutable: position is fixed when the event is made, so every subscriber sees the same value.
 */
package app.vote;

/**
 * Posted on the event bus when an image is chosen in the vote's image pager; position is that
 * image's place in the vote list, negative for none.
 */
public final class StickerEvent {
    public final int position;

    public StickerEvent(int position) {
        this.position = position;
    }
}
