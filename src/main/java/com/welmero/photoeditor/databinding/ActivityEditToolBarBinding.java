/*
 * Wraps the views of the activity_edit_tool_bar layout, whose root is a RelativeLayout, in one
 * object that holds each required child in a final field. Both inflate overloads inflate that
 * layout and pass the root to bind. bind looks up every child by id in a fixed order, wraps two
 * included sub-layouts through their own binding classes, and hands everything to the private
 * constructor. If any lookup returns null, bind stops at that id and throws a NullPointerException
 * naming it, so an instance exists only when every child was found. After construction nothing
 * changes: each field is final and set once.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.photoeditor.main.ui.rootview.ContainerView;
import com.welvelix.photoeditor.main.ui.rootview.EditContainerView;
import com.welvelix.photoeditor.main.ui.rootview.EditRootView;
import com.welvelix.photoeditor.main.ui.view.RewardVipTip;
import com.welvelix.photoeditor.main.ui.view.colorpicker.PickerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Every field is assigned exactly once by the private constructor, and bind is the only place in
 * the class that calls it, so holders of a binding see a fixed set of view references.
 */
public final class ActivityEditToolBarBinding implements ViewBinding {
    /**
     * The layout's outermost view, cast from the view given to bind; getRoot returns it, and
     * viewRoot refers to this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.ads_bottom_card_container; it is the first id bind checks, so a layout
     * lacking it fails before any other lookup runs.
     */
    @NonNull
    public final FrameLayout adsBottomCardContainer;

    /**
     * Found under R.id.ads_center_card_container, the second lookup, and cast to FrameLayout.
     */
    @NonNull
    public final FrameLayout adsCenterCardContainer;

    /**
     * Found under R.id.ads_top_card_container and cast to FrameLayout; it is the third of the
     * FrameLayout fields, so take care not to swap them in the constructor call.
     */
    @NonNull
    public final FrameLayout adsTopCardContainer;

    /**
     * A nested binding rather than a view: bind finds the view with id
     * bottom_banner_pro_place_view and passes it to ViewEditBannerPlaceholderBinding.bind, whose
     * own fields reach the included layout's children.
     */
    @NonNull
    public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

    /**
     * Looked up by R.id.editRootView, the only camel-case id in this binding, and cast to
     * EditRootView; a view of another class under that id makes the cast in bind throw
     * ClassCastException.
     */
    @NonNull
    public final EditRootView editRootView;

    /**
     * Found under R.id.fcv_edit_tool_bar_container; the binding only keeps the reference and adds
     * no fragment to it.
     */
    @NonNull
    public final FragmentContainerView fcvEditToolBarContainer;

    /**
     * Found under R.id.fl_root_view_container and cast to ContainerView, so the layout must
     * declare that class or a subclass there.
     */
    @NonNull
    public final ContainerView flRootViewContainer;

    /**
     * Found under R.id.iv_left_back as a plain ImageView.
     */
    @NonNull
    public final ImageView ivLeftBack;

    /**
     * Found under R.id.iv_pro_flag as a plain ImageView.
     */
    @NonNull
    public final ImageView ivProFlag;

    /**
     * Found under R.id.iv_show_random_layout as a plain ImageView.
     */
    @NonNull
    public final ImageView ivShowRandomLayout;

    /**
     * Found under R.id.iv_tutorials and cast to AppCompatImageView, which is narrower than the
     * ImageView fields above, so a plain ImageView at that id would fail the cast.
     */
    @NonNull
    public final AppCompatImageView ivTutorials;

    /**
     * Found under R.id.lav_edit_tool_bar_guide; it is a separate LottieAnimationView from
     * lottieAnimationView below.
     */
    @NonNull
    public final LottieAnimationView lavEditToolBarGuide;

    /**
     * Found under R.id.ll_edit_tool_bar_guide_container and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout llEditToolBarGuideContainer;

    /**
     * Found under R.id.lottie_animation_view; it shares its type with lavEditToolBarGuide, so a
     * swap of the two in the constructor call would still compile.
     */
    @NonNull
    public final LottieAnimationView lottieAnimationView;

    /**
     * Found under R.id.pv_pick_view and cast to PickerView.
     */
    @NonNull
    public final PickerView pvPickView;

    /**
     * Found under R.id.recyclerview_function; no adapter or layout manager is set on it here.
     */
    @NonNull
    public final RecyclerView recyclerviewFunction;

