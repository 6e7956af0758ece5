/*
 * Shows a no-title dialog from the dialog_fragment_not_install_ins layout. Its close button passes
 * this fragment to ActionClickListener with type 0, which starts MainActivity when an activity is
 * attached.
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

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class NotInstallInsDialogFragment extends DialogFragment {
    public static final int requestCode = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same SaveDialogFragment style and the same layout as InsGridDialogFragment.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SaveDialogFragment);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_not_install_ins, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause dismisses the dialog, so coming back from MainActivity or another screen does
        // not bring it back.
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatImageView) view.findViewById(R.id.btn_dialog_fragment_cross_code)).setOnClickListener(new ActionClickListener(this, 0));
    }
}
