/*
 * Locates the 30 view slots of the motion layout, passes them to the base constructor, and keeps
 * two views in step with isSingleFunction. setIsSingleFunction and invalidateAll set bits in
 * mDirtyFlags under the object lock, then request a rebind. executeBindings later takes and clears
 * those bits and gives ivNext and llSaveContainer opposite visibility. No observable fields are
 * registered, so only an explicit setter call or invalidateAll leads to an update.
 */
package com.welmero.photoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class FragmentEditMotionBindingImpl extends FragmentEditMotionBinding {

    /**
     * No included layouts are mapped through this table. The two included bindings are built from
     * their root views in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indexes in the array that mapBindings fills. Slots 0 to 3 have no
        // entry here, so those views are found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_extra, 4);
        sViewsWithIds.put(R.id.bottom_banner_pro_place_view, 5);
        sViewsWithIds.put(R.id.top_title_container, 6);
        sViewsWithIds.put(com.ironsource.sdk.mediation.R.id.iv_close, 7);
        sViewsWithIds.put(R.id.tv_fun_title, 8);
        sViewsWithIds.put(R.id.iv_tutorial, 9);
        sViewsWithIds.put(R.id.tv_right_save, 10);
        sViewsWithIds.put(R.id.rlRootContainer, 11);
        sViewsWithIds.put(R.id.motionView, 12);
        sViewsWithIds.put(R.id.motionProgressBar, 13);
        sViewsWithIds.put(R.id.rlMotionTipContainer, 14);
        sViewsWithIds.put(R.id.tvMotionProgress, 15);
        sViewsWithIds.put(R.id.ivCompared, 16);
        sViewsWithIds.put(R.id.seekbar_container, 17);
        sViewsWithIds.put(R.id.rlBottomFunContainer, 18);
        sViewsWithIds.put(R.id.tvMotionCountTitle, 19);
        sViewsWithIds.put(R.id.tsbMotionCount, 20);
        sViewsWithIds.put(R.id.tvMotionCount, 21);
        sViewsWithIds.put(R.id.tvMotionOpacityTitle, 22);
        sViewsWithIds.put(R.id.tsbMotionOpacity, 23);
        sViewsWithIds.put(R.id.tvMotionOpacity, 24);
        sViewsWithIds.put(R.id.tvSeekBarMask, 25);
        sViewsWithIds.put(R.id.flLoadingView, 26);
        sViewsWithIds.put(R.id.viewTop, 27);
        sViewsWithIds.put(R.id.viewBottom, 28);
        sViewsWithIds.put(R.id.view_ad_bottom_container, 29);
    }
    /**
     * This is the root RelativeLayout, taken from slot 0. The base class has no public field for
     * it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentEditMotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has 30 entries, one more than 29, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the base constructor expects. The included layouts in slots 5
     * and 4 are wrapped with their own bind method only when the view was found; otherwise null is
     * passed.
     */
    private FragmentEditMotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (bindings[5] != null) ? com.welmero.photoeditor.databinding.ViewEditBannerPlaceholderBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[13]
            , (com.welvelix.photoeditor.components.effects.motion.view.MotionRootView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.warkiz.tickseekbar.TickSeekBar) bindings[20]
            , (com.warkiz.tickseekbar.TickSeekBar) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[28]
            , (bindings[4] != null) ? com.welmero.photoeditor.databinding.ViewLayoutRewardVipTipExtraBinding.bind((android.view.View) bindings[4]) : null
            , (android.view.View) bindings[27]
            );
        // These views and the root were found through their tags. The tags are cleared before
        // setRootTag marks the root as belonging to this binding.
        this.adsBottomCardContainer.setTag(null);
        this.ivNext.setTag(null);
        this.llSaveContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass, so ivNext and llSaveContainer take the visibility for a null
        // value (ivNext VISIBLE, llSaveContainer GONE) even if setIsSingleFunction is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is replaced. executeBindings
                // treats 0x1 and 0x2 alike through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work. The lock matches the one used by the writers
            // of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same id the setter passes to notifyPropertyChanged. Any other id returns
        // false, so the caller can tell this binding has no such variable. A value that is not a
        // Boolean fails the cast for id 10.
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
        // The value is stored before the bit is raised and the rebind requested, so the next
        // executeBindings reads this value.
        this.mIsSingleFunction = IsSingleFunction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about id 10 before the rebind request. The visibility changes themselves
        // happen later, in executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false because _localFieldCount was passed as 0, so there are no
        // observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. If a setter call arrives while the
            // views are being updated, it raises a fresh bit and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSingleFunction = mIsSingleFunction;
        int isSingleFunctionViewGoneViewVisible = 0;
        int isSingleFunctionViewVisibleViewGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so a null isSingleFunction behaves like false.
            boolean safeUnboxIsSingleFunction = ViewDataBinding.safeUnbox(isSingleFunction);
            if ((dirtyFlags & 0x3L) != 0) {
                // mark the flags of the visibility values picked below
                if (safeUnboxIsSingleFunction) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
            // For example, true makes ivNext GONE and llSaveContainer VISIBLE. False or null makes
            // ivNext VISIBLE and llSaveContainer GONE. Exactly one of the two is ever shown.
            isSingleFunctionViewGoneViewVisible = safeUnboxIsSingleFunction ? View.GONE : View.VISIBLE;
            isSingleFunctionViewVisibleViewGone = safeUnboxIsSingleFunction ? View.VISIBLE : View.GONE;
        }
        // The views are touched only when bit 0x1 or 0x2 was pending. A pass with neither bit
        // leaves their visibility as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivNext.setVisibility(isSingleFunctionViewGoneViewVisible);
            this.llSaveContainer.setVisibility(isSingleFunctionViewVisibleViewGone);
        }
    }
    /**
     * The initializer runs right after the base constructor returns, so invalidateAll in the
     * constructor body replaces this all-ones value with 0x2 before any pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
