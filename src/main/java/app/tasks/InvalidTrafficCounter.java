/*
 * Pairs a label with a hit count, sharing a logger named InvalidTrafficPrevention.
 */
package app.tasks;

import app.log2.Logger;

public final class InvalidTrafficCounter {
    public static final Logger LOG = new Logger("InvalidTrafficPrevention");
    public String label;
    public int hitCount;

}
