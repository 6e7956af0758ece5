package notification;

/**
 * A part of the app that follows the notification listener's events (AppNotificationListenerService
 * keeps them); the service's loops call none of its members.
 */
public interface NotificationListenerCallback {
}
