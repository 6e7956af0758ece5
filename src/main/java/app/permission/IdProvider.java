/*
 * Supplies one identifier string, which the accessibility guide message puts into its text.
 */
package app.permission;

public interface IdProvider {
    String getIdentifier();
}
