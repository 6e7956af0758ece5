/*
 * A RelativeLayout that holds the child views and state of an animated toggle guide; the animator
 * classes in this package read and write its public fields directly. scale multiplies every pixel
 * offset of the thumb. running decides whether GuideViewLayoutRunnable starts another cycle, and
 * currentAnimator keeps the first phase so it can be cancelled.
 */
package ui.toggle.anim;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvelix.common.runtimepermissionguide.ui.view.RippleView;
import com.welvelix.common.runtimepermissionguide.ui.view.ToggleView;

public final class GuideView extends RelativeLayout {

    public View background;
    public AnimatorSet currentAnimator;
    public ImageView thumbIcon;
    public RippleView ripple;
    public ToggleView toggleView;
    public View overlay;
    public float scale;
    public boolean running;

    public GuideView(Context context) {
        super(context);
    }
}
