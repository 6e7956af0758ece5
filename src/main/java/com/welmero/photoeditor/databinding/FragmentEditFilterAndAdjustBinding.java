/*
 * Gives the filter-and-adjust editing screen typed access to each view its layout declares, so
 * callers read fields instead of calling findViewById. Creation runs one way: inflate turns the
 * layout resource into a view tree, and bind looks up each required child by id and passes the
 * results to the private constructor. If any id is absent, bind stops at the first gap and throws
 * a NullPointerException naming that resource. So a returned instance has every field set. Two
 * fields hold nested bindings built from included sub-layouts rather than views. The root is a
 * RelativeLayout returned by getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.welvelix.photoeditor.components.adjust.view.SeekBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.view.CurvesAdjustView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * All fields are final and the constructor is private, so instances come only from bind, directly
 * or through either inflate overload. The references never change after construction and stay tied
 * to the one view tree bind searched.
 */
public final class FragmentEditFilterAndAdjustBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout. This is the same object bind received, after a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View adjustFillView;

    @NonNull
    public final FrameLayout adsBottomCardContainer;

    /**
     * Holds a binding object, not a View: bind finds the view with id bottom_banner_pro_place_view
     * and wraps it with ViewEditBannerPlaceholderBinding.bind. Reach the included sub-layout's
     * children through this object's own fields.
     */
    @NonNull
    public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

    @NonNull
    public final View bottomView;

    @NonNull
    public final View curveBottomView;

    @NonNull
    public final LinearLayout curvesAdjustContainer;

    @NonNull
    public final CurvesAdjustView curvesAdjustView;

    @NonNull
    public final LinearLayout curvesResetContainer;

    @NonNull
    public final FrameLayout flLoadingContainer;

    @NonNull
    public final FrameLayout frAdjustCompare;

    /**
     * GPUImageView comes from the GPUImage library, which draws its image through OpenGL shader
     * filters. Bind casts the found view to this type, so the layout must declare that class at
     * giv_filter.
     */
    @NonNull
    public final GPUImageView givFilter;

    @NonNull
    public final ImageView ivAdjustCompared;

    @NonNull
    public final ImageView ivCategoryOriginal;

    @NonNull
    public final AppCompatImageView ivCurvesCancel;

    @NonNull
    public final AppCompatImageView ivCurvesCompare;

    @NonNull
    public final ImageView ivCurvesConfirm;

    @NonNull
    public final ImageView ivCurvesReset;

    @NonNull
    public final AppCompatImageView ivFilterCancel;

    @NonNull
    public final AppCompatImageView ivFilterCompared;

    @NonNull
    public final AppCompatImageView ivFilterConfirm;

    @NonNull
    public final AppCompatImageView ivFilterProgress;

    @NonNull
    public final ImageView ivGradientFg;

    @NonNull
    public final ImageView ivReset;

    @NonNull
    public final ImageView ivShapeTip;

    @NonNull
    public final ImageView ivTutorial;

    @NonNull
    public final LinearLayout llAdjust;

    @NonNull
    public final LinearLayout llAdjustSeekbarContainer;

    @NonNull
    public final LinearLayout llAdjustTitleContainer;

    @NonNull
    public final LinearLayout llReset;

    @NonNull
    public final RecyclerView recyclerviewFilter;

    @NonNull
    public final RelativeLayout rlBottomTip;

    @NonNull
    public final RelativeLayout rlCategoryContainer;

    /**
     * The declared type is GestureFrameLayout, matching the cast in bind. If the layout puts a
     * different class at rl_container, bind fails with a ClassCastException instead of the
     * missing-view exception.
     */
    @NonNull
    public final GestureFrameLayout rlContainer;

    @NonNull
    public final RelativeLayout rlFilterContainer;

    /**
     * Typed LinearLayout, as bind casts it. The field type and the cast must change together if
     * the layout changes.
     */
    @NonNull
    public final LinearLayout rlTitleContainer;

    @NonNull
    public final RelativeLayout rlTopContainer;

    @NonNull
    public final RecyclerView rvAdjust;

    @NonNull
    public final RecyclerView rvAdjustColor;

    @NonNull
    public final RecyclerView rvFavoritesFilter;

    @NonNull
    public final RecyclerView rvFeature;

    @NonNull
    public final RecyclerView rvFilterSort;

    /**
     * Two SeekBarView fields exist. This one is found by R.id.seek_bar_filter, and the next by an
     * id constant taken from another package's R class.
     */
    @NonNull
    public final SeekBarView seekBarFilter;

    /**
     * Its id constant comes from an R class outside this app's package. The lookup uses whatever
     * int that constant holds, so the layout must assign that same id to the view.
     */
    @NonNull
    public final SeekBarView seekbar;

    @NonNull
    public final TextView tvAddFavoritesFilter;

    @NonNull
    public final TextView tvAdjustProgress;

    @NonNull
    public final TextView tvCurvesReset;

    @NonNull
    public final TextView tvReset;

    /**
     * Like seekbar, looked up through an id constant from another package's R class rather than
     * this app's R.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout viewAdBottomContainer;

    /**
     * Another nested binding: bind wraps the view found at view_extra with
     * ViewLayoutRewardVipTipExtraBinding.bind and stores the result here.
     */
    @NonNull
    public final ViewLayoutRewardVipTipExtraBinding viewExtra;

    /**
     * Called only from bind, with arguments in exactly this order. Many parameters share a type
     * (View, ImageView, AppCompatImageView, RecyclerView, LinearLayout), so swapping two
     * same-typed arguments still compiles but wires a field to the wrong view. Any change to the
     * parameter list must be mirrored in the call at the end of bind.
     */
    private FragmentEditFilterAndAdjustBinding(@NonNull RelativeLayout rootView,
            @NonNull View adjustFillView, @NonNull FrameLayout adsBottomCardContainer,
            @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
            @NonNull View bottomView, @NonNull View curveBottomView,
            @NonNull LinearLayout curvesAdjustContainer, @NonNull CurvesAdjustView curvesAdjustView,
            @NonNull LinearLayout curvesResetContainer, @NonNull FrameLayout flLoadingContainer,
            @NonNull FrameLayout frAdjustCompare, @NonNull GPUImageView givFilter,
            @NonNull ImageView ivAdjustCompared, @NonNull ImageView ivCategoryOriginal,
            @NonNull AppCompatImageView ivCurvesCancel, @NonNull AppCompatImageView ivCurvesCompare,
            @NonNull ImageView ivCurvesConfirm, @NonNull ImageView ivCurvesReset,
            @NonNull AppCompatImageView ivFilterCancel, @NonNull AppCompatImageView ivFilterCompared,
            @NonNull AppCompatImageView ivFilterConfirm,
            @NonNull AppCompatImageView ivFilterProgress, @NonNull ImageView ivGradientFg,
            @NonNull ImageView ivReset, @NonNull ImageView ivShapeTip,
            @NonNull ImageView ivTutorial, @NonNull LinearLayout llAdjust,
            @NonNull LinearLayout llAdjustSeekbarContainer,
            @NonNull LinearLayout llAdjustTitleContainer, @NonNull LinearLayout llReset,
            @NonNull RecyclerView recyclerviewFilter, @NonNull RelativeLayout rlBottomTip,
            @NonNull RelativeLayout rlCategoryContainer, @NonNull GestureFrameLayout rlContainer,
            @NonNull RelativeLayout rlFilterContainer, @NonNull LinearLayout rlTitleContainer,
            @NonNull RelativeLayout rlTopContainer, @NonNull RecyclerView rvAdjust,
            @NonNull RecyclerView rvAdjustColor, @NonNull RecyclerView rvFavoritesFilter,
            @NonNull RecyclerView rvFeature, @NonNull RecyclerView rvFilterSort,
            @NonNull SeekBarView seekBarFilter, @NonNull SeekBarView seekbar,
            @NonNull TextView tvAddFavoritesFilter, @NonNull TextView tvAdjustProgress,
            @NonNull TextView tvCurvesReset, @NonNull TextView tvReset, @NonNull TextView tvTitle,
            @NonNull LinearLayout viewAdBottomContainer,
            @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra) {
        // Plain one-to-one assignments with no copying or checks. Non-null values rest on bind
        // having rejected every missing view before this call.
        this.rootView = rootView;
        this.adjustFillView = adjustFillView;
        this.adsBottomCardContainer = adsBottomCardContainer;
        // Stores the nested binding object, not the placeholder View it was built from.
        this.bottomBannerProPlaceView = bottomBannerProPlaceView;
        this.bottomView = bottomView;
        this.curveBottomView = curveBottomView;
        this.curvesAdjustContainer = curvesAdjustContainer;
        this.curvesAdjustView = curvesAdjustView;
        this.curvesResetContainer = curvesResetContainer;
        this.flLoadingContainer = flLoadingContainer;
        this.frAdjustCompare = frAdjustCompare;
        this.givFilter = givFilter;
        this.ivAdjustCompared = ivAdjustCompared;
        this.ivCategoryOriginal = ivCategoryOriginal;
        this.ivCurvesCancel = ivCurvesCancel;
        this.ivCurvesCompare = ivCurvesCompare;
        this.ivCurvesConfirm = ivCurvesConfirm;
        this.ivCurvesReset = ivCurvesReset;
        this.ivFilterCancel = ivFilterCancel;
        this.ivFilterCompared = ivFilterCompared;
        this.ivFilterConfirm = ivFilterConfirm;
        this.ivFilterProgress = ivFilterProgress;
        this.ivGradientFg = ivGradientFg;
        this.ivReset = ivReset;
        this.ivShapeTip = ivShapeTip;
        this.ivTutorial = ivTutorial;
        this.llAdjust = llAdjust;
        this.llAdjustSeekbarContainer = llAdjustSeekbarContainer;
        this.llAdjustTitleContainer = llAdjustTitleContainer;
        this.llReset = llReset;
        this.recyclerviewFilter = recyclerviewFilter;
        this.rlBottomTip = rlBottomTip;
        this.rlCategoryContainer = rlCategoryContainer;
        this.rlContainer = rlContainer;
        this.rlFilterContainer = rlFilterContainer;
        this.rlTitleContainer = rlTitleContainer;
        this.rlTopContainer = rlTopContainer;
        this.rvAdjust = rvAdjust;
        this.rvAdjustColor = rvAdjustColor;
        this.rvFavoritesFilter = rvFavoritesFilter;
        this.rvFeature = rvFeature;
        this.rvFilterSort = rvFilterSort;
        this.seekBarFilter = seekBarFilter;
        this.seekbar = seekbar;
        this.tvAddFavoritesFilter = tvAddFavoritesFilter;
        this.tvAdjustProgress = tvAdjustProgress;
        this.tvCurvesReset = tvCurvesReset;
        this.tvReset = tvReset;
        this.tvTitle = tvTitle;
        this.viewAdBottomContainer = viewAdBottomContainer;
        // The last field set, also a nested binding rather than a raw view.
        this.viewExtra = viewExtra;
    }

    /**
     * Returns the view handed to bind, already cast to RelativeLayout. It is attached to a parent
     * only when the three-argument inflate was called with attachToParent set to true.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root's layout_ attributes therefore produce no
     * LayoutParams until the caller adds the root to a container.
     */
    @NonNull
    public static FragmentEditFilterAndAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root. A non-null parent with false is still used to build the root's LayoutParams, without
     * adding the root.
     */
    @NonNull
    public static FragmentEditFilterAndAdjustBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching. With true, LayoutInflater.inflate returns the parent
        // rather than the layout's own root, and bind needs that root to find children and to cast
        // to RelativeLayout. Attaching is done by hand on the next lines instead.
        View root = inflater.inflate(R.layout.fragment_edit_filter_and_adjust, parent, false);
        // With attachToParent true and parent null, this dereference throws a NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any view missing from the inflated tree surfaces here as the NullPointerException thrown
        // by bind, after inflation and any attaching have already happened.
        return bind(root);
    }

    /**
     * Expects the root of this layout. Children are found with ViewBindings.findChildViewById,
     * which searches below rootView. Lookups run in field order, so only the first missing id is
     * reported even if several are absent. The final cast to RelativeLayout comes after all
     * lookups succeed, so a root of another class passes the lookups and fails only at the end.
     */
    @NonNull
    public static FragmentEditFilterAndAdjustBinding bind(@NonNull View rootView) {
        // On the first missing child, leave the block and report its resource name.
        int id;
        // The labeled block lets each failed check leave with a single break. Id is declared
        // before the block so it still holds the failing id afterwards. The success path returns
        // from inside the block, so code after it runs only on failure.
        missingId: {
            // Each step sets id before its lookup, so at a break id names the view that was not
            // found. Forgetting that assignment in a new step would blame the previous view in the
            // error message.
            id = R.id.adjust_fill_view;
            // No cast is needed because the field type is plain View. Any class the layout uses at
            // this id is accepted.
            View adjustFillView = ViewBindings.findChildViewById(rootView, id);
            if (adjustFillView == null) {
                break missingId;
            }

            id = R.id.ads_bottom_card_container;
            FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adsBottomCardContainer == null) {
                break missingId;
            }

            // Checked as a plain View first, because the nested binding needs the view itself as
            // input.
            id = R.id.bottom_banner_pro_place_view;
            View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, id);
            if (bottomBannerProPlaceView == null) {
                break missingId;
            }
            // The nested bind runs as soon as its host view is found, before the remaining
            // lookups. Its own checks take place at this point in the sequence.
            ViewEditBannerPlaceholderBinding bindingBottomBannerProPlaceView = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.curve_bottom_view;
            View curveBottomView = ViewBindings.findChildViewById(rootView, id);
            if (curveBottomView == null) {
                break missingId;
            }

            id = R.id.curves_adjust_container;
            LinearLayout curvesAdjustContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (curvesAdjustContainer == null) {
                break missingId;
            }

            id = R.id.curves_adjust_view;
            CurvesAdjustView curvesAdjustView = (CurvesAdjustView) ViewBindings.findChildViewById(rootView, id);
            if (curvesAdjustView == null) {
                break missingId;
            }

            id = R.id.curves_reset_container;
            LinearLayout curvesResetContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (curvesResetContainer == null) {
                break missingId;
            }

            id = R.id.fl_loading_container;
            FrameLayout flLoadingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flLoadingContainer == null) {
                break missingId;
            }

            id = R.id.fr_adjust_compare;
            FrameLayout frAdjustCompare = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frAdjustCompare == null) {
                break missingId;
            }

            // A found view of another class makes this cast throw a ClassCastException. This error
            // differs from the missing-id case and is not caught by the labeled block.
            id = R.id.giv_filter;
            GPUImageView givFilter = (GPUImageView) ViewBindings.findChildViewById(rootView, id);
            if (givFilter == null) {
                break missingId;
            }

            id = R.id.iv_adjust_compared;
            ImageView ivAdjustCompared = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAdjustCompared == null) {
                break missingId;
            }

            id = R.id.iv_category_original;
            ImageView ivCategoryOriginal = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCategoryOriginal == null) {
                break missingId;
            }

            id = R.id.iv_curves_cancel;
            AppCompatImageView ivCurvesCancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCurvesCancel == null) {
                break missingId;
            }

            id = R.id.iv_curves_compare;
            AppCompatImageView ivCurvesCompare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCurvesCompare == null) {
                break missingId;
            }

            id = R.id.iv_curves_confirm;
            ImageView ivCurvesConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCurvesConfirm == null) {
                break missingId;
            }

            id = R.id.iv_curves_reset;
            ImageView ivCurvesReset = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCurvesReset == null) {
                break missingId;
            }

            id = R.id.iv_filter_cancel;
            AppCompatImageView ivFilterCancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFilterCancel == null) {
                break missingId;
            }

            id = R.id.iv_filter_compared;
            AppCompatImageView ivFilterCompared = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFilterCompared == null) {
                break missingId;
            }

            id = R.id.iv_filter_confirm;
            AppCompatImageView ivFilterConfirm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFilterConfirm == null) {
                break missingId;
            }

            id = R.id.iv_filter_progress;
            AppCompatImageView ivFilterProgress = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFilterProgress == null) {
                break missingId;
            }

            id = R.id.iv_gradient_fg;
            ImageView ivGradientFg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGradientFg == null) {
                break missingId;
            }

            id = R.id.iv_reset;
            ImageView ivReset = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivReset == null) {
                break missingId;
            }

            id = R.id.iv_shape_tip;
            ImageView ivShapeTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShapeTip == null) {
                break missingId;
            }

            id = R.id.iv_tutorial;
            ImageView ivTutorial = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTutorial == null) {
                break missingId;
            }

            id = R.id.ll_adjust;
            LinearLayout llAdjust = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAdjust == null) {
                break missingId;
            }

            id = R.id.ll_adjust_seekbar_container;
            LinearLayout llAdjustSeekbarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAdjustSeekbarContainer == null) {
                break missingId;
            }

            id = R.id.ll_adjust_title_container;
            LinearLayout llAdjustTitleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAdjustTitleContainer == null) {
                break missingId;
            }

            id = R.id.ll_reset;
            LinearLayout llReset = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llReset == null) {
                break missingId;
            }

            id = R.id.recyclerview_filter;
            RecyclerView recyclerviewFilter = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewFilter == null) {
                break missingId;
            }

            id = R.id.rl_bottom_tip;
            RelativeLayout rlBottomTip = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBottomTip == null) {
                break missingId;
            }

            id = R.id.rl_category_container;
            RelativeLayout rlCategoryContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlCategoryContainer == null) {
                break missingId;
            }

            // Same cast rule as for the other typed lookups. The layout's class at rl_container
            // must be GestureFrameLayout or a subclass.
            id = R.id.rl_container;
            GestureFrameLayout rlContainer = (GestureFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.rl_filter_container;
            RelativeLayout rlFilterContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlFilterContainer == null) {
                break missingId;
            }

            id = R.id.rl_title_container;
            LinearLayout rlTitleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTitleContainer == null) {
                break missingId;
            }

            id = R.id.rl_top_container;
            RelativeLayout rlTopContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTopContainer == null) {
                break missingId;
            }

            id = R.id.rv_adjust;
            RecyclerView rvAdjust = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAdjust == null) {
                break missingId;
            }

            id = R.id.rv_adjust_color;
            RecyclerView rvAdjustColor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAdjustColor == null) {
                break missingId;
            }

            id = R.id.rv_favorites_filter;
            RecyclerView rvFavoritesFilter = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvFavoritesFilter == null) {
                break missingId;
            }

            id = R.id.rv_feature;
            RecyclerView rvFeature = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvFeature == null) {
                break missingId;
            }

            id = R.id.rv_filter_sort;
            RecyclerView rvFilterSort = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvFilterSort == null) {
                break missingId;
            }

            id = R.id.seek_bar_filter;
            SeekBarView seekBarFilter = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
            if (seekBarFilter == null) {
                break missingId;
            }

            // Only the id constant comes from another package. On failure, getResourceName reports
            // that constant's own resource name and package.
            id = com.ironsource.sdk.mediation.R.id.seekbar;
            SeekBarView seekbar = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.tv_add_favorites_filter;
            TextView tvAddFavoritesFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddFavoritesFilter == null) {
                break missingId;
            }

            id = R.id.tv_adjust_progress;
            TextView tvAdjustProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdjustProgress == null) {
                break missingId;
            }

            id = R.id.tv_curves_reset;
            TextView tvCurvesReset = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurvesReset == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            // The constant again comes from another package's R class. The lookup still searches
            // only below rootView.
            id = com.elvalia.croppylib.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_ad_bottom_container;
            LinearLayout viewAdBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewAdBottomContainer == null) {
                break missingId;
            }

            // The second of the two nested bindings: first found as a plain View, then wrapped on
            // the following line.
            id = R.id.view_extra;
            View viewExtra = ViewBindings.findChildViewById(rootView, id);
            if (viewExtra == null) {
                break missingId;
            }
            // Built only after every other lookup has succeeded. It is the last step that can fail
            // before the instance is created.
            ViewLayoutRewardVipTipExtraBinding bindingViewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

            // Reached only when every lookup found its view. The cast of rootView to
            // RelativeLayout happens here. Argument order must match the constructor parameter by
            // parameter.
            return new FragmentEditFilterAndAdjustBinding((RelativeLayout) rootView, adjustFillView,
                    adsBottomCardContainer, bindingBottomBannerProPlaceView, bottomView,
                    curveBottomView, curvesAdjustContainer, curvesAdjustView, curvesResetContainer,
                    flLoadingContainer, frAdjustCompare, givFilter, ivAdjustCompared,
                    ivCategoryOriginal, ivCurvesCancel, ivCurvesCompare, ivCurvesConfirm,
                    ivCurvesReset, ivFilterCancel, ivFilterCompared, ivFilterConfirm,
                    ivFilterProgress, ivGradientFg, ivReset, ivShapeTip, ivTutorial, llAdjust,
                    llAdjustSeekbarContainer, llAdjustTitleContainer, llReset, recyclerviewFilter,
                    rlBottomTip, rlCategoryContainer, rlContainer, rlFilterContainer,
                    rlTitleContainer, rlTopContainer, rvAdjust, rvAdjustColor, rvFavoritesFilter,
                    rvFeature, rvFilterSort, seekBarFilter, seekbar, tvAddFavoritesFilter,
                    tvAdjustProgress, tvCurvesReset, tvReset, tvTitle, viewAdBottomContainer,
                    bindingViewExtra);
        }
        // Runs only after a break, with id holding the failed lookup. getResourceName turns the
        // int into a readable package:type/entry name. For example, if adjust_fill_view is found
        // but ads_bottom_card_container is not, id holds R.id.ads_bottom_card_container and the
        // name ends in ":id/ads_bottom_card_container".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException carrying the resource name, not a null return.
        // Callers of bind or inflate either handle it or let it crash.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
