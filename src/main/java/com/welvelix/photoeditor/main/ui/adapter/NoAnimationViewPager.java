/*
 * A ViewPager whose one-argument setCurrentItem takes its smooth-scroll choice from a flag set
 * through setHasAnim.
 */
package com.welvelix.photoeditor.main.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoAnimationViewPager extends ViewPager {
    /**
     * Starts false, so the one-argument setCurrentItem jumps without animation until
     * setHasAnim(true) is called.
     */
    public boolean hasAnim;

    public NoAnimationViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasAnim(boolean hasAnim) {
        this.hasAnim = hasAnim;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, hasAnim);
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}
