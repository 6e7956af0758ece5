package app.event.banner;

/**
 * Posted when the user's own (custom) stickers changed; the edit screen reloads them.
 */
public final class CustomerStickerEvent {
}
