/*
 * Holds two consent flags as public fields, both false until set.
 */
package app.tasks;

public final class ConsentState {
    public boolean adsAllowed;
    public boolean hasConsent;
}
