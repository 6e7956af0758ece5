/*
 * Adds only setProgressColor to the platform bar, and all three constructors pass straight through
 * to ProgressBar.
 */
package com.welvelix.common.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The progress dialog's bar: a platform progress bar whose progress colour can be set from code.
 */
public class CircularProgressBar extends ProgressBar {

    public CircularProgressBar(Context context) {
        super(context);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgressColor(int color) {
        // One solid tint is applied to both the progress and the indeterminate drawables, so the
        // colour shows whether the bar fills or spins.
        ColorStateList tint = ColorStateList.valueOf(color);
        setProgressTintList(tint);
        setIndeterminateTintList(tint);
    }
}
