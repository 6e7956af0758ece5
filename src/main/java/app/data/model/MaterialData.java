/*
 * Adds a RatioInfo material field to an AdConfigManager subclass.
 */
package app.data.model;

import base.AdConfigManager;

import ratio.RatioInfo;

public final class MaterialData extends AdConfigManager {

    /**
     * 素材
     */
    public RatioInfo material;

}
