/*
 * On a dialog button click, stores the NumberPicker's value as "user_image_quality" in the "main"
 * shared preferences. It then calls BackgroundPrefs.commitPrefs and kills the app's own process.
 * The write uses commit, which finishes writing before it returns, so the value is on disk before
 * the kill.
 */
package app.developer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.minebex.editor.main.developer.DeveloperActivity;

import app.global.BackgroundPrefs;

public final class ImageQualityClickListener implements DialogInterface.OnClickListener {
	public final DeveloperActivity.ImageQualityDialogFragment fragment;
	public final NumberPicker picker;

	public ImageQualityClickListener(DeveloperActivity.ImageQualityDialogFragment fragment, NumberPicker picker) {
		this.fragment = fragment;
		this.picker = picker;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final int IMAGE_QUALITY = DeveloperActivity.ImageQualityDialogFragment.DEFAULT_VALUE;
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
			editor.putInt("user_image_quality", value);
			editor.commit();
		}
		BackgroundPrefs.commitPrefs(frag.getContext());
		// Runs last, after both preference steps; no code after it executes.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
