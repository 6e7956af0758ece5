/*
 * onCreate reads the requested list and finishes at once when nothing is missing. Otherwise it
 * asks the system, but only on a fresh start. onRequestPermissionsResult checks the real grant
 * state again. It then either finishes or shows a non-cancelable dialog fragment whose settings
 * button also ends the activity. All exits go through finishWithResult, the only place that sets
 * the result.
 */
package com.welvelix.common.runtimepermissionguide.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.dispatch2.PermissionDialogListener;
import app.log2.Logger;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Asks for the runtime permissions named in the intent (KEY_PERMISSIONS). When the user has
 * refused them for good, suggests granting them in the app's settings. Finishes with RESULT_OK
 * once all are granted, otherwise with RESULT_CANCELED.
 */
public class RuntimePermissionRequestActivity extends AppCompatActivity {
    public static final Logger LOG = new Logger("RuntimePermissionRequestActivity");
    public static final String KEY_PERMISSIONS = "permissions";
    /**
     * The code onRequestPermissionsResult matches, so that results from other requests are
     * ignored.
     */
    public static final int REQUEST_CODE = 1;
    /** Logs which of this screen's dialogs the user closed. */
    public final Logger tracker = new Logger("RuntimePermissionDialogs");
    /**
     * Empty by default, so with no extra allGranted is true and the activity finishes with
     * RESULT_OK straight away.
     */
    public String[] permissions = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing intent or extra keeps the empty array instead of storing null.
        String[] requested = getIntent() == null ? null : getIntent().getStringArrayExtra(KEY_PERMISSIONS);
        if (requested != null) {
            permissions = requested;
        }
        // Granted permissions finish the screen even when it is being restored.
        if (allGranted()) {
            finishWithResult(true);
        } else if (savedInstanceState == null) {
            // Skipped when restoring from saved state, so recreating the activity does not issue a
            // second request.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    /**
     * Iterates the field, not a callback argument, and returns true for an empty list.
     */
    public final boolean allGranted() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result for any other request code leaves the activity open and unchanged.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // Uses the live grant state instead of grantResults, which can be empty when the request
        // is interrupted.
        if (allGranted()) {
            finishWithResult(true);
            return;
        }
        // A refusal that the system no longer asks about can only be undone in the settings.
        for (String permission : permissions) {
            // This loop walks the callback's permissions parameter, which shadows the field. A
            // permission qualifies when it is still denied and the system reports no rationale is
            // due.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                // One dialog covers every qualifying permission, hence the return after the first
                // match.
                new SuggestGrantRuntimePermissionDialogFragment().showSafely(this, "SuggestGrantRuntimePermissionDialogFragment");
                return;
            }
        }
        // Every denied permission can still be asked for again later, so the screen simply reports
        // failure.
        finishWithResult(false);
    }

    /**
     * Logs the outcome, maps true to RESULT_OK and false to RESULT_CANCELED, then finishes.
     */
    public final void finishWithResult(boolean granted) {
        LOG.debug("Runtime permissions granted: " + granted);
        setResult(granted ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    /** Suggests opening the app's settings to grant the refused permissions. */
    public static class SuggestGrantRuntimePermissionDialogFragment
            extends ThinkDialogFragment.HostDialogFragment<RuntimePermissionRequestActivity> {
        public static final int DEFAULT_FLAG = 0;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Back presses and outside taps cannot dismiss it, so the user has to choose one of
            // the two buttons.
            setCancelable(false);
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setMessage(R.string.dialogs_permission_denied_message);
            builder.setPositiveButton(R.string.dialogs_permission_denied_settings, (dialog, which) -> {
                // Targets this app's page in the system settings through a "package" URI built
                // from its package name.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().getPackageName(), null));
                // The activity finishes with RESULT_CANCELED right after launching settings, so
                // the caller sees a refusal even if the user grants there later.
                startActivity(intent);
                ((RuntimePermissionRequestActivity) requireActivity()).finishWithResult(false);
            });
            builder.setNegativeButton(android.R.string.cancel, new PermissionDialogListener(this, 1));
            return builder.create();
        }
    }
}
