/*
 * Inflates a layout with a single OK button whose click goes to a shared dispatcher with kind 9.
 * The fragment holds no state of its own.
 */
package app.dialog3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.listener.ClickDispatcher;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Shown after the user came back from sharing the app for the share reward: the reward is granted
 * and the editor hands it out on its next resume. OK closes it.
 */
public class ErrorDialogFragment extends DialogFragment {
    public static final int ID = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_share_reward_granted, container, false);
        // The dispatcher receives this fragment and kind 9 and picks the action from them.
        view.findViewById(R.id.tv_ok).setOnClickListener(new ClickDispatcher(this, 9));
        return view;
    }
}
