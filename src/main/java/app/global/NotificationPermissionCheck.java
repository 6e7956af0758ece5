/*
 * Answers the grant check through AppComponents with the application context kept in
 * AppContextHolder.
 */
package app.global;

import app.log2.AppContextHolder;

public final class NotificationPermissionCheck implements AppComponents.PermissionGrantCheck {
    @Override
    public final boolean isGranted() {
        return AppComponents.isPermissionGranted(AppContextHolder.appContext);
    }
}
