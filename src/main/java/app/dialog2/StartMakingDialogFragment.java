/*
 * Shows a no-title dialog from dialog_fragment_start_making whose single button is handed to
 * ClickDispatcher with code 23. The dialog dismisses itself on every pause, so it is not restored
 * after the user leaves the screen.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import app.dialog3.ClickDispatcher;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class StartMakingDialogFragment extends DialogFragment {
    public static final int requestCode = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The StartMakingDialogFragment style sets this dialog's look, separate from the
        // SaveDialogFragment style shared by the not-installed dialogs.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.StartMakingDialogFragment);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_start_making, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing also removes the fragment from its manager, so showing the dialog again needs
        // a new show call.
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatImageView) view.findViewById(R.id.btn_dialog_fragment_start_making)).setOnClickListener(new ClickDispatcher(this, 23));
    }
}
