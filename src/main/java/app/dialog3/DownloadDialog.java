/*
 * Shows a full-screen, non-cancelable waiting dialog over ResourceSearchActivity while an online
 * image downloads. Creating the view starts an endlessly spinning progress icon, wires the cancel
 * text to a ClickDispatcher with code 7, and schedules a delayed task on the cancel view. For
 * non-pro users it also fills a bottom native ad when one is cached. The spinner is cancelled in
 * onDestroyView, and onStart blocks cancelling and stretches the window.
 */
package app.dialog3;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velvotra.core.AdsManager;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;

import app.ads.admob.TaggedDispatcher;
import app.data2.AdConfigManager;
import app.listener.ClickDispatcher;
import app.log2.Logger;
import app.purchase.ProStatusChecker;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class DownloadDialog extends ThinkDialogFragment.HostDialogFragment<ResourceSearchActivity> {
    public static final int DEFAULT_ID = 0;

    static {
        Logger.forClass(DownloadDialog.class);
    }

    public ObjectAnimator progressAnimator;
    public FrameLayout adContainer;
    public AdsManager.NativeAdPresenter2 adHandle;

    public SearchResultListener listener;

    public interface SearchResultListener {

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_online_image_download, container, false);

        ImageView progress = view.findViewById(R.id.iv_progress);
        // The icon makes one full turn every 600 ms and restarts from 0 forever, so the animator
        // must be cancelled when the view goes away.
        progressAnimator =
                ObjectAnimator.ofFloat(progress,
                        "rotation", 0f, 360f);
        progressAnimator.setDuration(600);
        progressAnimator.setRepeatMode(ObjectAnimator.RESTART);
        progressAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        progressAnimator.start();

        TextView cancel = view.findViewById(R.id.tv_image_download_cancel);
        cancel.setOnClickListener(new ClickDispatcher(this, 7));

        // The no-argument Handler posts to the calling thread's looper, here the main thread, and
        // the task built from the cancel view runs after 10000 ms.
        new Handler().postDelayed(
                new com.smaato.sdk.core.openmeasurement.c_2(cancel, 25),
                10000);

        adContainer = view.findViewById(R.id.ads_bottom_card_container);
        if (!ProStatusChecker.getInstance(getActivity()).isProActive()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The container is shown and the ad layout inflated before the cache is checked;
                // the container is hidden again when no native ad is ready.
                adContainer.setVisibility(View.VISIBLE);
                AdConfigManager.createNativeAdLayout3().inflateInto(activity, adContainer);
                boolean isAdCached = AdsManager.getInstance().isNativeReady();
                if (isAdCached) {
                    AdsManager.NativeAdPresenter2 nativeAdPresenter =
                            AdsManager.getInstance().createNativeAd(new TaggedDispatcher(this, 25));
                    adHandle = nativeAdPresenter;
                } else {
                    adContainer.setVisibility(View.GONE);
                }
            }
        } else {
            // Pro users never see the ad area.
            adContainer.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        // Stops the infinite animator before the view is torn down; otherwise it would keep
        // running against the destroyed progress icon.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }

        super.onDestroyView();
    }
    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        Activity activity = getActivity();
        if (dialog != null && activity != null) {
            DisplayMetrics dm = new DisplayMetrics();
            // Neither back presses nor outside touches close this dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            android.view.WindowManager windowManager = activity.getWindowManager();
            Display d = windowManager.getDefaultDisplay();
            d.getMetrics(dm);
            // The window fills the screen in both directions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
