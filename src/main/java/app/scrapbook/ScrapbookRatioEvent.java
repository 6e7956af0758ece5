/*
 * Immutable pair of ratio parts set once in the constructor, for example 3 and 4 for a 3:4 ratio.
 */
package app.scrapbook;

/**
 * Posted when the scrapbook's aspect ratio is chosen; the edit screen re-lays its scrapbook to it.
 */
public final class ScrapbookRatioEvent {
    public final int ratioWidth;
    public final int ratioHeight;

    public ScrapbookRatioEvent(int ratioWidth, int ratioHeight) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
    }
}
