/*
 * Callback with one no-argument method that signals that work has finished.
 */
package ratio;

public interface Callback {
    void onComplete();
}
