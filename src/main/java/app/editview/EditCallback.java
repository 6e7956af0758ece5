/*
 * Two no-argument callbacks, one for an action and one for cancelling.
 */
package app.editview;

public interface EditCallback {

    void onAction();

    void onCancel();
}
