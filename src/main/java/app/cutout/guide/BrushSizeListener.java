/*
 * Keeps the guide dialog's brush size in step with its seek bar. Dragging hides the eraser guide
 * video until the touch ends. Each change is stored in the fragment and shown in its size label.
 * When a listener is set, the change is also copied to the cutout activity's offset seek bar,
 * offset size, drawing view and label.
 */
package app.cutout.guide;

import android.view.View;

import com.welvelix.photoeditor.main.ui.activity.CutoutCallback;
import com.welvelix.photoeditor.main.ui.activity.FunctionCutoutActivity;
import com.warkiz.tickseekbar.TickSeekBar;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class BrushSizeListener  implements OnSeekChangeListener {
    public final CutoutGuideFragment fragment;

    public BrushSizeListener(CutoutGuideFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
        fragment.binding.vvEraser.setVisibility(View.GONE);
    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {
        fragment.binding.vvEraser.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        fragment.brushSize = seekParams.progress;
        // The listener is cast to CutoutCallback to reach the activity, so any other listener type
        // fails here.
        if (fragment.listener != null) {
            // 同步画笔偏移大小到抠图页面
            FunctionCutoutActivity activity = ((CutoutCallback) fragment.listener).activity;
            activity.offsetSeekBar.setProgress(seekParams.progress);
            activity.offsetSize = seekParams.progress;
            activity.drawView.setBrushOffsetSize(seekParams.progress);
            activity.offsetSizeText.setText(String.format(activity.getString(R.string.graffiti_brush_size), seekParams.progress));
        }
        fragment.binding.tvSizeOffset.setText(String.format(fragment.getString(R.string.graffiti_brush_size), fragment.brushSize));
    }

}
