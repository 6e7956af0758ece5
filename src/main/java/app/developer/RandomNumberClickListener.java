/*
 * On a dialog button click, stores the NumberPicker's value as "user_random_number" in the "main"
 * shared preferences. It then calls BackgroundPrefs.commitPrefs and kills the app's own process,
 * so no code runs after these steps.
 */
package app.developer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.minebex.editor.main.developer.DeveloperActivity;

import app.global.BackgroundPrefs;

public final class RandomNumberClickListener implements DialogInterface.OnClickListener {
	public final DeveloperActivity.RandomNumberDialogFragment fragment;
	public final NumberPicker picker;

	public RandomNumberClickListener(DeveloperActivity.RandomNumberDialogFragment fragment, NumberPicker picker) {
		this.fragment = fragment;
		this.picker = picker;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final int RANDOM_INT = DeveloperActivity.RandomNumberDialogFragment.DEFAULT_VALUE;
		final Fragment frag = fragment;
		final int value = picker.getValue();
		SharedPreferences sharedPreferences = frag.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor;
		if (sharedPreferences == null) {
			editor = null;
		} else {
			editor = sharedPreferences.edit();
		}
		// With no editor the value is not saved, but the process is still killed.
		if (editor != null) {
			editor.putInt("user_random_number", value);
			// apply updates the in-memory preferences at once and writes them to disk
			// asynchronously.
			editor.apply();
		}
		BackgroundPrefs.commitPrefs(frag.getContext());
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
