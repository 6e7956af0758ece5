/*
 * Full-screen, non-cancelable bottom dialog with an endlessly sliding progress bar and, for
 * non-pro users, a native ad at the bottom. onCreateView inflates the layout, hides the cancel
 * button, posts a task that runs 10000 ms later, starts the slide animation and sets up the ad.
 * onDestroyView stops the animation, and onStart configures the dialog window each time the dialog
 * is shown.
 */
package app.progress;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvotra.core.AdsManager;
import com.applovin.impl.mediation.debugger.ui.testmode.e_2;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ironsource.bx_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.ads.admob.CloseActionListener;
import app.data2.AdConfigManager;
import app.purchase.ProStatusChecker;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ShareDialogFragment extends ThinkDialogFragment {
	@Nullable
	public Callback callback;

	public TextView cancelButton;

	public FrameLayout adContainer;

	public AdsManager.NativeAdPresenter2 adRequest;

	// moving progress
	public View progressView;

	/**
	 * The slide's end X: screen width minus 60 dp. For example, a 1080 px screen at density 3
	 * gives 1080 - 180 = 900 px.
	 */
	public int travelDistance;
	/**
	 * Kept in a field so onDestroyView can stop it; otherwise the infinite repeat would keep
	 * running after the view is gone.
	 */
	public ObjectAnimator progressAnimator;
	@Nullable
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// 自动去背
		View rootView = inflater.inflate(R.layout.dialog_auto_remove, container, false);

		cancelButton = rootView.findViewById(R.id.tv_cancel);
		cancelButton.setOnClickListener(new e_2(this, 12));
		// Handler() binds to the current thread's looper, which is the main thread here.
		new Handler().postDelayed(new bx_2(this, 17), 10000L);
		// INVISIBLE keeps the button's layout space, so the layout does not shift when it becomes
		// visible again.
		cancelButton.setVisibility(View.INVISIBLE);

		// init progress view
		progressView = rootView.findViewById(R.id.progress_view);
		travelDistance = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60.f);
		// Cancels and resets any animator left over from an earlier view before a new one replaces
		// it.
		if (progressAnimator != null && progressAnimator.isRunning()) {
			progressView.setTranslationX(0.f);
			progressAnimator.cancel();
		}
		// Slides from -SizeUtils.dp2px(96f) to travelDistance. Each pass takes 3000 ms and restarts from the
		// start forever, since a repeat count of -1 is infinite.
		progressAnimator = ObjectAnimator.ofFloat(progressView, "translationX", -SizeUtils.dp2px(96.f), travelDistance);
		progressAnimator.setDuration(3000);
		progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		progressAnimator.setRepeatCount(- 1);
		progressAnimator.setRepeatMode(ObjectAnimator.RESTART);
		progressAnimator.addListener(new EmptyAnimatorListener());
		progressAnimator.start();

		// bottom native ad, hidden for pro users
		adContainer = rootView.findViewById(R.id.ads_bottom_card_container);
		// Pro users get no ad, and adRequest is left untouched.
		ProStatusChecker instance = ProStatusChecker.getInstance(getActivity());
		if (instance.isProActive()) {
			adContainer.setVisibility(View.GONE);
		} else {
			Context context = getContext();
			// When the fragment has no context, the container keeps its layout visibility and no
			// ad is requested.
			if (null != context) {
				adContainer.setVisibility(View.VISIBLE);
				AdConfigManager.createNativeAdLayout3().inflateInto(context, adContainer);

				AdsManager instance1 = AdsManager.getInstance();
				boolean nativeReady = instance1.isNativeReady();
				// With no native ad loaded, the container is hidden and no presenter is created,
				// so adRequest keeps its earlier value.
				if (!nativeReady) {
					adContainer.setVisibility(View.GONE);
					return rootView;
				}

				AdsManager.NativeAdPresenter2 nativeAdPresenter = instance1.createNativeAd(new CloseActionListener(this, 16));
				this.adRequest = nativeAdPresenter;
			}
		}
		return rootView;
	}

	@Override
	public final void onDestroyView() {
		// Resets the translation and cancels the infinite animator so it stops driving a view that
		// is being destroyed.
		if (progressAnimator != null && progressAnimator.isRunning()) {
			progressView.setTranslationX(0.f);
			progressAnimator.cancel();
		}
		super.onDestroyView();
	}

	@Override
	public final void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window == null) {
				return;
			}
			// Neither the back button nor a touch outside the dialog closes it.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			// Drawing the system bar backgrounds with a light status bar gives dark status icons
			// over the window.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			window.setGravity(Gravity.BOTTOM);
			// The window fills the screen, so the bottom gravity only matters if the size changes,
			// and the 0.6 dim applies behind it.
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT);
			window.setDimAmount(0.6f);
		}
	}

	public interface Callback {}
}
