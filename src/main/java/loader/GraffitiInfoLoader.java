/*
 * Holds only static state: a shared instance that is volatile, so a write on one thread is seen by
 * readers on others, and a logger.
 */
package loader;

import app.log2.Logger;

/**
 * The drawing tool's brush-info loader: one shared instance (created by GraffitiEditFragment) and
 * the logger of the graffiti_info.json reading.
 */
public final class GraffitiInfoLoader {
    public static final Logger LOGGER = Logger.create(GraffitiInfoLoader.class);

    public static volatile GraffitiInfoLoader instance;
}
