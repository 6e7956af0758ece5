/*
 * Declares the typed view references and one layout variable for the fragment_edit_magic_bg layout
 * under the data binding framework, as an abstract base class. The concrete subclass supplies the
 * variable setter. Every static inflate and bind overload ends in ViewDataBinding, which inflates
 * or wraps the view tree and returns the binding that matches this layout id, cast to this type.
 * The non-deprecated overloads first touch the default component and then delegate with a null
 * component. The isSingleFunction variable lives in a protected field that the getter reads and
 * the subclass setter writes.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.effects.talsaRia.view.TalsaRiaRootView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class FragmentEditTalsaRiaBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout flLoadingView;

    @NonNull
    public final ImageView ivCategoryOriginal;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCompared;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivTutorial;

    @NonNull
    public final LinearLayout llSaveContainer;

    /**
     * Declared with its custom view class, so callers can use that class's own methods without
     * casting.
     */
    @NonNull
    public final TalsaRiaRootView talsaRiaView;

    @NonNull
    public final ProgressBar magicProgressBar;

    @NonNull
    public final RelativeLayout rlBottomFunContainer;

    @NonNull
    public final RelativeLayout rlCategoryContainer;

    @NonNull
    public final RelativeLayout rlRootContainer;

    @NonNull
    public final RecyclerView rvCategoryView;

    @NonNull
    public final RecyclerView rvContentView;

    @NonNull
    public final RelativeLayout topTitleContainer;

    @NonNull
    public final TextView tvFunTitle;

    @NonNull
    public final TextView tvRightSave;

    @NonNull
    public final View viewBottom;

    /**
     * Binding for an included layout rather than a raw view, so the included children are reached
     * through it.
     */
    @NonNull
    public final ViewLayoutRewardVipTipExtraBinding viewExtra;

    @NonNull
    public final View viewTop;

    /**
     * Backing field for the isSingleFunction variable. It starts as null, and because it is a
     * Boolean, null stays distinct from false.
     */
    protected Boolean mIsSingleFunction;

    public FragmentEditTalsaRiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout flLoadingView, ImageView ivCategoryOriginal, ImageView ivClose,
            ImageView ivCompared, ImageView ivNext, ImageView ivTutorial,
            LinearLayout llSaveContainer, TalsaRiaRootView talsaRiaView,
            ProgressBar magicProgressBar, RelativeLayout rlBottomFunContainer,
            RelativeLayout rlCategoryContainer, RelativeLayout rlRootContainer,
            RecyclerView rvCategoryView, RecyclerView rvContentView,
            RelativeLayout topTitleContainer, TextView tvFunTitle, TextView tvRightSave,
            View viewBottom, ViewLayoutRewardVipTipExtraBinding viewExtra, View viewTop) {
        // The component, root and _localFieldCount go straight to ViewDataBinding. The view
        // arguments are then stored exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.flLoadingView = flLoadingView;
        this.ivCategoryOriginal = ivCategoryOriginal;
        this.ivClose = ivClose;
        this.ivCompared = ivCompared;
        this.ivNext = ivNext;
        this.ivTutorial = ivTutorial;
        this.llSaveContainer = llSaveContainer;
        this.talsaRiaView = talsaRiaView;
        this.magicProgressBar = magicProgressBar;
        this.rlBottomFunContainer = rlBottomFunContainer;
        this.rlCategoryContainer = rlCategoryContainer;
        this.rlRootContainer = rlRootContainer;
        this.rvCategoryView = rvCategoryView;
        this.rvContentView = rvContentView;
        this.topTitleContainer = topTitleContainer;
        this.tvFunTitle = tvFunTitle;
        this.tvRightSave = tvRightSave;
        this.viewBottom = viewBottom;
        this.viewExtra = viewExtra;
        this.viewTop = viewTop;
    }

    /**
     * Implemented by the concrete subclass, which is where mIsSingleFunction is written. A null
     * argument is allowed.
     */
    public abstract void setIsSingleFunction(@Nullable Boolean isSingleFunction);

    @Nullable
    public Boolean getIsSingleFunction() {
        // Returns the last stored value, or null if nothing has been stored yet.
        return mIsSingleFunction;
    }

    @NonNull
    public static FragmentEditTalsaRiaBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the mapper makes sure the data binding class is initialized.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentEditTalsaRiaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure the data binding class is initialized.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentEditTalsaRiaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id with the given parent and attach flag and
        // returns the binding registered for it. The generic result takes this method's return
        // type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_magic_bg, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentEditTalsaRiaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same path as the four-argument overload, with no parent and no attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_magic_bg, null, false, component);
    }

    public static FragmentEditTalsaRiaBinding bind(@NonNull View view) {
        // Reading the mapper makes sure the data binding class is initialized.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentEditTalsaRiaBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind takes the component first and resolves the binding for this
        // layout id from the existing view tree. Its result is then cast to this type.
        return (FragmentEditTalsaRiaBinding) bind(component, view, R.layout.fragment_edit_magic_bg);
    }
}
