/*
 * Runs the rewarded-video trial for one pro function: TrialDialog asks the user, confirm() calls
 * proceed(), and proceed() either reports that no video is ready or shows one through AdsManager.
 * The ad callbacks set the rewarded flag, and onAdClosed combines that flag with the activity's
 * lifecycle state to pick one of three outcomes for listener. listener is optional; every call to
 * it is skipped while it is null.
 */
package app.selnetro;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.velvotra.core.AdsManager;

import app.dispatch2.PermissionDialogListener;
import app.log2.Logger;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Unlocks one use of a pro function for a rewarded video of the given scene, and reports the
 * outcome to listener. A reward that arrives while the host is paused waits in pendingReward
 * until the host resumes.
 */
public final class ProTrialHost {

    public static final Logger LOG = Logger.create(ProTrialHost.class);

    public final FragmentActivity activity;
    public final String scene;
    public RewardListener listener;
    /**
     * Set only in onAdClosed, when the ad was rewarded but the activity was below RESUMED;
     * listener is not called in that case.
     */
    public boolean pendingReward;
    /**
     * Per-show flag: cleared before each video and set by onUserEarnedReward, so onAdClosed can
     * tell whether a reward came.
     */
    public boolean rewarded;

    public ProTrialHost(FragmentActivity activity, String scene) {
        this.activity = activity;
        this.scene = scene;
    }

    /**
     * Shows the rewarded video when one is ready; otherwise tells the listener that none could be
     * loaded.
     */
    public void proceed() {
        AdsManager ads = AdsManager.getInstance();
        if (!ads.isRewardedReady()) {
            LOG.debug("rewarded video not ready: " + scene);
            if (listener != null) {
                listener.onShowLoadFailedDialog();
            }
            return;
        }
        // Reset before showing, so a reward from an earlier video cannot count for this one.
        rewarded = false;
        ads.showRewarded(activity, scene, new AdsManager.RewardedAdListener() {
            @Override
            public void onAdFailedToShow() {
                if (listener != null) {
                    listener.onAdShowFailed();
                }
            }

            @Override
            public void onUserEarnedReward() {
                // Set before listener.onRewarded runs, so the flag is true even when listener is
                // null.
                rewarded = true;
                if (listener != null) {
                    listener.onRewarded();
                }
            }

            @Override
            public void onAdClosed() {
                // Three cases: no reward offers a retry; a reward with the activity RESUMED
                // reports completion; a reward while the activity is below RESUMED only sets
                // pendingReward.
                if (!rewarded) {
                    if (listener != null) {
                        listener.onShowRetryDialog();
                    }
                } else if (activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                    if (listener != null) {
                        listener.onAdClosedAndRewarded();
                    }
                } else {
                    pendingReward = true;
                }
            }
        });
    }

    public interface RewardListener {
        void onShowRetryDialog();

        void onAdClosedAndRewarded();

        void onRewarded();

        void onShowLoadFailedDialog();

        void onAdShowFailed();
    }
    /**
     * Offers a rewarded video to use the pro function once; its positive button
     * (PermissionDialogListener kind 2) confirms, and host shows the video.
     */
    public static class TrialDialog extends ThinkDialogFragment {
        public static final int DEFAULT_FLAG = 0;
        public ProTrialHost host;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(requireContext());
            builder.setTitle(R.string.title_reward_unlock_use);
            builder.setMessage(R.string.msg_reward_unlock_use);
            // The positive button goes through PermissionDialogListener with this fragment and
            // kind 2; the cancel button has no listener.
            builder.setPositiveButton(R.string.yes, new PermissionDialogListener(this, 2));
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }

        public final void confirm() {
            // host is a public field set by the caller; if none is set, confirming does nothing.
            if (host != null) {
                host.proceed();
            }
        }
    }
}
