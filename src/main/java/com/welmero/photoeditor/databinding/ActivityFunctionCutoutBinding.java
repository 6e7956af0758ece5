/*
 * Turns one inflated layout into an object holding typed references to its required views. Both
 * inflate overloads inflate the layout resource and pass the new root to bind. bind looks each
 * view up by id in a fixed order and casts it to its declared type. Once all are found, it hands
 * them, with the root, to the private constructor. If any lookup returns null, bind stops at that
 * view and throws, so a returned instance never holds a null view that it looked up. The instance
 * keeps no other state, and getRoot returns the root that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.photoeditor.ai.remove.view.RemoveContainerView;
import com.welvelix.photoeditor.components.cutout.view.CircleImageView;
import com.welvelix.photoeditor.components.cutout.view.CutoutDrawView;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
/**
 * Binding class for R.layout.activity_function_cutout
 */
public final class ActivityFunctionCutoutBinding implements ViewBinding {

    /**
     * Root of the inflated layout. bind casts the view it was given to RelativeLayout only after
     * every child lookup has succeeded, so a root of another class fails there with
     * ClassCastException rather than with the missing-view error.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * R.id.ads_bottom_card_container
     */
    @NonNull
    public final FrameLayout adsBottomCardContainer;

    /**
     * R.id.bottom_banner_pro_place_view
     */
    @NonNull
    public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

    /**
     * R.id.btn_cut_redo
     */
    @NonNull
    public final ImageView btnCutRedo;

    /**
     * R.id.btn_cut_undo
     */
    @NonNull
    public final ImageView btnCutUndo;

    /**
     * R.id.cut_left_cancel
     */
    @NonNull
    public final ImageView cutLeftCancel;

    /**
     * R.id.cut_rl_top_bar
     */
    @NonNull
    public final RelativeLayout cutRlTopBar;

    /**
     * R.id.draw_view
     */
    @NonNull
    public final CutoutDrawView drawView;

    /**
     * R.id.draw_view_container
     */
    @NonNull
    public final RemoveContainerView drawViewContainer;

    /**
     * R.id.fl_loading_modal
     */
    @NonNull
    public final FrameLayout flLoadingModal;

    /**
     * R.id.fl_save_loading
     */
    @NonNull
    public final FrameLayout flSaveLoading;

    /**
     * R.id.iv_cutout_help
     */
    @NonNull
    public final ImageView ivCutoutHelp;

    /**
     * R.id.iv_image_position
     */
    @NonNull
    public final ImageView ivImagePosition;

    /**
     * R.id.iv_image_preview_left
     */
    @NonNull
    public final CircleImageView ivImagePreviewLeft;

    /**
     * R.id.iv_image_preview_right
     */
    @NonNull
    public final CircleImageView ivImagePreviewRight;

    /**
     * R.id.iv_mode_switch
     */
    @NonNull
    public final ImageView ivModeSwitch;

    /**
     * R.id.iv_save
     */
    @NonNull
    public final ImageView ivSave;

    /**
     * R.id.iv_tip_icon
     */
    @NonNull
    public final ImageView ivTipIcon;

    /**
     * R.id.ll_brush_offset_seekbar_container
     */
    @NonNull
    public final RelativeLayout llBrushOffsetSeekbarContainer;

    /**
     * R.id.ll_brush_width_seekbar_container
     */
    @NonNull
    public final RelativeLayout llBrushWidthSeekbarContainer;

    /**
     * R.id.lottie_tutorial
     */
    @NonNull
    public final LottieAnimationView lottieTutorial;

    /**
     * R.id.progress_container
     */
    @NonNull
    public final LinearLayout progressContainer;

    /**
     * R.id.recycler_view_bottom
     */
    @NonNull
    public final RecyclerView recyclerViewBottom;

    /**
     * R.id.rl_show_cotent_container
     */
    @NonNull
    public final RelativeLayout rlShowCotentContainer;

    /**
     * R.id.rl_two_drag_tip_container
     */
    @NonNull
    public final RelativeLayout rlTwoDragTipContainer;

    /**
     * R.id.seek_bar_offset
     */
    @NonNull
    public final TickSeekBar seekBarOffset;

    /**
     * R.id.seek_bar_progress
     */
    @NonNull
    public final TickSeekBar seekBarProgress;

