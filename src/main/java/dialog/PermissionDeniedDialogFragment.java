/*
 * Inflates a two-button layout through view binding and makes the dialog non-cancelable, so only
 * the two buttons can close it. Each button first dismisses the dialog, then forwards the tap to
 * the optional callback. Both show methods go through showSafely from ThinkDialogFragment.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.welmero.photoeditor.databinding.DialogFragmentPermissionDeniedBinding;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

/**
 * Tells the user that the photo permission was refused: confirm goes to the app's settings to
 * grant it, cancel gives up. The callback does what each button means for the screen that asked.
 */
public class PermissionDeniedDialogFragment extends ThinkDialogFragment {

    public interface Callback {
        void onGoToSettings();

        void onCancel();
    }

    @Nullable
    public Callback callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogFragmentPermissionDeniedBinding binding = DialogFragmentPermissionDeniedBinding.inflate(inflater, container, false);
        // With this off, back presses and outside taps do nothing, so the dialog closes only
        // through one of the two buttons.
        setCancelable(false);
        binding.tvConfirm.setOnClickListener(v -> {
            // Dismissing with state loss allowed still closes the dialog after the activity has
            // saved its state; the callback runs after the dismiss.
            dismissAllowingStateLoss();
            // If no callback is set, the button only dismisses the dialog.
            if (callback != null) {
                callback.onGoToSettings();
            }
        });
        binding.tvCancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        return binding.getRoot();
    }

    public final void showDialog(FragmentActivity activity, String tag) {
        showSafely(activity, tag);
    }

    /**
     * Does the same as showDialog; the two names share one path.
     */
    public final void show(FragmentActivity activity, String tag) {
        showSafely(activity, tag);
    }
}
