/*
 * Ends the first-time centre-line slide on an enhance result: the slide flag is read from the
 * "main" preferences, passed to the compare view as its tip switch, then stored false so later
 * results skip both the slide and the tip.
 */
package app.imagetask;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.SharedPreferences;

public final class SlideAnimatorListener extends AnimatorListenerAdapter {
    public final EnhanceEditFragment fragment;

    public SlideAnimatorListener(EnhanceEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Read before the write below, so the first run still shows the tip.
        boolean isNeedShowSlideTip = true;
        SharedPreferences preferences = fragment.context.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (preferences != null) {
            isNeedShowSlideTip = preferences.getBoolean("key_is_first_show_enhance_slide", true);
        }

        fragment.comparedView.setIsNeedShowTip(isNeedShowSlideTip);

        SharedPreferences sharedPreferences = fragment.context.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putBoolean("key_is_first_show_enhance_slide", false);
            editor.apply();
        }
    }
}
