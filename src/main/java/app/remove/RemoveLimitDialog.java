/*
 * Centered dialog shown when the remove feature hits its limit. It offers a pro upgrade and, while
 * the reward-ad quota is not used up, a watch-ads button. It reads how many reward ads were
 * already watched from the save_times_limit preferences and compares that with a remote-config
 * limit. WatchAdsClickListener writes the same key with the count plus one. isClothesMode selects
 * the clothes texts instead of the object removal texts and must be set before the view is
 * created.
 */
package app.remove;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tracking.EventTracker;
import app.assets.ViewAnimUtils;
import app.config2.RemoteConfigManager2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.model.MainItemType;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class RemoveLimitDialog extends ThinkDialogFragment {
    public static final int defaultCode;
    /**
     * Set by the caller. When it is null, the ad flow after the watch-ads tap is skipped.
     */
    public DismissCallback listener;
    public boolean isClothesMode = false;

    static {
        defaultCode = 0;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_remove_limit_dialog, container, false);

        EventTracker.getInstance().trackEvent("ACT_ShowRemoveLimit", null);

        ImageView closeIv = view.findViewById(com.ironsource.sdk.mediation.R.id.iv_close);
        closeIv.setOnClickListener(v -> {
            EventTracker.getInstance().trackEvent("CLK_CLoseRemoveLimit", null);
            dismissAllowingStateLoss();
        });

        TextView titleTv = view.findViewById(com.elvalia.croppylib.R.id.tv_title);

        TextView infoTv = view.findViewById(R.id.tv_remove_info);

        if (isClothesMode) {
            titleTv.setText(R.string.tv_remove_clothes_title);
            infoTv.setText(R.string.tv_remove_clothes_tip);
        } else {
            titleTv.setText(R.string.text_pro_control_dialog_title);
            infoTv.setText(R.string.text_remove_pro_control_dialog_info);
        }

        LinearLayout proContainer = view.findViewById(R.id.ll_pro_btn);
        ViewAnimUtils.createScaleAnimator(proContainer, 0.9f, 0.9f).start();
        proContainer.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.e_2(this, 15));

        FrameLayout watchAdsContainer = view.findViewById(R.id.fl_watch_ads_btn);

        // How many reward ads were already watched for the remove feature
        Context activity = getActivity();
        MainItemType mainItemType = MainItemType.REMOVE;
        long shownCount = 0L;
        if (mainItemType != null) {
            // WatchAdsClickListener builds this key the same way, and the two must match for the
            // stored count to advance.
            String key = String.format("watch_reward_ads_times_%s_%s", mainItemType.getItemTypeName(), "WatchRewardAds");
            // getActivity() must be non-null here, so the dialog has to be attached. Mode 0 is
            // MODE_PRIVATE.
            SharedPreferences prefs = activity.getSharedPreferences("save_times_limit", 0);
            if (prefs != null) {
                shownCount = prefs.getLong(key, 0L);
            }
        }
        Log.d("RemoveLimitDialog", "showCount = " + shownCount);

        // The limit defaults to 1. For example, with limit 1 and count 0 the watch-ads button
        // shows. After one tap the stored count is 1, so the next dialog hides the button and, in
        // clothes mode, shows the upgrade tip.
        long limitTimes = RemoteConfigManager2.getInstance().getLong("app_WatchRewardAdsLockLimitTimes", 1L);

        // In clothes mode this branch overwrites the info text set above; the object removal
        // text is kept.
        if (shownCount >= limitTimes) {
            watchAdsContainer.setVisibility(View.GONE);
            if (isClothesMode) {
                infoTv.setText(R.string.tv_remove_upgrade_clothes_tip);
            }
        } else {
            if (isClothesMode) {
                infoTv.setText(R.string.tv_remove_clothes_tip);
            }
            watchAdsContainer.setVisibility(View.VISIBLE);
        }

        // The count is captured now, and the click handler stores this value plus one rather than
        // reading the preference again.
        watchAdsContainer.setOnClickListener(new WatchAdsClickListener(this, shownCount));

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Centers the window and sizes it to its content.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public interface DismissCallback {
    }
}
