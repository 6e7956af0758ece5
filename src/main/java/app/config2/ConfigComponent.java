/*
 * Groups the remote config manager, its settings and the lifecycle binder, so
 * RemoteConfigInitializer can reach all three through one object. The binder is stored in its
 * ConfigListener role.
 */
package app.config2;

import appdelegate.AppDelegateBinder;

public final class ConfigComponent implements ConfigMarker
{
    public final RemoteConfigManager2 controller;

    public final ConfigListener listener;

    public final ConfigSettings settings;

    public ConfigComponent(RemoteConfigManager2 manager, ConfigSettings configSettings, AppDelegateBinder binder)
    {
        controller = manager;
        settings = configSettings;
        listener = binder;
    }
}
