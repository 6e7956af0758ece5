/*
 * Shows a non-cancelable tutorial dialog, 85% of the screen wide, that plays a remote tutorial
 * video with a placeholder image shown until the video is ready. onCreateView builds the view and
 * wires the video, placeholder and exit button. onStart sets up the dialog window and registers
 * this fragment as key listener, so a back-key release is handled by onKey with a 200 ms delayed
 * runnable instead of the default cancel.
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

import com.bumptech.glide.Glide;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.ai.remove.view.FixedTextureVideoView;

import app.assets.DensityUtils;

import app.tasks.ActionClickListener;

import app.remove.VideoPreparedListener;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import tracking.EventTracker;

import outline.RoundOutlineProvider;

public class HeightenTutorialDialog extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> implements DialogInterface.OnKeyListener {

    public static final int INITIAL_VALUE = 0;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_heighten_tutorial, container, false);

        ImageView ivPlaceholder = view.findViewById(R.id.iv_placeholder);
        FixedTextureVideoView videoView = view.findViewById(R.id.vv_context);
        Context context = getContext();
        // Without a context neither the video source nor the placeholder is loaded, yet the
        // prepared and exit listeners are still set.
        if (context != null) {
            videoView.setOutlineProvider(new RoundOutlineProvider(DensityUtils.dpToPx(8.0f)));
            String video = "https://media.example/photoart/photoart_video/tutorial/adjust_henghten.mp4";
            videoView.setVideoPath(video);
            // Glide loads the same video URL into the image view, showing the bundled heighten
            // image while it loads.
            FragmentActivity activity = getActivity();
            ((RequestBuilder) Glide.with(activity)
                    .load(video)
                    .placeholder(R.drawable.img_heighten_tutorial)).into(ivPlaceholder);
        }

        videoView.setOnPreparedListener(new VideoPreparedListener(ivPlaceholder, 1));

        TextView tvExit = view.findViewById(R.id.tv_exit);
        tvExit.setOnClickListener(new ActionClickListener(this, 17));
        h_2.r("function", "Adjust_Heighten", EventTracker.getInstance(), "ACT_ShowUseGuide");
        return view;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back key is acted on only on release; the press event returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // The runnable is posted on a Handler bound to the calling thread's looper and runs
            // after 200 ms.
            new Handler().postDelayed(new com.smaato.sdk.richmedia.widget.j_2(this, 9), 200L);
            // Consuming the release keeps the dialog's default back handling from running.
            return true;
        }
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
            // Neither back nor an outside tap cancels the dialog by default; back is left to
            // onKey.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            // With no window the size and background steps are skipped.
            if (window == null) {
                return;
            }
            float screenWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
            float screeWidthPercentage = screenWidth * 0.85f;
            // Width is 85% of the screen width, truncated, so 1080 px gives 918; -2 is
            // WRAP_CONTENT for the height.
            window.setLayout((int) screeWidthPercentage, -2);
            // A transparent window background leaves only the inflated layout visible.
            window.setBackgroundDrawableResource(com.elvalia.croppylib.R.color.transparent);
        }
    }
}
