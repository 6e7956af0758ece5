/*
 * Reacts to the remote config source becoming available and to later refreshes. onInitialized
 * wires a FirebaseConfigSource and the resolver, condition processor and reader into the shared
 * RemoteConfigManager2. It records the first-init time and marks the manager ready, then notifies
 * app delegates, reapplies the event filters and calls onReady on each registered listener.
 * onRefreshed does nothing until the manager is ready; after that it clears the parse caches,
 * refreshes the source, tracks one event per configured key and reloads placeholders. It then
 * notifies the same parties through their refresh and onChanged callbacks.
 */
package app.config2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.v0_2;

import tracking.EventTracker;
import appdelegate.AppDelegateBinder;
import app.startup.AppLifecycleListener;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import app.log2.AppContextHolder;
import app.log2.Logger;

import java.util.ArrayList;
import java.util.Iterator;

public final class RemoteConfigInitializer implements RemoteConfigHelper.RemoteConfigListener
{
    public final ConfigMarker component;

    public RemoteConfigInitializer(ConfigComponent configComponent)
    {
        component = configComponent;
    }

    /**
     * Every collaborator must be assigned before ready becomes true. Until then, the manager's
     * getters return defaults without touching these fields; after that, they dereference them.
     */
    public final void onInitialized()
    {
        Logger log = RemoteConfigLog.log;
        log.debug("");
        ConfigComponent config = (ConfigComponent)component;
        config.getClass();
        FirebaseConfigSource provider = new FirebaseConfigSource();
        RemoteConfigManager2 manager = RemoteConfigManager2.getInstance();
        Object resolverLog = ConfigValueResolver.log;
        ConfigSettings settings = config.settings;
        // The resolver is given the settings' fixedRandomNumber and an empty emptyValue before it
        // is installed as the manager's arrayCache.
        int randomNumber = settings.fixedRandomNumber;
        ConfigValueResolver valueResolver = new ConfigValueResolver();
        valueResolver.emptyValue = "";
        valueResolver.fixedRandomNumber = randomNumber;
        manager.settings = settings;
        manager.appConfig = provider;
        manager.arrayCache = valueResolver;
        KeyResolver.KeyChecker checker = manager.conditionListener;
        KeyResolver keyResolver = new KeyResolver();
        keyResolver.checker = checker;
        manager.conditions = keyResolver;
        // ConditionProcessor reads arrays and keys back through a bridge over the manager, so it
        // always sees the manager's current appConfig.
        ConditionProcessor processor = new ConditionProcessor(settings);
        manager.placeholders = processor;
        ConditionProcessor.ConfigSource source = new ConfigProviderBridge(manager);
        manager.placeholders.configSource = source;
        // The reader shares the same ConfigValueResolver, so ConfigObject and ConfigArray values
        // it builds resolve placeholders the same way as the manager's getters.
        ConfigReader reader = new ConfigReader(manager.arrayCache, settings);
        manager.timestamps = reader;
        manager.arrayCache.emptyValue = "";
        // refreshPlaceholders dereferences appConfig, placeholders, arrayCache and timestamps, so
        // it must run only after all four are set.
        manager.refreshPlaceholders();
        SharedPreferences preferences = AppContextHolder.application.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
        // A missing preferences object or stored value counts as 0 and triggers the write below. A
        // stored positive time is never overwritten, so the key keeps the time of the first
        // initialization.
        long firstInitTime = preferences != null ? preferences.getLong("first_init_time", 0L) : 0L;
        if (firstInitTime <= 0L)
        {
            Context context = AppContextHolder.application;
            long now = System.currentTimeMillis();
            SharedPreferences timePreferences = context.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = timePreferences == null ? null : timePreferences.edit();
            if (editor != null)
            {
                editor.putLong("first_init_time", now);
                editor.apply();
            }
        }
        // From this point the manager's getters stop returning defaults and start reading the
        // source.
        manager.ready = true;
        ConfigListener listener = config.listener;
        // Without a listener, delegates are not told about readiness, but event filters and
        // manager listeners are still updated below.
        if (listener != null)
        {
            AppDelegateBinder binder = (AppDelegateBinder)listener;
            ApplicationDelegateManager.LOGGER.debug("remote config onReady");
            ApplicationDelegateManager delegateManager = binder.delegateManager;
            Iterator delegates = delegateManager.delegates.iterator();
            while(delegates.hasNext())
            {
                ((AppLifecycleListener)delegates.next()).onRemoteConfigReady((Application)delegateManager.context);
            }
        }
        RemoteConfigManager2 filterController = config.controller;
        RemoteConfigManager2.applyEventFilters(filterController);
        RemoteConfigManager2 controller = config.controller;
        ArrayList listeners = controller.listeners;
        // The list stays locked for the whole loop, so addListener calls from other threads wait
        // until every onReady call has returned.
        synchronized (listeners)
        {
            Iterator iterator = controller.listeners.iterator();
            while(iterator.hasNext())
            {
                Object item = iterator.next();
                ((RemoteConfigManager2.Listener)item).onReady();
            }
        }
    }