    /**
     * R.id.tv_size
     */
    @NonNull
    public final TextView tvSize;

    /**
     * R.id.tv_size_offset
     */
    @NonNull
    public final TextView tvSizeOffset;

    /**
     * R.id.tv_top_tip_content
     */
    @NonNull
    public final TextView tvTopTipContent;

    /**
     * R.id.view_ad_bottom_container
     */
    @NonNull
    public final LinearLayout viewAdBottomContainer;

    /**
     * R.id.view_center_line
     */
    @NonNull
    public final View viewCenterLine;

    /**
     * R.id.view_draw_container
     */
    @NonNull
    public final RelativeLayout viewDrawContainer;

    /**
     * Private, so bind is the only way to build an instance, and bind has already rejected any
     * null view among these arguments. Adding a view means adding a field, a parameter here, an
     * assignment below and a lookup step in bind, with the argument placed in the same position as
     * its parameter.
     */
    private ActivityFunctionCutoutBinding(@NonNull RelativeLayout rootView,
        @NonNull FrameLayout adsBottomCardContainer,
        @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
        @NonNull ImageView btnCutRedo, @NonNull ImageView btnCutUndo,
        @NonNull ImageView cutLeftCancel, @NonNull RelativeLayout cutRlTopBar,
        @NonNull CutoutDrawView drawView, @NonNull RemoveContainerView drawViewContainer,
        @NonNull FrameLayout flLoadingModal, @NonNull FrameLayout flSaveLoading,
        @NonNull ImageView ivCutoutHelp, @NonNull ImageView ivImagePosition,
        @NonNull CircleImageView ivImagePreviewLeft,
        @NonNull CircleImageView ivImagePreviewRight, @NonNull ImageView ivModeSwitch,
        @NonNull ImageView ivSave, @NonNull ImageView ivTipIcon,
        @NonNull RelativeLayout llBrushOffsetSeekbarContainer,
        @NonNull RelativeLayout llBrushWidthSeekbarContainer,
        @NonNull LottieAnimationView lottieTutorial, @NonNull LinearLayout progressContainer,
        @NonNull RecyclerView recyclerViewBottom, @NonNull RelativeLayout rlShowCotentContainer,
        @NonNull RelativeLayout rlTwoDragTipContainer, @NonNull TickSeekBar seekBarOffset,
        @NonNull TickSeekBar seekBarProgress, @NonNull TextView tvSize,
        @NonNull TextView tvSizeOffset, @NonNull TextView tvTopTipContent,
        @NonNull LinearLayout viewAdBottomContainer, @NonNull View viewCenterLine,
        @NonNull RelativeLayout viewDrawContainer) {
        // Plain field stores with no checks; the binding only refers to views that belong to the
        // hierarchy under rootView.
        this.rootView = rootView;
        this.adsBottomCardContainer = adsBottomCardContainer;
        // The included banner placeholder is stored as its own binding object rather than as a
        // View, so callers reach its children through that nested binding.
        this.bottomBannerProPlaceView = bottomBannerProPlaceView;
        this.btnCutRedo = btnCutRedo;
        this.btnCutUndo = btnCutUndo;
        this.cutLeftCancel = cutLeftCancel;
        this.cutRlTopBar = cutRlTopBar;
        this.drawView = drawView;
        this.drawViewContainer = drawViewContainer;
        this.flLoadingModal = flLoadingModal;
        this.flSaveLoading = flSaveLoading;
        this.ivCutoutHelp = ivCutoutHelp;
        this.ivImagePosition = ivImagePosition;
        this.ivImagePreviewLeft = ivImagePreviewLeft;
        this.ivImagePreviewRight = ivImagePreviewRight;
        this.ivModeSwitch = ivModeSwitch;
        this.ivSave = ivSave;
        this.ivTipIcon = ivTipIcon;
        this.llBrushOffsetSeekbarContainer = llBrushOffsetSeekbarContainer;
        this.llBrushWidthSeekbarContainer = llBrushWidthSeekbarContainer;
        this.lottieTutorial = lottieTutorial;
        this.progressContainer = progressContainer;
        this.recyclerViewBottom = recyclerViewBottom;
        this.rlShowCotentContainer = rlShowCotentContainer;
        this.rlTwoDragTipContainer = rlTwoDragTipContainer;
        this.seekBarOffset = seekBarOffset;
        this.seekBarProgress = seekBarProgress;
        this.tvSize = tvSize;
        this.tvSizeOffset = tvSizeOffset;
        this.tvTopTipContent = tvTopTipContent;
        this.viewAdBottomContainer = viewAdBottomContainer;
        // viewCenterLine stays a plain View here, matching bind, which does no cast for it.
        this.viewCenterLine = viewCenterLine;
        this.viewDrawContainer = viewDrawContainer;
    }

