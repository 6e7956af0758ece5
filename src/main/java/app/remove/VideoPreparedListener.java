package app.remove;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.log2.Logger;
import com.ironsource.fx_2;

/**
 * Shared OnPreparedListener whose behaviour is picked by kind, so one class serves several owners;
 * target must match the type each kind casts to, or onPrepared throws ClassCastException.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final int kind;
    public final Object target;

    public VideoPreparedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        int kind = this.kind;
        Object target = this.target;

        // kind tells which owner the prepared video belongs to
        switch (kind) {
            case 0:
                RemoveGuideFragment fragment = (RemoveGuideFragment) target;
                Logger logger = RemoveGuideFragment.log;
                fragment.getClass();
                // Playback loops because the guide clip replays until the dialog closes; a null
                // player skips start but the delayed task still runs.
                if (mp != null) {
                    mp.setLooping(true);
                    mp.start();
                }
                new Handler().postDelayed(new fx_2(fragment, 15), 300L);
                break;
            case 1:
                ImageView imageView = (ImageView) target;
                if (mp != null) {
                    mp.setLooping(true);
                    mp.start();
                }
                // The delayed task is only posted while the cover
                // image is still showing.
                if (imageView.getVisibility() == View.VISIBLE) {
                    new Handler().postDelayed(new fx_2(imageView, 20), 500L);
                    break;
                }
                break;
            default:
                // Any other kind: the target is the cover view itself, hidden at once.
                ((android.view.View) target).setVisibility(View.GONE);
                break;
        }
    }
}
