/*
 * Concrete binding for fragment_remove_guide. Construction maps the layout's views into a 23-slot
 * array and passes each slot, cast, to the base constructor, then schedules a first bind. A
 * synchronized long of dirty bits is shared state: invalidateAll and setShowType set bits and
 * request a rebind. executeBindings snapshots and clears the bits under the same lock. From
 * mShowType it then sets the left and right guide containers to VISIBLE or GONE.
 */
package com.welmero.photoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Guide 界面
 *
 */
public class FragmentRemoveGuideBindingImpl extends FragmentRemoveGuideBinding {

    /**
     * No views come from include tags handled by mapBindings; the banner placeholder at slot 4 is
     * wrapped in its own binding in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array passed to the constructor. Slots 0
        // to 3 are not listed here; the constructor later clears the tags of exactly those four
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_banner_pro_place_view, 4);
        sViewsWithIds.put(R.id.top_tool_bar, 5);
        sViewsWithIds.put(R.id.rl_vip_tip_container, 6);
        sViewsWithIds.put(R.id.edit_content, 7);
        sViewsWithIds.put(R.id.iv_list_card, 8);
        sViewsWithIds.put(R.id.tvLeftTitle, 9);
        sViewsWithIds.put(R.id.iv_video_guide_close, 10);
        sViewsWithIds.put(R.id.view_placeholder, 11);
        sViewsWithIds.put(R.id.vvEraser, 12);
        sViewsWithIds.put(R.id.ivEraserPreview, 13);
        sViewsWithIds.put(R.id.tvLeftDescription, 14);
        sViewsWithIds.put(R.id.tvRightTitle, 15);
        sViewsWithIds.put(R.id.iv_video_restore_guide_close, 16);
        sViewsWithIds.put(R.id.view_restore_placeholder, 17);
        sViewsWithIds.put(R.id.vvRestore, 18);
        sViewsWithIds.put(R.id.ivRestorePreview, 19);
        sViewsWithIds.put(R.id.tvRightDescription, 20);
        sViewsWithIds.put(R.id.recyclerviewBottomFunction, 21);
        sViewsWithIds.put(R.id.view_ad_bottom_container, 22);
    }

    public FragmentRemoveGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length, covering slots 0 through 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentRemoveGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order, so each argument picks its slot explicitly. For
        // example, rlRootView is slot 0 and adsBottomCardContainer is slot 3. Slot 4 is wrapped by
        // ViewEditBannerPlaceholderBinding.bind when present.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (bindings[4] != null) ? com.welmero.photoeditor.databinding.ViewEditBannerPlaceholderBinding.bind((android.view.View) bindings[4]) : null
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (android.widget.LinearLayout) bindings[22]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[17]
                , (android.widget.VideoView) bindings[12]
                , (android.widget.VideoView) bindings[18]
        );
        // Clears the tags on the views that held slots 0 to 3 once their references are stored.
        this.adsBottomCardContainer.setTag(null);
        this.rlRootView.setTag(null);
        this.rlVideoGuideLeftContainer.setTag(null);
        this.rlVideoGuideRightContainer.setTag(null);
        // Attaches this binding to the root view so that later binding lookups on the same view
        // can find it.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies the initial
        // visibilities, even if showType is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. It replaces the flags rather than OR-ing, and 0x2
            // alone is enough to trigger every update below.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from showType or invalidate-all, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the id this class uses for showType, the same one passed to notifyPropertyChanged.
        // Any other id is rejected with false and leaves state untouched.
        if (17 == variableId) {
            setShowType((com.welvelix.photoeditor.ai.remove.data.RemoveMode) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowType(@Nullable com.welvelix.photoeditor.ai.remove.data.RemoveMode ShowType) {
        // The field is written before the flag is set, so an executeBindings that sees the flag
        // also sees the new value.
        this.mShowType = ShowType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here ever triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock; a setShowType arriving during binding sets the flags
        // afresh and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvelix.photoeditor.ai.remove.data.RemoveMode showType = mShowType;
        int videoGuideLeftVisibility = 0;
        int videoGuideRightVisibility = 0;
        boolean videoRestoreLassoVisible = false;
        boolean videoRestoreBrushVisible = false;
        boolean videoReptairLassoVisible = false;
        boolean videoReptairBurshVisible = false;

        // 0x3 means showType changed or everything was invalidated. Only then is any visibility
        // recomputed or applied.
        if ((dirtyFlags & 0x3L) != 0) {
            videoRestoreLassoVisible = showType == com.welvelix.photoeditor.ai.remove.data.RemoveMode.HandPainted_Lasso;
            videoRestoreBrushVisible = showType == com.welvelix.photoeditor.ai.remove.data.RemoveMode.HandPainted_Brush;

            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 and above exist only in this local copy and record branches within this
                // pass. 0x4, meaning not Lasso, is what enables the Eraser comparison below.
                if(videoRestoreLassoVisible) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoRestoreBrushVisible) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // Compared only when showType is not Lasso; when it is Lasso, the right flag is forced
        // true further down anyway.
        if((dirtyFlags & 0x4L) != 0) {

            videoReptairBurshVisible = showType == com.welvelix.photoeditor.ai.remove.data.RemoveMode.HandPainted_Eraser;
        }
        // Compared only when showType is not Brush; when it is Brush, the left flag is forced true
        // further down.
        if((dirtyFlags & 0x10L) != 0) {

            videoReptairLassoVisible = showType == com.welvelix.photoeditor.ai.remove.data.RemoveMode.Intelligent;
        }


        // Net effect: the right container shows for HandPainted_Lasso or HandPainted_Eraser, and
        // the left shows for HandPainted_Brush or Intelligent. For example, with Lasso, 0x8 and
        // 0x10 are set, so the Intelligent check yields false. The result is right VISIBLE and
        // left GONE. A null showType leaves both GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            if(videoRestoreLassoVisible) {
                videoReptairBurshVisible = true;
            }
            if(videoRestoreBrushVisible) {
                videoReptairLassoVisible = true;
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(videoReptairBurshVisible) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoReptairLassoVisible) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }




                // GONE rather than INVISIBLE, so a hidden container takes no layout space.
                videoGuideLeftVisibility = videoReptairLassoVisible ? View.VISIBLE : View.GONE;
                videoGuideRightVisibility = videoReptairBurshVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both containers are updated together, so exactly one, both or neither are visible
            // according to the flags computed above.
            this.rlVideoGuideLeftContainer.setVisibility(videoGuideLeftVisibility);
            this.rlVideoGuideRightContainer.setVisibility(videoGuideRightVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showType
        flag 1 (0x2L): null
    flag mapping end*/
}