    /**
     * Required by ViewBinding; the return type is narrowed to RelativeLayout so callers get the
     * root without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build LayoutParams from, so the root's
     * layout_ attributes are not turned into LayoutParams at this point.
     */
    @NonNull
    public static ActivityFunctionCutoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null parent: the inflater tolerates a null
     * parent, but addView below is called on it directly and would throw NullPointerException.
     */
    @NonNull
    public static ActivityFunctionCutoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. Passing
        // parent still lets it build LayoutParams for the root from the parent's type, and
        // attaching by hand below keeps root pointing at the layout root rather than at the
        // parent.
        View root = inflater.inflate(R.layout.activity_function_cutout, parent, false);
        if (attachToParent) {
            // Attached before bind runs; bind searches the subtree under root, so attaching first
            // does not change which views are found.
            parent.addView(root);
        }
        // Any missing view makes bind throw, so inflate either returns a complete binding or
        // fails; if attachToParent was true, the inflated view has already been added to the
        // parent by then.
        return bind(root);
    }

    /**
     * Can also be called directly on a view inflated elsewhere, as long as that view is a
     * RelativeLayout containing every required id. The labelled block missingId holds the success
     * path: each failed lookup breaks out of it, skips the return and lands on the throw at the
     * end.
     */
    @NonNull
    public static ActivityFunctionCutoutBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that its last value survives the break and can be
        // named in the error message.
        int id;
        missingId: {
            // Each step first stores the id it is about to look up, so a break always leaves id
            // equal to the id of the failing view.
            id = R.id.ads_bottom_card_container;
            // Every lookup goes through ViewBindings.findChildViewById, and a null result counts as a missing view. A view
            // present but of another class throws ClassCastException at the cast instead of the
            // missing-view error.
            FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            // Lookups run top to bottom and stop at the first null, so the exception names only
            // the earliest missing view. For example, if both draw_view and tv_size were absent,
            // the break happens at draw_view, the message names draw_view, and tv_size is never
            // looked up.
            if (adsBottomCardContainer == null) {
                break missingId;
            }

            id = R.id.bottom_banner_pro_place_view;
            // The banner placeholder is fetched as a plain View because it is the root of an
            // included layout; it is wrapped in its own binding on the next line.
            View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, id);
            if (bottomBannerProPlaceView == null) {
                break missingId;
            }
            // Builds the nested binding from the included root; anything this call throws is not
            // caught here and leaves bind before the remaining views are looked up.
            ViewEditBannerPlaceholderBinding viewEditBannerPlaceholderBinding = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

            id = R.id.btn_cut_redo;
            ImageView btnCutRedo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnCutRedo == null) {
                break missingId;
            }

            id = R.id.btn_cut_undo;
            ImageView btnCutUndo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnCutUndo == null) {
                break missingId;
            }

            id = R.id.cut_left_cancel;
            ImageView cutLeftCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cutLeftCancel == null) {
                break missingId;
            }

            id = R.id.cut_rl_top_bar;
            RelativeLayout cutRlTopBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cutRlTopBar == null) {
                break missingId;
            }

            id = R.id.draw_view;
            // drawView and drawViewContainer are cast to the app's own view classes, so the layout
            // must use those classes, or subclasses of them, at these ids.
            CutoutDrawView drawView = (CutoutDrawView) ViewBindings.findChildViewById(rootView, id);
            if (drawView == null) {
                break missingId;
            }

            id = R.id.draw_view_container;
            RemoveContainerView drawViewContainer = (RemoveContainerView) ViewBindings.findChildViewById(rootView, id);
            if (drawViewContainer == null) {
                break missingId;
            }

            id = R.id.fl_loading_modal;
            FrameLayout flLoadingModal = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flLoadingModal == null) {
                break missingId;
            }

            id = R.id.fl_save_loading;
            FrameLayout flSaveLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flSaveLoading == null) {
                break missingId;
            }

            id = R.id.iv_cutout_help;
            ImageView ivCutoutHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCutoutHelp == null) {
                break missingId;
            }

            id = R.id.iv_image_position;
            ImageView ivImagePosition = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImagePosition == null) {
                break missingId;
            }

            id = R.id.iv_image_preview_left;
            CircleImageView ivImagePreviewLeft = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImagePreviewLeft == null) {
                break missingId;
            }

            id = R.id.iv_image_preview_right;
            CircleImageView ivImagePreviewRight = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImagePreviewRight == null) {
                break missingId;
            }

            id = R.id.iv_mode_switch;
            ImageView ivModeSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivModeSwitch == null) {
                break missingId;
            }

            id = R.id.iv_save;
            ImageView ivSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.iv_tip_icon;
            ImageView ivTipIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTipIcon == null) {
                break missingId;
            }

            id = R.id.ll_brush_offset_seekbar_container;
            RelativeLayout llBrushOffsetSeekbarContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBrushOffsetSeekbarContainer == null) {
                break missingId;
            }

            id = R.id.ll_brush_width_seekbar_container;
            RelativeLayout llBrushWidthSeekbarContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBrushWidthSeekbarContainer == null) {
                break missingId;
            }

            id = R.id.lottie_tutorial;
            LottieAnimationView lottieTutorial = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieTutorial == null) {
                break missingId;
            }

            // This id is read from a different R class than the other lookups. It is still an int
            // compared the same way, so the lookup succeeds only if the layout's view carries that
            // integer.
            id = net.pubnative.lite.sdk.R.id.progress_container;
            LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view_bottom;
            RecyclerView recyclerViewBottom = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBottom == null) {
                break missingId;
            }

            id = R.id.rl_show_cotent_container;
            RelativeLayout rlShowCotentContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlShowCotentContainer == null) {
                break missingId;
            }

            id = R.id.rl_two_drag_tip_container;
            RelativeLayout rlTwoDragTipContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTwoDragTipContainer == null) {
                break missingId;
            }

            id = R.id.seek_bar_offset;
            // Both seek bars are cast to TickSeekBar, so the layout must declare that class at
            // seek_bar_offset and seek_bar_progress.
            TickSeekBar seekBarOffset = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBarOffset == null) {
                break missingId;
            }

            id = R.id.seek_bar_progress;
            TickSeekBar seekBarProgress = (TickSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBarProgress == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_size_offset;
            TextView tvSizeOffset = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSizeOffset == null) {
                break missingId;
            }

            id = R.id.tv_top_tip_content;
            TextView tvTopTipContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTopTipContent == null) {
                break missingId;
            }

            id = R.id.view_ad_bottom_container;
            LinearLayout viewAdBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewAdBottomContainer == null) {
                break missingId;
            }

            id = R.id.view_center_line;
            // No cast here: a view of any class at view_center_line is accepted, matching the
            // plain View field.
            View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
            if (viewCenterLine == null) {
                break missingId;
            }

            id = R.id.view_draw_container;
            RelativeLayout viewDrawContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewDrawContainer == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The root is cast only now,
            // so a missing child is reported before a root of the wrong type.
            return new ActivityFunctionCutoutBinding((RelativeLayout) rootView,
                adsBottomCardContainer, viewEditBannerPlaceholderBinding, btnCutRedo,
                btnCutUndo, cutLeftCancel, cutRlTopBar, drawView, drawViewContainer,
                flLoadingModal, flSaveLoading, ivCutoutHelp, ivImagePosition,
                ivImagePreviewLeft, ivImagePreviewRight, ivModeSwitch, ivSave,
                ivTipIcon, llBrushOffsetSeekbarContainer, llBrushWidthSeekbarContainer,
                lottieTutorial, progressContainer, recyclerViewBottom, rlShowCotentContainer,
                rlTwoDragTipContainer, seekBarOffset, seekBarProgress, tvSize, tvSizeOffset,
                tvTopTipContent, viewAdBottomContainer, viewCenterLine, viewDrawContainer);
        }
        // Runs only after a break. getResourceName turns the integer id held in id into its full
        // package:type/entry name, so a missing tv_size is reported by its resource name rather
        // than by a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The constructor was never called on this path, so no partial binding exists; callers see
        // a NullPointerException for any missing required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
