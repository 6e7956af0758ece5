/*
 * Looks up every view that the lipstick editing layout must contain and keeps each one as a typed,
 * final reference, so fragment code never searches by id again. Callers either use one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind searches for each id under the root in a fixed order and binds three included sub-layouts
 * through their own binding classes. It builds the object only when every view is found, and the
 * first absent id stops it with an exception that names that id. Once built, the object holds no
 * mutable state.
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

import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Implements ViewBinding so generic code can reach the layout's top view through getRoot. Every
 * field is filled once in the private constructor, and only bind calls that constructor.
 */
public final class FragmentEditLipstickBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, kept private and exposed through getRoot. bind casts it to
     * RelativeLayout, so the layout's outermost element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adsBottomCardContainer;

    /**
     * This is the binding of an included sub-layout, not a raw view. bind built it by calling that
     * sub-layout's own bind on the view found under this id, so its children are reachable through
     * this field.
     */
    @NonNull
    public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

    /**
     * Also a nested binding for an included layout, created the same way in bind.
     */
    @NonNull
    public final ViewLayoutRewardVipTipExtraBinding iModeItemVip;

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed as AppCompatImageView, so the view under this id must be that class or a subclass, or
     * the cast in bind throws.
     */
    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ImageView ivCompared;

    @NonNull
    public final ImageView ivLeftBack;

    @NonNull
    public final AppCompatImageView ivNext;

    @NonNull
    public final ImageView ivProFlag;

    @NonNull
    public final ImageView ivShow;

    @NonNull
    public final ImageView ivTutorial;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ImageView ivVipNext;

    @NonNull
    public final LinearLayout rlAdjustContainer;

    @NonNull
    public final RelativeLayout rlBottomContainer;

    @NonNull
    public final RelativeLayout rlImageShowContainer;

    @NonNull
    public final RelativeLayout rlMainTop;

    @NonNull
    public final RelativeLayout rlVipTipContainer;

    @NonNull
    public final RecyclerView rvStyleList;

    /**
     * A TickSeekBar from the tickseekbar library. The layout must declare this widget type for the
     * cast in bind to succeed.
     */
    @NonNull
    public final TickSeekBar seekProgress;

    @NonNull
    public final TextView tvFreeCount;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvRightSave;

    @NonNull
    public final TextView tvStrength;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVipControlTipContent;

    @NonNull
    public final LinearLayout viewAdBottomContainer;

    /**
     * Nested binding for an included layout, wrapped in bind right after its root view is found.
     */
    @NonNull
    public final ViewAiFunctionFeedbackContainerBinding viewFeedbackContainer;

    /**
     * Held as a plain View because bind reads it without any cast, so any view class under this id
     * is accepted.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final LinearLayout viewSaveContainer;

    /**
     * Private, so an instance exists only after bind has checked every reference for null. It
     * stores each argument as given, with no further checks.
     */
    private FragmentEditLipstickBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout adsBottomCardContainer,
            @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
            @NonNull ViewLayoutRewardVipTipExtraBinding iModeItemVip, @NonNull ImageView ivBack,
            @NonNull AppCompatImageView ivClose, @NonNull ImageView ivCompared,
            @NonNull ImageView ivLeftBack, @NonNull AppCompatImageView ivNext,
            @NonNull ImageView ivProFlag, @NonNull ImageView ivShow, @NonNull ImageView ivTutorial,
            @NonNull ImageView ivVip, @NonNull ImageView ivVipNext,
            @NonNull LinearLayout rlAdjustContainer, @NonNull RelativeLayout rlBottomContainer,
            @NonNull RelativeLayout rlImageShowContainer, @NonNull RelativeLayout rlMainTop,
            @NonNull RelativeLayout rlVipTipContainer, @NonNull RecyclerView rvStyleList,
            @NonNull TickSeekBar seekProgress, @NonNull TextView tvFreeCount,
            @NonNull TextView tvNumber, @NonNull TextView tvRightSave, @NonNull TextView tvStrength,
            @NonNull TextView tvTitle, @NonNull TextView tvVipControlTipContent,
            @NonNull LinearLayout viewAdBottomContainer,
            @NonNull ViewAiFunctionFeedbackContainerBinding viewFeedbackContainer,
            @NonNull View viewLine, @NonNull LinearLayout viewSaveContainer) {
        this.rootView = rootView;
        this.adsBottomCardContainer = adsBottomCardContainer;
        this.bottomBannerProPlaceView = bottomBannerProPlaceView;
        this.iModeItemVip = iModeItemVip;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivCompared = ivCompared;
        this.ivLeftBack = ivLeftBack;
        this.ivNext = ivNext;
        this.ivProFlag = ivProFlag;
        this.ivShow = ivShow;
        this.ivTutorial = ivTutorial;
        this.ivVip = ivVip;
        this.ivVipNext = ivVipNext;
        this.rlAdjustContainer = rlAdjustContainer;
        this.rlBottomContainer = rlBottomContainer;
        this.rlImageShowContainer = rlImageShowContainer;
        this.rlMainTop = rlMainTop;
        this.rlVipTipContainer = rlVipTipContainer;
        this.rvStyleList = rvStyleList;
        this.seekProgress = seekProgress;
        this.tvFreeCount = tvFreeCount;
        this.tvNumber = tvNumber;
        this.tvRightSave = tvRightSave;
        this.tvStrength = tvStrength;
        this.tvTitle = tvTitle;
        this.tvVipControlTipContent = tvVipControlTipContent;
        this.viewAdBottomContainer = viewAdBottomContainer;
        this.viewFeedbackContainer = viewFeedbackContainer;
        this.viewLine = viewLine;
        this.viewSaveContainer = viewSaveContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditLipstickBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes get no container to build parameters
        // from, and the caller must attach the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditLipstickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the call returns the layout's own root
        // rather than the parent, which is what bind needs. The parent is still passed so the
        // root's layout parameters are generated from it, and attaching happens separately just
        // below.
        View root = inflater.inflate(R.layout.fragment_edit_lipstick, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditLipstickBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // whose lookup came back null.
        int id;
        // The labeled block acts as a single failure exit. Any null lookup breaks out to the
        // exception below, while full success returns from inside, so the code after the block
        // runs only on failure.
        missingId: {
            id = R.id.ads_bottom_card_container;
            // Each step sets id first and then searches under rootView. The cast throws
            // ClassCastException if the layout has a different widget class here, which the null
            // check does not cover.
            FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adsBottomCardContainer == null) {
                break missingId;
            }

            id = R.id.bottom_banner_pro_place_view;
            // Looked up as a plain View because it is the top of an included layout. It is wrapped
            // in its own binding right after the null check.
            View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, id);
            if (bottomBannerProPlaceView == null) {
                break missingId;
            }
            // The nested bind runs its own lookups and may throw with its own missing-id message
            // before any later view here is searched.
            ViewEditBannerPlaceholderBinding bindingBottomBannerProPlaceView = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

            id = R.id.i_mode_item_vip;
            View iModeItemVip = ViewBindings.findChildViewById(rootView, id);
            if (iModeItemVip == null) {
                break missingId;
            }
            ViewLayoutRewardVipTipExtraBinding bindingIModeItemVip = ViewLayoutRewardVipTipExtraBinding.bind(iModeItemVip);

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // This id is read from a library's R class instead of the app's. The lookup succeeds
            // only if the layout gives this view an id with that same value.
            id = com.ironsource.sdk.mediation.R.id.iv_close;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_compared;
            ImageView ivCompared = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCompared == null) {
                break missingId;
            }

            id = R.id.iv_left_back;
            ImageView ivLeftBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeftBack == null) {
                break missingId;
            }

            id = R.id.iv_next;
            AppCompatImageView ivNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_pro_flag;
            ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProFlag == null) {
                break missingId;
            }

            // Example of the failure path: if iv_show is absent, this check breaks with id still
            // equal to R.id.iv_show. The message then names that entry, and no later view is
            // searched.
            id = R.id.iv_show;
            ImageView ivShow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShow == null) {
                break missingId;
            }

            id = R.id.iv_tutorial;
            ImageView ivTutorial = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTutorial == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.iv_vip_next;
            ImageView ivVipNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVipNext == null) {
                break missingId;
            }

            id = R.id.rl_adjust_container;
            LinearLayout rlAdjustContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlAdjustContainer == null) {
                break missingId;
            }

            id = R.id.rl_bottom_container;
            RelativeLayout rlBottomContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBottomContainer == null) {
                break missingId;
            }

            id = R.id.rl_image_show_container;
            RelativeLayout rlImageShowContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlImageShowContainer == null) {
                break missingId;
            }

            id = R.id.rl_main_top;
            RelativeLayout rlMainTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMainTop == null) {
                break missingId;
            }

            id = R.id.rl_vip_tip_container;
            RelativeLayout rlVipTipContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlVipTipContainer == null) {
                break missingId;
            }

            id = R.id.rv_style_list;
            RecyclerView rvStyleList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvStyleList == null) {
                break missingId;
            }

            id = R.id.seek_progress;
            TickSeekBar seekProgress = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekProgress == null) {
                break missingId;
            }

            id = R.id.tv_free_count;
            TextView tvFreeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFreeCount == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_right_save;
            TextView tvRightSave = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRightSave == null) {
                break missingId;
            }

            id = R.id.tv_strength;
            TextView tvStrength = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStrength == null) {
                break missingId;
            }

            // Like ivClose, this id is read from a library's R class, so the layout's view must
            // carry that same id value.
            id = com.elvalia.croppylib.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_vip_control_tip_content;
            TextView tvVipControlTipContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVipControlTipContent == null) {
                break missingId;
            }

            id = R.id.view_ad_bottom_container;
            LinearLayout viewAdBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewAdBottomContainer == null) {
                break missingId;
            }

            id = R.id.viewFeedbackContainer;
            View viewFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewFeedbackContainer == null) {
                break missingId;
            }
            // The third nested binding. Its own lookups run before view_line and
            // view_save_container are searched.
            ViewAiFunctionFeedbackContainerBinding bindingViewFeedbackContainer = ViewAiFunctionFeedbackContainerBinding.bind(viewFeedbackContainer);

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_save_container;
            LinearLayout viewSaveContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewSaveContainer == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is cast to RelativeLayout here,
            // so a root of another class throws ClassCastException even though all children were
            // found. Arguments follow the constructor's order, with the three sub-layouts passed
            // as their bindings rather than raw views.
            return new FragmentEditLipstickBinding((RelativeLayout) rootView, adsBottomCardContainer, bindingBottomBannerProPlaceView, bindingIModeItemVip, ivBack, ivClose, ivCompared, ivLeftBack, ivNext, ivProFlag, ivShow, ivTutorial, ivVip, ivVipNext, rlAdjustContainer, rlBottomContainer, rlImageShowContainer, rlMainTop, rlVipTipContainer, rvStyleList, seekProgress, tvFreeCount, tvNumber, tvRightSave, tvStrength, tvTitle, tvVipControlTipContent, viewAdBottomContainer, bindingViewFeedbackContainer, viewLine, viewSaveContainer);
        }
        // getResourceName turns the failing numeric id into its package:type/entry form so the
        // message is readable. Only the first missing view is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure throws instead of returning null, so a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
