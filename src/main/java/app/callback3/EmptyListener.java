/*
 * A Listener that adds no members, so it behaves exactly as the Listener type defines.
 */
package app.callback3;

public final class EmptyListener implements Listener { }
