/*
 * Shows the vote invitation as a dialog fragment sized to 80% of the screen width. Each time its
 * view is created it records that it was shown twice over: as a tracked "show_vote" event and as a
 * "has_shown_vote_dialog" flag in the "main" preferences. It then inflates the layout.
 * onViewCreated hands this fragment to the listeners of the close icon and the confirm button, and
 * starts a scale animation on the button, which onDestroyView cancels. onResume posts a further
 * action for this fragment, which runs after the current main-thread message.
 */
package app.vote;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.dialog3.ShowMoreLayoutsClickListener;
import app.assets.ViewAnimUtils;
import app.blur.DeveloperDoorLongClickListener;
import dispatch.DelayedAction;
import tracking.EventTracker;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Dialog that invites the user to start voting.
 */
public final class VoteBeginDialog extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> {

    /**
     * Set from getContext() in onCreateView and used there to open the preferences.
     */
    public Context context;

    public View view;

    /**
     * Created and started in onViewCreated and cancelled in onDestroyView, so it never outlives
     * the button it scales.
     */
    public ObjectAnimator animator;

    public static final int STYLE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE, which is 0, is passed as the theme, which leaves DialogFragment's default theme
        // for the chosen style.
        setStyle(1, STYLE);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.context = this.getContext();
        Dialog dialog = this.getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                // A transparent window background means only the inflated layout draws, with no
                // default dialog background behind it.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // This runs on every view creation, so a recreated fragment tracks the event again.
        EventTracker.getInstance().trackEvent("show_vote", null);
        // apply writes asynchronously, so the flag may not be on disk yet
        // when this returns.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null == sharedPreferences ? null : sharedPreferences.edit();
        if (null != editor) {
            editor.putBoolean("has_shown_vote_dialog", true);
            editor.apply();
        }
        this.view = inflater.inflate(R.layout.dialog_fragment_vote_begin, container, false);
        return this.view;
    }

    @Override
    public final void onDestroyView() {
        //Cancel the button animation
        ViewAnimUtils.cancelAnimator(animator);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        new Handler().post(new DelayedAction(this, 19));
    }

    @Override
    public final void onStart() {
        super.onStart();

        final Dialog dialog = this.getDialog();
        if (null == dialog) {
            return;
        }

        final Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        float ratio = 0.8f;
        // Example: a 1080-pixel-wide display gives a width of 864, while the height keeps whatever
        // value the window attributes already hold.
        int width = (int) (ratio * getResources().getDisplayMetrics().widthPixels);
        int height = window.getAttributes().height;
        window.setLayout(width, height);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With cancelling turned off, the back key and touches outside leave the dialog open, so
        // the close icon's listener is the visible way out.
        setCancelable(false);
        final AppCompatImageView iv_vote_close = view.findViewById(R.id.iv_vote_close);
        iv_vote_close.setOnClickListener(new ShowMoreLayoutsClickListener(this, 14));

        final AppCompatTextView tv_begin_vote_confirm = view.findViewById(R.id.tv_begin_vote_confirm);
        tv_begin_vote_confirm.setOnClickListener(new DeveloperDoorLongClickListener(this, 10));

        //Do button animation
        animator = ViewAnimUtils.createScaleAnimator(tv_begin_vote_confirm, 0.9f, 0.9f);

        animator.start();
    }
}
