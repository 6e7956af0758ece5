/*
 * Has a single abstract method, so callers may pass a lambda or method reference.
 */
package photo;

/**
 * Receives the file path of a photo that was saved from a bitmap.
 */
public interface PhotoPathCallback {
    void onPath(String path);
}
