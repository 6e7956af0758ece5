/*
 * MediaPlayer info listener that chooses its handling by kind. Kind 0 returns the result of
 * v8_2.b. Any other kind reacts only to the start of video rendering on a promotion activity.
 */
package app.dispatch2;

import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.inmobi.media.v8_2;
import com.smaato.sdk.core.openmeasurement.b_2;
import com.welvelix.photoeditor.pro.promotion.ui.activity.ProPromotionActivity;

import app.log2.Logger;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {

    public final int kind;
    public final KeyEvent.Callback callback;

    public VideoInfoListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final boolean onInfo(MediaPlayer player, int what, int extra) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.callback;
        switch (kind) {
            case 0:
                return v8_2.b((v8_2) callback, player, what, extra);
            default:
                ProPromotionActivity proPromotionActivity = (ProPromotionActivity) callback;
                Logger logger = ProPromotionActivity.LOG;
                // 3 is MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START; once the first frame renders,
                // a b_2 task is posted on coverView 300 ms later, and a null coverView skips it.
                if (what == 3) {
                    if (proPromotionActivity.coverView != null) {
                        proPromotionActivity.coverView.postDelayed(new b_2(proPromotionActivity, 22), 300L);
                    }
                }
                // Returning true tells MediaPlayer the info was handled, for every code.
                return true;
        }
    }

}
