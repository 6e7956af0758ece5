/*
 * Runs one of many deferred steps by switching on kind and casting target to that kind's type. The
 * steps include editor loading, sending buffered tracking events, hiding video covers and tips,
 * failure states for face detection and purchases, and loading the manual cut-out's pictures.
 * Kinds 25 and 26 start or do loading work and pass the rest to another Runnable. Kind 26 posts
 * its result to a view, so the next step waits for layout. Cases that reach into fragments check
 * their bindings or callbacks for null first.
 */
package com.ironsource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.welvelix.common.track.handler.BaseTrackHandler;
import com.welvelix.photoeditor.components.effects.fragments.EditMotionFragment;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarLoadRunnable;
import com.welvelix.photoeditor.main.ui.activity.FunctionCutoutActivity;

import permission.actions.DispatchRunnable;

import app.effects.callbacks.EffectsFragmentCallback;
import app.purchase.PurchaseLicenseController;
import app.remove.RemoveGuideFragment;
import app.aitools.AIEyesFragment;
import app.aitools.FaceDetectCallback;

/**
 * The program's own delayed and posted tasks that the shrinker merged into one Runnable; kind
 * tells which caller made it and what target is.
 *
 * <p>Kinds 4, 5, 11, 16, 19, 28 and 29 are made by their callers (home screen's
 * delayed start task, license count-down
 * release, VAST icon presenter, scan animation, attribution retry,
 * layout reward tip, scrapbook refresh) but
 * nothing in the tree shows what they do, so they do nothing.
 */
public final class fx_2 implements Runnable {
    public final Object target;
    public final int kind;

    public fx_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25:
                // The editor's photos load on its executor; the views follow on the UI thread.
                new EditToolBarLoadRunnable((EditToolBarActivity) target, 0).run();
                break;
            case 12: {
                // Tracker initialised: the buffered events go out in arrival order.
                BaseTrackHandler handler = (BaseTrackHandler) target;
                // Locking on the handler keeps setting the flag, sending and clearing as one step
                // against other code that locks the same handler.
                synchronized (handler) {
                    // The flag is set before the sends, and the list is cleared only after every
                    // buffered event has gone out; events A then B are sent as A, B.
                    handler.initialized.set(true);
                    for (BaseTrackHandler.PendingEvent event : handler.pendingEvents) {
                        handler.sendEvent(event.eventName, event.params);
                    }
                    handler.pendingEvents.clear();
                }
                break;
            }
            case 15: {
                // The guide video plays: its cover image goes away.
                RemoveGuideFragment fragment = (RemoveGuideFragment) target;
                // binding is null after the fragment's view is destroyed, and the task then does
                // nothing.
                if (fragment.binding != null) {
                    fragment.binding.ivEraserPreview.setVisibility(View.GONE);
                }
                break;
            }
            case 18:
                ((EditMotionFragment) target).hideMotionTip();
                break;
            case 20:
                // The video plays: its cover image goes away.
                ((ImageView) target).setVisibility(View.GONE);
                break;
            case 21: {
                // Face detection failed: the screen shows its no-face state.
                AIEyesFragment fragment = ((FaceDetectCallback) target).owner;
                // detecting is cleared before invalidate so the redraw no longer shows detection;
                // the scan animation then hides and the no-face layout shows.
                fragment.faceView.detecting = false;
                fragment.faceView.invalidate();
                fragment.scanAnimation.setVisibility(View.GONE);
                fragment.noFaceLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 22: {
                // The sku list failed to load: the purchase screen stops waiting, as the asset
                // purchase's error path (j_2 kind 13) does.
                PurchaseLicenseController.PurchaseCallback callback = (PurchaseLicenseController.PurchaseCallback) target;
                // A null callback makes the task do nothing; otherwise onPurchaseComplete runs
                // before onPurchaseCanceled.
                if (callback != null) {
                    callback.onPurchaseComplete();
                    callback.onPurchaseCanceled();
                }
                break;
            }
            case 26: {
                // The manual cut-out's pictures load off the UI thread: the photo (maskPath) and the
                // cut-out (photoPath) whose alpha is the mask; with no subject found the mask starts
                // empty, at the photo's size. DispatchRunnable kind 11 hands them to the views, posted
                // on the draw view so that it runs once the view is laid out (the mask is fitted to
                // the view's size).
                FunctionCutoutActivity activity = (FunctionCutoutActivity) target;
                Bitmap photo = BitmapFactory.decodeFile(activity.maskPath);
                // An unreadable photo is logged and nothing is posted, so the views receive no
                // pictures.
                if (photo == null) {
                    FunctionCutoutActivity.LOG.error("cannot read " + activity.maskPath, null);
                    break;
                }
                // A null or empty photoPath skips decoding and counts as having no cut-out.
                Bitmap cutout = TextUtils.isEmpty(activity.photoPath) ? null : BitmapFactory.decodeFile(activity.photoPath);
                // bitmap is set here on the loading thread, before the post.
                activity.bitmap = photo;
                // A new ARGB_8888 bitmap starts fully transparent, so the fallback mask covers
                // nothing; e.g. a 1200x900 photo gets an empty 1200x900 mask.
                activity.drawView.post(new DispatchRunnable(11, activity, cutout != null ? cutout
                        : Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888)));
                break;
            }
            case 24:
                // A Good or Bad choice on the cut-out's feedback bar: the bar goes, as its twin
                // (CutoutResultRunnable) hides the general feedback bar after a choice.
                ((CutoutActivity) target).binding.viewCutoutFeedbackContainer.getRoot().setVisibility(View.GONE);
                break;
            case 17:
                // A magic background row was tapped: the list shows the new selection, as its twin
                // MagicBgAdapter.selectItem does.
                ((EffectsFragmentCallback) target).fragment.magicBgAdapter.notifyDataSetChanged();
                break;
            case 4:
            case 5:
            case 11:
            case 16:
            case 19:
            case 28:
            case 29:
                break;
            default:
                // Unlisted kinds throw instead of being ignored.
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
