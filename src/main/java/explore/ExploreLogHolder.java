/*
 * Creates a logger for this class during class initialization and keeps no reference.
 */
package explore;

import app.log2.Logger;

public final class ExploreLogHolder {
    static {
        Logger.create(ExploreLogHolder.class);
    }
}
