/*
 * Binds one ratio row from an AspectRatioViewState. Setting the state sets a dirty bit and asks
 * for a rebind. executeBindings later writes the state's name into the text view and its selected
 * flag onto the background layout. Bit 0x1 means the state changed and bit 0x2 means everything is
 * invalid, and both lead to the same writes. The flags are read and cleared under the object's
 * lock, so a state set that races with a rebind still triggers another pass.
 */
package com.elvalia.aspectratiorecyclerviewlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioViewState;
import com.elvalia.croppylib.BR;
import com.elvalia.croppylib.R;

/**
 * The binding of item_aspect_ratio (one row of the ratio list): the row's state gives the ratio's
 * name and whether the row is the chosen one.
 */
public class ItemAspectRatioBindingImpl extends ItemAspectRatioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding expression get fixed slots in the bindings array: the
        // two image views take 2 and 3, after the root at 0 and the text view at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivShowImage, 2);
        sViewsWithIds.put(R.id.ivSpecialShowImage, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemAspectRatioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array that mapBindings fills by walking the view tree,
        // covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemAspectRatioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
        );
        // The tags the layout compiler placed on these views are cleared once the views have been
        // collected.
        this.layoutBackground.setTag(null);
        this.textViewAspectRatio.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view
        // later.
        setRootTag(root);
        // Starts with every field dirty, so the first executeBindings writes the initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone already makes every test against 0x3 true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewState == variableId) {
            setViewState((AspectRatioViewState) variable);
            return true;
        }
        // Any other variable id does not belong to this layout, and returning false reports it as
        // unused.
        return false;
    }

    @Override
    public void setViewState(@Nullable AspectRatioViewState viewState) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new state.
        this.mViewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags inside the lock; a setViewState that arrives after this
            // sets the bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AspectRatioViewState viewState = mViewState;
        String name = null;
        boolean selected = false;
        // With a null state the defaults stay, so the text is set to null and the row is shown
        // unselected.
        if ((dirtyFlags & 0x3L) != 0 && viewState != null) {
            name = viewState.getName();
            selected = viewState.isSelected();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.textViewAspectRatio.setText(name);
            this.layoutBackground.setSelected(selected);
        }
    }
}
