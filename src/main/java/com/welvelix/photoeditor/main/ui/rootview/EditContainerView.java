/*
 * A RelativeLayout that paints a replaceable drawable exactly under the bounds of its first child,
 * or over its own bounds when it has no child. The drawable is laid out again on every draw, so
 * after the child's size changes, update is enough to make the background follow.
 */
package com.welvelix.photoeditor.main.ui.rootview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Outer edit container of activity_edit_tool_bar: draws the custom background behind its
 * ContainerView child, within that child's bounds.
 */
public class EditContainerView extends RelativeLayout {

    private Drawable customBackgroundDrawable;

    public EditContainerView(Context context) {
        super(context);
        // Layouts skip onDraw by default, and without this call the background would never be
        // painted.
        setWillNotDraw(false);
    }

    public EditContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public EditContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setCustomBackgroundDrawable(Drawable drawable) {
        customBackgroundDrawable = drawable;
        invalidate();
    }

    /** Re-lays out and redraws after the child's size changed. */
    public void update() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw runs before the children are drawn, so the drawable always sits beneath the
        // child.
        super.onDraw(canvas);
        if (customBackgroundDrawable == null) {
            return;
        }
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null) {
            // The child's bounds are in this view's coordinates, so the background covers the
            // child exactly.
            customBackgroundDrawable.setBounds(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        } else {
            customBackgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
        }
        customBackgroundDrawable.draw(canvas);
    }
}
