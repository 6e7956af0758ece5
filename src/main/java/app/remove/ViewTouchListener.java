/*
 * Touch listener shared by several editing screens; the type given at construction decides what
 * class the target is cast to. Types 0 to 2 implement press-to-compare: pressing shows the
 * original image, and releasing restores the edited view. Type 3 switches the cutout draw view's
 * mask mode and stroke state around a stroke. Any other type forwards the event to the nine-grid
 * zoom view. Every branch returns true, so the view consumes the gesture and keeps receiving its
 * later events.
 */
package app.remove;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.FunctionCutoutActivity;
import com.welvelix.photoeditor.tools.ninegrid.activity.NineGridImageEditorActivity;

public final class ViewTouchListener implements View.OnTouchListener {
  public final int type;
  public final Object target;

  public ViewTouchListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    switch (type) {
      case 0:
        final RemoveFragment fragment = (RemoveFragment) target;
        // Only DOWN and UP are handled here; any other action leaves the current state as it is.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          fragment.overlayView.setIsNeedDrawStartPoint(false);

          fragment.overlayView.setIsComparedDown(true);
          fragment.removeBgView.setImageBitmap(fragment.sourceBitmap);
          fragment.updateBottomVisibility(fragment.removeMode, false, true);
          // aiHidden stays true for the whole press and is cleared on release.
          fragment.aiHidden = true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
          fragment.overlayView.setIsComparedDown(false);
          fragment.removeBgView.setImageBitmap(fragment.currentBitmap);
          fragment.aiHidden = false;
          // On release, the apply button and bottom bar are refreshed from the current mask count
          // and mode, and then a fixed task is posted 50 ms later.
          fragment.updateApplyButton(fragment.maskCount);
          fragment.updateBottomVisibility(fragment.removeMode, false, false);
          new Handler().postDelayed(
              new com.ironsource.bx_2(fragment, 18), 50L);
        }
        return true;
      case 1:
        final EditMagicBgFragment magicBgFragment = (EditMagicBgFragment) target;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          magicBgFragment.binding.talsaRiaView.setShowOriginalBitmap(true);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
          magicBgFragment.binding.talsaRiaView.setShowOriginalBitmap(false);
        }
        return true;
      case 2:
        final CutoutActivity cutoutActivity = (CutoutActivity) target;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          //Original image
          cutoutActivity.binding.ivImageBackgroundShow.setVisibility(View.VISIBLE);
          cutoutActivity.binding.ivImageMaskShow.setVisibility(View.GONE);
          cutoutActivity.binding.editRootView.setVisibility(View.GONE);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
          //Display cutout effect
          cutoutActivity.binding.ivImageBackgroundShow.setVisibility(View.GONE);
          cutoutActivity.binding.ivImageMaskShow.setVisibility(View.VISIBLE);
          cutoutActivity.binding.editRootView.setVisibility(View.VISIBLE);
        }
        return true;
      case 3:
        final FunctionCutoutActivity cutoutActivity2 = (FunctionCutoutActivity) target;
        // getActionMasked removes the pointer index, so a second finger's pointer-down or
        // pointer-up falls to the default branch and changes nothing.
        switch (motionEvent.getActionMasked()) {
          case MotionEvent.ACTION_DOWN: {
            // Down enters mask mode and marks the stroke unfinished; up marks it finished before
            // leaving mask mode, and the view is invalidated after each change.
            cutoutActivity2.drawView.maskMode = true;
            cutoutActivity2.drawView.invalidate();
            cutoutActivity2.drawView.strokeFinished = false;
            cutoutActivity2.drawView.invalidate();
            break;
          }
          case MotionEvent.ACTION_UP:
            cutoutActivity2.drawView.strokeFinished = true;
            cutoutActivity2.drawView.invalidate();
            cutoutActivity2.drawView.maskMode = false;
            cutoutActivity2.drawView.invalidate();
            break;
          default:
            break;
        }
        return true;
      // Any other type forwards the event to the nine-grid zoom view, ignores that view's return
      // value and still reports the event as consumed.
      default:
        ((NineGridImageEditorActivity) target).zoomImageView.onTouch(view, motionEvent);
        return true;
    }
  }
}
