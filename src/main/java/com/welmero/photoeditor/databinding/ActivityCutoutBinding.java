/*
 * Provides typed access to the cutout screen's layout. It holds one final field per view the
 * screen code uses, three nullable Boolean state values, and static factories that inflate or
 * attach that layout. Subclasses pass every view to the constructor and implement the three
 * setters. Each setter stores its value and schedules a rebind, and the getters read the stored
 * value back. Callers get an instance through inflate or bind, which both go through
 * ViewDataBinding with R.layout.activity_cutout, and then set the Booleans to drive the enablement
 * and visibility of the manual, save and trace views.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.photoeditor.components.cutout.view.CutoutContainerView;
import com.welvelix.photoeditor.main.ui.rootview.EditRootView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class ActivityCutoutBinding extends ViewDataBinding {

    /**
     * Holds the last value given to setManualBtnIsEnable. It stays null until a setter runs, and
     * the subclass treats null as false when it applies the value.
     */
    protected Boolean mManualBtnIsEnable;

    /**
     * Backs getNextBtnIsEnabled and is written only by the subclass setter, so it is null until
     * first set.
     */
    protected Boolean mNextBtnIsEnabled;

    /**
     * Backs getScaleDirectionIsUp; the subclass uses it to pick which of the two trace views is
     * visible.
     */
    protected Boolean mScaleDirectionIsUp;

    /**
     * Typed as the included layout's own binding rather than a plain View, so its inner views are
     * reached through that binding.
     */
    @NonNull
    public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

    @NonNull
    public final View centerLine;

    @NonNull
    public final ConstraintLayout clManualContainer;

    @NonNull
    public final RelativeLayout clScaleAnimationView;

    @NonNull
    public final ImageView cutLeftCancel;

    @NonNull
    public final RelativeLayout cutRlTopBar;

    @NonNull
    public final CutoutContainerView cutoutContainerView;

    @NonNull
    public final EditRootView editRootView;

    @NonNull
    public final ImageView ivCompared;

    @NonNull
    public final ImageView ivCutoutImage;

    @NonNull
    public final ImageView ivCutoutStickerAdd;

    @NonNull
    public final ImageView ivImageBackgroundShow;

    @NonNull
    public final ImageView ivImageMaskShow;

    @NonNull
    public final ImageView ivShapeAddStickerTip;

    @NonNull
    public final LottieAnimationView ivTipIcon;

    @NonNull
    public final RelativeLayout rlAutoCutoutTipContainer;

    @NonNull
    public final RelativeLayout rlBottomContainer;

    @NonNull
    public final RelativeLayout rlCutoutModelContainer;

    @NonNull
    public final RelativeLayout rlImageShowContainer;

    @NonNull
    public final RelativeLayout rlPreciseTipContainer;

    @NonNull
    public final RelativeLayout rlProgressBarContainer;

    @NonNull
    public final RecyclerView rvCutoutModel;

    @NonNull
    public final TextView tvCutoutProgress;

    @NonNull
    public final TextView tvCutoutText;

    @NonNull
    public final TextView tvRightSave;

    @NonNull
    public final LinearLayout viewAdBottomContainer;

    @NonNull
    public final View viewBottomTrace;

    @NonNull
    public final LinearLayout viewContentProgressContainer;

    @NonNull
    public final ViewAiFunctionCutoutFeedbackContainerBinding viewCutoutFeedbackContainer;

    @NonNull
    public final ViewAiFunctionFeedbackContainerBinding viewFeedbackContainer;

    @NonNull
    public final View viewScaleAnimation;

    @NonNull
    public final View viewTopTrace;

    @NonNull
    public final FrameLayout adsBottomCardContainer;

    /**
     * Takes the binding component, the root view and the number of observed local fields, then one
     * argument per view. adsBottomCardContainer comes first in the parameter list but is assigned
     * last, so callers must pass arguments in this exact positional order, not in field order.
     */
    public ActivityCutoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adsBottomCardContainer, ViewEditBannerPlaceholderBinding bottomBannerProPlaceView, View centerLine, ConstraintLayout clManualContainer, RelativeLayout clScaleAnimationView, ImageView cutLeftCancel, RelativeLayout cutRlTopBar, CutoutContainerView cutoutContainerView, EditRootView editRootView, ImageView ivCompared, ImageView ivCutoutImage, ImageView ivCutoutStickerAdd, ImageView ivImageBackgroundShow, ImageView ivImageMaskShow, ImageView ivShapeAddStickerTip, LottieAnimationView ivTipIcon, RelativeLayout rlAutoCutoutTipContainer, RelativeLayout rlBottomContainer, RelativeLayout rlCutoutModelContainer, RelativeLayout rlImageShowContainer, RelativeLayout rlPreciseTipContainer, RelativeLayout rlProgressBarContainer, RecyclerView rvCutoutModel, TextView tvCutoutProgress, TextView tvCutoutText, TextView tvRightSave, LinearLayout viewAdBottomContainer, View viewBottomTrace, LinearLayout viewContentProgressContainer, ViewAiFunctionCutoutFeedbackContainerBinding viewCutoutFeedbackContainer, ViewAiFunctionFeedbackContainerBinding viewFeedbackContainer, View viewScaleAnimation, View viewTopTrace) {
        // Registers the root and the observed local field count with ViewDataBinding before the
        // view fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBannerProPlaceView = bottomBannerProPlaceView;
        this.centerLine = centerLine;
        this.clManualContainer = clManualContainer;
        this.clScaleAnimationView = clScaleAnimationView;
        this.cutLeftCancel = cutLeftCancel;
        this.cutRlTopBar = cutRlTopBar;
        this.cutoutContainerView = cutoutContainerView;
        this.editRootView = editRootView;
        this.ivCompared = ivCompared;
        this.ivCutoutImage = ivCutoutImage;
        this.ivCutoutStickerAdd = ivCutoutStickerAdd;
        this.ivImageBackgroundShow = ivImageBackgroundShow;
        this.ivImageMaskShow = ivImageMaskShow;
        this.ivShapeAddStickerTip = ivShapeAddStickerTip;
        this.ivTipIcon = ivTipIcon;
        this.rlAutoCutoutTipContainer = rlAutoCutoutTipContainer;
        this.rlBottomContainer = rlBottomContainer;
        this.rlCutoutModelContainer = rlCutoutModelContainer;
        this.rlImageShowContainer = rlImageShowContainer;
        this.rlPreciseTipContainer = rlPreciseTipContainer;
        this.rlProgressBarContainer = rlProgressBarContainer;
        this.rvCutoutModel = rvCutoutModel;
        this.tvCutoutProgress = tvCutoutProgress;
        this.tvCutoutText = tvCutoutText;
        this.tvRightSave = tvRightSave;
        this.viewAdBottomContainer = viewAdBottomContainer;
        this.viewBottomTrace = viewBottomTrace;
        this.viewContentProgressContainer = viewContentProgressContainer;
        this.viewCutoutFeedbackContainer = viewCutoutFeedbackContainer;
        this.viewFeedbackContainer = viewFeedbackContainer;
        this.viewScaleAnimation = viewScaleAnimation;
        this.viewTopTrace = viewTopTrace;
        this.adsBottomCardContainer = adsBottomCardContainer;
    }

    /**
     * Implementations store the value in mManualBtnIsEnable and schedule a rebind, so the views
     * change on the next binding pass, not inside this call.
     */
    public abstract void setManualBtnIsEnable(@Nullable Boolean manualBtnIsEnable);

    /**
     * Returns the stored value unchanged, so it can be null even while the views show the false
     * state.
     */
    @Nullable
    public Boolean getManualBtnIsEnable() {
        return mManualBtnIsEnable;
    }

    public abstract void setNextBtnIsEnabled(@Nullable Boolean nextBtnIsEnabled);

    @Nullable
    public Boolean getNextBtnIsEnabled() {
        return mNextBtnIsEnabled;
    }

    public abstract void setScaleDirectionIsUp(@Nullable Boolean scaleDirectionIsUp);

    @Nullable
    public Boolean getScaleDirectionIsUp() {
        return mScaleDirectionIsUp;
    }

    /**
     * Uses no binding component; when attachToRoot is true, root is the parent the inflated tree
     * is added to.
     */
    @NonNull
    public static ActivityCutoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
    * @param attachToRoot Whether or not to attach the inflated hierarchy to the root.
    */
    @Deprecated
    @NonNull
    public static ActivityCutoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the cutout layout, under root or detached, and returns the
        // binding created for it, cast to this type.
        return (ActivityCutoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cutout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCutoutBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // A two-argument call with null as the second value resolves to the overload taking an
        // Object component, so the layout is inflated detached and without a component.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityCutoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Always inflates with no parent and attachToRoot false, so the caller must add the
        // returned root to a hierarchy itself.
        return (ActivityCutoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cutout,
                null, false, bindingComponent);
    }

    /**
     * Binds a view tree of the cutout layout that is already inflated, instead of inflating a new
     * one.
     */
    public static ActivityCutoutBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityCutoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id to ViewDataBinding.bind so that the binding type matching this
        // layout is built for the existing tree.
        return (ActivityCutoutBinding)bind(bindingComponent, view, R.layout.activity_cutout);
    }
}
