/*
 * When a media player is prepared, sets it to loop and starts playback; a null player is ignored.
 */
package app.promotion;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mPlayer) {
        if (mPlayer != null) {
            mPlayer.setLooping(true);
            mPlayer.start();
        }
    }

}
