/*
 * Scrolls the rating dialog's scroll view to its end whenever its layout shrinks from below.
 */
package app.dialog3;

import android.view.View;

import com.welvelix.photoeditor.main.ui.dialog.AppRateDialogFragment;

public final class RateLayoutChangeListener implements View.OnLayoutChangeListener
{
	public final AppRateDialogFragment fragment;

	public RateLayoutChangeListener(AppRateDialogFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7)
	{
		// Per View.OnLayoutChangeListener's argument order, i3 is the new bottom and i7 the old
		// bottom; an equal or larger bottom does nothing.
		if (i3 < i7)
		{
			// layout got shorter (e.g. keyboard shown): scroll to the bottom
			fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN);
		}
	}
}
