/*
 * Singleton hub for event tracking. It filters event ids through optional allow and deny sets,
 * then passes events and user properties on to registered TrackHandler listeners and logs what was
 * sent when debug is on. Callers get the shared object from getInstance and must assign
 * application before trackEvent does anything. The listener lists and filter sets are public
 * fields that callers fill directly. Events go only to eventListeners, while user properties go to
 * propertyListeners first and then to eventListeners; ParamsBuilder produces parameter maps.
 */
package tracking;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.activity.result.c_2;

import com.welvelix.common.track.handler.TrackHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.log2.Logger;

public final class EventTracker {
    /**
     * The suppression covers the static field holding an Application, which lives as long as the
     * process.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile EventTracker instance = null;
    
    public Application application;
    /**
     * Gets user properties from notifyUserProperties but no trackEvent calls. Elements are cast to
     * TrackHandler during dispatch, and copy-on-write iteration walks a snapshot, so listeners
     * added during a dispatch miss that pass.
     */
    public final CopyOnWriteArrayList propertyListeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList eventListeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList lifecycleListeners = new CopyOnWriteArrayList();
    /**
     * Null turns the filter off; when set, only listed event ids reach listeners.
     */
    public Set<String> eventWhitelist;
    /**
     * Checked after the whitelist, so an id in both sets is still dropped; null turns it off.
     */
    public Set<String> eventBlacklist;
    /**
     * Defaults to true, so each dispatch is logged unless this is cleared.
     */
    public boolean isDebugEnabled = true;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Holder holder = new Holder();
    
    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * objects.
     */
    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }
    
    /**
     * Only logs, and does nothing for a null or empty list. Each element must be a Pair of
     * Strings, and entries with a null key are skipped. A null value prints as empty, so ("plan",
     * null) logs "Add user properties: plan => ".
     */
    public static void logUserProperties(List properties) {
        if (properties != null && !properties.isEmpty()) {
            for (int i = 0; i < properties.size(); ++i) {
                Pair property = (Pair) properties.get(i);
                String key = (String) property.first;
                String value = (String) property.second;
                if (value == null) {
                    value = "";
                }
                if (key != null) {
                    logger.debug("Add user properties: " + key + " => " + value);
                }
            }
        }
    }
    
    /**
     * Gates run in order: application, whitelist, blacklist. A rejected event reaches no listener
     * and is not logged, and the same map is handed to every handler.
     */
    public final void trackEvent(String eventId, Map<String, Object> parameters) {
        if (application == null) {
            logger.error("Set application first", null);
            return;
        }
        if (eventWhitelist != null && !eventWhitelist.contains(eventId)) {
            logger.debug("EventWhitelist is enabled. Event is not in white list:  Don't track. Event: " + eventId);
            return;
        }
        if (eventBlacklist != null && eventBlacklist.contains(eventId)) {
            logger.debug("EventBlacklist is enabled. Event is in black list. Don't track. Event: " + eventId);
            return;
        }
        Iterator iterator = eventListeners.iterator();
        
        while (iterator.hasNext()) {
            TrackHandler listener = (TrackHandler) iterator.next();
            listener.trackEvent(eventId, parameters);
        }
        
        if (isDebugEnabled) {
            StringBuilder message = c_2.o("sendEvent, eventId: ", eventId, ", parameters: ");
            StringBuilder paramsString;
            if (parameters == null) {
                paramsString = new StringBuilder("null");
            } else {
                paramsString = new StringBuilder();
                // A leading newline appears only for two or more entries: {a=1,b=2} gives
                // "parameters: \na => 1\nb => 2\n", {a=1} gives "parameters: a => 1\n", and an
                // empty map adds nothing.
                if (parameters.size() > 1) {
                    paramsString.append("\n");
                }
                iterator = parameters.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry parameter = (Map.Entry) iterator.next();
                    paramsString.append(parameter.getKey()).append(" => ").append(parameter.getValue()).append("\n");
                }
            }
            logger.debug(message.append(paramsString.toString()).toString());
        }
    }
    
    /**
     * Unlike trackEvent, there is no application check or filtering. A handler present in both
     * lists receives the list twice.
     */
    public final void notifyUserProperties(ArrayList properties) {
        Iterator iterator = propertyListeners.iterator();
        
        TrackHandler listener;
        while (iterator.hasNext()) {
            listener = (TrackHandler) iterator.next();
            listener.setUserProperties(properties);
        }
        
        iterator = eventListeners.iterator();
        
        while (iterator.hasNext()) {
            listener = (TrackHandler) iterator.next();
            listener.setUserProperties(properties);
        }
        
        if (isDebugEnabled) {
            logUserProperties(properties);
        }
    }
    
    
    
    
    public static final class ParamsBuilder {
        public final HashMap params = new HashMap();
        
        
        
        /**
         * Returns the bare map, not the builder, holding only "common_key" => commonKey.
         */
        public static HashMap of(String commonKey) {
            ParamsBuilder builder = new ParamsBuilder();
            builder.add("common_key", commonKey);
            return builder.params;
        }
    
        /**
         * Stores Boolean true, so maps mix String and Boolean values.
         */
        public final void setDefault(String key) {
            params.put(key, true);
        }
    
        public final void add(String key, String value) {
            params.put(key, value);
        }
    }
    
    public static final Logger logger = new Logger(Logger.buildTag(""));
    
    
    public final class Holder {
    }
}
