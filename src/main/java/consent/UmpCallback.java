/*
 * Consent-flow callbacks: onNetworkRequestComplete is optional and onComplete marks the end of the
 * flow.
 */
package consent;

public interface UmpCallback {

    default void onNetworkRequestComplete() {
    }

    void onComplete();
}
