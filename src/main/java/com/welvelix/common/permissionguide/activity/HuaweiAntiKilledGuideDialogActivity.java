/*
 * Shows a non-cancelable two-step guide for keeping the app from being killed, with a custom image
 * title, and finishes the host activity once the dialog is dismissed. The message is two string
 * resources joined by an HTML line break and parsed with Html.fromHtml, so the steps render on
 * separate lines.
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

import ads.max.DispatchCallback;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class HuaweiAntiKilledGuideDialogActivity extends BaseStepActivity {

    @Override
    public final void setupContent() {
        HuaweiAntiKilledDialogFragment fragment = new HuaweiAntiKilledDialogFragment();
        // With cancelable off, back and outside touches do not dismiss the dialog, so it closes
        // through its button.
        fragment.setCancelable(false);
        fragment.showSafely(this, "HowToDoDialogFragment");
    }

    public static class HuaweiAntiKilledDialogFragment extends ThinkDialogFragment {

        @NonNull
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {

            // Used here only to build the title callback; neither step is formatted with the app
            // name.
            IdProvider idProvider = PermissionManager.getInstance().getProvider();

            String stepOne = getString(R.string.dialog_msg_huawei_how_to_anti_killed_1);
            String stepTwo = getString(R.string.dialog_msg_huawei_how_to_anti_killed_2);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(stepOne);
            // A plain newline would be collapsed as whitespace by Html.fromHtml, which is why the
            // steps are joined with a break tag.
            stringBuilder.append("<br>");
            stringBuilder.append(stepTwo);

            String message = stringBuilder.toString();

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.customLayoutId = R.layout.dialog_title_anti_killed_huawei;
            // The custom title layout is handed to this callback object, built from the provider
            // and a fixed number.
            builder.titleCallback = new DispatchCallback(idProvider, 14);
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
