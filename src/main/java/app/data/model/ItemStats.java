/*
 * Adds a start and end index and a frame count to an AdConfigManager subclass.
 */
package app.data.model;

import base.AdConfigManager;

public final class ItemStats extends AdConfigManager {
    public int startIndex,endIndex;

    public int frameCount;

}
