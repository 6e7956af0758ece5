/*
 * Shows a non-cancelable dialog pinned to the bottom of the screen, built from a layout with a
 * close icon and a single button. newInstance creates the fragment with an empty argument bundle.
 * onCreateView inflates the layout and attaches a click listener to each of those two views.
 * onStart reshapes the dialog window once it exists.
 */
package ui.savelimit;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.aidialog.BaseDialogFragment;

import com.applovin.impl.mediation.debugger.ui.testmode.c_2;
import com.applovin.impl.mediation.debugger.ui.testmode.d_2;

import app.log2.Logger;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class RemoveLimitDialog extends BaseDialogFragment {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        // Reading the field makes sure the Logger class is initialized
        String tag = Logger.TAG;
    }

    /**
     * Cancelable false means the back key and taps outside do not dismiss the dialog, so it stays
     * until code dismisses it; the empty bundle keeps getArguments non-null.
     */
    public static RemoveLimitDialog newInstance() {
        Bundle args = new Bundle();
        RemoveLimitDialog fragment = new RemoveLimitDialog();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_remove_limit_count_dialog, container, false);

        AppCompatImageView close = view.findViewById(R.id.iv_close);
        close.setOnClickListener(new c_2(this, 6));

        AppCompatTextView btn = view.findViewById(R.id.tv_btn);
        btn.setOnClickListener(new d_2(this, 14));

        return view;
    }



    /**
     * Window settings go here rather than in onCreateView because the dialog window exists by now;
     * getDialog returns null when the fragment is not shown as a dialog, which the checks cover.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Clearing the decor padding lets the MATCH_PARENT width below reach both screen
                // edges instead of stopping at the window background's insets.
                window.getDecorView().setPadding(0, 0, 0, 0);

                window.setWindowAnimations(R.style.DialogBottomAnimation);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }


}
