/*
 * Activity base that turns permission callbacks and the all-files-access screen result into one
 * outcome: handleStorageResult either records the grant time and calls onStorageGranted, or calls
 * onStorageDenied and closes the activity. Runtime permission results go through PermissionUtils
 * with this activity as listener, and on Android 11 and above every activity result rechecks
 * all-files access.
 */
package ui.base2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.log2.Logger;
import app.presenter2.ActivityPresenter;
import permissions.PermissionUtils;
import storage.PermissionHelper;

public abstract class StorageAccessActivity<P extends ActivityPresenter> extends BaseActivity<P>
        implements PermissionUtils.ResultListener {

    public static final Logger LOG = Logger.create(StorageAccessActivity.class);
    /**
     * Elapsed-realtime milliseconds of the latest grant; stays 0 until storage has been granted
     * once.
     */
    public long grantTime;

    public abstract void onStorageGranted();
    public abstract void onStorageDenied();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // ---------------- Permissions ----------------
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 @NonNull String[] permissionList,
                                                 @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionList, grantResults);
        // PermissionUtils receives this activity as its ResultListener, so the outcome arrives
        // through the listener methods below.
        PermissionUtils.handleRequestResult(requestCode, permissionList, grantResults, this);
    }

    @Override
    public final void onStorageRequestResult(int requestCode) {
        // Only request code 12 with the storage permissions actually held counts as a grant; any
        // other case does nothing here, neither granting nor denying.
        if (requestCode == 12 &&
                PermissionUtils.hasPermissions(getBaseContext(), PermissionHelper.getStoragePermissions())) {
            handleStorageResult(true);
        }
    }

    @Override
    public void onPermissionDenied(int requestCode,
                                   @NonNull ArrayList permissionList) {
        // Any denial, whatever the request code, ends in onStorageDenied and finish.
        handleStorageResult(false);
    }

    // ---------------- Storage Manager ----------------
    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                       @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The check ignores requestCode and resultCode, so any returning activity triggers it;
        // without all-files access the activity finishes without calling onStorageDenied, and
        // below API 30 nothing happens.
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                handleStorageResult(true);
            } else {
                LOG.warn("Manager external storage permission not granted");
                finish();
            }
        }
    }

    // ---------------- Common Handler ----------------
    public final void handleStorageResult(boolean granted) {
        if (granted) {
            grantTime = SystemClock.elapsedRealtime();
            onStorageGranted();
        } else {
            onStorageDenied();
            finish();
        }
    }
}
