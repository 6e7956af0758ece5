package app.scrapbook;

/**
 * Posted when the scrapbook should take its default look: the first style and the default border
 * and shadow (MakerScrapbookActivity.setScrapbookDefaultStyle).
 */
public final class DefaultStyleEvent {
}
