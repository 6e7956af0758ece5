/*
 * Shows a step screen whose content is a non-cancelable dialog explaining how to keep the app from
 * being killed, and closes the screen when that dialog goes away. The dialog text joins two string
 * resources with an HTML line break and appears under a big image title in a custom layout, with a
 * title callback built from the permission manager's provider.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.NonNull;

import app.ui.base.BaseStepActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import app.ads.admob.CloseActionListener;
import app.permission.IdProvider;
import app.permission.PermissionManager;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class VivoAntiKilledGuideDialogActivity extends BaseStepActivity {
    /***********************************************activity********************************************/
    @Override
    public final void setupContent() {
        VivoAntiKilledDialogFragment fragment = new VivoAntiKilledDialogFragment();
        // Back presses and outside taps cannot dismiss the dialog, so the positive button is the
        // way out.
        fragment.setCancelable(false);
        fragment.showSafely(this, "HowToDoDialogFragment");
    }

    /***********************************************fragment********************************************/
    public static class VivoAntiKilledDialogFragment extends ThinkDialogFragment.HostDialogFragment {
        public static final int DEFAULT_ARG = 0;

        @NonNull
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            IdProvider provider = PermissionManager.getInstance().getProvider();
            // The "<br>" puts the two parts on separate lines once Html.fromHtml renders the
            // message.
            String message = getString(R.string.dialog_msg_vivo_how_to_anti_killed_1) + "<br>" +
                    getString(R.string.dialog_msg_vivo_how_to_anti_killed_2);

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            // The provider and the number 13 are passed to CloseActionListener unchanged.
            CloseActionListener titlePlugin = new CloseActionListener(provider, 13);
            builder.customLayoutId = R.layout.dialog_title_anti_killed_vivo;
            builder.titleCallback = titlePlugin;
            builder.imageTitleSize = ThinkDialogFragment.ImageTitleSize.BIG;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);
            builder.message = Html.fromHtml(message);
            // The null listener adds no action of its own to the button.
            builder.setPositiveButton(com.elvalia.croppylib.R.string.got_it, null);
            return builder.create();
        }

        @Override
        public final void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            // getActivity() is null once the fragment is detached; otherwise the host step
            // activity is finished so no empty screen is left behind.
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
