/*
 * Dialog that shows progress while a feature runs. onCreateView applies the optional Lottie icon
 * and processing label from the arguments and starts an endless 3-second sweep of the progress
 * view. Each repeat of the sweep advances a cycling step text through
 * ProgressTextAnimatorListener, and a main-thread handler posts a task 3 seconds in. Users without
 * an active pro status may also get a native ad card. The cancel text opens a
 * RewardDialogFragment. onDestroyView stops the animator, clears the handler and releases the ad,
 * and onStart styles the window according to the app type.
 */
package app.editdialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velvotra.core.AdsManager;
import com.velvotra.core.AdsManager.NativeAdPresenter2;
import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.common.apptype.AppType;

import app.aidialog.BaseDialogFragment;
import app.billing.SwitchRunnable;
import app.data2.AdConfigManager;
import app.log2.Logger;
import app.purchase.ProStatusChecker;

import ads.CallbackWrapper;
import hooks.AdLoadedCallback;
import photo.saveresult.RewardDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 通用类型的进度 Fragment
 */
public class PermissionFragment extends BaseDialogFragment implements View.OnClickListener {
    public static final Logger LOG = Logger.create(PermissionFragment.class);
    /**
     * Bottom ad card, which NativeAdPlaceholderListener also fills with a placeholder when the ad
     * fails to show.
     */
    public FrameLayout adContainer;
    /**
     * Created in onCreateView only for users without an active pro status who have a ready ad;
     * destroyed and cleared in onDestroyView.
     */
    public NativeAdPresenter2 adHolder;
    /**
     * Lottie resource for the feature icon; it is applied only when greater than zero.
     */
    public int featureIconRes;
    /**
     * String resource for the processing label; it is applied only when greater than zero.
     */
    public int processingRes;
    public TextView contextText;
    public View progressView;
    public TextView cancelButton;
    /**
     * Drives the progress view's translationX in an endless loop, and its repeat callback advances
     * the step text.
     */
    public ObjectAnimator progressAnimator;
    /**
     * End point of the sweep, equal to the screen width minus 60 dp.
     */
    public int maxTranslation;
    /**
     * Starts at -1 so that the first repeat shows entry 0 of progressTexts.
     */
    public int stepIndex = -1;
    public PermissionFragment.CancelListener listener;
    /**
     * Six step texts shown in order, one per repeat. With a 3000 ms cycle, each text stays about 3
     * s and the list wraps after 18 s.
     */
    public final int[] progressTexts = {
            R.string.text_progress_awake_ai,
            R.string.text_progress_identify_sub,
            R.string.text_progress_detach_area,
            R.string.text_progress_repair_details,
            R.string.text_progress_smooth_edges,
            R.string.text_progress_generate_result
    };
    /**
     * Main-looper handler for the delayed task; onDestroyView clears it.
     */
    public Handler handler;
    /** DispatchTask's default kind moves the sweep to half way once its value passes this. */
    public int limit;

    /**
     * Both ids are stored as arguments so onCreateView reads them back, including after the
     * fragment is recreated.
     */
    public static PermissionFragment newInstance(int featureIconRes, int processingRes) {
        Bundle bundle = new Bundle();
        PermissionFragment permissionFragment = new PermissionFragment();
        bundle.putInt("feature_icon_res", featureIconRes);
        bundle.putInt("processing_res", processingRes);
        permissionFragment.setArguments(bundle);
        return permissionFragment;
    }

    /** Puts the sweep of the progress view at progress percent of its way; it goes on from there. */
    public void setProgress(int progress) {
        // Before onCreateView the animator is null, so the call has no effect.
        if (progressAnimator != null) {
            // The value is clamped to 0..100 and then scaled; for example, 150 gives fraction 1.0,
            // -5 gives 0.0 and 42 gives 0.42.
            progressAnimator.setCurrentFraction(Math.max(0, Math.min(100, progress)) / 100f);
        }
    }

