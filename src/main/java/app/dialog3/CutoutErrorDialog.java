/*
 * Shows a fixed error title and message after a failed cutout, with OK and Retry buttons. Retry
 * goes through ShowMoreLayoutsClickListener type 0, which calls listener.onRetry only when
 * listener is non-null. OK goes to DialogClickDispatcher with code 28.
 */
package app.dialog3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmero.photoeditor.databinding.DialogFragmentCutoutErrorBinding;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import db.DialogClickDispatcher;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class CutoutErrorDialog extends ThinkDialogFragment {

    public ErrorCallback listener;

    @Nullable
    public DialogFragmentCutoutErrorBinding binding = null;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is non-null only from here until onDestroyView clears it, so any other code
        // reading it must check for null first.
        binding = DialogFragmentCutoutErrorBinding.inflate(inflater, container, false);

        binding.tvErrorTitle.setText(getText(R.string.local_cutout_error_title));
        binding.tvErrorMsg.setText(getText(R.string.cutout_no_main_object_tip));

        binding.btnOk.setOnClickListener(new DialogClickDispatcher(this, 28));//ok button clicked
        binding.btnRetry.setOnClickListener(new ShowMoreLayoutsClickListener(this, 0));//retry button clicked

        return binding.getRoot();
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Assigned to listener by the host; onRetry is invoked from the Retry button through
     * ShowMoreLayoutsClickListener.
     */
    public interface ErrorCallback {
        void onClose();
        void onRetry();
    }
}
