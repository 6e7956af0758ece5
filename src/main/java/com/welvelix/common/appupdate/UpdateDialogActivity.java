/*
 * Shows the app's own update dialog inside an otherwise empty activity. onCreate reads the
 * LatestVersionInfo extra "version_info", passes it to UpdateDialogFragment under the key
 * "versionInfo" and shows the fragment. The nested fragment subclass finishes the activity
 * whenever the dialog is dismissed.
 */
package com.welvelix.common.appupdate;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.tasks.ActionClickListener;

import com.welvelix.common.appupdate.model.LatestVersionInfo;

import ui.base2.BaseActivity;

import app.presenter2.ActivityPresenter;

public class UpdateDialogActivity extends BaseActivity<ActivityPresenter> {

    public static final int REQUEST_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = new LinearLayout(this);
        rootView.setOnClickListener(new ActionClickListener(this, 6));
        setContentView(rootView);

        // After recreation the fragment manager restores the dialog that was already shown, so
        // returning here keeps a second one from being added.
        if (savedInstanceState != null) {
            return;
        }

        LatestVersionInfo versionInfo = getIntent().getParcelableExtra("version_info");

        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("versionInfo", versionInfo);
        fragment.setArguments(bundle);

        fragment.show(getSupportFragmentManager(), "UpdateDialogFragmentInDialogActivity");
    }

    public static class UpdateDialogFragment extends app.task.UpdateDialogFragment {
        @Override
        public final void onDismiss(final @NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            // Finishing here ties the activity's lifetime to the dialog's.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
