/*
 * Loops and starts a recommend card's video once its player is prepared. If the card's icon is
 * still visible at that moment, it posts a follow-up action for the same holder 300 ms later.
 */
package app.adapter;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import dispatch.DelayedAction;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final RecommendFunctionAdapter.RecommendFunctionHolder holder;

    public VideoPreparedListener(RecommendFunctionAdapter.RecommendFunctionHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            mp.setLooping(true);
            mp.start();
        }

        RecommendFunctionAdapter.RecommendFunctionHolder recommendFunctionHolder = holder;
        if (recommendFunctionHolder.icon.getVisibility() == View.VISIBLE) {
            // new Handler() with no arguments binds to the current thread's looper, so this call
            // needs onPrepared to run on a looper thread.
            new Handler().postDelayed(new DelayedAction(recommendFunctionHolder, 14), 300L);
        }
    }
}
