/*
 * Concrete binding that maps the inflated fragment_image_crop views into the base fields and keeps
 * the two size buttons' text in step with CropFragmentViewState. A dirty-flag mask records what
 * changed: 0x1 means a new viewState, 0x2 a full invalidation. setViewState and invalidateAll set
 * bits and request a rebind; executeBindings clears the mask under the lock and, when either bit
 * was set, reads spannable texts from the state and pushes them through TextBindingAdapter. The
 * constructor calls invalidateAll, so the first pass runs even before any state is set.
 */
package com.elvalia.croppylib.databinding;

import adapters.TextBindingAdapter;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.elvalia.croppylib.BR;
import com.elvalia.croppylib.R;
import com.elvalia.croppylib.cropview.CropView;
import com.elvalia.croppylib.state.CropFragmentViewState;

public class FragmentImageCropBindingImpl extends FragmentImageCropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array; slots 0 to 2, the coordinator root and
        // both size buttons, are absent here and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.imageViewCancel, 4);
        sViewsWithIds.put(R.id.imageViewApply, 5);
        sViewsWithIds.put(R.id.cropView, 6);
        sViewsWithIds.put(R.id.recyclerViewAspectRatios, 7);
        sViewsWithIds.put(R.id.flLoadingContainer, 8);
        sViewsWithIds.put(R.id.lavLoading, 9);
    }

    /**
     * Starts all-ones, so hasPendingBindings is true from construction until invalidateAll narrows
     * the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentImageCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array size, one more than the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentImageCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, matching onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (CropView) bindings[6]
                , (FrameLayout) bindings[8]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (LottieAnimationView) bindings[9]
                , (AspectRatioRecyclerView) bindings[7]
        );
        this.buttonSizeHeight.setTag(null);
        this.buttonSizeWidth.setTag(null);
        this.coordinatorLayout.setTag(null);
        // Tags the root with this binding so the framework can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping pending bits; 0x2 alone still passes the 0x3 test
            // in executeBindings, so every text is recomputed.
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
        boolean variableSet = true;
        // Only viewState is handled; any other id returns false, telling the caller the variable
        // was not bound.
        if (BR.viewState == variableId) {
            setViewState((CropFragmentViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable CropFragmentViewState viewState) {
        this.mViewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change at once, while the views update only when the requested
        // rebind runs.
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setViewState arriving mid-pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spannable viewStateHeightButtonText = null;
        Spannable viewStateWidthButtonText = null;
        CropFragmentViewState viewState = mViewState;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null state leaves both texts null, and the adapter still receives those nulls.
            if (viewState != null) {
                // read viewState?.widthButtonText
                viewStateWidthButtonText = viewState.getWidthButtonText(getRoot().getContext());
                // read viewState?.heightButtonText
                viewStateHeightButtonText = viewState.getHeightButtonText(getRoot().getContext());
            }
        }
        // Example: after construction the mask is 0x2; a setViewState before the first pass makes
        // it 0x3, later ones 0x1, and 0x1 & 0x3 = 0x1 is nonzero, so both buttons are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setSpannableText(this.buttonSizeHeight, viewStateHeightButtonText);
            TextBindingAdapter.setSpannableText(this.buttonSizeWidth, viewStateWidthButtonText);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewState
    */
}
