/*
 * Shows a non-cancelable two-step guide for keeping the app from being killed, with a custom image
 * title, and finishes the host activity once the dialog is dismissed. Both steps embed the app's
 * identifier and are joined by an HTML line break, and the joined string is parsed with
 * Html.fromHtml so each step starts on its own line.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.NonNull;

import app.ads.admob.ActionDispatcher;
import app.permission.IdProvider;
import app.permission.PermissionManager;
import app.ui.base.BaseStepActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class MeizuAntiKilledGuideDialogActivity extends BaseStepActivity {

    @Override
    public final void setupContent() {
        MeizuAntiKilledDialogFragment fragment = new MeizuAntiKilledDialogFragment();
        // With cancelable off, back and outside touches do not dismiss the dialog, so it closes
        // through its button.
        fragment.setCancelable(false);
        fragment.showSafely(this, "HowToDoDialogFragment");
    }

    public static class MeizuAntiKilledDialogFragment extends ThinkDialogFragment {

        @NonNull
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            IdProvider idProvider = PermissionManager.getInstance().getProvider();
            String appName = idProvider.getIdentifier();
            // Unlike the Huawei and OnePlus guides, each step is formatted with the app's
            // identifier.
            String stepOne = getString(R.string.dialog_msg_meizu_how_to_anti_killed_1, appName);
            String stepTwo = getString(R.string.dialog_msg_meizu_how_to_anti_killed_2, appName);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(stepOne);
            // A plain newline would be collapsed as whitespace by Html.fromHtml, which is why the
            // steps are joined with a break tag.
            stringBuilder.append("<br>");
            stringBuilder.append(stepTwo);

            String message = stringBuilder.toString();
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.customLayoutId = R.layout.dialog_title_anti_killed_meizu;
            // The custom title layout is handed to this callback object, built from the provider
            // and a fixed number.
            builder.titleCallback = new ActionDispatcher(idProvider, 18);
            builder.imageTitleSize = ImageTitleSize.BIG;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);
            builder.message = Html.fromHtml(message);
            builder.setPositiveButton(com.elvalia.croppylib.R.string.got_it, null);
            return builder.create();
        }

        @Override
        public final void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);

            // Finishing the host ties its lifetime to the dialog; getActivity is null once the
            // fragment is detached.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
