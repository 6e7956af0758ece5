/*
 * Implements the colour-picker binding. The constructor maps the layout's views into five slots
 * and fills the base fields from them. Changes to mSelected are tracked in a bit mask,
 * mDirtyFlags, which is guarded by the object's lock. executeBindings reads and clears that mask,
 * then shows viewFgPick when selected is true and hides it otherwise. The order is fixed: a setter
 * or invalidateAll marks bits and requests a rebind, and executeBindings later applies them.
 */
package com.welmero.photoeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ItemBgColorPickerBindingImpl extends ItemBgColorPickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots in the bindings array. Slot 0 (the root) and slot 1 (viewFgPick)
        // have no entry here, so mapBindings finds them by their tags instead.
        sViewsWithIds.put(R.id.cv_bg, 2);
        sViewsWithIds.put(R.id.iv_vip_tag, 3);
        sViewsWithIds.put(com.elvalia.croppylib.R.id.iv_icon, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBgColorPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count, so indexes 0 to 4 are valid in the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBgColorPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: cvBg takes slot 2, ivIcon takes slot 4,
        // ivVipTag takes slot 3 and viewFgPick takes slot 1.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to find slots 0 and 1 are cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.viewFgPick.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the mask rather than adding to it, leaving only bit
                // 0x2. That bit still passes the 0x3 test in executeBindings, so the first binding
                // pass always sets viewFgPick's visibility.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same variable id 16 is used both here and in notifyPropertyChanged. A value of
        // another type causes a ClassCastException; any other id leaves state untouched and
        // returns false.
        if (16 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Setting bit 0x1 under the lock marks selected as changed. A call made after
            // executeBindings has copied the mask sets the bit again, which forces another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count is 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the mask in one locked step means each change is applied by
            // exactly one binding pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        int selectedViewVisibleGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean selectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= selectedSafeUnbox ? 0x8L : 0x4L;
            }

            // safeUnbox turns a null Boolean into false, so null and false both give GONE, and
            // only true gives VISIBLE.
            selectedViewVisibleGone = selectedSafeUnbox ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.viewFgPick.setVisibility(selectedViewVisibleGone);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): null
    flag mapping end*/
}
