/*
 * Reveals a tutorial card's video once the MediaPlayer reports its first rendered frame, by
 * clearing the video view's background and hiding the preview image and progress layout. Every
 * info event is reported as handled.
 */
package app.adapter;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    public VideoInfoListener(TutorialAdapter.TutorialViewHolder holder) {
        this.holder = holder;
    }
    public final TutorialAdapter.TutorialViewHolder holder;

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
            holder.videoView.setBackgroundColor(Color.TRANSPARENT);
            holder.previewView.setVisibility(View.GONE);
            holder.progressLayout.setVisibility(View.GONE);
        }
        return true;
    }
}
