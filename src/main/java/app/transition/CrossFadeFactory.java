/*
 * Chooses the Glide transition for a drawable load based on where the image came from, and reuses
 * one cross-fade instance for all other sources.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public final class CrossFadeFactory implements TransitionFactory<Drawable> {

    public final int duration;
    public CrossFadeTransition transition;

    public CrossFadeFactory(int duration) {
        this.duration = duration;
    }

    @Override
    public final Transition build(DataSource dataSource) {
        // Images served from the memory cache appear without animation.
        if (dataSource == DataSource.MEMORY_CACHE) {
            return NoTransition.instance;
        }
        // Built on first use and reused afterwards; crossFade is false, so the old image stays
        // beneath the new one as it fades in.
        if (transition == null) {
            transition = new CrossFadeTransition(duration, false);
        }
        return transition;
    }
}
