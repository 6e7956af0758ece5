package ads.helper;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.velvotra.core.AdsManager;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.log2.Logger;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The rewarded-video helper of an activity: it loads and shows the rewarded ad of one scene and
 * tells its listener how that went (no fill, not watched to the end, watched and rewarded).
 */
public final class ProTrialHost {
    public static final Logger logger = Logger.create(ProTrialHost.class);

    public final FragmentActivity activity;
    public final String scene;
    public RewardVideoListener listener;
    /** A reward earned while the activity was in the background, handed over in onResume. */
    public boolean hasPendingReward;
    public boolean isLoading;

    public ProTrialHost(FragmentActivity activity, String scene) {
        this.activity = activity;
        this.scene = scene;
    }

    /**
     * Shows the rewarded ad when one is ready; otherwise asks for one, and without a ready ad the
     * listener hears that none could be loaded.
     */
    public final void loadAd() {
        AdsManager adsManager = AdsManager.getInstance();
        if (adsManager.isRewardedReady()) {
            isLoading = false;
            adsManager.showRewarded(activity, scene, new RewardedAdCallback());
            return;
        }
        isLoading = true;
        if (adsManager.rewardedController != null) {
            adsManager.rewardedController.loadAd();
        }
        if (adsManager.isRewardedReady()) {
            isLoading = false;
            adsManager.showRewarded(activity, scene, new RewardedAdCallback());
        } else {
            isLoading = false;
            logger.info("==> no rewarded ad for " + scene);
            if (listener != null) {
                listener.onShowFailedToLoadDialog();
            }
        }
    }

    /** Hears how the shown rewarded ad went. */
    public final class RewardedAdCallback implements AdsManager.RewardedAdListener {
        public boolean rewarded;

        @Override
        public void onUserEarnedReward() {
            rewarded = true;
            if (listener != null) {
                listener.onRewarded();
            }
        }

        @Override
        public void onAdFailedToShow() {
            if (listener != null) {
                listener.onAdShowFailed();
            }
        }

        @Override
        public void onAdClosed() {
            if (!rewarded) {
                // Closed before the reward: the user may try again.
                if (listener != null) {
                    listener.onShowRetryDialog();
                }
                return;
            }
            // The reward is handed over only to a resumed activity; otherwise onResume does it.
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                if (listener != null) {
                    listener.onAdClosedAndRewarded();
                }
            } else {
                hasPendingReward = true;
            }
        }
    }

    public interface RewardVideoListener {
        void onShowFailedToLoadDialog();

        void onShowRetryDialog();

        void onAdClosedAndRewarded();

        void onAdShowFailed();

        void onRewarded();
    }

    /** Asks the user to watch the video again after closing it before the reward. */
    public abstract static class RetryDialogBase<A extends FragmentActivity> extends ThinkDialogFragment.HostDialogFragment<A> {

        public abstract void onCloseClicked();

        public abstract void onRetryClicked();

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.title_reward_video_not_completed);
            builder.setMessage(R.string.msg_reward_video_not_completed);
            builder.setPositiveButton(R.string.retry, (dialog, which) -> onRetryClicked());
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> onCloseClicked());
            return builder.create();
        }
    }

    /** Gives the reward once in a while when no video could be loaded. */
    public abstract static class LuckyDialogBase<A extends FragmentActivity> extends ThinkDialogFragment.HostDialogFragment<A> {

        public abstract void onRewardClicked();

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // The time is kept so the lucky reward is offered again only after the remote interval.
            SharedPreferences preferences = requireContext().getSharedPreferences("main", 0);
            preferences.edit().putLong("show_lucky_reward_dialog_last_time", System.currentTimeMillis()).apply();
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.title_lucky_reward);
            builder.setMessage(R.string.msg_lucky_reward);
            builder.setPositiveButton(R.string.got_it, (dialog, which) -> onRewardClicked());
            return builder.create();
        }
    }

    /** Tells that no video could be loaded, and lets the user try again. */
    public abstract static class LoadFailedDialogBase<A extends FragmentActivity> extends ThinkDialogFragment.HostDialogFragment<A> {

        public abstract void onRetryClicked();

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setMessage(R.string.msg_ads_load_failed);
            builder.setPositiveButton(R.string.retry, (dialog, which) -> onRetryClicked());
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }
}
