/*
 * Runs the rewarded-video flow for one activity and scene. loadAd shows a ready ad or tries one
 * load, and RewardedAdCallback turns the ad's events into RewardVideoListener calls. The nested
 * dialog bases build the screens shown around the flow: retry, lucky reward, load failed, and the
 * unlock and gift offers. A reward earned while the activity is not resumed is only recorded in
 * hasPendingReward, for the activity to hand over.
 */
package ads.helper;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotra.core.AdsManager;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import com.welvelix.license.business.model.ThinkSku;

import app.log2.Logger;
import app.purchase.ProStatusChecker;
import app.purchase.PurchaseLicenseController;

import java.util.ArrayList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The rewarded-video helper of an activity: it loads and shows the rewarded ad of one scene and
 * tells its listener how that went (no fill, not watched to the end, watched and rewarded).
 */
public final class ProTrialHost {
    public static final Logger logger = Logger.create(ProTrialHost.class);

    public final FragmentActivity activity;
    public final String scene;
    /**
     * Optional: every call in this class checks it for null, so events are dropped when no
     * listener is set.
     */
    public RewardVideoListener listener;
    /** A reward earned while the activity was in the background, handed over in onResume. */
    public boolean hasPendingReward;
    /**
     * Set to true only around the load attempt in loadAd; every path through loadAd ends with it
     * false.
     */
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
        // Fast path: a ready ad is shown at once with a new callback, so each show keeps its own
        // rewarded flag.
        if (adsManager.isRewardedReady()) {
            isLoading = false;
            adsManager.showRewarded(activity, scene, new RewardedAdCallback());
            return;
        }
        isLoading = true;
        // The controller may be null; then no load is tried and the readiness check below fails.
        if (adsManager.rewardedController != null) {
            adsManager.rewardedController.loadAd();
        }
        // Readiness is checked right after the load call returns. This path shows only an ad that
        // is ready by then; otherwise the listener is told that none could be loaded.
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
        /**
         * Flag for this show only; onAdClosed uses it to tell a completed video from one closed
         * early.
         */
        public boolean rewarded;

