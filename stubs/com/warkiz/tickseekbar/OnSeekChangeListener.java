// Stand-in for com.warkiz.tickseekbar.OnSeekChangeListener of the TickSeekBar library
// (com.github.warkiz:TickSeekBar), which no Maven registry serves.
package com.warkiz.tickseekbar;

public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(TickSeekBar seekBar);

    void onStopTrackingTouch(TickSeekBar seekBar);
}
