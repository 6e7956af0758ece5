package app.attribution;

import common.PreferenceStore;

/**
 * 用户获取归因
 */
public final class AttributionConfig {
    /***
     * 用于缓存用户获取渠道的数据
     */
    public static final PreferenceStore userAttributionConfig = new PreferenceStore("user_attribution_config");
}
