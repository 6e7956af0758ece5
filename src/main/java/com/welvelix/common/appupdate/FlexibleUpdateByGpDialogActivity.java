/*
 * Hosts the flexible Play update prompt. The activity uses a bare LinearLayout as its content,
 * which finishes the activity when tapped, and shows FlexibleUpdateDialogFragment over it. The
 * fragment inflates the update layout, dismisses itself from the cancel button and gives the OK
 * button to a CodedClickListener. Each dismissal finishes the host activity unless it is already
 * finishing, so closing the dialog also closes the activity.
 */
package com.welvelix.common.appupdate;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import db.CodedClickListener;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class FlexibleUpdateByGpDialogActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taps that reach this empty root view finish the activity.
        View rootView = new LinearLayout(this);
        rootView.setOnClickListener(v -> finish());
        setContentView(rootView);

        new FlexibleUpdateDialogFragment().showSafely(this, "UpdateByGpFlexibleDialogFragment");
    }

    public static class FlexibleUpdateDialogFragment extends ThinkDialogFragment.HostDialogFragment<FlexibleUpdateByGpDialogActivity> {

        public static final int REQUEST_CODE = 0;

        @Nullable
        @Override
        public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.dialog_update_by_gp_flexible, container, false);

            AppCompatButton btnOk = view.findViewById(R.id.btn_ok);
            btnOk.setOnClickListener(new CodedClickListener(this, 6));
            AppCompatButton btnCancel = view.findViewById(com.elvalia.croppylib.R.id.btn_cancel);
            btnCancel.setOnClickListener(v -> dismiss());
            return view;
        }

        @Override
        public final void onDismiss(@NonNull DialogInterface dialog) {
            Activity activity = getActivity();
            // The isFinishing check avoids a second finish call when the activity is already
            // closing, for example after its root view was tapped.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            super.onDismiss(dialog);
        }
    }
}
