/*
 * Runs one of several deferred UI steps by switching on kind and casting target to that kind's
 * type. Most cases touch views that may be gone by the time the task runs, so they check for null
 * first. Kind 21 is the one that works off the UI thread: it reads a draft and its thumbnail,
 * sizes the preview, then hands both back to the UI thread. Kinds 19 and 20 forward to other
 * callbacks of the double-expose view.
 */
package com.ironsource;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.h1_2;

import com.smaato.sdk.nativead.view.a_2;
import com.welvelix.photoeditor.draft.bean.draft.DraftItemBean;
import com.welvelix.photoeditor.draft.ui.EditDraftActivity;

import draft.storage.DraftFileUtils;

import app.ads.admob.CallbackBridge;
import app.progress.ShareDialogFragment;
import app.task.UpdateDialogFragment;
import app.doubleexpose.DoubleExposeView;

/**
 * The program's own delayed and posted tasks that the shrinker merged into one Runnable; kind
 * tells which caller made it and what target is.
 *
 * <p>Kinds 11, 13, 25 and 28 are made by their callers (permission guide, Firebase tracker start,
 * float image outside press, edit page bitmap decoded) but nothing in the tree shows what they
 * do, so they do nothing.
 */
public final class bx_2 implements Runnable {
    public final Object target;
    public final int kind;

    public bx_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                // No image is shown in the update dialog (small screen, none configured, or the
                // load failed): its place is given up.
                UpdateDialogFragment fragment = (UpdateDialogFragment) target;
                // The field is null once the dialog's view is gone, and the task then does
                // nothing.
                if (fragment.indicateImage != null) {
                    fragment.indicateImage.setVisibility(View.GONE);
                }
                break;
            }
            case 17: {
                // The cancel button of the auto-remove dialog appears 10 s after it opens.
                ShareDialogFragment fragment = (ShareDialogFragment) target;
                if (fragment.cancelButton != null) {
                    fragment.cancelButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 21: {
                // Draft preview load (off the UI thread): the draft's info is read from its folder and
                // its thumbnail is fitted into the preview area, then both are shown (a_2 kind 5).
                EditDraftActivity activity = (EditDraftActivity) target;
                DraftItemBean draftItem = DraftFileUtils.loadDraft(activity.draftId);
                String thumbPath = draftItem.getBaseInfo().getThumbImageUrl();
                Bitmap thumb = thumbPath == null ? null : BitmapFactory.decodeFile(thumbPath);
                // Without a thumbnail both sizes are WRAP_CONTENT and the fitting below is
                // skipped.
                int width = thumb == null ? ViewGroup.LayoutParams.WRAP_CONTENT : thumb.getWidth();
                int height = thumb == null ? ViewGroup.LayoutParams.WRAP_CONTENT : thumb.getHeight();
                // Fitting also needs a measured container; if either container size is zero, the
                // thumbnail's own pixel size is kept.
                if (thumb != null && activity.containerWidth > 0 && activity.containerHeight > 0) {
                    // The smaller ratio keeps the aspect ratio and fits both sides. A 1000x500
                    // thumbnail in an 800x800 area gives min(0.8, 1.6) = 0.8 and becomes 800x400.
                    // A 200x100 one is scaled up by 4, also to 800x400.
                    float scale = Math.min(activity.containerWidth / (float) width, activity.containerHeight / (float) height);
                    width = Math.round(width * scale);
                    height = Math.round(height * scale);
                }
                EditDraftActivity.DraftPreview preview = new EditDraftActivity.DraftPreview(thumb, width, height);
                // draftItem is assigned on the UI thread just before the preview is shown, so the
                // draft and its preview appear together.
                activity.runOnUiThread(() -> {
                    activity.draftItem = draftItem;
                    new a_2(5, activity, preview).run();
                });
                break;
            }
            case 22:
                // The video plays: its cover image goes away.
                ((ImageView) target).setVisibility(View.GONE);
                break;
            case 19: {
                // A drag on the double-expose overlay ended: the blend is drawn again, as on a
                // scroll.
                DoubleExposeView view = (DoubleExposeView) target;
                // Without a listener the end of a drag redraws nothing.
                if (view.listener != null) {
                    ((CallbackBridge) view.listener).applyFilter();
                }
                break;
            }
            case 20:
                // The double-expose overlay has been laid out: the blend is drawn, as h1_2 kind 24.
                new h1_2(target, 24).run();
                break;
            case 11:
            case 13:
            case 25:
            case 28:
                break;
            default:
                // Unlisted kinds throw instead of being ignored.
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
