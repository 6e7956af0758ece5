package app.progress;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Redraws the AiModelDownloadingDialog progress from its current field, so every queued message shows the
 * latest value.
 */
public final class ProgressUpdateCallback implements Handler.Callback {
	public final AiModelDownloadingDialog dialog;
	public final TextView progressText;

	public ProgressUpdateCallback(AiModelDownloadingDialog dialog, TextView textView) {
		this.dialog = dialog;
		this.progressText = textView;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		// 4353 must match the code posted by AiModelDownloadingDialog.setProgress.
		if(msg.what == 4353) {
			// do not update if the fragment is no longer attached
			if(dialog.getContext() == null) return false;

			dialog.progressBar.setProgress(dialog.progress);
			String ps = String.format(dialog.getResources().getString(R.string.tv_progress_content), dialog.progress);
			progressText.setText(ps);
		}
		return false;// still process callback for current handler
	}
}
