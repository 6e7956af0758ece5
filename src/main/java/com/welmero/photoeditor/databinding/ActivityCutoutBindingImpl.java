/*
 * Binds the cutout screen's three Boolean inputs to concrete view properties and tracks which
 * inputs changed through bits in mDirtyFlags. Construction maps the inflated tree into a 34-slot
 * array, passes the slots to the base constructor, clears the layout tags and marks everything
 * dirty. Each setter stores its value, sets one bit and schedules a rebind. executeBindings later
 * takes and clears the bits and updates only the views whose input bit, or the invalidate-all bit,
 * is set. Bit 0x1 is NextBtnIsEnabled, 0x2 is ScaleDirectionIsUp, 0x4 is ManualBtnIsEnable and 0x8
 * covers all of them.
 */
package com.welmero.photoeditor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ActivityCutoutBindingImpl extends ActivityCutoutBinding  {

    /**
     * No included layouts are declared through this table; the included bindings are built from
     * plain view slots in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 9 to 33 come from this table, while
        // slots 0 to 8 hold the views that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewCutoutFeedbackContainer, 9);
        sViewsWithIds.put(R.id.viewFeedbackContainer, 10);
        sViewsWithIds.put(R.id.bottom_banner_pro_place_view, 11);
        sViewsWithIds.put(R.id.cut_rl_top_bar, 12);
        sViewsWithIds.put(R.id.cut_left_cancel, 13);
        sViewsWithIds.put(R.id.rlCutoutModelContainer, 14);
        sViewsWithIds.put(R.id.rvCutoutModel, 15);
        sViewsWithIds.put(R.id.cutoutContainerView, 16);
        sViewsWithIds.put(R.id.rlImageShowContainer, 17);
        sViewsWithIds.put(R.id.ivImageBackgroundShow, 18);
        sViewsWithIds.put(R.id.ivImageMaskShow, 19);
        sViewsWithIds.put(R.id.editRootView, 20);
        sViewsWithIds.put(R.id.clScaleAnimationView, 21);
        sViewsWithIds.put(R.id.viewScaleAnimation, 22);
        sViewsWithIds.put(R.id.centerLine, 23);
        sViewsWithIds.put(R.id.rlPreciseTipContainer, 24);
        sViewsWithIds.put(R.id.iv_shape_add_sticker_tip, 25);
        sViewsWithIds.put(R.id.rlAutoCutoutTipContainer, 26);
        sViewsWithIds.put(R.id.iv_tip_icon, 27);
        sViewsWithIds.put(R.id.tvCutoutProgress, 28);
        sViewsWithIds.put(R.id.ivCompared, 29);
        sViewsWithIds.put(R.id.rlBottomContainer, 30);
        sViewsWithIds.put(R.id.rlProgressBarContainer, 31);
        sViewsWithIds.put(R.id.view_ad_bottom_container, 32);
        sViewsWithIds.put(R.id.viewContentProgressContainer, 33);
    }
    // views
    @NonNull
    private final RelativeLayout rootContainer;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityCutoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 34 slots, indices 0 to 33; the highest
        // index, 33, is viewContentProgressContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityCutoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because no observable objects are tracked. Each slot is
        // cast to the view type of the matching constructor parameter. Slots 9, 10 and 11 are
        // wrapped in their own bindings only when present; otherwise null is passed for them.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (bindings[11] != null) ? ViewEditBannerPlaceholderBinding.bind((android.view.View) bindings[11]) : null
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.welvelix.photoeditor.components.cutout.view.CutoutContainerView) bindings[16]
            , (com.welvelix.photoeditor.main.ui.rootview.EditRootView) bindings[20]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[32]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[33]
            , (bindings[9] != null) ? ViewAiFunctionCutoutFeedbackContainerBinding.bind((android.view.View) bindings[9]) : null
            , (bindings[10] != null) ? ViewAiFunctionFeedbackContainerBinding.bind((android.view.View) bindings[10]) : null
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[3]
            );
        // Clears the tags that mapBindings read to locate the views in slots 0 to 8.
        this.adsBottomCardContainer.setTag(null);
        this.clManualContainer.setTag(null);
        this.ivCutoutImage.setTag(null);
        this.ivCutoutStickerAdd.setTag(null);
        // Slot 0 is the layout's top RelativeLayout, which has no public field.
        this.rootContainer = (android.widget.RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.tvCutoutText.setTag(null);
        this.tvRightSave.setTag(null);
        this.viewBottomTrace.setTag(null);
        this.viewTopTrace.setTag(null);
        // Links the root view to this binding so the binding can later be found from that view.
        setRootTag(root);
        // Marks every input dirty so the first pass applies the current values; these are still
        // null, so the views show the false state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits rather than ORing them in. 0x8 is inside every mask tested
                // in executeBindings, so all three groups of views are rewritten.
                mDirtyFlags = 0x8L;
        }
        // Schedules the pass instead of running it now, so setters called right after construction
        // are applied in the same pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including 0x8, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter: 13 is NextBtnIsEnabled, 14 is
     * ScaleDirectionIsUp and 12 is ManualBtnIsEnable, the same ids each setter passes to
     * notifyPropertyChanged. Any other id leaves the state unchanged and returns false, and a
     * non-Boolean value for a known id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setNextBtnIsEnabled((Boolean) variable);
        }
        else if (14 == variableId) {
            setScaleDirectionIsUp((Boolean) variable);
        }
        else if (12 == variableId) {
            setManualBtnIsEnable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setManualBtnIsEnable(@Nullable Boolean ManualBtnIsEnable) {
        // Only the dirty bits are guarded by the lock, not this field; executeBindings reads the
        // field after it has taken the bits.
        this.mManualBtnIsEnable = ManualBtnIsEnable;
        synchronized(this) {
            // Bit 0x4 selects the updates to the manual container, its icon and its text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        // The bits accumulate, so several setter calls made before the scheduled pass are merged
        // into one executeBindings run.
        super.requestRebind();
    }

    @Override
    public void setNextBtnIsEnabled(@Nullable Boolean NextBtnIsEnabled) {
        this.mNextBtnIsEnabled = NextBtnIsEnabled;
        synchronized(this) {
            // Bit 0x1 selects the sticker-add visibility and the save enablement updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setScaleDirectionIsUp(@Nullable Boolean ScaleDirectionIsUp) {
        this.mScaleDirectionIsUp = ScaleDirectionIsUp;
        synchronized(this) {
            // Bit 0x2 selects the pair of trace views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter called during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once, after the lock is released; a value changed after this read is
        // applied on the next pass.
        java.lang.Boolean nextBtnIsEnabled = mNextBtnIsEnabled;
        java.lang.Boolean scaleDirectionIsUp = mScaleDirectionIsUp;
        java.lang.Boolean manualBtnIsEnable = mManualBtnIsEnable;

        boolean androidxDatabindingViewDataBindingSafeUnboxNextBtnIsEnabled;
        int nextBtnIsEnabledViewVISIBLEViewGONE;
        int scaleDirectionIsUpViewVISIBLEViewINVISIBLE;
        int scaleDirectionIsUpViewINVISIBLEViewVISIBLE;
        boolean androidxDatabindingViewDataBindingSafeUnboxScaleDirectionIsUp;
        boolean androidxDatabindingViewDataBindingSafeUnboxManualBtnIsEnable;
        int manualBtnIsEnableTvCutoutTextAndroidColorWhiteTvCutoutTextAndroidColorBlack;
        int manualBtnIsEnableIvCutoutImageAndroidDrawableIcCutoutManualOffIvCutoutImageAndroidDrawableIcCutoutManualOn;
        Drawable manualBtnIsEnableIvCutoutImageAndroidDrawableIcCutoutManualOffIvCutoutImageAndroidDrawableIcCutoutManualOnIvCutoutImageAndroidContentContextGetDrawable;

        // 0x9 is the NextBtnIsEnabled bit plus the invalidate-all bit. safeUnbox turns null into
        // false, so setNextBtnIsEnabled(null) hides the sticker-add icon and disables save.
        if ((dirtyFlags & 0x9L) != 0) {

            // read NextBtnIsEnabled
            androidxDatabindingViewDataBindingSafeUnboxNextBtnIsEnabled = androidx.databinding.ViewDataBinding.safeUnbox(nextBtnIsEnabled);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxNextBtnIsEnabled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // read NextBtnIsEnabled ? View.VISIBLE : View.GONE
            nextBtnIsEnabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxNextBtnIsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        else {

            // These fallback values are never applied, because the view updates below test the
            // same mask as this branch.
            androidxDatabindingViewDataBindingSafeUnboxNextBtnIsEnabled = false;

            nextBtnIsEnabledViewVISIBLEViewGONE = 0;
        }
        // 0xa combines the ScaleDirectionIsUp bit 0x2 with 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            // read ScaleDirectionIsUp
            androidxDatabindingViewDataBindingSafeUnboxScaleDirectionIsUp = androidx.databinding.ViewDataBinding.safeUnbox(scaleDirectionIsUp);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxScaleDirectionIsUp) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxScaleDirectionIsUp) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read ScaleDirectionIsUp ? View.VISIBLE : View.INVISIBLE
            scaleDirectionIsUpViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxScaleDirectionIsUp) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read ScaleDirectionIsUp ? View.INVISIBLE : View.VISIBLE
            scaleDirectionIsUpViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxScaleDirectionIsUp) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        else {

            androidxDatabindingViewDataBindingSafeUnboxScaleDirectionIsUp = false;

            scaleDirectionIsUpViewVISIBLEViewINVISIBLE = 0;

            scaleDirectionIsUpViewINVISIBLEViewVISIBLE = 0;
        }
        // 0xc combines the ManualBtnIsEnable bit 0x4 with 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            // read ManualBtnIsEnable
            androidxDatabindingViewDataBindingSafeUnboxManualBtnIsEnable = androidx.databinding.ViewDataBinding.safeUnbox(manualBtnIsEnable);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxManualBtnIsEnable) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxManualBtnIsEnable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read ManualBtnIsEnable ? effect_face_swap_selected_color : color_edit_toolbar_icon_normal
            manualBtnIsEnableTvCutoutTextAndroidColorWhiteTvCutoutTextAndroidColorBlack = ((androidxDatabindingViewDataBindingSafeUnboxManualBtnIsEnable) ? (getColorFromResource(tvCutoutText, R.color.effect_face_swap_selected_color)) : (getColorFromResource(tvCutoutText, R.color.color_edit_toolbar_icon_normal)));
            // read (ManualBtnIsEnable) ? (ic_cutout_manual_on) : (ic_cutout_manual_off)
            manualBtnIsEnableIvCutoutImageAndroidDrawableIcCutoutManualOffIvCutoutImageAndroidDrawableIcCutoutManualOn = ((androidxDatabindingViewDataBindingSafeUnboxManualBtnIsEnable) ? (R.drawable.ic_cutout_manual_on) : (R.drawable.ic_cutout_manual_off));
            // load the chosen drawable with the image view's context
            manualBtnIsEnableIvCutoutImageAndroidDrawableIcCutoutManualOffIvCutoutImageAndroidDrawableIcCutoutManualOnIvCutoutImageAndroidContentContextGetDrawable= androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCutoutImage.getContext(), manualBtnIsEnableIvCutoutImageAndroidDrawableIcCutoutManualOffIvCutoutImageAndroidDrawableIcCutoutManualOn);
        }
        else {

            androidxDatabindingViewDataBindingSafeUnboxManualBtnIsEnable = false;

            manualBtnIsEnableTvCutoutTextAndroidColorWhiteTvCutoutTextAndroidColorBlack = 0;

            manualBtnIsEnableIvCutoutImageAndroidDrawableIcCutoutManualOffIvCutoutImageAndroidDrawableIcCutoutManualOn = 0;

            manualBtnIsEnableIvCutoutImageAndroidDrawableIcCutoutManualOffIvCutoutImageAndroidDrawableIcCutoutManualOnIvCutoutImageAndroidContentContextGetDrawable = null;
        }
        // Runs only when the manual bit or invalidate-all is set. True enables the container,
        // shows ic_cutout_manual_on and colours the label with effect_face_swap_selected_color.
        // False or null shows the off icon and uses color_edit_toolbar_icon_normal. The drawable
        // is loaded through AppCompatResources with the image view's context.
        if ((dirtyFlags & 0xcL) != 0) {

            this.clManualContainer.setEnabled(androidxDatabindingViewDataBindingSafeUnboxManualBtnIsEnable);
            this.ivCutoutImage.setImageDrawable(manualBtnIsEnableIvCutoutImageAndroidDrawableIcCutoutManualOffIvCutoutImageAndroidDrawableIcCutoutManualOnIvCutoutImageAndroidContentContextGetDrawable);
            this.tvCutoutText.setTextColor(manualBtnIsEnableTvCutoutTextAndroidColorWhiteTvCutoutTextAndroidColorBlack);
        }
        // True makes the sticker-add icon VISIBLE and enables save. False or null makes the icon
        // GONE, which also removes its layout space, and disables save.
        if ((dirtyFlags & 0x9L) != 0) {

            this.ivCutoutStickerAdd.setVisibility(nextBtnIsEnabledViewVISIBLEViewGONE);
            this.tvRightSave.setEnabled(androidxDatabindingViewDataBindingSafeUnboxNextBtnIsEnabled);
        }
        // Exactly one trace view is visible. True shows viewBottomTrace and makes viewTopTrace
        // INVISIBLE; false or null does the reverse. INVISIBLE keeps the hidden view's space in
        // the layout.
        if ((dirtyFlags & 0xaL) != 0) {

            this.viewBottomTrace.setVisibility(scaleDirectionIsUpViewVISIBLEViewINVISIBLE);
            this.viewTopTrace.setVisibility(scaleDirectionIsUpViewINVISIBLEViewVISIBLE);
        }
    }
}