        @Override
        public void onUserEarnedReward() {
            // The flag is set before the listener is notified, so it is already true when the
            // close event arrives.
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
                // Only the flag is set here; handing over the reward falls to the code that reads
                // hasPendingReward.
                hasPendingReward = true;
            }
        }
    }

    /**
     * Outcomes reported by loadAd and RewardedAdCallback: no ad could be loaded; the video was
     * closed early; it was closed after the reward in a resumed activity; it failed to show; or
     * the reward was earned. onRewarded fires as soon as the reward is earned, before the close.
     */
    public interface RewardVideoListener {
        void onShowFailedToLoadDialog();

        void onShowRetryDialog();

        void onAdClosedAndRewarded();

        void onAdShowFailed();

        void onRewarded();
    }

    /** Asks the user to watch the video again after closing it before the reward. */
    public abstract static class RetryDialogBase<A extends FragmentActivity> extends ThinkDialogFragment.HostDialogFragment<A> {

        /**
         * Hooks for the two buttons, implemented by the host's subclass.
         */
        public abstract void onCloseClicked();

        public abstract void onRetryClicked();

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.title_reward_video_not_completed);
            builder.setMessage(R.string.msg_reward_video_not_completed);
            // Retry and cancel only call the subclass hooks; this dialog never starts a video
            // itself.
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
            // apply() saves without blocking dialog creation. The time is written on every
            // creation of the dialog, including recreation, so the interval restarts then as well.
            preferences.edit().putLong("show_lucky_reward_dialog_last_time", System.currentTimeMillis()).apply();
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.title_lucky_reward);
            builder.setMessage(R.string.msg_lucky_reward);
            // There is a single button, so onRewardClicked is the only hook this dialog offers.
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
            // The null listener means no callback runs for cancel.
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }

    /**
     * Base of the unlock and reward dialogs: a title, a text, the choices, and a loading overlay
     * with a countdown while a video loads. Closing it tells onCloseClicked.
     */
    public abstract static class RewardDialogBase<A extends FragmentActivity> extends ThinkDialogFragment.HostDialogFragment<A> {
        /** 0 shows the upgrade choice beside the video; other modes show the video only. */
        public int displayMode;
        /**
         * These view references are set in onCreateView and are null before it runs, so subclasses
         * must not use them earlier.
         */
        public TextView titleView;
        public TextView descriptionView;
        public RecyclerView resourceListView;
        public View upgradeButton;
        public View loadingView;
        public CountdownProgressView loadingProgressBar;

        /**
         * Resource ids for the title and description, read once in onCreateView.
         */
        public abstract int getTitleRes();

        public abstract int getDescriptionRes();

        public abstract void onWatchVideoClicked();

        /**
         * Empty defaults, so subclasses override only the buttons they use.
         */
        public void onUpgradeButtonClicked() {
        }

        public void onCloseClicked() {
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // attachToRoot is false because the DialogFragment adds the returned view itself.
            View root = inflater.inflate(R.layout.dialog_reward_unlock, container, false);
            titleView = root.findViewById(R.id.tv_reward_title);
            descriptionView = root.findViewById(R.id.tv_reward_description);
            resourceListView = root.findViewById(R.id.rv_reward_resources);
            upgradeButton = root.findViewById(R.id.btn_reward_upgrade);
            loadingView = root.findViewById(R.id.v_reward_loading);
            loadingProgressBar = root.findViewById(R.id.pv_reward_loading);
            titleView.setText(getTitleRes());
            descriptionView.setText(getDescriptionRes());
            // displayMode is read here, so it must be set before this method runs;
            // VideoRewardDialog sets it first for that reason.
            upgradeButton.setVisibility(displayMode == 0 ? View.VISIBLE : View.GONE);
            upgradeButton.setOnClickListener(v -> onUpgradeButtonClicked());
            root.findViewById(R.id.btn_reward_watch_video).setOnClickListener(v -> onWatchVideoClicked());
            // The hook runs before dismiss, so it is called while the dialog is still shown.
            root.findViewById(R.id.iv_reward_close).setOnClickListener(v -> {
                onCloseClicked();
                dismiss();
            });
            return root;
        }
    }

    /** Offers a pro upgrade or a rewarded video, to use one pro feature. */
    public abstract static class ProOrVideoDialog<A extends FragmentActivity> extends RewardDialogBase<A> {

        /**
         * Subclasses implement this instead of onUpgradeButtonClicked, which is final below.
         */
        public abstract void onUpgradeClicked();

        @Override
        public final void onUpgradeButtonClicked() {
            onUpgradeClicked();
        }

        @Override
        public int getTitleRes() {
            return R.string.title_reward_unlock_use;
        }

        @Override
        public int getDescriptionRes() {
            return R.string.msg_reward_unlock_use;
        }
    }

    /**
     * Offers to buy pro in place, or a rewarded video, to save work that holds pro resources. Its
     * close button goes through DialogClickListener2 (action 0).
     */
    public abstract static class VideoUnlockDialog<A extends FragmentActivity> extends RewardDialogBase<A> {
        /**
         * Null means there is no product to buy in place. It is read once when the view is
         * created, so it must be set before then.
         */
        public ThinkSku defaultProduct;
        public ThinkSku selectedProduct;
        /**
         * Cancelled and cleared in onDestroyView, so a running countdown does not outlive the
         * dialog's views.
         */
        public CountDownTimer loadingTimer;
        /**
         * Points to the same view as the base loadingView, set in onCreateView.
         * hidePurchaseLoading checks it for null because purchase events may come while it is
         * unset.
         */
        public View purchaseLoadingView;

        /** Ends the in-place purchase: a completed one closes the dialog, others hide the loading. */
        public final PurchaseLicenseController.PurchaseCallback purchaseListener = new PurchaseLicenseController.PurchaseCallback() {
            // dismissAllowingStateLoss is used because a purchase result can arrive after the
            // fragment state is saved, when a plain dismiss would throw.
            @Override public void onAlreadyPro() { dismissAllowingStateLoss(); }
            // Purchase outcomes without pro only hide the overlay and leave the dialog open for
            // another choice. Load and restore progress events change nothing.
            @Override public void onPurchaseSkipped() { hidePurchaseLoading(); }
            @Override public void onSkuLoaded() { }
            @Override public void onInventoryLoaded() { }
            @Override public void onDismiss() { hidePurchaseLoading(); }
            @Override public void onPurchaseVerifying() { }
            @Override public void onSkuLoadStart() { }
            @Override public void onPurchaseComplete() { dismissAllowingStateLoss(); }
            @Override public void onPurchaseCanceled() { hidePurchaseLoading(); }
            @Override public void onPurchaseFailed() { hidePurchaseLoading(); }
            @Override public void onRestoreComplete() { }
            @Override public void onRestoreStart() { }
            @Override public void onNotActive() { hidePurchaseLoading(); }
            @Override public void onSkusLoaded(int versionCode, ArrayList<ThinkSku> skusToShow) { }
            @Override public void onSkuLoadError(int skuLoadErrorMessageRes, String errorMessage) { hidePurchaseLoading(); }
            @Override public void onPurchaseLaunch() { }
            @Override public void onRestoreFailed() { }
        };

        public abstract void onPurchaseClicked(ThinkSku sku);

        public final void startPurchase(ThinkSku sku) {
            // The product is remembered before the hook runs, so the hook and later purchase
            // callbacks can see which product was chosen.
            selectedProduct = sku;
            onPurchaseClicked(sku);
        }

        public final void hidePurchaseLoading() {
            if (purchaseLoadingView != null) {
                purchaseLoadingView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getTitleRes() {
            return R.string.title_reward_unlock_save;
        }

        @Override
        public int getDescriptionRes() {
            return R.string.msg_reward_unlock_save;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The base class builds the views and wires the buttons first; the upgrade and close
            // listeners it set are then replaced.
            View root = super.onCreateView(inflater, container, savedInstanceState);
            purchaseLoadingView = loadingView;
            // Without a product to buy in place, the upgrade button opens the pro page.
            upgradeButton.setOnClickListener(new ProUpgradeClickListener(this, defaultProduct == null));
            // The pro state is read once here, so DialogClickListener2 gets the value as it was
            // when the view was created.
            boolean isPro = ProStatusChecker.getInstance(root.getContext()).isProActive();
            // This replaces the base close listener, so onCloseClicked and dismiss run only if
            // DialogClickListener2 calls them.
            root.findViewById(R.id.iv_reward_close).setOnClickListener(new DialogClickListener2(this, isPro, 0));
            return root;
        }

        @Override
        public void onDestroyView() {
            // The timer is cancelled before super.onDestroyView, while the views it may touch
            // still exist.
            if (loadingTimer != null) {
                loadingTimer.cancel();
                loadingTimer = null;
            }
            super.onDestroyView();
        }
    }

    /** Offers a gift for watching a rewarded video (result page, main page). */
    public abstract static class VideoRewardDialog<A extends FragmentActivity> extends RewardDialogBase<A> {

        public void onViewVideoClicked() {
        }

        @Override
        public int getTitleRes() {
            return R.string.title_reward_gift;
        }

        @Override
        public int getDescriptionRes() {
            return R.string.msg_reward_gift;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // displayMode must be set before super.onCreateView, which reads it to hide the
            // upgrade button.
            displayMode = 1;
            View root = super.onCreateView(inflater, container, savedInstanceState);
            // onViewVideoClicked runs as soon as the view is built, without a tap on the watch
            // button; the default implementation does nothing.
            onViewVideoClicked();
            return root;
        }
    }
}
