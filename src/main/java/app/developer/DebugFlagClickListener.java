/*
 * Dialog button handler whose onClick only reads
 * DeveloperActivity.DebugFlagDialogFragment.DEFAULT_VALUE into a local and returns.
 */
package app.developer;

import android.content.DialogInterface;

import com.minebex.editor.main.developer.DeveloperActivity;

public final class DebugFlagClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final int debugFlag = DeveloperActivity.DebugFlagDialogFragment.DEFAULT_VALUE;
	}
}
