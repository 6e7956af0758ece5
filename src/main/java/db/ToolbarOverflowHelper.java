/*
 * The constructor attaches a listener to each of the three animators, hooks up the more button and
 * posts a layout pass. handleClick checks whether the overflow group is visible, cancels one
 * animator and starts the other. applyAnimatedValue turns an animated fraction into the group's
 * alpha, vertical scale and visibility, and it is the only place that sets that visibility.
 */
package db;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * A toolbar row whose items that do not fit move into an overflow group, which the more button
 * opens and closes (ChildLayoutRunnable lays the items out, the update listeners animate it).
 */
public final class ToolbarOverflowHelper {
    public final View container;
    public final View anchorView;
    public final ViewGroup visibleItemsLayout;
    public final ViewGroup overflowItemsLayout;
    public final View moreButton;
    public View hintView;
    public View primaryView;
    public View secondaryView;
    public View extraView;
    /** Opens the overflow group (0 to 1). */
    public final ValueAnimator showAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
    /** Closes the overflow group (1 to 0). */
    public final ValueAnimator hideAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
    /** Fades the hint and the other overlay views in. */
    public final ValueAnimator revealAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);

    public ToolbarOverflowHelper(View container, View anchorView, ViewGroup visibleItemsLayout,
                                 ViewGroup overflowItemsLayout, View moreButton) {
        this.container = container;
        this.anchorView = anchorView;
        this.visibleItemsLayout = visibleItemsLayout;
        this.overflowItemsLayout = overflowItemsLayout;
        this.moreButton = moreButton;
        // Hide and reveal share one listener class, and the modes 0 and 1 are what tell them
        // apart.
        showAnimator.addUpdateListener(new FloatAnimatorUpdateListener(this));
        hideAnimator.addUpdateListener(new OverlayAlphaUpdateListener(this, 0));
        revealAnimator.addUpdateListener(new OverlayAlphaUpdateListener(this, 1));
        // moreButton may be null, and then no click listener is set.
        if (moreButton != null) {
            moreButton.setOnClickListener(new CodedClickListener(this, 1));
        }
        // Posting runs the layout on a later turn of the main thread's message queue rather than
        // inside the constructor.
        container.post(new ChildLayoutRunnable(this, 1));
    }

    /** The width a view takes in the row, margins included; 0 for a missing or gone view. */
    public static int measureWidth(View view) {
        if (view == null || view.getVisibility() == View.GONE) {
            return 0;
        }
        // getWidth is 0 before the first layout, so the view is then measured without limits.
        // Example: an unlaid 48px button with 8px side margins gives 64.
        int width = view.getWidth();
        if (width == 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = view.getMeasuredWidth();
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            width += ((ViewGroup.MarginLayoutParams) params).leftMargin + ((ViewGroup.MarginLayoutParams) params).rightMargin;
        }
        return width;
    }

    /** Shows the overflow group at the given openness (0 closed, 1 open). */
    public void applyAnimatedValue(Float value) {
        // Unboxing throws NullPointerException on a null value.
        float fraction = value;
        overflowItemsLayout.setAlpha(fraction);
        overflowItemsLayout.setScaleY(fraction);
        // At exactly 0 the group is GONE, which handleClick then reads as closed; any fraction
        // above 0 keeps it visible.
        overflowItemsLayout.setVisibility(fraction > 0.0F ? View.VISIBLE : View.GONE);
    }

    /** The more button: opens the overflow group, or closes it when it is open. */
    public static void handleClick(ToolbarOverflowHelper helper, View view) {
        if (helper.overflowItemsLayout.getVisibility() == View.VISIBLE) {
            // Cancelling one animator before starting the other keeps only one of them running at
            // a time.
            helper.showAnimator.cancel();
            helper.hideAnimator.start();
        } else {
            helper.hideAnimator.cancel();
            helper.showAnimator.start();
        }
    }
}
