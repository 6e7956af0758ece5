/*
 * Dialog button handler whose onClick only reads
 * DeveloperBasicActivity.CountryCodeDialogFragment.DEFAULT_VALUE into a local and returns,
 * ignoring its arguments.
 */
package app.developer;

import android.content.DialogInterface;

import com.minebex.editor.main.developer.DeveloperBasicActivity;

public final class DebugLevelClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final int LOG_SAVE_LEVEL_KEY = DeveloperBasicActivity.CountryCodeDialogFragment.DEFAULT_VALUE;
	}
}
