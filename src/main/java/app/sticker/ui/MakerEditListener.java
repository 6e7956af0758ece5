/*
 * Callback interface with a single hook, onComplete, for implementers to react to.
 */
package app.sticker.ui;

public interface MakerEditListener {
    void onComplete();
}
