/*
 * Shows a non-cancelable two-step guide for keeping the app from being killed, with a custom image
 * title, and finishes the host activity once the dialog is dismissed. The two fixed string
 * resources are joined by an HTML line break and parsed with Html.fromHtml, so each step renders
 * on its own line.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.NonNull;

import app.permission.IdProvider;
import app.permission.PermissionManager;
import app.ui.base.BaseStepActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import ads.max.CallbackDispatcher;

public class OnePlusAntiKilledGuideDialogActivity extends BaseStepActivity {

    @Override
    public final void setupContent() {
        OnePlusAntiKilledDialogFragment fragment = new OnePlusAntiKilledDialogFragment();
        // With cancelable off, back and outside touches do not dismiss the dialog, so it closes
        // through its button.
        fragment.setCancelable(false);
        fragment.showSafely(this, "HowToDoDialogFragment");
    }

    /**
     * Extends HostDialogFragment without a type argument, unlike the Miui and Oppo guides.
     */
    public static class OnePlusAntiKilledDialogFragment extends ThinkDialogFragment.HostDialogFragment {

        @NonNull
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            IdProvider idProvider = PermissionManager.getInstance().getProvider();

            String stepOne = getString(R.string.dialog_msg_oneplus_how_to_anti_killed_1);
            // Neither step takes the app name; the provider serves only the title callback.
            String stepTwo = getString(R.string.dialog_msg_oneplus_how_to_anti_killed_2);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(stepOne);
            // A plain newline would be collapsed as whitespace by Html.fromHtml, which is why the
            // steps are joined with a break tag.
            stringBuilder.append("<br>");
            stringBuilder.append(stepTwo);

            String message = stringBuilder.toString();

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.customLayoutId = R.layout.dialog_title_anti_killed_oneplus;
            // The custom title layout is handed to this callback object, built from the provider
            // and a fixed number.
            builder.titleCallback = new CallbackDispatcher(idProvider, 9);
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
