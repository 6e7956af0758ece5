/*
 * Shows a non-cancelable anti-killed guide with a large illustration above a single formatted
 * message, and finishes the host activity when the dialog is dismissed. Unlike its sibling guides,
 * it sets an icon drawable instead of a custom title layout and extends HostDialogFragment typed
 * to this activity.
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

import androidx.appcompat.content.res.AppCompatResources;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class MiuiAntiKilledGuideDialogActivity extends BaseStepActivity {

    @Override
    public final void setupContent() {
        MiuiAntiKilledDialogFragment fragment = new MiuiAntiKilledDialogFragment();
        // With cancelable off, back and outside touches do not dismiss the dialog, so it closes
        // through its button.
        fragment.setCancelable(false);
        fragment.showSafely(this, "HowToDoDialogFragment");
    }

    public static class MiuiAntiKilledDialogFragment extends ThinkDialogFragment.HostDialogFragment<MiuiAntiKilledGuideDialogActivity> {

        @NonNull
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            IdProvider idProvider = PermissionManager.getInstance().getProvider();
            // One resource carries the whole text with the app identifier substituted;
            // Html.fromHtml below lets any markup in that resource render.
            String message = getString(R.string.dialog_msg_miui_how_to_anti_killed_new, idProvider.getIdentifier());
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.iconDrawable = AppCompatResources.getDrawable(builder.context, R.drawable.img_miui_anti_kill);
            builder.imageTitleSize = ThinkDialogFragment.ImageTitleSize.BIG;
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
