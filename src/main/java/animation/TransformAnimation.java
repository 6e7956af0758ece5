/*
 * Keeps view transform parameters (alpha, translation, scale, three-axis rotation, pivot) and
 * applies them to a view as a zero-length Animation. applyMatrix builds the matrix from them,
 * applyTransformation uses it when the view draws, and computeBounds maps the view's rectangle
 * through it into parent coordinates. To repaint both the old and the new area, call updateBounds
 * before changing parameters and invalidateBounds after.
 */
package animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

// class to give animations causing normal view transformations (rotations, scale etc.) the ability to report effects on
// the view bounds before and/or after application of the animation allows invalidating both affected areas
public final class TransformAnimation extends Animation {
	
	/**
	 * Keeps one instance per view, keyed weakly.
	 */
	public static final WeakHashMap<View, TransformAnimation> viewTransforms =
			new WeakHashMap<View, TransformAnimation>();
	
	// true on platforms before API level 11
	public static final boolean legacySdk = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;
	
	public final Camera camera = new Camera();
	
	// settable transform parameters
	public float							alpha			= 1f;
	public float							translationX;
	public float							translationY;
	public float							scaleX			= 1f;
	public float							scaleY			= 1f;
	public float							rotationX;
	public float							rotationY;
	public float							rotationZ;
	public float							pivotX;
	public float							pivotY;
	/**
	 * When false, applyMatrix ignores pivotX and pivotY and pivots around the view's centre,
	 * width/2 and height/2.
	 */
	public boolean							pivotSet;
	
	/**
	 * A weak reference, so every method that needs the view quietly does nothing once the view is
	 * gone.
	 */
	public final WeakReference<View>	viewRef;
	/**
	 * Area stored by the last updateBounds, in parent coordinates; invalidateBounds unions it with
	 * the current area.
	 */
	public final RectF						bounds			= new RectF();
	public final RectF						tempBounds		= new RectF();
	public final Matrix					matrix			= new Matrix();
	
	/**
	 * Duration 0 ends at once and fillAfter keeps the last transformation applied, so the
	 * parameters act as a standing transform; installing on the view replaces its current
	 * animation.
	 */
	public TransformAnimation(View view) {
		setDuration(0);
		setFillAfter(true);
		view.setAnimation(this);
		viewRef = new WeakReference<View>(view);
	}
	
	/**
	 * Reuses the cached instance only while it is still the view's current animation; otherwise a
	 * new one is installed and cached.
	 */
	public static TransformAnimation forView(View view) {
		TransformAnimation transform = viewTransforms.get(view);
		if (transform == null || transform != view.getAnimation()) {
			transform = new TransformAnimation(view);
			viewTransforms.put(view, transform);
		}
		return transform;
	}
	
	public void computeBounds(RectF dst, View view) {
		dst.set(0f, 0f, view.getWidth(), view.getHeight());
		final Matrix matrix = this.matrix;
		// Reset is required because applyMatrix keeps the incoming matrix when no rotation is set.
		matrix.reset();
		applyMatrix(view, matrix);
		matrix.mapRect(dst);
		dst.offset(view.getLeft(), view.getTop());
		// mapRect output is put in order here, so dst ends with left<=right and top<=bottom before
		// union and invalidate.
		if (dst.right < dst.left) {
			final float left = dst.right;
			dst.right = dst.left;
			dst.left = left;
		}
		if (dst.bottom < dst.top) {
			final float top = dst.bottom;
			dst.bottom = dst.top;
			dst.top = top;
		}
	}
	
	@Override
	public void applyTransformation(float interpolatedTime, Transformation outTransformation) {
		final View view = viewRef.get();
		if (view != null) {
			outTransformation.setAlpha(alpha);
			applyMatrix(view, outTransformation.getMatrix());
		}
	}
	
	public void invalidateBounds() {
		View view = viewRef.get();
		if (view != null) {
			final View parentView = (View) view.getParent();
			if (parentView != null) {
				final RectF tempBounds = this.tempBounds;
				computeBounds(tempBounds, view);
				tempBounds.union(bounds);
				// Floor and ceil widen fractional edges outward, e.g. 10.4..20.6 invalidates
				// 10..21.
				parentView.invalidate((int) Math.floor(tempBounds.left), (int) Math.floor(tempBounds.top),
						(int) Math.ceil(tempBounds.right), (int) Math.ceil(tempBounds.bottom));
			}
		}
	}
	
	
	public void updateBounds() {
		View view = viewRef.get();
		if (view != null) {
			computeBounds(bounds, view);
		}
	}
	
	/**
	 * Composes rotation, then scale, then translation onto matrix.
	 */
	public void applyMatrix(View view, Matrix matrix) {
		final float width = view.getWidth();
		final float height = view.getHeight();
		final float pivotX = pivotSet ? this.pivotX : (width / 2f);
		final float pivotY = pivotSet ? this.pivotY : (height / 2f);
		final float rotationX = this.rotationX;
		final float rotationY = this.rotationY;
		final float rotationZ = this.rotationZ;
		if (rotationX != 0f || rotationY != 0f || rotationZ != 0f) {
			final Camera camera = this.camera;
			camera.save();
			camera.rotateX(rotationX);
			camera.rotateY(rotationY);
			camera.rotateZ(-rotationZ);
			camera.getMatrix(matrix);
			camera.restore();
			// Translating by the pivot before and after the rotation turns the view about the
			// pivot instead of its top-left corner.
			matrix.preTranslate(-pivotX, -pivotY);
			matrix.postTranslate(pivotX, pivotY);
		}
		final float scaleX = this.scaleX;
		final float scaleY = this.scaleY;
		if (scaleX != 1f || scaleY != 1f) {
			matrix.postScale(scaleX, scaleY);
			// Keeps the pivot fixed while scaling: with width 100, pivotX 50 and scaleX 2,
			// x=0..100 scales to 0..200 and then moves by -(50/100)*(200-100) = -50, giving
			// -50..150 around 50.
			matrix.postTranslate(-(pivotX / width) * ((width * scaleX) - width), -(pivotY / height)
					* ((height * scaleY) - height));
		}
		matrix.postTranslate(translationX, translationY);
	}
}
