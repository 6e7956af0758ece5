/*
 * A final class with no members, so only its type carries meaning.
 */
package app.event.banner;

public final class AddTextStickerEvent {
}
