/*
 * Fills the tutorial list when a message with what equal to 1 arrives, then attaches a
 * VideoPlaybackCallback to the player. Other messages get only the base Handler handling.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import adapter.TutorialAdapter;
import app.itemmodel.StringTriple;

import java.util.ArrayList;
import java.util.List;

public final class TutorialHandler extends Handler {
    public final TutorialActivity activity;

    public TutorialHandler(final TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(@NonNull final Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            final TutorialAdapter adapter = this.activity.adapter;
            final List<StringTriple> stepList = this.activity.stepList;
            adapter.getClass();
            // The copies carry only first and second, and the adapter is refreshed. The third
            // values are then written into the copies and a second refresh follows, so the
            // stepList entries themselves are never changed.
            final ArrayList<StringTriple> items = new ArrayList<StringTriple>();
            for (int i = 0; i < stepList.size(); ++i) {
                final StringTriple stringTriple = stepList.get(i);
                items.add(new StringTriple(stringTriple.first, stringTriple.second, null));
            }
            adapter.items = items;
            adapter.notifyDataSetChanged();
            for (int j = 0; j < stepList.size(); ++j) {
                // The indexes line up because items was just built with one entry per step.
                adapter.items.get(j).third = stepList.get(j).third;
            }
            adapter.notifyDataSetChanged();
            this.activity.videoPlayer.callback = new VideoPlaybackCallback(this.activity);
        }
    }
}
