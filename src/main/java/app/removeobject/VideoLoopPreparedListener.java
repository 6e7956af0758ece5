/*
 * Prepared listener for a tutorial card's video. It loops and starts playback as soon as the
 * player is ready and, if the card's thumbnail is still visible, posts a delayed task against the
 * holder 300 ms later on a Handler tied to the calling thread's looper.
 */
package app.removeobject;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import dispatch.DelayedAction;

public final class VideoLoopPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ListTutorialAdapter.TutorialViewHolder holder;

    public VideoLoopPreparedListener(ListTutorialAdapter.TutorialViewHolder tutorialViewHolder) {
        this.holder = tutorialViewHolder;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        boolean z;
        ListTutorialAdapter.TutorialViewHolder tutorialViewHolder;
        // A null player skips playback but still reaches the thumbnail check and the delayed post.
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }
        tutorialViewHolder = this.holder;
        z = tutorialViewHolder.thumbnailView.getVisibility() == View.VISIBLE;
        if (z) {
            new Handler().postDelayed(new DelayedAction(tutorialViewHolder, 2), 300L);
        }
    }
}
