/*
 * Prepared-listener for looping guide videos in two guide dialogs, chosen by the type given at
 * construction. Both cases start the player looping once it is ready. Type 0 also hides the
 * restore guide's cover image 300 ms later, if the binding still exists. Any other type posts a
 * fixed task for the cutout guide after the same delay.
 */
package app.remove;

import android.media.MediaPlayer;
import android.os.Handler;

import app.billing.SwitchRunnable;
import app.cutout.guide.CutoutGuideFragment;
import app.aidialog.BaseDialogFragment;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
  public final int type;
  public final BaseDialogFragment target;

  public MediaPreparedListener(BaseDialogFragment target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    switch (type) {
      case 0:
        final RemoveGuideFragment fragment = (RemoveGuideFragment) target;
        RemoveGuideFragment.log.debug("==> start play restore video");
        // A null player skips playback, but the delayed step below is still posted.
        if (mediaPlayer != null) {
          mediaPlayer.setLooping(true);
          mediaPlayer.start();
        }
        new Handler().postDelayed(() -> {
            // The restore video plays: its cover image goes away.
            if (fragment.binding != null) {
                fragment.binding.ivRestorePreview.setVisibility(android.view.View.GONE);
            }
        }, 300L);
        break;
      default:
        final CutoutGuideFragment fragment2 = (CutoutGuideFragment) target;
        new Handler().postDelayed(new SwitchRunnable(fragment2, 4), 300L);
        if (mediaPlayer != null) {
          mediaPlayer.setLooping(true);
          mediaPlayer.start();
        }
        break;
    }
  }
}
