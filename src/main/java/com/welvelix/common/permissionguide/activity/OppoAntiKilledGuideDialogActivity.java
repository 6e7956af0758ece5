/*
 * Shows a non-cancelable two-step guide for keeping the app from being killed, with a custom image
 * title, and finishes the host activity once the dialog is dismissed. The first step is fixed,
 * while the second is picked from two string resources by the device's API level. Both steps embed
 * the app's identifier and are joined by an HTML line break that Html.fromHtml turns into a new
 * line.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.NonNull;

import app.ads.admob.CallbackAdapter;
import app.permission.IdProvider;
import app.permission.PermissionManager;
import app.ui.base.BaseStepActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class OppoAntiKilledGuideDialogActivity extends BaseStepActivity {

    @Override
    public final void setupContent() {
        OppoAntiKilledDialogFragment fragment = new OppoAntiKilledDialogFragment();
        // With cancelable off, back and outside touches do not dismiss the dialog, so it closes
        // through its button.
        fragment.setCancelable(false);
        fragment.showSafely(this, "HowToDoDialogFragment");
    }

    public static class OppoAntiKilledDialogFragment extends ThinkDialogFragment.HostDialogFragment<OppoAntiKilledGuideDialogActivity> {

        @NonNull
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            IdProvider idProvider = PermissionManager.getInstance().getProvider();
            String appName = idProvider.getIdentifier();
            // Step one embeds the app's identifier, and so does whichever second step is chosen
            // below.
            String stepOne = getString(R.string.dialog_msg_oppo_how_to_anti_killed_1, appName);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(stepOne);
            // A plain newline would be collapsed as whitespace by Html.fromHtml, which is why the
            // steps are joined with a break tag.
            stringBuilder.append("<br>");
            // Android O (API 26) and later use different settings wording
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // For example, a device at API 28 takes this branch and gets step one, a break,
                // then variant 2_2; at API 25 the else branch appends variant 2_1.
                stringBuilder.append(getString(R.string.dialog_msg_oppo_how_to_anti_killed_2_2, appName));
            } else {
                stringBuilder.append(getString(R.string.dialog_msg_oppo_how_to_anti_killed_2_1, appName));
            }

            String message = stringBuilder.toString();
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.customLayoutId = R.layout.dialog_title_anti_killed_oppo;
            // The custom title layout is handed to this callback object, built from the provider
            // and a fixed number.
            builder.titleCallback = new CallbackAdapter(idProvider, 13);
            builder.imageTitleSize = ThinkDialogFragment.ImageTitleSize.BIG;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);
            builder.message = Html.fromHtml(message);
            builder.setPositiveButton(com.elvalia.croppylib.R.string.got_it, null);
            return builder.create();
        }

        @Override
        public final void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);

            Activity activity = getActivity();
            // Finishing the host ties its lifetime to the dialog; getActivity is null once the
            // fragment is detached.
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
