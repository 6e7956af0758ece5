/*
 * A constraint-layout helper view that can pass its own visibility and elevation on to the views
 * it references. Layout attributes read in i() set two flags. When the helper is attached under a
 * ConstraintLayout, those flags decide whether each referenced view takes the helper's visibility
 * and gets its elevation added to its translationZ. Calls to g, and later changes to the helper's
 * own elevation or visibility, hand the parent layout to f.
 */
package app.ui.constraint;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.core.widgets.h_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.b_2;

public abstract class ReferencedViewsHelper extends b_2 {
    public boolean applyElevation;
    public boolean applyVisibility;

    public ReferencedViewsHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // androidx.constraintlayout.widget.b_2
    public final void g(ConstraintLayout constraintLayout) {
        f(constraintLayout);
    }

    /**
     * The superclass reads its attributes first, then only the attributes actually set are
     * scanned. Index 6 turns on applyVisibility and index 22 turns on applyElevation, other
     * indexes are ignored, and neither flag is ever cleared here.
     */
    @Override // androidx.constraintlayout.widget.b_2
    public void i(AttributeSet attributeSet) {
        super.i(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ConstraintStyleables.LAYOUT);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 6) {
                    this.applyVisibility = true;
                } else if (index == 22) {
                    this.applyElevation = true;
                }
            }
            // Recycling returns the TypedArray to the framework pool, so it must not be read after
            // this.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Empty by default, so subclasses need not override it.
     */
    public void onMeasureWidget(h_2 helper, int widthMeasureSpec, int heightMeasureSpec) {
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // Ids are taken from b for each index below c and looked up in the parent's b_5;
                // an id with no view there is skipped.
                for (int i = 0; i < this.c; i++) {
                    int id = this.b[i];
                    View view = constraintLayout.b_5.get(id);
                    if (view != null) {
                        if (this.applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to the view's current translationZ instead of
                        // replacing it, so a view at 2 under a helper with elevation 4 ends at 6;
                        // zero or negative elevation adds nothing.
                        if (this.applyElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override // android.view.View
    public void setElevation(float elevation) {
        // After the framework stores the new value, a ConstraintLayout parent is handed to f; a
        // detached helper or any other parent skips this.
        super.setElevation(elevation);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            f((ConstraintLayout) parent);
        }
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        // Same hand-off as setElevation, run after the framework applies the new visibility.
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            f((ConstraintLayout) parent);
        }
    }
}
