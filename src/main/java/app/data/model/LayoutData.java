/*
 * Adds a LayoutLayout template field to an AdConfigManager subclass.
 */
package app.data.model;

import com.welvelix.photoeditor.layout.LayoutLayout;

import base.AdConfigManager;

public final class LayoutData extends AdConfigManager {

    /**
     * 拼图模板
     */
    public LayoutLayout layout;

}
