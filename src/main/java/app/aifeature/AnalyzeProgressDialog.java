/*
 * Shows a full-screen, non-cancelable dialog with an optional preview image while an indicator bar
 * sweeps across the screen in an endless loop. onCreateView builds the view, shows the preview if
 * previewBitmap was assigned beforehand, and starts the looping animator. onStart resizes the
 * window to fill the screen, and onDestroyView stops both the Lottie container and the animator.
 */
package app.aifeature;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class AnalyzeProgressDialog extends ThinkDialogFragment {
    public LottieAnimationView progressContainer;
    public Bitmap previewBitmap;
    public ObjectAnimator progressAnimator;
    public static final int INITIAL_VALUE = 0;
    public View progressView;
    /**
     * Horizontal end point of the indicator sweep, in pixels, recomputed each time the view is
     * created.
     */
    public int progressEndX;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analyze_image_progress, container, false);
        ImageView ivPreviewShow  = view.findViewById(R.id.iv_preview_show);
        progressContainer = view.findViewById(R.id.view_full_progress_container);
        progressView = view.findViewById(R.id.progress_view);

        // previewBitmap is read only here, so it must be set before the view is created for the
        // preview to appear.
        if (previewBitmap != null) {
            ivPreviewShow.setImageBitmap(previewBitmap);
        }

        progressContainer.setVisibility(View.VISIBLE);
        // This is the right edge of a 160dp band centered on screen: with a 1080px screen and
        // 160dp = 480px, (1080 - 480) / 2 = 300, so the bar ends at 1080 - 300 = 780px.
        progressEndX = ScreenUtils.getScreenWidth() - (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(160)) / 2;

        // An animator left over from an earlier view is reset to zero and cancelled before a new
        // one replaces the field, so the old one stops moving its view.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressView.setTranslationX(0);
            progressAnimator.cancel();
        }

        // The sweep starts 60dp left of the bar's laid-out position, so it enters from the left.
        progressAnimator = ObjectAnimator.ofFloat(progressView, "translationX", -SizeUtils.dp2px(60),progressEndX);
        progressAnimator.setDuration(3000);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The animation loops until cancelled, and RESTART jumps back to the start value each
        // cycle instead of reversing.
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.setRepeatMode(ValueAnimator.RESTART);
        progressAnimator.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pausing keeps the Lottie view from animating once the view hierarchy is being torn down.
        if (progressContainer != null) {
            if (progressContainer.isAnimating()) {
                progressContainer.pauseAnimation();
            }
        }

        // Same reset as in onCreateView: the translation returns to zero before cancelling, so the
        // bar does not stay mid-sweep.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressView.setTranslationX(0);
            progressAnimator.cancel();
        }

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            if(null == window){
                return;
            }
            // This is reached only when both a dialog and its window exist; otherwise the method
            // leaves cancelability unchanged.
            setCancelable(false);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
            int color = getResources().getColor(R.color.color_edit_bg);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Drawing system bar backgrounds is enabled so the navigation bar can take the editor
            // background color.
            window.setNavigationBarColor(color);
        }
    }
}
