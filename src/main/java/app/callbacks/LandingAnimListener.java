/*
 * When the landing animation ends, moves on to the next screen or continues to the landing page,
 * but only while the activity is not finishing, so a closing activity does not start another
 * navigation.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.minebex.editor.main.ui.LandingActivity;

public final class LandingAnimListener
        extends AnimatorListenerAdapter
{
    public final LandingActivity activity;

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        LandingActivity activity1 = activity;
        if (!activity1.isFinishing())
        {
            activity1.startNextActivityOrContinueToLandingPage();
        }
    }

    public LandingAnimListener(LandingActivity landingActivity)
    {
        activity = landingActivity;
    }
}
