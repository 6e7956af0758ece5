/*
 * Animator listener that turns off the dashed border flag of one text poster item when an
 * animation finishes.
 */
package poster2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.poster.TextPosterItem;

public final class PosterAnimationEndListener extends AnimatorListenerAdapter {

    public final TextPosterItem posterView;

    public PosterAnimationEndListener(TextPosterItem posterView) {
        this.posterView = posterView;
    }


    @Override
    public void onAnimationEnd(@NonNull Animator animation, boolean isReverse) {
        // isReverse is ignored, so an animation that ends after running in reverse also clears the
        // flag.
        posterView.dashedBorder = false;
    }

}
