/*
 * Animation helpers for views: turning off a RecyclerView's item animations, stopping an animator,
 * and building endlessly repeating translation and scale animators that callers start themselves.
 */
package app.assets;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public final class ViewAnimUtils {

    public static void disableItemAnimations(RecyclerView recyclerView) {
        if (null == recyclerView) {
            return;
        }
        // The item animator must be a SimpleItemAnimator; the cast below throws otherwise.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public static void cancelAnimator(ObjectAnimator mAnimator) {
        if (mAnimator != null) {
            // Pausing before cancelling stops the animator where it is; null is ignored.
            mAnimator.pause();
            mAnimator.cancel();
        }
    }

    public static ObjectAnimator  createTranslationAnimator(int  translationX,  View v){
        // Rotates the view 15 degrees at once, before the animator ever starts.
        v.setRotation(15);
        // With translationX 50 the view moves from -100 to 150 px over one second, restarting from
        // -100 on each repeat.
        ObjectAnimator Animator = ObjectAnimator.ofFloat(v,"translationX",-100, 100+translationX);
        Animator.setDuration(1000);
        Animator.setRepeatCount(ObjectAnimator.INFINITE);
        Animator.setInterpolator(new DecelerateInterpolator());
    return  Animator;
    }

    @NonNull
    public static ObjectAnimator createScaleAnimator(View v, float scaleXValue, float scaleYValue) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1,scaleXValue,1);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY",1,scaleYValue, 1);
        ObjectAnimator  Animator = ObjectAnimator.ofPropertyValuesHolder(v, pvhX, pvhY);
        Animator.setDuration(1000);
        Animator.setRepeatCount(ObjectAnimator.INFINITE);
        // 2 is ValueAnimator.REVERSE; since each pass already goes 1 to the target and back to 1,
        // reversing keeps the pulse smooth.
        Animator.setRepeatMode(2);
        return Animator;
    }

}
