/*
 * One MediaPlayer prepared listener serves three kinds of caller, picked by the int given at
 * construction, and casts its target to match. Types 0 and 1 loop and start playback, then post a
 * task 300 ms later on a new Handler. Type 0 posts only while the tutorial holder's thumbnail is
 * visible. Any other type shows the holder's video view and sets looping and an info listener
 * without starting playback here.
 */
package app.removeobject;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.h1_2;

import app.adapter.TutorialAdapter;
import app.adapter.VideoInfoListener;
import app.callbacks.TaskRunnable;
import app.cutout.guide.CutoutGuideFragment;

public final class OnPreparedDispatcher implements MediaPlayer.OnPreparedListener {
    public final int type;
    public final Object target;

    public OnPreparedDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int type = this.type;
        Object target = this.target;

        switch (type) {
            case 0: {
                ListTutorialAdapter.TutorialViewHolder tutorialViewHolder = (ListTutorialAdapter.TutorialViewHolder) target;
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                }
                if (tutorialViewHolder.thumbnailView.getVisibility() == View.VISIBLE) {
                    // new Handler() binds to the looper of the thread that runs onPrepared.
                    new Handler().postDelayed(new h1_2(tutorialViewHolder, 23), 300L);
                }
                return;
            }
            case 1: {
                CutoutGuideFragment cutoutGuideFragment = (CutoutGuideFragment) target;
                int i2 = CutoutGuideFragment.defaultIndex;
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                }
                // Type 1 posts its task every time, with no visibility check.
                new Handler().postDelayed(new TaskRunnable(cutoutGuideFragment, 10), 300L);
                return;
            }
            default: {
                TutorialAdapter.TutorialViewHolder itemViewHolder = (TutorialAdapter.TutorialViewHolder) target;
                // Show the VideoView and setup looping
                itemViewHolder.videoView.setVisibility(View.VISIBLE);

                if (mediaPlayer != null) {
                    // The info listener is attached before looping is set; a null player still
                    // leaves the video view visible.
                    mediaPlayer.setOnInfoListener(new VideoInfoListener(itemViewHolder));
                    mediaPlayer.setLooping(true);
                }
                return;
            }
        }
    }
}
