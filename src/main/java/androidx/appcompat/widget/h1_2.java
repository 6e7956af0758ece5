/*
 * A Runnable that bundles several delayed UI steps of the editor; callers post an instance to run
 * after a delay or a layout pass. kind picks the step and fixes the type that target must have.
 * Kinds 25 and 29 ignore target and only advance the shared explore flow; the others cast target
 * and act on it. An unhandled kind throws when run.
 */
package androidx.appcompat.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;

import com.welvelix.photoeditor.components.effects.fragments.EditMirrorFragment;
import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;

import explore.ExploreFunctionManager;

/**
 * The program's own delayed Runnables that the shrinker merged into one class (it is not part of
 * appcompat); kind tells which caller made it and what target is. Kind 19 (app.task.TaskRunnable's
 * decode failure) waits for that file's BitmapCallback type.
 */
public final class h1_2 implements Runnable {
    public final Object target;
    /**
     * The handled values are 23 to 27 and 29; any other value throws IllegalStateException from
     * run.
     */
    public final int kind;

    public h1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
                // The tutorial video plays: its cover image goes away.
                ((app.removeobject.ListTutorialAdapter.TutorialViewHolder) target).thumbnailView.setVisibility(View.GONE);
                break;
            case 24: {
                // The double-expose overlay has been laid out: the blend is drawn for the first
                // time.
                DoubleExposeFragment fragment = (DoubleExposeFragment) target;
                // The fragment may have lost its context or its filter view before this runs, and
                // then nothing is drawn.
                if (fragment.getContext() == null || fragment.filterView == null) {
                    break;
                }
                // A null capture leaves the filter view unchanged, so the first blend is skipped
                // rather than built from no bitmap.
                Bitmap bitmap = fragment.captureBitmap();
                if (bitmap != null) {
                    fragment.filterView.setFilter(fragment.createFilter(bitmap, fragment.currentModelType));
                }
                break;
            }
            case 25:
                // The double-expose step of an explore flow is done: the flow goes on.
                ExploreFunctionManager.getInstance().proceed();
                break;
            case 26:
                // The mirror step of an explore flow is done: the parent dialog comes back.
                ((EditMirrorFragment) target).restoreParentDialog();
                break;
            case 27:
                // The motion tip's fade has played out.
                ((Animation) target).cancel();
                break;
            case 29:
                // Every change-background action is done: the explore flow goes on.
                ExploreFunctionManager.getInstance().proceed();
                break;
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
