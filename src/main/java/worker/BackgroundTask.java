/*
 * Callback type whose single method does the work and returns its result as a plain Object.
 */
package worker;

/**
 * Work done in the background: compute() does it and returns the result.
 */
public interface BackgroundTask {
    Object compute();
}