    /**
     * Found under R.id.reward_vip_tip and cast to RewardVipTip.
     */
    @NonNull
    public final RewardVipTip rewardVipTip;

    /**
     * Found under R.id.rl_edit_container and cast to EditContainerView.
     */
    @NonNull
    public final EditContainerView rlEditContainer;

    /**
     * Found under R.id.rl_top_bar and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlTopBar;

    /**
     * Found under R.id.top_container and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout topContainer;

    /**
     * Found under R.id.tv_edit_tool_bar_guide_msg; this field and the next two are all
     * AppCompatTextView and must stay in the same order in the constructor call.
     */
    @NonNull
    public final AppCompatTextView tvEditToolBarGuideMsg;

    /**
     * Found under R.id.tv_edit_tool_bar_guide_ok and cast to AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView tvEditToolBarGuideOk;

    /**
     * Found under R.id.tv_edit_tool_bar_guide_title and cast to AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView tvEditToolBarGuideTitle;

    /**
     * Found under R.id.tv_processing as a plain TextView.
     */
    @NonNull
    public final TextView tvProcessing;

    /**
     * Found under R.id.tv_right_save as a plain TextView.
     */
    @NonNull
    public final TextView tvRightSave;

    /**
     * Found under R.id.tv_swap_photos as a plain TextView.
     */
    @NonNull
    public final TextView tvSwapPhotos;

    /**
     * Found under R.id.view_ad_bottom_container and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout viewAdBottomContainer;

    /**
     * Kept as a plain View with no cast, so any view class is accepted under
     * R.id.view_ads_bottom_card_padding.
     */
    @NonNull
    public final View viewAdsBottomCardPadding;

    /**
     * Found under R.id.view_container and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout viewContainer;

    /**
     * Found under R.id.view_content_progress_container and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout viewContentProgressContainer;

    /**
     * Found under R.id.view_extra_func_container and cast to FrameLayout.
     */
    @NonNull
    public final FrameLayout viewExtraFuncContainer;

    /**
     * Found under R.id.view_full_progress_container and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout viewFullProgressContainer;

    /**
     * Found under R.id.view_func_container and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout viewFuncContainer;

    /**
     * The second nested binding: the view with id view_func_extra is passed to
     * ViewLayoutRewardVipTipExtraBinding.bind, and only the resulting binding is kept.
     */
    @NonNull
    public final ViewLayoutRewardVipTipExtraBinding viewFuncExtra;

    /**
     * bind looks up no id for this field; it receives the cast root, so viewRoot == rootView.
     */
    @NonNull
    public final RelativeLayout viewRoot;

    /**
     * Found under R.id.view_save_container; it is one of the two lookups done after the root cast.
     */
    @NonNull
    public final LinearLayout viewSaveContainer;

    /**
     * Kept as a plain View with no cast, found under R.id.view_title_bar_cover; it is the last id
     * bind checks.
     */
    @NonNull
    public final View viewTitleBarCover;

