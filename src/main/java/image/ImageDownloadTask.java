/*
 * Packs several jobs into one Runnable. kind chooses the job, and first and second carry its
 * arguments, cast to the types that job expects. Kind 0 can run on a worker thread and hands off
 * to the main thread when done. Kinds 27 to 29 need an Activity in second and go through
 * startWithGuide, which opens a system screen and then the matching guide.
 */
package image;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import java.io.File;

import app.log2.Logger;
import app.task.ImageLoadCallback;
import app.task.UpdateController;
import permission.actions.ExtraPermissionUtil;
import permission.actions.HuaweiPermissionHelper;
import permission.actions.MiuiPermissionUtil;
import permission.actions.OnePlusPermissionUtil;
import tasks.DownloadRunnable;

/**
 * The program's runnable for several jobs, picked by {@code kind}.
 * 0: downloads the update dialog's title image into the image cache, then tells the callback on the
 * main thread. 26: Huawei's guide to keep the app alive (protected apps / startup manager).
 * 27: MIUI's auto-start manager. 28: OnePlus' battery optimisation list. 29: the app's settings page
 * on other ROMs. Each guide shows its explanation over the system screen once that has opened.
 */
public final class ImageDownloadTask implements Runnable {
    public static final Logger LOG = new Logger("ImageDownloadTask");
    public final int kind;
    public final Object first;
    public final Object second;

    public ImageDownloadTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                String url = (String) first;
                ImageLoadCallback callback = (ImageLoadCallback) second;
                File file = new File(UpdateController.getInstance().imageCache.getCachedFilePath(url));
                // The callback is posted whether or not the download worked; nothing here checks
                // the file.
                DownloadRunnable.download(url, file);
                // Posted to the main looper so runIfAttached runs on the main thread, not on the
                // thread that ran the download.
                new Handler(Looper.getMainLooper()).post(callback::runIfAttached);
                return;
            }
            case 26: {
                // Huawei's whole flow lives in the helper; this task only supplies the activity.
                HuaweiPermissionHelper helper = (HuaweiPermissionHelper) first;
                helper.openProtectedApps((Activity) second);
                return;
            }
            case 27: {
                Intent intent = new Intent();
                // An explicit component in MIUI's security center. On devices without it,
                // startActivity throws, and startWithGuide only logs the error.
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                startWithGuide((Activity) second, intent, 2, MiuiPermissionUtil.LOG);
                return;
            }
            case 28:
                startWithGuide((Activity) second, new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), 3, OnePlusPermissionUtil.LOG);
                return;
            case 29: {
                Activity activity = (Activity) second;
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                startWithGuide(activity, intent, 4, ExtraPermissionUtil.LOG);
                return;
            }
            default:
                // Any other kind fails at once instead of doing nothing.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }

    private static void startWithGuide(Activity activity, Intent intent, int permissionType, Logger log) {
        try {
            activity.startActivity(intent);
            // The guide is shown only after startActivity returns, so if the screen cannot open,
            // the guide is skipped too.
            CommonGuideDialogActivity.showGuideByType(permissionType, activity);
        } catch (Exception e) {
            // Failures are only logged, with no message; the caller gets no signal.
            log.error(null, e);
        }
    }
}
