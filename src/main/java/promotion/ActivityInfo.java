/*
 * An immutable value. The constructor sets title, content and background once, and background is
 * kept as a string rather than a loaded image.
 */
package promotion;

/** The texts and background of a discount offer (one language of its config). */
public final class ActivityInfo {
    public final String title;
    public final String content;
    public final String background;

    public ActivityInfo(String title, String content, String background) {
        this.title = title;
        this.content = content;
        this.background = background;
    }
}
