/*
 * Drives Google Play in-app updates and, once a download completes, shows or applies the update
 * while the app is in the foreground. requestUpdate creates the AppUpdateManager on first use and
 * registers an InstallStateListener. It then starts an IMMEDIATE flow when foregroundUpdate is
 * true and a FLEXIBLE one otherwise. On DOWNLOADED the listener calls handleUpdateDownloaded. If
 * the app is in the background at that point, the request is stored in pendingUpdateShow and
 * pendingForeground, and onStart replays it.
 */
package com.welvelix.common.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;

import java.lang.ref.WeakReference;

import app.util.AppUtils;

import app.log2.Logger;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class UpdateByGPController implements DefaultLifecycleObserver {

    public static final Logger LOGGER = new Logger("UpdateByGPController");

    /**
     * Double-checked locking: the field is volatile, so a thread that sees it non-null also sees
     * the finished object.
     */
    public static volatile UpdateByGPController instance;

    private UpdateByGPController() {
    }

    public static UpdateByGPController getInstance() {
        if (instance == null) {
            synchronized (UpdateByGPController.class) {
                if (instance == null) {
                    instance = new UpdateByGPController();
                }
            }
        }
        return instance;
    }

    /**
     * Created lazily in requestUpdate. The listener and the complete-update path use it, so
     * requestUpdate must run first.
     */
    public AppUpdateManager appUpdateManager;
    public InstallStateListener installStateListener;
    /**
     * Used for the listener's toast, and for launching the dialog when onStart gets an owner that
     * is not an activity.
     */
    public Context context;
    public WeakReference<Activity> activityRef;

    /**
     * Set when a download finishes while the app is in the background. pendingForeground keeps
     * that download's update type until onStart replays it.
     */
    public boolean pendingUpdateShow;
    public boolean pendingForeground;

    public final class InstallStateListener implements InstallStateUpdatedListener {

        public final boolean foregroundUpdate;

        /**
         * Starts at UNKNOWN, so a flexible download shows its toast at most once: the first
         * non-UNKNOWN status is stored here and blocks later toasts.
         */
        public int lastInstallStatus = InstallStatus.UNKNOWN;

        public InstallStateListener(boolean foregroundUpdate) {
            this.foregroundUpdate = foregroundUpdate;
        }

        @Override
        public final void onStateUpdate(@NonNull InstallState installState) {
            LOGGER.debug("InstallStateUpdated state = " + installState);

            if (!foregroundUpdate && lastInstallStatus == InstallStatus.UNKNOWN &&
                    installState.installStatus() != InstallStatus.UNKNOWN) {
                Toast.makeText(context, R.string.notification_message_downloading_new_version, Toast.LENGTH_LONG).show();
                lastInstallStatus = installState.installStatus();
            }

            switch (installState.installStatus()) {
                case InstallStatus.DOWNLOADED: {
                    LOGGER.debug("Downloaded");
                    handleUpdateDownloaded(context, foregroundUpdate);

                    if (installStateListener != null) {
                        appUpdateManager.unregisterListener(installStateListener);
                    }
                    break;
                }

                case InstallStatus.FAILED:
                case InstallStatus.CANCELED: {
                    if (installState.installStatus() == InstallStatus.FAILED) {
                        LOGGER.error("Install failed.", null);
                        if (installStateListener != null) {
                            appUpdateManager.unregisterListener(installStateListener);
                        }
                    }

                    LOGGER.debug("Install cancelled.");
                    if (installStateListener != null) {
                        appUpdateManager.unregisterListener(installStateListener);
                    }
                    break;
                }

                case InstallStatus.DOWNLOADING: {
                    long bytesDownloaded = installState.bytesDownloaded();
                    long totalBytesToDownload = installState.totalBytesToDownload();
                    LOGGER.debug("bytesDownloaded = " + bytesDownloaded + ", totalBytesToDownload = " + totalBytesToDownload);
                    break;
                }
            }
        }
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
        LOGGER.debug("==> onBackground");
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        LOGGER.debug("==> onForeground");

        if (pendingUpdateShow) {
            // The starting activity is preferred as the context, so the dialog activity can be
            // launched without FLAG_ACTIVITY_NEW_TASK.
            Context context = owner instanceof Activity ? (Activity) owner : this.context;
            handleUpdateDownloaded(context, pendingForeground);

            // Both flags are cleared after the replay, so a later onStart does not show the prompt
            // again.
            pendingUpdateShow = false;
            pendingForeground = false;
        }
    }

    public final void handleUpdateDownloaded(Context context, boolean foregroundUpdate) {
        LOGGER.debug("onUpdateDownloaded, foregroundUpdate:" + foregroundUpdate);

        // While the app is in the background the result is only recorded. onStart carries it out
        // later with the same update type.
        if (!AppUtils.isInForeground(false)) {
            LOGGER.debug("Not foreground, wait for foreground");
            pendingUpdateShow = true;
            pendingForeground = foregroundUpdate;

            return;
        }

        // For a flexible update the user is asked through FlexibleUpdateByGpDialogActivity. For an
        // immediate one, Play is told to install the downloaded update at once.
        if (!foregroundUpdate) {
            Intent intent = new Intent(context, FlexibleUpdateByGpDialogActivity.class);

            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            LOGGER.debug("Show FlexibleUpdateByGpDialogActivity");
        } else {
            LOGGER.debug("Complete update");
            Task<Void> task = appUpdateManager.completeUpdate();

            task.addOnSuccessListener(result -> LOGGER.debug("Update completed"));
            task.addOnFailureListener(e -> LOGGER.error("Fail to complete update", e));
        }
    }

    public final boolean requestUpdate(Activity activity, @NonNull AppUpdateInfo appUpdateInfo, boolean foregroundUpdate) {
        LOGGER.debug("requestUpdate");
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(activity);
        }

        try {
            // Each call creates a listener bound to this call's update type and stores it in
            // installStateListener.
            installStateListener = new InstallStateListener(foregroundUpdate);
            appUpdateManager.registerListener(installStateListener);

            // Returns whether Play started the flow. The flow's result reaches the activity with
            // request code 0.
            return appUpdateManager.startUpdateFlowForResult(appUpdateInfo, foregroundUpdate ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE, activity, 0);
        } catch (IntentSender.SendIntentException e) {
            LOGGER.error(null, e);
            return false;
        }
    }
}
