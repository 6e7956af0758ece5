/*
 * Handles a tap on one rating star by resetting the rating form to that star's score, then logs
 * the current score.
 */
package app.dialog3;

import android.view.View;
import android.widget.ImageView;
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

	@Override
	public void onClick(View v)
	{
		// A tap on the already chosen score skips the reset, so chosen reasons and typed text
		// survive a repeat tap.
		if (fragment.starCount != score)
		{
			fragment.starCount = score;
			ImageView[] stars = {fragment.binding.ivStar1, fragment.binding.ivStar2, fragment.binding.ivStar3, fragment.binding.ivStar4, fragment.binding.ivStar5};
			// Stars with an index below the score are selected: score 3 selects stars 1 to 3 and
			// clears 4 and 5.
			for (int i = 0; i < stars.length; i++) stars[i].setSelected(i < score);
			TextView tvRate = fragment.binding.tvRate;
			tvRate.setText(rateOption.textResId);
			fragment.binding.lavRateEmoji.setAnimation(rateOption.emojiResId);
			fragment.binding.lavRateEmoji.playAnimation();
			fragment.selectedReasons.clear();
			fragment.binding.rvRateReasons.getAdapter().notifyDataSetChanged();
			fragment.binding.etOthers.setText("");
			UiUtils.hideKeyboard(fragment.binding.etOthers);
			// Runs after reasons and text are cleared, so the submit button reflects the emptied
			// form.
			fragment.updateSubmitButton();
		}

		AppRateDialogFragment.LOG.print("current score = " + fragment.starCount);
	}
}
