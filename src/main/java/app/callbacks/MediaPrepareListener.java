/*
 * Starts a looping video once the media player is ready, for one of two hosts chosen by code. Code
 * 0 means the pro upgrade screen, and any other code means a plain image view. In both cases a
 * follow-up step is posted with a delay: 300 ms on the screen's placeholder view, or 500 ms on a
 * new handler.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.i1_2;

import com.ironsource.bx_2;
import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;

public final class MediaPrepareListener implements MediaPlayer.OnPreparedListener {

    public final int code;
    /**
     * The field is typed as KeyEvent.Callback because both Activity and View implement it, so one
     * field can hold either host.
     */
    public final KeyEvent.Callback target;

    public MediaPrepareListener(KeyEvent.Callback activity, int code) {
        this.code = code;
        this.target = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (code)
        {
            case 0:
                ProLicenseUpgradeActivity activity = ((ProLicenseUpgradeActivity)target);
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
                View licenseVideoPlaceholder = activity.videoPlaceholder;
                // Without a placeholder view, the delayed step is skipped.
                if (licenseVideoPlaceholder != null) {
                    licenseVideoPlaceholder.postDelayed(new i1_2(activity, 23), 300L);
                }
                break;

            default:
                final ImageView image = ((ImageView)target);
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                }
                // The delayed step is posted only while the image is visible.
                if (image.getVisibility() == View.VISIBLE) {
                    // new Handler() binds to the calling thread's looper, so the task runs on the
                    // thread that delivered onPrepared.
                    new Handler().postDelayed(new bx_2(image, 22), 500L);
                    break;
                }
                break;
        }
    }
}
