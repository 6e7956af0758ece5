/*
 * Shows a loading dialog built from a layout resource, and optionally replaces its text with a
 * message passed in the fragment arguments under the key "dialog_message". onCreateView inflates
 * the layout, onViewCreated fills in the message, and onStart forwards to the parent only once a
 * dialog window exists.
 */
package app.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.aidialog.BaseDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 加载中样式的 DialogFragment
 */
public class LoadingDialogFragment extends BaseDialogFragment<FragmentActivity> {
    public static final int DEFAULT_VALUE = 0;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the dialog framework places the returned root itself.
        return inflater.inflate(R.layout.fragment_dialog_loading_progress, container, false);
    }

    @Override
    public final void onStart() {
        // The parent's onStart runs only when both the dialog and its window are non-null;
        // otherwise this override returns without calling it.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                super.onStart();
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String message = getArguments() != null ? getArguments().getString("dialog_message") : null;
        // The message view's id comes from the croppylib resource class, not from this app's R.
        final TextView tvMessage = view.findViewById(com.elvalia.croppylib.R.id.tv_message);
        // A null or empty message leaves the text the layout already shows.
        if (!(TextUtils.isEmpty(message))) tvMessage.setText(message);
    }
}