    public interface CancelListener {
        void onCancel();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel text reacts. It opens a RewardDialogFragment whose listener calls
        // onCancel on a CallbackWrapper built around this fragment.
        if (v.getId() == R.id.tv_cancel) {
            RewardDialogFragment rewardDialogFragment = new RewardDialogFragment();
            rewardDialogFragment.listener = new CallbackWrapper(this,28)::onCancel;
            rewardDialogFragment.showSafely(this.getActivity(), RewardDialogFragment.class.getSimpleName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_progress, container, false);
        LOG.debug("CommonProgressFragment initView");
        // If there are no arguments, both ids stay 0 and the layout's default icon and label
        // remain.
        Bundle args = getArguments();
        if (args != null) {
            featureIconRes = args.getInt("feature_icon_res");
            processingRes = args.getInt("processing_res");
        }

        if (featureIconRes > 0) {
            LottieAnimationView lottieAnimationView = view.findViewById(R.id.iv_fun_icon);
            lottieAnimationView.setAnimation(featureIconRes);
        }
        if (processingRes > 0) {
            TextView processText = view.findViewById(R.id.tv_process);
            processText.setText(processingRes);
        }
        // 查找视图

        contextText = view.findViewById(R.id.tv_context_text);
        progressView = view.findViewById(R.id.progress_view);
        cancelButton = view.findViewById(R.id.tv_cancel);
        // 设置监听器
        cancelButton.setOnClickListener(this);
        // The button keeps its space in the layout but starts hidden, and nothing in this method
        // shows it again.
        cancelButton.setVisibility(View.INVISIBLE);
        // 计算最大平移距离
        maxTranslation = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);


        // 取消动画
        if (progressAnimator != null && progressAnimator.isRunning()) {
            // A running animator left from an earlier view is reset to x 0 and cancelled before a
            // new one replaces it.
            progressView.setTranslationX(0);
            progressAnimator.cancel(); // 取消当前动画
        }

        // The sweep runs from 96 dp left of the start to maxTranslation; on a 1080 px wide screen
        // at density 3, that is -288 px to 900 px.
        progressAnimator = ObjectAnimator.ofFloat(progressView, "translationX", -SizeUtils.dp2px(96 ), maxTranslation);
        // One pass takes 3000 ms and repeats without end, restarting from the left each time, so
        // onAnimationRepeat fires every 3 s.
        progressAnimator.setDuration(3000);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        progressAnimator.setRepeatCount(Animation.INFINITE);
        progressAnimator.setRepeatMode(ValueAnimator.RESTART);
        // 为ProgressBar动画添加监听器（更新文本）
        progressAnimator.addListener(new ProgressTextAnimatorListener( this));
        // 启动ProgressBar动画
        progressAnimator.start();

        // The handler's first task runs 3000 ms after the view is built, which matches the length
        // of one sweep.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new SwitchRunnable(this, 18), 3000);


        adContainer = view.findViewById(R.id.ads_bottom_card_container);
        // Users with an active pro status never see the card. Others see it only when there is an
        // activity and a ready native ad; with no activity, the card keeps its layout visibility.
        boolean isActive = ProStatusChecker.getInstance(getContext()).isProActive();
        if (!isActive) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                if (!AdsManager.getInstance().isNativeReady()) {
                    adContainer.setVisibility(View.GONE);
                } else {
                    adContainer.setVisibility(View.VISIBLE);
                    // The ad layout is inflated into the container before the ad is requested, and
                    // the presenter is kept for onDestroyView.
                    AdConfigManager.createNativeAdLayout3().inflateInto(activity, adContainer);
                    adHolder = AdsManager.getInstance().createNativeAd(new AdLoadedCallback(this, 12));
                }
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {

        // The endless animator is stopped so it no longer drives a view that is being torn down.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressView.setTranslationX(0);
            progressAnimator.cancel(); // 取消当前动画
        }

        if (handler != null) {
            // A null token removes every pending callback and message, including the delayed task
            // posted in onCreateView.
            handler.removeCallbacksAndMessages(null); // 移除所有回调
        }
        // The ad requested with this view is released with it; nulling it keeps it from being
        // destroyed twice.
        if (adHolder != null) {
            adHolder.destroy();
            adHolder = null;
        }
        super.onDestroyView();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Cancelling is switched off on every start, so back presses and outside taps do not close
        // the dialog.
        setCancelable(false);
        Dialog dialog = getDialog();
        // PhotoArt gets a full-screen bottom window laid out behind the system bars; every other
        // app type gets a full-size bottom window with a light status bar.
        AppType appType = ApplicationDelegateManager.instance.appConfig.appTypeInfo.appType;
        if (appType == AppType.PhotoArt) {
            FragmentActivity activity = getActivity();
            if (dialog != null && activity != null) {
                Window window = dialog.getWindow();
                if (window == null) {
                    return;
                }
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets the content draw under the
                // status bar while keeping its insets stable.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // Dims the content behind the dialog by 60%.
                window.setDimAmount(0.6F);
            }
        } else if (dialog != null) {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            // Clearing translucent status lets the bar background drawn under
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS take effect, and LIGHT_STATUS_BAR turns the status
            // bar icons dark.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0.6F);
        }
    }
}
