/*
 * Builds a non-cancelable AlertDialog that shows a message above a spinning ProgressBar padded on
 * all sides.
 */
package app.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The "please wait" dialog shown while the result page writes its file (SaveCallback shows it on
 * start and dismisses it when the file is saved). It cannot be cancelled by the user.
 */
public class SavingLoadDialogFragment extends ThinkDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Neither back nor an outside tap closes it, so the code that showed it must dismiss it.
        setCancelable(false);
        ProgressBar progressBar = new ProgressBar(requireContext());
        // 24 dp converted to pixels and truncated: at density 2.625 this gives 63 px, at 1.5 it
        // gives 36.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        progressBar.setPadding(padding, padding, padding, padding);
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.please_wait)
                .setView(progressBar)
                .create();
    }
}
