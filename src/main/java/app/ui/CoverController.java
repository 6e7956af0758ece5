/*
 * Tracks one cover's visibility. coverShown starts true, and onCoverHidden clears it before
 * running afterHidden, so the follow-up already sees the cover gone. A null afterHidden only
 * clears the flag.
 */
package app.ui;

/**
 * Owns a cover view laid over a screen while it gets ready. app.billing.TaskRunnable2 kind 3 hides
 * the cover and then tells the controller, which runs what waited for the cover to go.
 */
public class CoverController {
    /** The cover is shown over the whole screen. */
    public static final int MODE = 0;

    public final Runnable afterHidden;
    public boolean coverShown = true;

    public CoverController(Runnable afterHidden) {
        this.afterHidden = afterHidden;
    }

    public void onCoverHidden() {
        coverShown = false;
        if (afterHidden != null) {
            afterHidden.run();
        }
    }
}
