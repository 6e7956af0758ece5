package callback;

/**
 * Receives the outcome of one image upload; ImageUploadCallback reports to it.
 */
public interface UploadCallback {
}
