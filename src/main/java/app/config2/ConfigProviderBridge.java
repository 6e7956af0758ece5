/*
 * Lets ConditionProcessor read arrays and check keys on the manager's appConfig. Each call reads
 * that field at call time, so it follows whatever source onInitialized installs and throws a
 * NullPointerException while none is set.
 */
package app.config2;

import org.json.JSONArray;

public final class ConfigProviderBridge implements ConditionProcessor.ConfigSource
{
    public final RemoteConfigProvider controller;

    public ConfigProviderBridge(RemoteConfigManager2 manager)
    {
        controller = manager;
    }

    @Override
    public final JSONArray getArray(String s)
    {
        return controller.appConfig.getJSONArray(s);
    }

    @Override
    public final boolean hasKey(String s)
    {
        return controller.appConfig.hasKey(s);
    }
}
