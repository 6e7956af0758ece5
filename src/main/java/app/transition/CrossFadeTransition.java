/*
 * Animates an ImageView from its current drawable to a newly loaded one, using a
 * TransitionDrawable over a set duration.
 */
package app.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.Transition.ViewAdapter;

public final class CrossFadeTransition implements Transition {
    public final int duration;
    public final boolean crossFade;

    public CrossFadeTransition(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public final boolean transition(Object currentResource, ViewAdapter adapter) {
        // Assumes a Drawable resource and an ImageViewTarget adapter; other types throw
        // ClassCastException.
        Drawable newDrawable = (Drawable) currentResource;
        ImageViewTarget target = (ImageViewTarget) adapter;
        Drawable previousDrawable = ((ImageView) target.getView()).getDrawable();
        // An empty view fades in from transparent instead, so there is always a first layer to
        // fade from.
        if (previousDrawable == null) {
            previousDrawable = new ColorDrawable(Color.TRANSPARENT);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previousDrawable, newDrawable});
        transitionDrawable.setCrossFadeEnabled(this.crossFade);
        transitionDrawable.startTransition(this.duration);
        ((ImageView) target.getView()).setImageDrawable(transitionDrawable);
        // Returning true tells Glide the transition has set the drawable itself, so the target
        // does not set it again.
        return true;
    }
}
