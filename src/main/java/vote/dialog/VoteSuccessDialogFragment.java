/*
 * Inflates the vote-success layout through its view binding and gives the confirm button a
 * ClickDispatcher bound to this fragment. The binding is not kept in a field, so after
 * onCreateView returns, the confirm button is reached only through that listener.
 */
package vote.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.welmero.photoeditor.databinding.DialogFragmentVoteSuccessBinding;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.dialog3.ClickDispatcher;

/**
 * Shown once a vote is submitted. Its confirm button closes it and posts the vote-finished event
 * (ClickDispatcher kind 16: FinishVoteActivityEvent).
 */
public final class VoteSuccessDialogFragment extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment attaches the returned root itself;
        // attaching here as well would add the view twice.
        DialogFragmentVoteSuccessBinding binding = DialogFragmentVoteSuccessBinding.inflate(inflater, container, false);
        // A new dispatcher is made on each view creation, so a recreated view gets a listener
        // bound to the current fragment instance.
        binding.tvVoteSuccessConfirm.setOnClickListener(new ClickDispatcher(this, 16));
        return binding.getRoot();
    }
}
