/*
 * Shows AI model download progress in a full-screen dialog that cannot be cancelled, with an
 * optional native ad at the bottom. The owner may call setProgress at any time. The value is
 * always kept in the progress field, and once onCreateView has built the views and the handler,
 * each call also posts a message to ProgressUpdateCallback, which holds the progress text view.
 * The ad is skipped for pro users and hidden when no native ad is ready; otherwise adRequest holds
 * the presenter created for it.
 */
package app.progress;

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
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velvotra.core.AdsManager;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.view.MyHorizontalProgressBar;

import app.data2.AdConfigManager;
import app.purchase.ProStatusChecker;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import ads.max.CallbackDispatcher;

/**
 * Progress dialog shown while the AI model is downloading
 */
public class AiModelDownloadingDialog extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> {

	/**
	 * Always attaches an empty argument Bundle; progress is set afterwards through setProgress.
	 */
	public static AiModelDownloadingDialog newInstance() {
        Bundle args = new Bundle();
		AiModelDownloadingDialog fragment = new AiModelDownloadingDialog();
		fragment.setArguments(args);
		return fragment;
	}
	public FrameLayout adContainer;
	/**
	 * Set in onCreateView; null until the view exists.
	 */
	public MyHorizontalProgressBar progressBar;
	/**
	 * Stays null for pro users, when there is no context, or when no native ad is ready.
	 */
	public AdsManager.NativeAdPresenter2 adRequest;
	/**
	 * Last value passed to setProgress, kept so a newly built view can draw it; starts at 0.
	 */
	public int progress = 0;
	/**
	 * Null until onCreateView runs, which is why setProgress checks it before posting.
	 */
	public Handler progressHandler;

	public AiModelDownloadingDialog() {}

	/**
	 * Makes the dialog full screen and immune to back presses and outside taps. Without a window
	 * nothing is changed.
	 */
	@Override
	public final void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window == null) {
				return;
			}
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			params.gravity = Gravity.BOTTOM;
			window.setAttributes(params);
		}
	}
	/**
	 * The value is stored even before the view exists, so onCreateView draws it. A redraw message
	 * is posted only once the handler exists and the fragment is attached.
	 */
	public final void setProgress(int progress) {
		this.progress = progress;
		// sendEmptyMessage carries only the what code and no progress value, so the callback has
		// to read any value from the fragment it was given.
		if(progressHandler != null && getContext() != null) progressHandler.sendEmptyMessage(4353);
	}
	@Override
	@Nullable
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
												   @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.dialog_ai_model_downloading, container, false);
		final TextView progressText = rootView.findViewById(R.id.tv_progress);
		progressBar = rootView.findViewById(R.id.horizontal_progress_bar);
		// Drawn directly, because progress set before the handler existed posted no message.
		progressBar.setProgress(progress);
		progressText.setText(String.format(getResources().getString(R.string.tv_progress_content), progress));
		// The handler uses the looper of the thread running onCreateView.
		progressHandler = new Handler(new ProgressUpdateCallback(this, progressText));

		adContainer = rootView.findViewById(R.id.ads_bottom_card_container);

		// Checked each time the view is built, so a user who has become pro sees no ad on the next
		// build.
		ProStatusChecker instance = ProStatusChecker.getInstance(getActivity());
		// Pro users get no ad. When the native ad is not ready, the container is hidden and
		// adRequest stays null.
		if (instance.isProActive()) {
			adContainer.setVisibility(View.GONE);
		} else {
			Context context = getContext();
			// Without a context, the container is left as the layout declares it and no ad is
			// requested.
			if (null != context) {
				adContainer.setVisibility(View.VISIBLE);
				// The ad layout is inflated before the readiness check, so when no ad is ready the
				// inflated views remain inside the hidden container.
				AdConfigManager.createNativeAdLayout3().inflateInto(context, adContainer);

				AdsManager instance1 = AdsManager.getInstance();
				boolean nativeReady = instance1.isNativeReady();
				if (!nativeReady) {
					adContainer.setVisibility(View.GONE);
					// The early return skips creating the ad presenter; the bar, text and handler
					// are already set up by this point.
					return rootView;
				}

				AdsManager.NativeAdPresenter2 nativeAdPresenter = instance1.createNativeAd(new CallbackDispatcher(this, 12));
				// Kept in a field so the ad presenter outlives onCreateView.
				this.adRequest = nativeAdPresenter;
			}
		}

		return rootView;
	}
}
