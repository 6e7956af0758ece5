/*
 * Adds a lazily created process-wide instance, a listener list and event filtering on top of
 * RemoteConfigProvider. applyEventFilters reads event names from config and installs them on
 * EventTracker. After each initialization and refresh, RemoteConfigInitializer calls
 * applyEventFilters and then notifies the listeners registered here.
 */
package app.config2;

import tracking.EventTracker;
import app.task.GPUpdateCallbackAdapter;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;

public final class RemoteConfigManager2 extends RemoteConfigProvider
{
    public static volatile RemoteConfigManager2 instance;

    public final ArrayList listeners;

    public RemoteConfigManager2()
    {
        listeners = new ArrayList();
    }

    /**
     * The argument is only null-checked; the filters are read through getInstance(). A whitelist,
     * when present, takes priority and the blacklist is not read. When neither key yields an
     * array, EventTracker's sets are left as they were.
     */
    public static void applyEventFilters(RemoteConfigManager2 remoteConfigManager2)
    {
        remoteConfigManager2.getClass();
        RemoteConfigManager2 manager = RemoteConfigManager2.getInstance();
        ConfigKey whitelistKey = manager.buildKey("com_EventWhitelist");
        ConfigArray whitelist = manager.getJsonArray(whitelistKey);
        if (whitelist != null)
        {
            HashSet<String> events = new HashSet<>();
            JSONArray array = whitelist.array;
            int length = array.length();
            int index = 0;
            while (index < length)
            {
                String name = array.optString(index);
                ConfigValueResolver resolver = whitelist.reader.resolver;
                // Each name has its placeholders replaced by the resolver belonging to the array's
                // reader before it is added. Names that resolve to the same text collapse into one
                // entry in the set.
                events.add(resolver.replacePlaceholders(name, ""));
                index = index + 1;
            }
            EventTracker.getInstance().eventWhitelist = events;
        }
        else
        {
            RemoteConfigManager2 blacklistManager = RemoteConfigManager2.getInstance();
            ConfigKey blacklistKey = blacklistManager.buildKey("com_EventBlacklist");
            ConfigArray blacklist = blacklistManager.getJsonArray(blacklistKey);
            if (blacklist != null)
            {
                HashSet<String> events = new HashSet<>();
                JSONArray array = blacklist.array;
                int length = array.length();
                int index = 0;
                while (index < length)
                {
                    String name = array.optString(index);
                    ConfigValueResolver resolver = blacklist.reader.resolver;
                    events.add(resolver.replacePlaceholders(name, ""));
                    index = index + 1;
                }
                EventTracker.getInstance().eventBlacklist = events;
            }
        }
    }

    /**
     * Double-checked locking on the volatile field creates a single instance even when several
     * threads call this at once, and skips the lock once the instance exists.
     */
    public static RemoteConfigManager2 getInstance()
    {
        if (instance == null)
        {
            synchronized (RemoteConfigManager2.class)
            {
                if (instance == null)
                {
                    instance = new RemoteConfigManager2();
                }
            }
        }
        return instance;
    }

    /**
     * A listener already in the list, judged by equals, is not added twice. The lock is the one
     * held while listeners are notified.
     */
    public final void addListener(Listener listener)
    {
        synchronized (listeners)
        {
            if (!listeners.contains(listener))
            {
                listeners.add(listener);
            }
        }
    }

    /**
     * Both callbacks cast this to GPUpdateCallbackAdapter, so this adapter works only through that
     * subclass. Ready and change both trigger the same fetch of the latest version info.
     */
    public abstract static class ListenerAdapter implements Listener
    {
        @Override
        public final void onChanged()
        {
            ((GPUpdateCallbackAdapter)this).owner.fetchLatestVersionInfo();
        }

        @Override
        public final void onReady()
        {
            ((GPUpdateCallbackAdapter)this).owner.fetchLatestVersionInfo();
        }
    }

    public interface Listener
    {
        void onChanged();

        void onReady();
    }
}
