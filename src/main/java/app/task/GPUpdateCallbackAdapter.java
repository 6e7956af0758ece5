/*
 * Extends RemoteConfigManager2.ListenerAdapter without overriding anything and only keeps the
 * given UpdateController in owner.
 */
package app.task;

import app.config2.RemoteConfigManager2;

public final class GPUpdateCallbackAdapter extends RemoteConfigManager2.ListenerAdapter {

    public final UpdateController owner;

    public GPUpdateCallbackAdapter(UpdateController ctl) {
        owner = ctl;
    }

}
