/*
 * Reads and writes a channel id in the "main" preferences. Any id or name that matches no constant
 * maps to Global, so the lookups always return a channel.
 */
package com.welvelix.photoeditor.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The channel the app was installed from. The build ships for the global channel; the choice is
 * kept in the "main" preferences under "channel_id".
 */
public final class ChannelController {

    public enum Channel {
        Global(0, "global"),
        NineApps(1, "nineapps");

        private final int id;
        private final String name;

        Channel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * An unknown name gives the global channel.
         */
        public static Channel valueOfName(String name) {
            for (Channel channel : values()) {
                // Case is ignored, so "NINEAPPS" finds NineApps; a null name matches nothing and
                // gives Global.
                if (channel.name.equalsIgnoreCase(name)) {
                    return channel;
                }
            }
            return Global;
        }

        public static Channel valueOfId(int id) {
            for (Channel channel : values()) {
                if (channel.id == id) {
                    return channel;
                }
            }
            // An id such as 7 matches no constant and gives Global.
            return Global;
        }
    }

    /**
     * Static methods only; no instances are made.
     */
    private ChannelController() {
    }

    public static Channel getChannel(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing key reads as Global's id 0, and so does a null preferences object.
        return Channel.valueOfId(preferences == null ? Channel.Global.getId() : preferences.getInt("channel_id", Channel.Global.getId()));
    }

    /**
     * Puts the channel back to the one the build ships for.
     */
    public static void init(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (preferences != null) {
            // Overwrites any stored id and also writes the global name under "promotion_source";
            // apply saves in the background.
            preferences.edit().putInt("channel_id", Channel.Global.getId())
                    .putString("promotion_source", Channel.Global.getName()).apply();
        }
    }
}
