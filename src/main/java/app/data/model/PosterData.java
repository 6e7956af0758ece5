/*
 * Adds a PosterItem poster template field to an AdConfigManager subclass.
 */
package app.data.model;

import com.welvelix.photoeditor.poster.model.PosterItem;

import base.AdConfigManager;

public final class PosterData extends AdConfigManager {

    /**
     * 海报模板
     */
    public PosterItem poster;

}
