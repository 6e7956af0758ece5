/*
 * Watermark overlay that inflates view_watermark into itself and raises itself with a translationZ
 * of 30 dp. A click on the remove button goes to ViewClickHandler with this view. The
 * OnRemoveListener given to setListener is kept in listener.
 */
package app.ui.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.util.DensityUtils;

import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

final public class WatermarkView extends FrameLayout {
	public OnRemoveListener listener;
	final public ImageView removeButton;


	public WatermarkView(@NonNull Context context) {
		super(context, null, 0);

		// 30 dp converted to pixels for this context's screen density.
		setTranslationZ(DensityUtils.dpToPxForContext(getContext(), 30));
		removeButton = (ImageView) LayoutInflater.from(context)
				.inflate(R.layout.view_watermark, this, true)
				.findViewById(R.id.iv_remove);

		removeButton.setOnClickListener(new ViewClickHandler(this, 13));
	}

	public void setListener(OnRemoveListener listener) {
		this.listener = listener;
	}


	public interface OnRemoveListener {
		void onRemoveClicked();
	}
}
