/*
 * Concrete binding for dialog_guide_message. The constructor collects the root FrameLayout and
 * four id-tagged views into a five-slot array, in the index order given by sViewsWithIds. It hands
 * them to the abstract parent and then marks the binding dirty. The dirty-flag field is the only
 * shared state: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it,
 * each under the instance lock. The bias variables are stored for the getters and are not pushed
 * to any view.
 */
package com.welmero.photoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class DialogGuideMessageBindingImpl extends DialogGuideMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The slots must match the indexes
        // the constructor reads: 1 is cl_content, 2 is iv_top_triangle, 3 is tv_message and 4 is
        // click_view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.iv_top_triangle, 2);
        sViewsWithIds.put(com.elvalia.croppylib.R.id.tv_message, 3);
        sViewsWithIds.put(R.id.click_view, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogGuideMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one per array index: index 0 is the root view, which has no id entry, plus
        // the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogGuideMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (View) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once it has been collected into the bindings array.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // Runs last, after every field is assigned, so a scheduled rebind never sees a half-built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single non-zero bit. From then on
                // hasPendingBindings returns true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        // Schedules a rebind after the flag is set, so the scheduled run observes the dirty state.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for ids 19 and 4, which route to the vertical and horizontal setters.
        // Any other id returns false and stores nothing. A non-null value that is not a Float
        // throws ClassCastException at the cast.
        if (19 == variableId) {
            setVerticalBias((Float) variable);
        }
        else if (4 == variableId) {
            setHorizontalBias((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHorizontalBias(@Nullable Float HorizontalBias) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mHorizontalBias = HorizontalBias;
    }
    @Override
    public void setVerticalBias(@Nullable Float VerticalBias) {
        this.mVerticalBias = VerticalBias;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, in line with the zero local field count passed to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view property is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
