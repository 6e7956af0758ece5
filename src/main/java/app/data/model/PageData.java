/*
 * Adds a totalCount field to an AdConfigManager subclass.
 */
package app.data.model;

import base.AdConfigManager;

public final class PageData extends AdConfigManager {
    public int totalCount;

}
