/*
 * A bottom edit panel that stretches one horizontal band of a bitmap. AdjustLegView reports the
 * band in view coordinates, and the slider sets progress when released. applyStretch then maps the
 * band to bitmap rows, draws a new bitmap with that band taller, and shows it in the HeightenView.
 * Confirm passes the view's current result on, while close only tracks an event. currentBitmap
 * must be set before onCreateView, which hands it to the view straight away.
 */
package reshape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;
import com.welmero.photoeditor.databinding.FragmentEditHeightenBinding;
import com.welvelix.photoeditor.components.effects.fragments.BaseEditFragment;
import com.welvelix.photoeditor.effect.beauty.view.AdjustLegView;
import com.welvelix.photoeditor.effect.beauty.view.HeightenView;

import app.editor.feature.HeightenListener;
import app.log2.Logger;
import tracking.EventTracker;
import ui.tutorial.HeightenTutorialDialog;

/**
 * The heighten editor: the user marks a band of the photo (AdjustLegView) and the slider stretches
 * that band vertically, up to 1.5 times its height; confirm hands the result to heightenCallback.
 */
public class HeightenFragment extends BaseEditFragment {
    public static final Logger LOG = Logger.create(HeightenFragment.class);
    /** The band grows by up to this fraction of its height at the slider's end. */
    public static final float MAX_STRETCH = 0.5f;

    /**
     * Read only on confirm, where it is treated as a HeightenListener whose target receives the
     * result.
     */
    public HeightenCallback heightenCallback;
    /**
     * The source photo. It is never replaced here, so every stretch starts from the original
     * rather than from the previous result.
     */
    public Bitmap currentBitmap;
    /**
     * The last stretched bitmap; it stays null until applyStretch gets past its checks once.
     */
    public Bitmap resultBitmap;
    public FragmentEditHeightenBinding binding;
    public HeightenView reshapeView;
    public AdjustLegView lineLimitView;
    /** The marked band in view coordinates. */
    public final Rect bandRect = new Rect();
    /**
     * The slider value at the last release, used as a percentage. At 0 the stretched band keeps
     * its height.
     */
    public int progress;

    public interface HeightenCallback {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEditHeightenBinding.inflate(inflater, container, false);
        reshapeView = binding.heightenView;
        lineLimitView = binding.longLenView;
        // The source is given to the view before layout. The posted task below also makes it the
        // first result.
        reshapeView.setSrcBitmap(currentBitmap);
        binding.ivClose.setOnClickListener(this);
        binding.ivConfirm.setOnClickListener(this);
        binding.llTutorial.setOnClickListener(v -> new HeightenTutorialDialog().showSafely(getActivity(), "HeightenTutorialDialog"));
        // Press-and-hold compare. Returning true consumes the down event so the matching up or
        // cancel reaches this listener, and ACTION_CANCEL also restores the result so the view
        // cannot stay stuck on the original.
        binding.ivCompared.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                reshapeView.setShowOrigin(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                reshapeView.setShowOrigin(false);
            }
            return true;
        });
        // Each band change is copied into bandRect. A stretch is redone at once only when the
        // slider is above 0; at 0 the band is just remembered for later.
        lineLimitView.setListener(rect -> {
            bandRect.set(rect);
            if (progress > 0) {
                applyStretch();
            }
        });
        binding.seekProgress.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // While dragging, only the number label updates, and the bitmap redraw waits for
                // release.
                binding.tvSeekbarNumber.setText(String.valueOf(seekParams.progress));
            }

            @Override
            public void onStartTrackingTouch(TickSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(TickSeekBar seekBar) {
                // progress changes only when the finger lifts, right before the redraw.
                progress = seekBar.getProgress();
                applyStretch();
            }
        });
        // The band may only move over the picture: its limit is the picture's top once laid out.
        reshapeView.post(() -> {
            // Shows the unstretched photo as the starting result.
            reshapeView.setResultBitmap(currentBitmap);
            lineLimitView.setLineLimit(reshapeView.getTranslateY());
        });
        return binding.getRoot();
    }

    /**
     * Stretches the marked band of currentBitmap by progress percent of MAX_STRETCH; the parts
     * above and below it keep their size.
     */
    public final void applyStretch() {
        // Nothing to do without a source or without a marked band (an empty Rect).
        if (currentBitmap == null || bandRect.isEmpty()) {
            return;
        }
        // Converts view coordinates to bitmap rows: subtract the picture's top offset, divide by
        // the display scale, then clamp to [0, height]. Example: scale 0.5, translateY 100 and a
        // band top of 300 give row 400.
        float scale = reshapeView.getScale();
        int top = clamp((int) ((bandRect.top - reshapeView.getTranslateY()) / scale), currentBitmap.getHeight());
        int bottom = clamp((int) ((bandRect.bottom - reshapeView.getTranslateY()) / scale), currentBitmap.getHeight());
        // A band lying wholly above or below the picture clamps both edges to the same row and
        // stops here.
        if (bottom <= top) {
            return;
        }
        int width = currentBitmap.getWidth();
        int bandHeight = bottom - top;
        // Progress 100 gives 1.5 times the band height and progress 40 gives 1.2 times. For
        // example, a 200-row band at 40 becomes (int)(200 * 1.2) = 240 rows.
        int stretched = (int) (bandHeight * (1 + MAX_STRETCH * progress / 100f));
        // The height grows by stretched minus bandHeight while the width stays the same. A
        // 1000-row photo with the band above becomes 1040 rows.
        Bitmap result = Bitmap.createBitmap(width, currentBitmap.getHeight() - bandHeight + stretched, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Rows above the band are copied one to one, the band is scaled into its taller target,
        // and rows below are shifted down by the extra height.
        canvas.drawBitmap(currentBitmap, new Rect(0, 0, width, top), new Rect(0, 0, width, top), null);
        canvas.drawBitmap(currentBitmap, new Rect(0, top, width, bottom), new Rect(0, top, width, top + stretched), null);
        canvas.drawBitmap(currentBitmap, new Rect(0, bottom, width, currentBitmap.getHeight()),
                new Rect(0, top + stretched, width, result.getHeight()), null);
        resultBitmap = result;
        reshapeView.setResultBitmap(result);
    }

    /**
     * Limits value to [0, max]. max is the bitmap height, which is valid as an edge because Rect
     * bottoms are exclusive.
     */
    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    @Override
    public void onClick(View v) {
        // Close tracks an event and dismisses without passing any result on.
        if (v == binding.ivClose) {
            EventTracker.getInstance().trackEvent("CLK_CloseHeighten", null);
            // Allowing state loss means a click after the state is saved does not throw.
            dismissAllowingStateLoss();
        } else if (v == binding.ivConfirm) {
            // The result is read from the view, not from resultBitmap. If it is null the dialog
            // still closes, without a callback.
            Bitmap result = reshapeView.getResultBitmap();
            if (heightenCallback != null && result != null) {
                ((HeightenListener) heightenCallback).target.onConfirm(result);
            }
            dismissAllowingStateLoss();
        }
    }
}
