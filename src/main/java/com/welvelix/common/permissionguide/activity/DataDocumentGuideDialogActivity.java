/*
 * Hosts a single document-access guide dialog and closes the host activity as soon as that dialog
 * goes away, so the activity lives only as long as the dialog. setupContent creates the fragment
 * and shows it through showSafely under a fixed tag.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import androidx.appcompat.content.res.AppCompatResources;

import app.ui.base.BaseStepActivity;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class DataDocumentGuideDialogActivity extends BaseStepActivity {

    @Override
    public final void setupContent() {
        DocumentGuideDialogFragment dialogFragment = new DocumentGuideDialogFragment();
        // Unlike the anti-killed guides in this package, cancelable stays at the DialogFragment
        // default, so back or an outside touch also dismisses it and reaches onDismiss.
        dialogFragment.showSafely(this, "DocumentGuideDialogFragment");
    }

    public static class DocumentGuideDialogFragment extends ThinkDialogFragment {

        @NonNull
        @Override
        public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.setTitle(R.string.dialog_title_how_to_do);
            builder.iconDrawable = AppCompatResources.getDrawable(builder.context, R.drawable.img_document_access_guide);
            builder.setMessage(R.string.dialog_msg_click_bottom_button);
            builder.setPositiveButton(com.ironsource.sdk.mediation.R.string.ok, null);
            return builder.create();
        }


        @Override
        public final void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);

            // getActivity is null once the fragment is detached, so the finish only runs while a
            // host is still attached.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
