package app.selnetro;

import androidx.fragment.app.FragmentActivity;

import com.velvotra.core.AdsManager;

import app.log2.Logger;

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
    public boolean pendingReward;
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
                rewarded = true;
                if (listener != null) {
                    listener.onRewarded();
                }
            }

            @Override
            public void onAdClosed() {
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
}