    public final void onRefreshed()
    {
        Logger log = RemoteConfigLog.log;
        log.debug("");
        ConfigMarker marker = component;
        ConfigComponent config = (ConfigComponent)marker;
        config.getClass();
        RemoteConfigManager2 manager = RemoteConfigManager2.getInstance();
        // A refresh that arrives before onInitialized has set ready is ignored entirely, including
        // the source's own refresh.
        if (manager.ready)
        {
            // Both parse caches are emptied, so getDetailsByKey and getJsonArray reparse values
            // from the refreshed source instead of returning objects built from the old values.
            manager.objectCache.clear();
            manager.arrayStore.clear();
            AppConfigSource provider = manager.appConfig;
            if (provider != null)
            {
                AppConfigSource currentProvider = manager.appConfig;
                currentProvider.onRefreshed();
            }
            ConfigKey sendEventKey = manager.buildKey("com_SendEventKeys");
            String[] keys = manager.getStringsByKey(sendEventKey, null);
            // A missing or empty key list only logs a message; no events are tracked.
            if (keys != null && keys.length > 0)
            {
                for (String key : keys)
                {
                    // A dotted key such as a.b.c reads the top-level object a and then walks b and
                    // c through getNestedValue, starting at index 1. A plain key reads its string,
                    // with the text null as the fallback.
                    boolean nested = key.contains(".");
                    String value = "null";
                    if (nested)
                    {
                        String[] parts = key.split("\\.");
                        // Split drops trailing empty strings, so a key like a. yields one part and
                        // is skipped, as is a key made only of dots.
                        if (parts.length < 2)
                        {
                            continue;
                        }
                        ConfigObject object = manager.getValueDetailsNoPrefix(parts[0]);
                        if (object != null)
                        {
                            value = RemoteConfigProvider.getNestedValue(object, parts, 1);
                        }
                    }
                    else
                    {
                        value = manager.getString(key, "null");
                    }
                    String event = v0_2.l(key, "-", value);
                    EventTracker.getInstance().trackEvent(event, null);
                }
            }
            else
            {
                RemoteConfigProvider.logger.debug("No Event for KeyValues to send");
            }
            // Placeholders are reloaded after the caches are cleared and events are tracked, so
            // later lookups see the refreshed maps.
            manager.refreshPlaceholders();
            ConfigListener listener = config.listener;
            if (listener != null)
            {
                ApplicationDelegateManager delegateManager = ((AppDelegateBinder)listener).delegateManager;
                Iterator delegates = delegateManager.delegates.iterator();
                while(delegates.hasNext())
                {
                    ((AppLifecycleListener)delegates.next()).onRemoteConfigRefreshed((Application)delegateManager.context);
                }
            }
            RemoteConfigManager2 filterController = config.controller;
            RemoteConfigManager2.applyEventFilters(filterController);
            RemoteConfigManager2 controller = config.controller;
            controller.getClass();
            ArrayList listeners = controller.listeners;
            // Holds the same lock that addListener uses while every listener's onChanged runs.
            synchronized (listeners)
            {
                Iterator iterator = controller.listeners.iterator();
                while(iterator.hasNext())
                {
                    Object item = iterator.next();
                    ((RemoteConfigManager2.Listener)item).onChanged();
                }
            }
        }
    }
}
