/*
 * Dialog button listener that dismisses the held upgrade dialog. It allows state loss, so it also
 * works after the activity has saved its state.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	
    public final ProUpgradeDialog fragment;
	
	public DismissClickListener(ProUpgradeDialog fragment) {
		this.fragment = fragment;
	}
    
	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.dismissAllowingStateLoss();
	}
}
