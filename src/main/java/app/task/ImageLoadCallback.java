/*
 * Called on the main thread by ImageFileLoadTask, with no result argument.
 */
package app.task;

/**
 * Told when the update dialog's title image is ready in the image cache (or could not be had).
 */
public interface ImageLoadCallback {
    void runIfAttached();
}
