// Stand-in for com.warkiz.tickseekbar.TickSeekBar of the TickSeekBar library
// (com.github.warkiz:TickSeekBar), which no Maven registry serves. A frame around a platform
// SeekBar with a float range [min, max]; it reports to its OnSeekChangeListener as the library
// does: onSeeking on every change of progress (fromUser false when set from code), and the
// start/stop of a drag. Changing the range clamps the progress without a report, as the library does.
package com.warkiz.tickseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class TickSeekBar extends FrameLayout {

    private final SeekBar bar;
    private OnSeekChangeListener listener;
    private float min;
    private float max = 100;
    private float progress;
    private boolean settingBar;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Only tsb_min, tsb_max and tsb_progress are read here; the library's other
            // attributes, such as its tick count, tick marks and thumb text, have no effect in
            // this stub, which draws a plain platform seek bar.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TickSeekBar);
            min = a.getFloat(R.styleable.TickSeekBar_tsb_min, 0);
            max = Math.max(min, a.getFloat(R.styleable.TickSeekBar_tsb_max, 100));
            progress = clamp(a.getFloat(R.styleable.TickSeekBar_tsb_progress, min));
            a.recycle();
        } else {
            progress = min;
        }
        bar = new SeekBar(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL));
        syncBar();
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (settingBar || !fromUser) {
                    return;
                }
                updateProgress(min + value, true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(TickSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(TickSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public synchronized void setProgress(float progress) {
        updateProgress(progress, false);
        syncBar();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    public synchronized void setMax(float max) {
        this.max = Math.max(min, max);
        progress = clamp(progress);
        syncBar();
    }

    public synchronized void setMin(float min) {
        this.min = Math.min(min, max);
        progress = clamp(progress);
        syncBar();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        bar.setEnabled(enabled);
    }

    private float clamp(float value) {
        return value < min ? min : Math.min(value, max);
    }

    private void updateProgress(float value, boolean fromUser) {
        float last = progress;
        progress = clamp(value);
        if (last != progress && listener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = progress;
            params.fromUser = fromUser;
            listener.onSeeking(params);
        }
    }

    private void syncBar() {
        if (bar == null) {
            return;
        }
        settingBar = true;
        bar.setMax(Math.max(1, Math.round(max - min)));
        bar.setProgress(Math.round(progress - min));
        settingBar = false;
    }
}
