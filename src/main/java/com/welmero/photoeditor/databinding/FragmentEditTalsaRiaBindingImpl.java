/*
 * Implements a data binding for a screen whose views are collected into an indexed array and
 * handed to the superclass, plus one Boolean variable, isSingleFunction. The constructor maps the
 * view tree into 21 slots using sViewsWithIds, clears tags on the views it binds, and invalidates
 * everything to force a first bind. setIsSingleFunction stores the value, marks a dirty bit and
 * requests a rebind. executeBindings then copies and clears the dirty bits under the lock and
 * gives ivNext and llSaveContainer opposite visibilities: one is VISIBLE while the other is GONE.
 */
package com.welmero.photoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class FragmentEditTalsaRiaBindingImpl extends FragmentEditTalsaRiaBinding  {

    /**
     * No included layouts are registered, so mapBindings creates no nested bindings itself; the
     * view_extra include is bound by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0, 1 and 2 have no id entry here;
        // the constructor reads them as the root, ivNext and llSaveContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_extra, 3);
        sViewsWithIds.put(R.id.top_title_container, 4);
        sViewsWithIds.put(com.ironsource.sdk.mediation.R.id.iv_close, 5);
        sViewsWithIds.put(R.id.tv_fun_title, 6);
        sViewsWithIds.put(R.id.iv_tutorial, 7);
        sViewsWithIds.put(R.id.tv_right_save, 8);
        sViewsWithIds.put(R.id.rlRootContainer, 9);
        sViewsWithIds.put(R.id.talsaRiaView, 10);
        sViewsWithIds.put(R.id.magicProgressBar, 11);
        sViewsWithIds.put(R.id.ivCompared, 12);
        sViewsWithIds.put(R.id.rlBottomFunContainer, 13);
        sViewsWithIds.put(R.id.rlCategoryContainer, 14);
        sViewsWithIds.put(R.id.rvCategoryView, 15);
        sViewsWithIds.put(R.id.ivCategoryOriginal, 16);
        sViewsWithIds.put(R.id.rvContentView, 17);
        sViewsWithIds.put(R.id.flLoadingView, 18);
        sViewsWithIds.put(R.id.viewTop, 19);
        sViewsWithIds.put(R.id.viewBottom, 20);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * 21 is the size of the bindings array, one more than the highest slot, 20. Adding a slot
     * means raising this count as well.
     */
    public FragmentEditTalsaRiaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentEditTalsaRiaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that this binding observes no fields. Slot 3 is wrapped in
        // ViewLayoutRewardVipTipExtraBinding only when the view was found; otherwise null is
        // passed.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.welvelix.photoeditor.components.effects.talsaRia.view.TalsaRiaRootView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[20]
            , (bindings[3] != null) ? com.welmero.photoeditor.databinding.ViewLayoutRewardVipTipExtraBinding.bind((android.view.View) bindings[3]) : null
            , (android.view.View) bindings[19]
            );
        // Tags on the bound views are reset to null once the mapping has read them.
        this.ivNext.setTag(null);
        this.llSaveContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the data binding library can find the binding
        // from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in, which falls inside executeBindings' 0x3
                // mask. The first pass therefore sets visibilities even if the variable was never
                // set; a null value unboxes to false, leaving ivNext VISIBLE and llSaveContainer
                // GONE.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero dirty bit means executeBindings still has work to do.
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
        // 10 is the same variable id passed to notifyPropertyChanged below. Any other id returns
        // false, so callers can tell the variable does not belong to this binding; a non-Boolean
        // value throws ClassCastException in the cast.
        if (10 == variableId) {
            setIsSingleFunction((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSingleFunction(@Nullable Boolean IsSingleFunction) {
        // The field is written before the dirty bit is set, so a rebind that sees the bit also
        // sees the new value.
        this.mIsSingleFunction = IsSingleFunction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because the constructor declared zero observed fields, so no field
        // changes are delivered here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during the rebind
        // sets its bit again after the clear, which schedules another pass instead of losing the
        // change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSingleFunction = mIsSingleFunction;
        int isSingleFunctionViewVISIBLEViewGONE = 0;
        int isSingleFunctionViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps null to false. For example, true gives ivNext GONE and
            // llSaveContainer VISIBLE, while false or null gives ivNext VISIBLE and
            // llSaveContainer GONE.
            boolean isSingleFunctionInt = androidx.databinding.ViewDataBinding.safeUnbox(isSingleFunction);
            if((dirtyFlags & 0x3L) != 0) {
                if(isSingleFunctionInt) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
                isSingleFunctionViewVISIBLEViewGONE = ((isSingleFunctionInt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                isSingleFunctionViewGONEViewVISIBLE = ((isSingleFunctionInt) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Visibilities are applied only when the variable changed (0x1) or a full rebind was
        // requested (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivNext.setVisibility(isSingleFunctionViewGONEViewVISIBLE);
            this.llSaveContainer.setVisibility(isSingleFunctionViewVISIBLEViewGONE);
        }
    }
    // bit 0x1: isSingleFunction changed; bit 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
