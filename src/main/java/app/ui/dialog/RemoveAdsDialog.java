/*
 * Shows a non-cancelable remove-ads dialog with a transparent window background, sized to 80% of
 * the screen width, with a close button, an upgrade button and a scale animation on the upgrade
 * button. Each view creation records the show time in the private "main" preferences and reports a
 * remove_ads_dialog_show event with no parameters. onStart sizes the window and sets its pop
 * animation. onDestroyView cancels the animation that onViewCreated started.
 */
package app.ui.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import tracking.EventTracker;
import app.assets.ViewAnimUtils;
import app.adapter.ClickDispatcher;
import app.dialog3.ClickAction;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

final public class RemoveAdsDialog extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> {
    public static final int DEFAULT_FLAG = 0;

    public ObjectAnimator animator;

    @Override
    final public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

			Context context = getContext();
			if (context != null) {
				// Stored in milliseconds under show_remove_ads_dialog_last_time, and apply writes
				// it in the background. The write is skipped when there is no context or no
				// preferences.
				long nowDialogShownTime = System.currentTimeMillis();
				SharedPreferences sharedPreferences = context.getSharedPreferences("main",
																																				 Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences == null ? null
																																		: sharedPreferences.edit();
				if (editor != null) {
					editor.putLong("show_remove_ads_dialog_last_time", nowDialogShownTime);
					editor.apply();
				}
			}
	    Dialog dialog = getDialog();
	    if (dialog != null) {
		    Window window = dialog.getWindow();
		    if (window != null) {
			    // Clears the default window background, so only the inflated layout is drawn.
			    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		    }
	    }
	    // Sent on every view creation, so a recreated view reports again. Null means no event
	    // parameters.
	    EventTracker.getInstance().trackEvent("remove_ads_dialog_show",null);
        return inflater.inflate(R.layout.dialog_fragment_remove_ads, container, false);
    }

	@Override
	final public void onDestroyView() {
		// Cancels the upgrade-button animation before the views are released.
		ViewAnimUtils.cancelAnimator(animator);

		super.onDestroyView();
	}

	@Override
    final public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Before the dialog or its window exists, there is nothing to size.
        if (dialog == null) return;

        Window window = dialog.getWindow();
        if (window == null) return;

  		// 80% of the screen width: 1440 px gives 1152 px. The window keeps its current height.
  		float widthPercent = 0.80f;
        window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * widthPercent),
        				 window.getAttributes().height);
		// Uses the AnimationPop style for the window's enter and exit animations.
		window.setWindowAnimations(R.style.AnimationPop);
	}

    @Override
    final public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false); // mustn't be cancelable

		AppCompatImageView closeButton = view.findViewById(R.id.iv_remove_ads_close);
  		AppCompatTextView upgradeButton = view.findViewById(R.id.tv_remove_ads_upgrade);
	    // Both buttons are used without null checks, so the layout must contain them.
	    closeButton.setOnClickListener(new ClickDispatcher(this, 21));
	    upgradeButton.setOnClickListener(new ClickAction(this, 16));

	    // Kept in animator so that onDestroyView can cancel it.
	    animator = ViewAnimUtils.createScaleAnimator(upgradeButton, 0.9f, 0.9f);
	    animator.start();
    }
}
