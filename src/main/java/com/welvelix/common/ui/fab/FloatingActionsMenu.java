/*
 * ViewGroup for a floating action button menu in which every child gets a MenuLayoutParams. That
 * object carries the child's own fade-in, fade-out and vertical-slide animators, built on three
 * interpolators shared by all instances. All three generateLayoutParams paths wrap the parent
 * class's result, so children added by inflation, by code or with no params end up with the same
 * animator set. A mask, an icon id and an expanded-listener Runnable are kept in fields.
 */
package com.welvelix.common.ui.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

public class FloatingActionsMenu extends ViewGroup {

    /**
     * Shared by every MenuLayoutParams. With its default tension it lets the slide pass its end
     * value and settle back, and it is used only for the overshoot translation animator.
     */
    public static Interpolator overshootInterpolator = new OvershootInterpolator();
    /**
     * A factor of 3.0 makes the ease-out much steeper than the default factor of 1.0 below; it
     * drives both the plain translation and the hide fade.
     */
    public static Interpolator strongDecelerateInterpolator = new DecelerateInterpolator(3.0f);
    /**
     * Default ease-out, used only for the show fade.
     */
    public static Interpolator decelerateInterpolator = new DecelerateInterpolator();
    public Runnable menuExpandedListener;
    /**
     * Last icon id passed to setMenuIcon. It starts at 0, so a first call with 0 counts as no
     * change.
     */
    public int menuIconResId;
    public FloatingActionsMenuMask menuMask;

    protected FloatingActionsMenu() {
        super(null);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return super.checkLayoutParams(layoutParams);
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Each factory copies the width and height of the parent's params into a new
        // MenuLayoutParams, so every child, however it is added, carries its own separate animator
        // set.
        return new MenuLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MenuLayoutParams(super.generateLayoutParams(attrs));
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new MenuLayoutParams(super.generateLayoutParams(layoutParams));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bringChildToFront(null);

        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child instanceof FloatingActionButton) {
                FloatingActionButton fab = (FloatingActionButton) child;
                // always throws a NullPointerException
                throw null;
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        throw null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        throw null;
    }

    public void setColorNormalResId(int colorNormalResId) {
        throw null;
    }

    public void setColorPressedResId(int colorPressedResId) {
        throw null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        throw null;
    }

    public void setFloatingActionsMenuMask(FloatingActionsMenuMask mask) {
        // The mask is stored even when null, which replaces any earlier mask, but the callback is
        // registered only on a non-null mask.
        menuMask = mask;

        if (menuMask != null) {
            menuMask.setFABMenuMaskCallback(new FloatingActionsMenuMask.FloatingActionsMenuMaskCallback() {
            });
        }
    }

    public void setMenuExpandedListener(Runnable expandedListener) {
        menuExpandedListener = expandedListener;
    }

    public void setMenuIcon(int resId) {
        if (menuIconResId != resId) {
            menuIconResId = resId;
            throw null;
        }
    }

    public void setTitle(String title) {
        throw null;
    }

    /**
     * Per-child animator set. The four ObjectAnimators are created without a target and get their
     * property, values and interpolator here; no target view is set in this constructor, which is
     * why the visibility listeners check for null.
     */
    public class MenuLayoutParams extends ViewGroup.LayoutParams {

        public ObjectAnimator hideAlphaAnimator = new ObjectAnimator();
        public ObjectAnimator overshootTranslateYAnimator = new ObjectAnimator();
        public ObjectAnimator showAlphaAnimator = new ObjectAnimator();
        public ObjectAnimator translateYAnimator = new ObjectAnimator();

        public MenuLayoutParams(LayoutParams layoutParams) {
            super(layoutParams);
            // The overshoot slide uses the springy interpolator and the show fade uses the gentle
            // one, while the plain slide and the hide fade share the steep one.
            overshootTranslateYAnimator.setInterpolator(overshootInterpolator);
            showAlphaAnimator.setInterpolator(decelerateInterpolator);
            translateYAnimator.setInterpolator(strongDecelerateInterpolator);
            hideAlphaAnimator.setInterpolator(strongDecelerateInterpolator);
            hideAlphaAnimator.setProperty(View.ALPHA);
            // Fades from fully opaque to fully transparent.
            hideAlphaAnimator.setFloatValues(1.0f, 0.0f);
            hideAlphaAnimator.addListener(new AnimatorListenerAdapter() {

                public void onAnimationEnd(Animator animator) {
                    // The target is read when the animation ends, so whichever view is attached at
                    // run time is set to GONE and stops taking layout space and touches; an
                    // animator run without a target does nothing here.
                    View target = (View) hideAlphaAnimator.getTarget();
                    if (target != null) {
                        target.setVisibility(GONE);
                    }
                }
            });
            showAlphaAnimator.setProperty(View.ALPHA);
            // Fades from transparent to opaque. The target is made VISIBLE at the start, before
            // the first frame, so the fade can be seen rather than running on a gone view.
            showAlphaAnimator.setFloatValues(0.0f, 1.0f);
            showAlphaAnimator.addListener(new AnimatorListenerAdapter() {

                public void onAnimationStart(Animator animator) {
                    View target = (View) showAlphaAnimator.getTarget();
                    if (target != null) {
                        target.setVisibility(VISIBLE);
                    }
                }
            });
            // Both translation animators get only their property here; their float values are left
            // unset, so start and end positions have to be given before they run.
            translateYAnimator.setProperty(View.TRANSLATION_Y);
            overshootTranslateYAnimator.setProperty(View.TRANSLATION_Y);
        }
    }
}