    /**
     * The constructor is private, so instances come only from bind. It stores each argument in its
     * field with no checks of its own and relies on bind having already rejected every null.
     */
    private ActivityEditToolBarBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout adsBottomCardContainer, @NonNull FrameLayout adsCenterCardContainer,
            @NonNull FrameLayout adsTopCardContainer,
            @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
            @NonNull EditRootView editRootView,
            @NonNull FragmentContainerView fcvEditToolBarContainer,
            @NonNull ContainerView flRootViewContainer, @NonNull ImageView ivLeftBack,
            @NonNull ImageView ivProFlag, @NonNull ImageView ivShowRandomLayout,
            @NonNull AppCompatImageView ivTutorials,
            @NonNull LottieAnimationView lavEditToolBarGuide,
            @NonNull LinearLayout llEditToolBarGuideContainer,
            @NonNull LottieAnimationView lottieAnimationView,
            @NonNull PickerView pvPickView, @NonNull RecyclerView recyclerviewFunction,
            @NonNull RewardVipTip rewardVipTip, @NonNull EditContainerView rlEditContainer,
            @NonNull RelativeLayout rlTopBar, @NonNull RelativeLayout topContainer,
            @NonNull AppCompatTextView tvEditToolBarGuideMsg,
            @NonNull AppCompatTextView tvEditToolBarGuideOk,
            @NonNull AppCompatTextView tvEditToolBarGuideTitle, @NonNull TextView tvProcessing,
            @NonNull TextView tvRightSave, @NonNull TextView tvSwapPhotos,
            @NonNull LinearLayout viewAdBottomContainer,
            @NonNull View viewAdsBottomCardPadding, @NonNull RelativeLayout viewContainer,
            @NonNull LinearLayout viewContentProgressContainer,
            @NonNull FrameLayout viewExtraFuncContainer,
            @NonNull LinearLayout viewFullProgressContainer,
            @NonNull RelativeLayout viewFuncContainer, @NonNull ViewLayoutRewardVipTipExtraBinding viewFuncExtra,
            @NonNull RelativeLayout viewRoot, @NonNull LinearLayout viewSaveContainer, @NonNull View viewTitleBarCover) {
        // rootView and viewRoot come in as separate parameters but hold the same object, because
        // bind passes the cast root in both positions.
        this.rootView = rootView;
        this.adsBottomCardContainer = adsBottomCardContainer;
        this.adsCenterCardContainer = adsCenterCardContainer;
        this.adsTopCardContainer = adsTopCardContainer;
        this.bottomBannerProPlaceView = bottomBannerProPlaceView;
        this.editRootView = editRootView;
        this.fcvEditToolBarContainer = fcvEditToolBarContainer;
        this.flRootViewContainer = flRootViewContainer;
        this.ivLeftBack = ivLeftBack;
        this.ivProFlag = ivProFlag;
        this.ivShowRandomLayout = ivShowRandomLayout;
        this.ivTutorials = ivTutorials;
        this.lavEditToolBarGuide = lavEditToolBarGuide;
        this.llEditToolBarGuideContainer = llEditToolBarGuideContainer;
        this.lottieAnimationView = lottieAnimationView;
        this.pvPickView = pvPickView;
        this.recyclerviewFunction = recyclerviewFunction;
        this.rewardVipTip = rewardVipTip;
        this.rlEditContainer = rlEditContainer;
        this.rlTopBar = rlTopBar;
        this.topContainer = topContainer;
        this.tvEditToolBarGuideMsg = tvEditToolBarGuideMsg;
        this.tvEditToolBarGuideOk = tvEditToolBarGuideOk;
        this.tvEditToolBarGuideTitle = tvEditToolBarGuideTitle;
        this.tvProcessing = tvProcessing;
        this.tvRightSave = tvRightSave;
        this.tvSwapPhotos = tvSwapPhotos;
        this.viewAdBottomContainer = viewAdBottomContainer;
        this.viewAdsBottomCardPadding = viewAdsBottomCardPadding;
        this.viewContainer = viewContainer;
        this.viewContentProgressContainer = viewContentProgressContainer;
        this.viewExtraFuncContainer = viewExtraFuncContainer;
        this.viewFullProgressContainer = viewFullProgressContainer;
        this.viewFuncContainer = viewFuncContainer;
        this.viewFuncExtra = viewFuncExtra;
        // Gets the same RelativeLayout as rootView from the call in bind, not a view found by id.
        this.viewRoot = viewRoot;
        this.viewSaveContainer = viewSaveContainer;
        this.viewTitleBarCover = viewTitleBarCover;
    }

    /**
     * Each step first writes the next id into i and then tests the lookup. On the first null,
     * control falls out of the whole nest to the throw at the end, where i still holds the id that
     * failed. The order of the lookups therefore decides which missing id is reported when several
     * are absent.
     */
    @NonNull
    public static ActivityEditToolBarBinding bind(@NonNull View view) {
        // i is reassigned before every lookup so that the final exception can name exactly the id
        // that returned null.
        int i = R.id.ads_bottom_card_container;
        // ViewBindings.findChildViewById returns null rather than throwing when no view under the
        // root has the id, which is why every result is null-checked.
        FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (adsBottomCardContainer != null) {
            i = R.id.ads_center_card_container;
            FrameLayout adsCenterCardContainer = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (adsCenterCardContainer != null) {
                i = R.id.ads_top_card_container;
                FrameLayout adsTopCardContainer = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (adsTopCardContainer != null) {
                    i = R.id.bottom_banner_pro_place_view;
                    // The include is fetched as a plain View and only then wrapped. A missing
                    // include fails here with its own id, not inside the nested bind.
                    View bottomBannerView = ViewBindings.findChildViewById(view, i);
                    if (bottomBannerView != null) {
                        // Delegates to the included layout's own binding; any exception that bind
                        // throws propagates out of this method unchanged, skipping the remaining
                        // lookups.
                        ViewEditBannerPlaceholderBinding bottomBannerProPlaceView = ViewEditBannerPlaceholderBinding.bind(bottomBannerView);
                        i = R.id.editRootView;
                        // The cast to EditRootView happens before the null test, but casting null
                        // is allowed in Java, so a missing view still reaches the null branch
                        // rather than a ClassCastException.
                        EditRootView editRootView = (EditRootView) ViewBindings.findChildViewById(view, i);
                        if (editRootView != null) {
                            i = R.id.fcv_edit_tool_bar_container;
                            FragmentContainerView fcvEditToolBarContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
                            if (fcvEditToolBarContainer != null) {
                                i = R.id.fl_root_view_container;
                                ContainerView flRootViewContainer = (ContainerView) ViewBindings.findChildViewById(view, i);
                                if (flRootViewContainer != null) {
                                    i = R.id.iv_left_back;
                                    ImageView ivLeftBack = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (ivLeftBack != null) {
                                        i = R.id.iv_pro_flag;
                                        ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (ivProFlag != null) {
                                            i = R.id.iv_show_random_layout;
                                            ImageView ivShowRandomLayout = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (ivShowRandomLayout != null) {
                                                i = R.id.iv_tutorials;
                                                AppCompatImageView ivTutorials = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                if (ivTutorials != null) {
                                                    i = R.id.lav_edit_tool_bar_guide;
                                                    LottieAnimationView lavEditToolBarGuide = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                                                    if (lavEditToolBarGuide != null) {
                                                        i = R.id.ll_edit_tool_bar_guide_container;
                                                        LinearLayout llEditToolBarGuideContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (llEditToolBarGuideContainer != null) {
                                                            i = R.id.lottie_animation_view;
                                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                                                            if (lottieAnimationView != null) {
                                                                i = R.id.pv_pick_view;
                                                                PickerView pvPickView = (PickerView) ViewBindings.findChildViewById(view, i);
                                                                if (pvPickView != null) {
                                                                    i = R.id.recyclerview_function;
                                                                    RecyclerView recyclerviewFunction = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                    if (recyclerviewFunction != null) {
                                                                        i = R.id.reward_vip_tip;
                                                                        RewardVipTip rewardVipTip = (RewardVipTip) ViewBindings.findChildViewById(view, i);
                                                                        if (rewardVipTip != null) {
                                                                            i = R.id.rl_edit_container;
                                                                            EditContainerView rlEditContainer = (EditContainerView) ViewBindings.findChildViewById(view, i);
                                                                            if (rlEditContainer != null) {
                                                                                i = R.id.rl_top_bar;
                                                                                RelativeLayout rlTopBar = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                if (rlTopBar != null) {
                                                                                    i = R.id.top_container;
                                                                                    RelativeLayout topContainer = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                    if (topContainer != null) {
                                                                                        i = R.id.tv_edit_tool_bar_guide_msg;
                                                                                        AppCompatTextView tvEditToolBarGuideMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (tvEditToolBarGuideMsg != null) {
                                                                                            i = R.id.tv_edit_tool_bar_guide_ok;
                                                                                            AppCompatTextView tvEditToolBarGuideOk = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (tvEditToolBarGuideOk != null) {
                                                                                                i = R.id.tv_edit_tool_bar_guide_title;
                                                                                                AppCompatTextView tvEditToolBarGuideTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (tvEditToolBarGuideTitle != null) {
                                                                                                    i = R.id.tv_processing;
                                                                                                    TextView tvProcessing = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (tvProcessing != null) {
                                                                                                        i = R.id.tv_right_save;
                                                                                                        TextView tvRightSave = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (tvRightSave != null) {
                                                                                                            i = R.id.tv_swap_photos;
                                                                                                            TextView tvSwapPhotos = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (tvSwapPhotos != null) {
                                                                                                                i = R.id.view_ad_bottom_container;
                                                                                                                LinearLayout viewAdBottomContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                if (viewAdBottomContainer != null) {
                                                                                                                    i = R.id.view_ads_bottom_card_padding;
                                                                                                                    View viewAdsBottomCardPadding = ViewBindings.findChildViewById(view, i);
                                                                                                                    if (viewAdsBottomCardPadding != null) {
                                                                                                                        i = R.id.view_container;
                                                                                                                        RelativeLayout viewContainer = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (viewContainer != null) {
                                                                                                                            i = R.id.view_content_progress_container;
                                                                                                                            LinearLayout viewContentProgressContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (viewContentProgressContainer != null) {
                                                                                                                                i = R.id.view_extra_func_container;
                                                                                                                                FrameLayout viewExtraFuncContainer = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (viewExtraFuncContainer != null) {
                                                                                                                                    i = R.id.view_full_progress_container;
                                                                                                                                    LinearLayout viewFullProgressContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (viewFullProgressContainer != null) {
                                                                                                                                        i = R.id.view_func_container;
                                                                                                                                        RelativeLayout viewFuncContainer = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (viewFuncContainer != null) {
                                                                                                                                            i = R.id.view_func_extra;
                                                                                                                                            View funcExtraView = ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (funcExtraView != null) {
                                                                                                                                                // The second include follows the same pattern as
                                                                                                                                                // bottom_banner_pro_place_view: a plain View lookup,
                                                                                                                                                // a null test, then wrapping by its own binding
                                                                                                                                                // class.
                                                                                                                                                ViewLayoutRewardVipTipExtraBinding viewFuncExtra = ViewLayoutRewardVipTipExtraBinding.bind(funcExtraView);
                                                                                                                                                // The root is cast only here, after 34 lookups have
                                                                                                                                                // passed. If the root is not a RelativeLayout, the
                                                                                                                                                // ClassCastException comes before
                                                                                                                                                // view_save_container and view_title_bar_cover are
                                                                                                                                                // checked.
                                                                                                                                                RelativeLayout rootView = (RelativeLayout) view;
                                                                                                                                                i = R.id.view_save_container;
                                                                                                                                                LinearLayout viewSaveContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (viewSaveContainer != null) {
                                                                                                                                                    i = R.id.view_title_bar_cover;
                                                                                                                                                    View viewTitleBarCover = ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (viewTitleBarCover != null) {
                                                                                                                                                        // The arguments follow the constructor's parameter
                                                                                                                                                        // order, with rootView passed twice: first as the
                                                                                                                                                        // root and again in the viewRoot slot. Several
                                                                                                                                                        // parameters share a type (three FrameLayouts, two
                                                                                                                                                        // LottieAnimationViews, three AppCompatTextViews),
                                                                                                                                                        // so reordering here or in the constructor compiles
                                                                                                                                                        // silently but binds the wrong views.
                                                                                                                                                        return new ActivityEditToolBarBinding(rootView, adsBottomCardContainer, adsCenterCardContainer, adsTopCardContainer, bottomBannerProPlaceView, editRootView, fcvEditToolBarContainer, flRootViewContainer, ivLeftBack, ivProFlag, ivShowRandomLayout, ivTutorials, lavEditToolBarGuide, llEditToolBarGuideContainer, lottieAnimationView, pvPickView, recyclerviewFunction, rewardVipTip, rlEditContainer, rlTopBar, topContainer, tvEditToolBarGuideMsg, tvEditToolBarGuideOk, tvEditToolBarGuideTitle, tvProcessing, tvRightSave, tvSwapPhotos, viewAdBottomContainer, viewAdsBottomCardPadding, viewContainer, viewContentProgressContainer, viewExtraFuncContainer, viewFullProgressContainer, viewFuncContainer, viewFuncExtra, rootView, viewSaveContainer, viewTitleBarCover);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. For example, if the layout lacks
        // tv_right_save, every check through tv_processing passes and i holds R.id.tv_right_save;
        // getResourceName turns that id into its full package:id/tv_right_save form, which is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent container.
     */
    @NonNull
    public static ActivityEditToolBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Implements ViewBinding with a RelativeLayout return type, so callers get the root without a
     * cast; it is the same object held in viewRoot.
     */
    @NonNull
    @Override // t2.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Precondition: when attachToParent is true, viewGroup must be non-null, because
     * viewGroup.addView is called on it.
     */
    @NonNull
    public static ActivityEditToolBarBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. LayoutInflater still uses viewGroup, when given, to
        // create layout params for the root, but returns the inflated root itself; passing true
        // would return viewGroup instead, and bind would search the wrong view.
        View inflate = layoutInflater.inflate(R.layout.activity_edit_tool_bar, viewGroup, false);
        if (attachToParent) {
            // Adding the root by hand means the same view is both attached and bound; addView
            // keeps the layout params set during inflation.
            viewGroup.addView(inflate);
        }
        // bind runs after attaching, so if a required id is missing the exception is thrown while
        // the root is already in viewGroup.
        return bind(inflate);
    }
}
