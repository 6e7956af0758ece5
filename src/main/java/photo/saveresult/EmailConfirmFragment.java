/*
 * Inflates the e-mail confirm layout through view binding and wires its two text buttons to shared
 * dispatcher classes, passing this fragment and a kind number. The binding exists only between
 * onCreateView and onDestroyView; Callback is the interface a host implements to receive the
 * submitted address.
 */
package photo.saveresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.welmero.photoeditor.databinding.DialogFragmentEmailConfirmBinding;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;

import app.aidialog.BaseDialogFragment;
import app.dialog3.ClickDispatcher;

/**
 * Asks for the e-mail address the promotion link goes to. Send (ViewClickHandler kind 10) checks
 * the address and hands it to a host implementing Callback; cancel (ClickDispatcher kind 2) closes
 * the dialog.
 */
public final class EmailConfirmFragment extends BaseDialogFragment<FragmentActivity> {
    public static final int INIT_MARKER = 0;

    /**
     * Null before the view is created and again after it is destroyed.
     */
    @Nullable
    public DialogFragmentEmailConfirmBinding binding;

    public interface Callback {
        void onEmailSubmit(@NonNull String email);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentEmailConfirmBinding.inflate(inflater, container, false);
        binding.tvEmailConfirmSend.setOnClickListener(new ViewClickHandler(this, 10));
        binding.tvEmailConfirmCancel.setOnClickListener(new ClickDispatcher(this, 2));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view tree be freed while the fragment object lives on, as
        // it does on the back stack.
        binding = null;
    }
}
