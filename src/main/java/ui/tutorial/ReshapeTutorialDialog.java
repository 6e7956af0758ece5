/*
 * onCreateView inflates the layout, sets up the video and its placeholder, wires the exit button
 * and logs the show event. onStart then makes the dialog non-cancelable, registers this fragment
 * as its key listener, and sizes and clears its window. The back key therefore acts only through
 * onKey, after a short delay, instead of through default cancellation.
 */
package ui.tutorial;

import com.bumptech.glide.RequestBuilder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.material.ripple.h_2;
import androidx.fragment.app.FragmentActivity;

import app.tasks.ActionClickListener;
import com.bumptech.glide.Glide;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.ai.remove.view.FixedTextureVideoView;

import app.assets.DensityUtils;

import app.callbacks.MediaPrepareListener;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import tracking.EventTracker;

import outline.RoundOutlineProvider;

/**
 * Reshape tool tutorial: a remote video over a placeholder image, closed only through the exit
 * button or the back key.
 */
public class ReshapeTutorialDialog extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> implements DialogInterface.OnKeyListener {

    public static final int INITIAL_VALUE = 0;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment attaches the view itself.
        View view = inflater.inflate(R.layout.dialog_fragment_reshape_tutorial, container, false);

        ImageView ivPlaceholder = view.findViewById(R.id.iv_placeholder);
        FixedTextureVideoView videoView = view.findViewById(R.id.vv_context);
        Context context = getContext();
        // Video and placeholder are set up only with a context attached; the prepared and exit
        // listeners are set regardless.
        if (context != null) {
            // Rounds the video surface corners to 8dp.
            videoView.setOutlineProvider(new RoundOutlineProvider(DensityUtils.dpToPx(8.0f)));
            String video = "https://media.example/photoart/photoart_video/tutorial/reshape.mp4";
            // The video view and Glide are given the same address; Glide shows the bundled
            // drawable in the placeholder until its own load finishes.
            videoView.setVideoPath(video);
            FragmentActivity activity = getActivity();
            ((RequestBuilder) Glide.with(activity)
                    .load(video)
                    .placeholder(R.drawable.img_reshape_tutorial)).into(ivPlaceholder);
        }

        // The prepared listener is given the placeholder view and kind 1.
        videoView.setOnPreparedListener(new MediaPrepareListener(ivPlaceholder, 1));

        TextView tvExit = view.findViewById(R.id.tv_exit);
        // The exit listener is given this dialog and kind 17, the same pair that the delayed
        // back-key action receives.
        tvExit.setOnClickListener(new ActionClickListener(this, 17));
        // Logged each time the view is created, including recreations.
        h_2.r("function", "Reshape", EventTracker.getInstance(), "ACT_ShowUseGuide");
        return view;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back key is handled only on release; the press event is not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // Runs after 200 ms; returning true at once keeps default back handling from running
            // too.
            new Handler().postDelayed(new com.smaato.sdk.core.openmeasurement.c_2(this, 17), 200L);
            return true;
        }
        return false;
    }

    /**
     * Runs on every start, after the dialog exists, so the settings are applied again each time
     * the fragment starts.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog; then none of this setup
        // runs.
        Dialog dialog = getDialog();
        if (dialog != null) {
            //ensure key listener is registered
            dialog.setOnKeyListener(this);
            // Neither back nor outside taps cancel the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            // Without a window, the size and background are left unchanged.
            if (window == null) {
                return;
            }
            // Width is 85% of screenWidth, truncated: 720 gives 612; -2 wraps the height to
            // content.
            float screenWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
            float screeWidthPercentage = screenWidth * 0.85f;
            window.setLayout((int) screeWidthPercentage, -2);
            // Transparent background so only the inflated layout shows.
            window.setBackgroundDrawableResource(com.elvalia.croppylib.R.color.transparent);
        }
    }
}
