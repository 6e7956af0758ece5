package consent;

/**
 * What the consent code is handed to reach the screen it shows its form over (for example an
 * activity wrapped by ActivityContextCallback).
 */
public interface ContextCallback {
}
