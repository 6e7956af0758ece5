/*
 * Global-layout listener shared by two screens, which picks its work by the type given at
 * construction. Type 0 treats the target as the remove fragment. Once a source bitmap exists, it
 * records the container size as the image size, centres the overlay's touch point, refreshes the
 * apply button after a short delay, shows the source bitmap and unregisters the fragment's stored
 * layout listener. Any other type treats the target as the photo selector activity and decides
 * whether the album starts expanded, based on how the picker was opened.
 */
package app.remove;

import android.os.Handler;
import android.view.ViewTreeObserver;

import com.welvelix.photoeditor.ai.remove.view.RemoveOverlayView;
import com.welvelix.photoeditor.main.model.PhotoSelectStartSource;
import com.welvelix.photoeditor.photopicker.StartType;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import kotlin.Pair;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final int type;
  public final Object target;

  public LayoutReadyListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onGlobalLayout() {
    switch (type) {
      case 0:
        final RemoveFragment fragment = (RemoveFragment) target;
        // With no bitmap yet, nothing is unregistered, so each later layout pass repeats this
        // check until one is set.
        if (fragment.sourceBitmap != null) {
          fragment.imageWidth = fragment.containerView.getWidth();
          fragment.imageHeight = fragment.containerView.getHeight();
          RemoveOverlayView overlayView = fragment.overlayView;
          // Example: a 1080 by 1920 overlay puts the touch point at (540.0, 960.0).
          overlayView.touchPoint = new Pair<>(
              overlayView.getWidth() / 2.0f,
              fragment.overlayView.getHeight() / 2.0f);
          overlayView.invalidate();
          // Runs 100 ms later on this thread's looper; the update is skipped when the fragment is
          // no longer attached to an activity by then or has no mask stack.
          new Handler().postDelayed(() -> {
            if (fragment.getActivity() != null) {
              if (fragment.maskStack != null) {
                fragment.maskCount = fragment.maskStack.removeStack.size();
                if (fragment.maskCount > 0) {
                  fragment.updateApplyButton(fragment.maskCount);
                } else {
                  fragment.updateApplyButton(0);
                }
              }
            }
          }, 100L);
          fragment.updateShownBitmap(fragment.sourceBitmap, false);
          // Removes the listener held in the fragment's layoutListener field, after the size and
          // bitmap above have been set.
          fragment.containerView.getViewTreeObserver().removeOnGlobalLayoutListener(
              fragment.layoutListener);
        }
        break;
      default:
        final PhotosSelectorActivity activity = (PhotosSelectorActivity) target;
        // Runs once, on the first layout pass: the listener takes itself off
        if (activity.photosRecycler.getViewTreeObserver().isAlive()) {
          activity.photosRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          if (activity.startSource == PhotoSelectStartSource.FromPlusPage) {
            activity.albumExpanded = true;
          } else {
            if (activity.startType == StartType.LAYOUT || activity.startType == StartType.SPLICING) {
              activity.albumExpanded = false;
              // Layout and splicing starts collapse the album by pushing the bottom bar down by
              // the preview container's measured height, which exists only once this layout pass
              // has measured it.
              int height = activity.previewContainer.getMeasuredHeight();
              activity.bottomBar.setTranslationY(height);
            } else {
              activity.albumExpanded = true;
            }
          }
        }
        break;
    }
  }
}
