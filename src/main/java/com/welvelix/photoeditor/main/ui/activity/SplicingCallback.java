/*
 * Receives the result of saving the spliced image. It stores the saved path on
 * MakerSplicingActivity, clears the saving flag, and after 600 ms runs DispatchRunnable2 with kind
 * 6.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.os.Handler;

import app.layout.task.SaveBitmapTask;

public final class SplicingCallback implements SaveBitmapTask.SaveCallback {

    public final MakerSplicingActivity activity;

    public SplicingCallback(MakerSplicingActivity makerspliactivity) {
        this.activity = makerspliactivity;
    }

    @Override
    public void onSaved(String str) {
        MakerSplicingActivity lolspliact = this.activity;
        lolspliact.savedPath = str;
        lolspliact.saving = false;
        // new Handler() binds to the calling thread's Looper, so onSaved must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new DispatchRunnable2(this, 6), 600L);
    }

    @Override
    public void onStart() {
    }
}
