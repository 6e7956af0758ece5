/*
 * Hides the selector activity's album list container once an animator finishes, so the list leaves
 * the layout only after its closing animation has played through.
 */
package app.photopicker.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {

    public final PhotosSelectorActivity activity;

    public HideOnAnimationEndListener(PhotosSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.activity.albumListContainer.setVisibility(View.GONE);
    }
}
