// Stand-in for com.warkiz.tickseekbar.SeekParams of the TickSeekBar library
// (com.github.warkiz:TickSeekBar), which no Maven registry serves.
package com.warkiz.tickseekbar;

public class SeekParams {

    public TickSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(TickSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
