/*
 * A fixed-width, non-cancelable dialog with two buttons. show adds it only to a live activity and
 * only once per fragment manager, using one tag for both lookup and showing. onCreate picks the
 * no-title style, onCreateView clears the window background and inflates the layout, and onStart
 * sizes the window once it exists. Continue only dismisses. Exit dismisses and posts
 * FinishVoteActivityEvent so that the vote screen, through the event bus, finishes.
 */
package app.vote;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.vote.FinishVoteActivityEvent;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Dialog shown when the user wants to cancel the vote.
 */
public final class VoteCancelDialogFragment extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> {

    /**
     * Theme passed to setStyle. 0 keeps the default dialog theme.
     */
    public static final int STYLE = 0;

    //Shows the dialog unless the activity is gone or it is already shown
    public static void show(@NonNull FragmentActivity activity) {
        // Showing on an activity that is finishing or destroyed could fail or leave a dialog
        // nobody sees, so it is skipped.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The tag lookup keeps a second copy from being shown while one is already in the fragment
        // manager. The same tag is used for showSafely below.
        Fragment frag = activity.getSupportFragmentManager().findFragmentByTag("VoteCancelDialogFragment");
        //If the dialog box already exists
        if (frag != null) {
            return;
        }
        VoteCancelDialogFragment fragment = new VoteCancelDialogFragment();
        //If it is already added
        if (fragment.isAdded()) {
            return;
        }
        fragment.showSafely(activity, "VoteCancelDialogFragment");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, STYLE);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists here, since DialogFragment creates it before inflating the
        // view; the null checks cover a fragment not shown as a dialog.
        Dialog dialog = this.getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                // The transparent window background lets the layout's own background show.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return inflater.inflate(R.layout.dialog_fragment_vote_cancel, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // onStart runs on every start, so the width is applied again when the dialog comes back to
        // the foreground.
        final Dialog dialog = this.getDialog();
        if (null == dialog) {
            return;
        }

        final Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        // The width is 80% of the screen width, for example 1440 px gives 1152. The height stays
        // as the window already has it.
        float ratio = 0.8f;
        int width = (int) (ratio * getResources().getDisplayMetrics().widthPixels);
        // The current height is passed back unchanged, so only the width changes.
        int height = window.getAttributes().height;
        window.setLayout(width, height);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Not cancelable, so leaving the dialog goes through the continue or exit button.
        setCancelable(false);
        final AppCompatTextView cancel_vote_continue = view.findViewById(R.id.tv_cancel_vote_continue);
        // Continue: the dialog closes and the vote goes on.
        cancel_vote_continue.setOnClickListener(v -> dismissAllowingStateLoss());

        final AppCompatTextView cancel_vote_exit = view.findViewById(R.id.tv_cancel_vote_exit);
        // Exit: the dialog closes and the vote screen finishes.
        cancel_vote_exit.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            // The event is posted after dismissing, so the dialog is already closing when the vote
            // screen finishes.
            org.greenrobot.eventbus.EventBus.getDefault().post(new FinishVoteActivityEvent());
        });
    }
}
