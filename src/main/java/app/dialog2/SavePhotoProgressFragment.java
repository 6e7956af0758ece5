/*
 * Shows a save-progress dialog whose percentage is driven by a Timer. ProgressTimerTask posts to
 * progressHandler every 100 ms, and the handler updates the text. At the final step the timer
 * stops, and the ad container's visibility decides whether an I_Save interstitial is offered or
 * the complete view replaces the progress view. Users without active pro status get a native ad
 * requested when the view is created; for pro users the ad views are hidden.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import tracking.EventTracker;

import app.assets.DialogUtils;
import app.blur.DeveloperDoorLongClickListener;
import app.purchase.ProStatusChecker;

import hooks.AdLoadedCallback;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class SavePhotoProgressFragment extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> {
    public static SavePhotoProgressFragment instance;

    public LinearLayout saveProgressContainer;
    public LinearLayout saveCompleteContainer;
    public LinearLayout adContainer;
    public TextView progressText;
    @Nullable
    public View removeAdsContainer;
    /**
     * The percentage shown in progressText. The handler keeps it at 99 or below between ticks.
     */
    public int progress;
    public Timer progressTimer;
    public AdsManager.NativeAdPresenter2 nativeAdHandle;

    @SuppressLint("HandlerLeak")
    public final Handler progressHandler = new Handler() {
        @Override
        public final void handleMessage(@NonNull Message msg) {
            if (SavePhotoProgressFragment.this.getActivity() == null) {
                return;
            }
            // Starting from 0 with a step of 3, the text shows 0, 3, ..., 96 over 33 ticks. The
            // 34th tick, about 3.3 s after start, sees 99, stops the timer and shows 100.
            if (progress == 99) {
                progress = 100;
                progressTimer.cancel();
                progressHandler.removeCallbacksAndMessages(null);
                // An ad container that exists but is not visible, as after AdFailureHideListener
                // hides it, leads to the interstitial. Otherwise the progress view is swapped for
                // the complete view.
                if (adContainer != null && adContainer.getVisibility() != View.VISIBLE) {
                    showSaveInterstitial();
                } else {
                    saveProgressContainer.setVisibility(View.GONE);
                    saveCompleteContainer.setVisibility(View.VISIBLE);
                }
            }
            progressText.setText(SavePhotoProgressFragment.this.getActivity().getString(R.string.save_photo_progress, progress));
            if (progress < 99) {
                progress += 3;
            }
            // Clamps any overshoot to 99, for example 98 + 3 = 101 becomes 99, so the next tick
            // still reaches the final branch.
            if (progress >= 100) {
                progress = 99;
            }
        }
    };

    /**
     * Dismisses the dialog tagged PhotoSaveProgressFragment through DialogUtils. It then shows the
     * I_Save interstitial only for non-pro users with an attached activity whose ad is both
     * available and ready. An ad that is available but not ready is logged as
     * show_edit_save_inters_no_loaded.
     */
    public final void showSaveInterstitial() {
        DialogUtils.dismissDialog(getActivity(), "PhotoSaveProgressFragment");
        if (ProStatusChecker.getInstance(getContext()).isProActive()) {
            return;
        }
        FragmentActivity appCompatActivity = getActivity();
        if (appCompatActivity == null) {
            return;
        }

        if (AdsManager.getInstance().isAdAvailable(AdType.Interstitial, "I_Save")) {
            if (AdsManager.getInstance().isInterstitialReady()) {
                AdsManager.getInstance().showInterstitial(appCompatActivity, "I_Save", new SaveInterstitialCallback(this));
            } else {
                EventTracker.getInstance().trackEvent("show_edit_save_inters_no_loaded",null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_save_progress_show_ads, container, false);
        saveProgressContainer = view.findViewById(R.id.view_save_progress_container);
        saveCompleteContainer = view.findViewById(R.id.view_save_complete_container);
        saveProgressContainer.setVisibility(View.VISIBLE);
        saveCompleteContainer.setVisibility(View.GONE);

        progressText = view.findViewById(R.id.tv_progress);
        adContainer = view.findViewById(R.id.ll_ad_container);
        removeAdsContainer = view.findViewById(R.id.ll_photo_save_progress_remove_ads_container_saving);
        // The first tick runs without delay, so 0% shows at once and later ticks follow every 100
        // ms.
        progressTimer = new Timer();
        progressTimer.schedule(new ProgressTimerTask(this), 0, 100);

        CardView cvAd = view.findViewById(R.id.cv_ad);
        ImageView ivAdPlaceHolder = view.findViewById(R.id.iv_ad_placeholder);

        if (!ProStatusChecker.getInstance(getActivity()).isProActive()) {
            // The null check keeps a recreated view from requesting a second native ad while this
            // fragment instance lives.
            if (adContainer != null && nativeAdHandle == null) {
                nativeAdHandle = AdsManager.getInstance().createNativeAd(new AdLoadedCallback(this, 11));
            }
        } else {
            ivAdPlaceHolder.setVisibility(View.GONE);
            cvAd.setVisibility(View.GONE);
        }

        Button btnDone = view.findViewById(com.elvalia.croppylib.R.id.btn_done);
        btnDone.setOnClickListener(new DeveloperDoorLongClickListener(this, 16));

        return view;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks; the handler also returns early once getActivity is null.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so if pro status is active then, the ad and remove-ads views
        // are hidden and an event is posted on the default EventBus.
        if (ProStatusChecker.instance.isProActive()) {

            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }

            if (removeAdsContainer != null) {
                removeAdsContainer.setVisibility(View.GONE);
            }
            EventBus.getDefault().post(new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.d_2());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        FragmentActivity activity = getActivity();
        if (dialog != null && activity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Window window = android.support.v4.media.a_2.e(activity, displayMetrics, dialog);
            // The width is 85% of widthPixels, so 720 gives 612; -2 is WRAP_CONTENT for the
            // height.
            int width = (int) (displayMetrics.widthPixels * 0.85);
            window.setLayout(width, -2);
        }
    }
}
