/*
 * Receives system notification-listener events: creation, connection, posted and removed
 * notifications, disconnection and destruction. Each handler walks the listeners list, which
 * onCreate replaces with a new empty list, so a callback must be added after onCreate for the
 * loops to visit it. super runs before the loop on create and connect, and after it on destroy and
 * disconnect.
 */
package com.welvelix.photoeditor.main.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;

import notification.NotificationListenerCallback;

import app.log2.Logger;

public class AppNotificationListenerService extends NotificationListenerService {

    private static final Logger LOG = Logger.create(AppNotificationListenerService.class);

    // Callbacks iterated on each listener event; the loops currently take no action
    public ArrayList<NotificationListenerCallback> listeners;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Any callbacks held before this assignment are dropped. onDestroy and every event handler
        // read this list, so they rely on onCreate having run first.
        listeners = new ArrayList<>();
        for (NotificationListenerCallback listener : listeners) {
        }
    }

    @Override
    public final void onDestroy() {
        for (NotificationListenerCallback listener : listeners) {
        }
        super.onDestroy();
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification notification) {
        for (NotificationListenerCallback listener : listeners) {
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification notification) {
        for (NotificationListenerCallback listener : listeners) {
        }
    }

    @Override
    public final void onListenerConnected() {
        super.onListenerConnected();
        for (NotificationListenerCallback listener : listeners) {
        }
    }

    @Override
    public final void onListenerDisconnected() {
        for (NotificationListenerCallback listener : listeners) {
        }
        super.onListenerDisconnected();
    }
}
