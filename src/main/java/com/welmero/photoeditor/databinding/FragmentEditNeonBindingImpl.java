/*
 * Binds the neon-editing fragment layout through the data-binding runtime. The public constructor
 * has mapBindings collect 24 views into an array, and the private one hands them to the superclass
 * as typed references. The bindable Boolean IsSingleFunction then drives the visibility of ivNext
 * and llSaveContainer. Changes are recorded as bits in mDirtyFlags under a lock on this object,
 * and each change requests a rebind. executeBindings later takes and clears those bits and applies
 * the visibilities, so a setter call reaches the views only after a bind pass runs.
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

public class FragmentEditNeonBindingImpl extends FragmentEditNeonBinding {

    /**
     * Null because no included-layout table is used; the two nested layouts are wrapped in their
     * own binding classes in the private constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The all-ones start value is replaced by 0x2 when the constructor ends with invalidateAll;
     * afterwards bit 0x1 marks a new IsSingleFunction value and bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, slots 4 through 23; slots 0 to 3
        // are not listed here, and mapBindings fills them from the layout's binding tags, which is
        // why those views have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_extra, 4);
        sViewsWithIds.put(R.id.bottom_banner_pro_place_view, 5);
        sViewsWithIds.put(R.id.top_title_container, 6);
        sViewsWithIds.put(com.ironsource.sdk.mediation.R.id.iv_close, 7);
        sViewsWithIds.put(R.id.tv_fun_title, 8);
        sViewsWithIds.put(R.id.iv_tutorial, 9);
        sViewsWithIds.put(R.id.tv_right_save, 10);
        sViewsWithIds.put(R.id.rlRootContainer, 11);
        sViewsWithIds.put(R.id.neonView, 12);
        sViewsWithIds.put(R.id.neonProgressBar, 13);
        sViewsWithIds.put(R.id.ivCompared, 14);
        sViewsWithIds.put(R.id.rlBottomFunContainer, 15);
        sViewsWithIds.put(R.id.rlCategoryContainer, 16);
        sViewsWithIds.put(R.id.rvNeonCategoryView, 17);
        sViewsWithIds.put(R.id.ivCategoryOriginal, 18);
        sViewsWithIds.put(R.id.rvNeonContentView, 19);
        sViewsWithIds.put(R.id.flLoadingView, 20);
        sViewsWithIds.put(R.id.viewTop, 21);
        sViewsWithIds.put(R.id.viewBottom, 22);
        sViewsWithIds.put(R.id.view_ad_bottom_container, 23);
    }

    public FragmentEditNeonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the highest slot used, 23, so every index read in the private
        // constructor exists; a view not found in the layout leaves null in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentEditNeonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 hold the roots of nested layouts; each is wrapped in its own binding class
        // when present and passed as null when absent, while every other slot is cast straight to
        // its widget type.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (bindings[5] != null) ? ViewEditBannerPlaceholderBinding.bind((android.view.View) bindings[5]) : null
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ProgressBar) bindings[13]
                , (com.welvelix.photoeditor.components.effects.neon.view.NeonContainerView) bindings[12]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[23]
                , (android.view.View) bindings[22]
                , (bindings[4] != null) ? ViewLayoutRewardVipTipExtraBinding.bind((android.view.View) bindings[4]) : null
                , (android.view.View) bindings[21]
        );
        // Clears the binding tags by which mapBindings located these tagged views, so the views
        // keep no tag value once bound.
        this.adsBottomCardContainer.setTag(null);
        this.ivNext.setTag(null);
        this.llSaveContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass, so the visibilities get
        // applied even if setIsSingleFunction is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits; 0x2 still lies inside the 0x3
            // mask tested in executeBindings, so a full pass rewrites both visibilities.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll call until the next executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false and changes nothing, and a
        // non-Boolean value for id 10 throws ClassCastException at the cast.
        if (10 == variableId) {
            setIsSingleFunction((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSingleFunction(@Nullable Boolean IsSingleFunction) {
        // Null is allowed here; executeBindings unboxes it as false.
        this.mIsSingleFunction = IsSingleFunction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The dirty bit is already set before observers are notified and the rebind is requested,
        // so a pass started by either sees the change.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsSingleFunction = mIsSingleFunction;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSingleFunction = false;
        int ivNextAndroidxDatabindingViewDataBindingSafeUnboxIsSingleFunctionViewGONEViewVISIBLE = 0;
        int llSaveContainerAndroidxDatabindingViewDataBindingSafeUnboxIsSingleFunctionViewVISIBLEViewGONE = 0;

        // Runs when the variable changed (0x1) or after invalidateAll (0x2); for example
        // IsSingleFunction true gives ivNext GONE and llSaveContainer VISIBLE, while false or null
        // gives ivNext VISIBLE and llSaveContainer GONE, so exactly one of the two is shown.
        if ((dirtyFlags & 0x3L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIsSingleFunction
                        = androidx.databinding.ViewDataBinding.safeUnbox(IsSingleFunction);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSingleFunction) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(IsSingleFunction) ? View.GONE : View.VISIBLE
                ivNextAndroidxDatabindingViewDataBindingSafeUnboxIsSingleFunctionViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsSingleFunction) ? (View.GONE) : (View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(IsSingleFunction) ? View.VISIBLE : View.GONE
                llSaveContainerAndroidxDatabindingViewDataBindingSafeUnboxIsSingleFunctionViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsSingleFunction) ? (View.VISIBLE) : (View.GONE));

        }
        // Same mask as above, so the views are only touched when the values were just computed;
        // otherwise the zero defaults of the locals are never applied.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivNext.setVisibility(ivNextAndroidxDatabindingViewDataBindingSafeUnboxIsSingleFunctionViewGONEViewVISIBLE);
            this.llSaveContainer.setVisibility(llSaveContainerAndroidxDatabindingViewDataBindingSafeUnboxIsSingleFunctionViewVISIBLEViewGONE);
        }
    }
}
