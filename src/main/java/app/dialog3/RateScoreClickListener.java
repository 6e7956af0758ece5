package app.dialog3;

import android.view.View;
import android.widget.TextView;

import app.assets.UiUtils;
import com.welvelix.photoeditor.main.ui.dialog.AppRateDialogFragment;

public final class RateScoreClickListener implements View.OnClickListener
{
	public final AppRateDialogFragment fragment;
	public final int score;
	public final AppRateDialogFragment.RateOption rateOption;

	public RateScoreClickListener(AppRateDialogFragment fragment, int score, AppRateDialogFragment.RateOption rateOption)
	{
		this.fragment = fragment;
		this.score = score;
		this.rateOption = rateOption;
	}

	/**
	 * Tapping the score already chosen changes nothing but the log line.
	 */
	@Override
	public void onClick(View v)
	{
		if (fragment.score != score)
		{
			fragment.score = score;
			fragment.views.setIsOthersSelected(false);
			fragment.views.setScore(fragment.score);
			TextView tvRate = fragment.views.tvRate;
			tvRate.setText(rateOption.title);
			fragment.views.lavRateEmoji.setAnimation(rateOption.animation);
			fragment.views.lavRateEmoji.e();
			// A new score clears the chosen reasons and the "others" text, so reasons from a past
			// score never carry over.
			fragment.reasons.clear();
			fragment.views.rvRateReasons.getAdapter().notifyDataSetChanged();
			fragment.views.etOthers.setText("");
			// Keyboard is hidden because the "others" field was just cleared.
			UiUtils.hideKeyboard(fragment.views.etOthers);
			// Called last, after reasons are cleared, so the list is rebuilt for the new score.
			fragment.updateRateReasons();
		}

		AppRateDialogFragment.LOG.print("current score = " + fragment.score);
	}
}
