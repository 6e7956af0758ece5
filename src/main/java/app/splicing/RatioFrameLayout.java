/*
 * Frame that inflates a piece layout into itself and wraps its zoomable image. It passes bitmap,
 * selection, ratio and corner radius settings through to that image.
 */
package app.splicing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvelix.photoeditor.main.ui.view.zoom.ZoomImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class RatioFrameLayout extends FrameLayout {

	/** The piece's photo, from view_item_custom_splicing. */
	public ZoomImageView zoomImageView;

	public RatioFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Passing true for attachToRoot adds the inflated layout as children of this frame, so the
		// findViewById below can find the image view.
		LayoutInflater.from(context).inflate(R.layout.view_item_custom_splicing, this, true);
		zoomImageView = findViewById(R.id.border_zoom_image_view);
	}

	public void setBitmapSource(Bitmap bitmap) {
		zoomImageView.setImageBitmap(bitmap);
		zoomImageView.invalidate();
	}

	public void setIfCanEnterEditMode(boolean canEnterEditMode) {
	}

	public void setIsSelected(boolean selected) {
		// The same flag goes to both setUnLock and setIsSelected.
		zoomImageView.setUnLock(selected);
		zoomImageView.setIsSelected(selected);
	}

	public void setRatio(int w, int h) {
		// This cast holds only while the image view's parent in the inflated layout is a
		// ConstraintLayout.
		ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) zoomImageView.getLayoutParams();
		// For example, setRatio(16, 9) sets the dimension ratio string to "16:9".
		lp.dimensionRatio = w+ ":" +h;
		zoomImageView.setLayoutParams(lp);
	}

	public void setRadius(int radius) {
		zoomImageView.setRadius(radius);
	}
}
