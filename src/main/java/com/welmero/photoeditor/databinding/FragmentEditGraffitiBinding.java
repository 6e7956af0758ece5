/*
 * Binds the views of the graffiti editing layout to typed final fields, so callers can reach each
 * one without searching the tree again. Both inflate overloads build the layout and then call
 * bind. bind looks up each required child by resource id, casts it to the type the field expects,
 * and passes them all to the private constructor. The included extra section is wrapped in its own
 * binding through that class's bind. If any lookup returns null, bind stops at the first missing
 * view and throws with its resource name, so a binding exists only when every view was found.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.photoeditor.components.graffiti.view.CenterSizeView;
import com.welvelix.photoeditor.components.graffiti.view.GraffitiContainerView;
import com.welvelix.photoeditor.components.graffiti.view.GraffitiDrawView;
import com.welvelix.photoeditor.main.ui.view.NoTouchLinearContainer;
import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;
import com.welvelix.photoeditor.main.ui.view.colorpicker.ColorPickerView;
import com.welvelix.photoeditor.main.ui.view.colorpicker.PickerView;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentEditGraffitiBinding implements ViewBinding {
    /**
     * Outermost view of the layout, returned by getRoot; it is kept private and exposed only
     * through that method, unlike the public child fields.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CenterSizeView centerBrushSize;

    @NonNull
    public final ColorPickerView colorPickerView;

    @NonNull
    public final RelativeLayout flMeanArea;

    @NonNull
    public final RelativeLayout flOperateArea;

    @NonNull
    public final FrameLayout flProgressContainer;

    @NonNull
    public final GraffitiDrawView gGraffitiView;

    @NonNull
    public final ImageView ivImageBgView;

    @NonNull
    public final ImageView ivImageOriginalView;

    @NonNull
    public final ImageView ivNextMean;

    @NonNull
    public final ImageView ivPaletteApply;

    @NonNull
    public final ImageView ivPaletteClose;

    @NonNull
    public final ImageView ivRedo;

    @NonNull
    public final ImageView ivShutMean;

    @NonNull
    public final ImageView ivUndo;

    @NonNull
    public final LinearLayout llMainContainer;

    @NonNull
    public final LinearLayout llTipContainer;

    @NonNull
    public final ProgressBar nextProgressBar;

    @NonNull
    public final PickerView pvPickView;

    @NonNull
    public final RecyclerTabLayout recyclerViewBottom;

    @NonNull
    public final RelativeLayout rlShowRootView;

    @NonNull
    public final GraffitiContainerView rootContainerView;

    @NonNull
    public final RecyclerView rvBranchRubber;

    @NonNull
    public final TickSeekBar seekGraffitiProgress;

    @NonNull
    public final TextView tvBrushSize;

    @NonNull
    public final NoTouchLinearContainer viewBackgroundPalette;

    /**
     * Holds a nested binding object rather than a view, so the views of the included section are
     * reached through this field's own members.
     */
    @NonNull
    public final ViewLayoutRewardVipTipExtraBinding viewExtra;

    @NonNull
    public final ViewPager vpGraffiti;

    /**
     * Private, so bind is the only way to create an instance. It stores the references without
     * checking them; the non-null guarantee on every field comes from the null checks in bind.
     */
    private FragmentEditGraffitiBinding(@NonNull RelativeLayout rootView,
            @NonNull CenterSizeView centerBrushSize, @NonNull ColorPickerView colorPickerView,
            @NonNull RelativeLayout flMeanArea, @NonNull RelativeLayout flOperateArea,
            @NonNull FrameLayout flProgressContainer, @NonNull GraffitiDrawView gGraffitiView,
            @NonNull ImageView ivImageBgView, @NonNull ImageView ivImageOriginalView,
            @NonNull ImageView ivNextMean, @NonNull ImageView ivPaletteApply,
            @NonNull ImageView ivPaletteClose, @NonNull ImageView ivRedo,
            @NonNull ImageView ivShutMean, @NonNull ImageView ivUndo,
            @NonNull LinearLayout llMainContainer, @NonNull LinearLayout llTipContainer,
            @NonNull ProgressBar nextProgressBar, @NonNull PickerView pvPickView,
            @NonNull RecyclerTabLayout recyclerViewBottom, @NonNull RelativeLayout rlShowRootView,
            @NonNull GraffitiContainerView rootContainerView, @NonNull RecyclerView rvBranchRubber,
            @NonNull TickSeekBar seekGraffitiProgress, @NonNull TextView tvBrushSize,
            @NonNull NoTouchLinearContainer viewBackgroundPalette,
            @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra, @NonNull ViewPager vpGraffiti) {
        this.rootView = rootView;
        this.centerBrushSize = centerBrushSize;
        this.colorPickerView = colorPickerView;
        this.flMeanArea = flMeanArea;
        this.flOperateArea = flOperateArea;
        this.flProgressContainer = flProgressContainer;
        this.gGraffitiView = gGraffitiView;
        this.ivImageBgView = ivImageBgView;
        this.ivImageOriginalView = ivImageOriginalView;
        this.ivNextMean = ivNextMean;
        this.ivPaletteApply = ivPaletteApply;
        this.ivPaletteClose = ivPaletteClose;
        this.ivRedo = ivRedo;
        this.ivShutMean = ivShutMean;
        this.ivUndo = ivUndo;
        this.llMainContainer = llMainContainer;
        this.llTipContainer = llTipContainer;
        this.nextProgressBar = nextProgressBar;
        this.pvPickView = pvPickView;
        this.recyclerViewBottom = recyclerViewBottom;
        this.rlShowRootView = rlShowRootView;
        this.rootContainerView = rootContainerView;
        this.rvBranchRubber = rvBranchRubber;
        this.seekGraffitiProgress = seekGraffitiProgress;
        this.tvBrushSize = tvBrushSize;
        this.viewBackgroundPalette = viewBackgroundPalette;
        this.viewExtra = viewExtra;
        this.vpGraffiti = vpGraffiti;
    }

    /**
     * Returns the same RelativeLayout that bind cast and stored, which is the top of the inflated
     * tree and the view to place on screen.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the layout is built on its own and the returned root is
     * not attached to any container.
     */
    @NonNull
    public static FragmentEditGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditGraffitiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when the caller asked to attach. Called with
        // true, the inflater returns the parent instead of the new layout root. bind needs the
        // layout root, so attaching is done by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_edit_graffiti, parent, false);
        // When attachToParent is true, parent must not be null, because addView is then called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so if a required view is missing the exception is thrown
        // after the root has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentEditGraffitiBinding bind(@NonNull View rootView) {
        // Set to each view's resource id just before that view is looked up, so after a break it
        // still holds the id of the view that was not found.
        int id;
        // Labeled block: every missing view breaks out to the error path below it. A full pass
        // ends with the return inside the block, so the code after the block runs only when a
        // lookup failed.
        missingId: {
            id = R.id.centerBrushSize;
            // Looks the id up beneath rootView. The cast assumes the layout declares this id with
            // this type; a view of another type under the same id fails here with
            // ClassCastException rather than with the missing-view message.
            CenterSizeView centerBrushSize = (CenterSizeView) ViewBindings.findChildViewById(rootView, R.id.centerBrushSize);
            if (centerBrushSize == null) {
                break missingId;
            }

            // Lookups run in a fixed order, and only the first absent view is reported. For
            // example, if centerBrushSize is found but color_picker_view is not, id holds
            // R.id.color_picker_view when the break happens, and that name appears in the message.
            id = R.id.color_picker_view;
            ColorPickerView colorPickerView = (ColorPickerView) ViewBindings.findChildViewById(rootView, R.id.color_picker_view);
            if (colorPickerView == null) {
                break missingId;
            }

            id = R.id.fl_mean_area;
            RelativeLayout flMeanArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.fl_mean_area);
            if (flMeanArea == null) {
                break missingId;
            }

            id = R.id.fl_operate_area;
            RelativeLayout flOperateArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.fl_operate_area);
            if (flOperateArea == null) {
                break missingId;
            }

            id = R.id.flProgressContainer;
            FrameLayout flProgressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flProgressContainer);
            if (flProgressContainer == null) {
                break missingId;
            }

            id = R.id.gGraffitiView;
            GraffitiDrawView gGraffitiView = (GraffitiDrawView) ViewBindings.findChildViewById(rootView, R.id.gGraffitiView);
            if (gGraffitiView == null) {
                break missingId;
            }

            id = R.id.ivImageBgView;
            ImageView ivImageBgView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivImageBgView);
            if (ivImageBgView == null) {
                break missingId;
            }

            id = R.id.ivImageOriginalView;
            ImageView ivImageOriginalView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivImageOriginalView);
            if (ivImageOriginalView == null) {
                break missingId;
            }

            id = R.id.iv_next_mean;
            ImageView ivNextMean = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_next_mean);
            if (ivNextMean == null) {
                break missingId;
            }

            id = R.id.ivPaletteApply;
            ImageView ivPaletteApply = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivPaletteApply);
            if (ivPaletteApply == null) {
                break missingId;
            }

            id = R.id.ivPaletteClose;
            ImageView ivPaletteClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivPaletteClose);
            if (ivPaletteClose == null) {
                break missingId;
            }

            id = R.id.iv_redo;
            ImageView ivRedo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_redo);
            if (ivRedo == null) {
                break missingId;
            }

            id = R.id.iv_shut_mean;
            ImageView ivShutMean = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_shut_mean);
            if (ivShutMean == null) {
                break missingId;
            }

            id = R.id.iv_undo;
            ImageView ivUndo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_undo);
            if (ivUndo == null) {
                break missingId;
            }

            id = R.id.ll_main_container;
            LinearLayout llMainContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_main_container);
            if (llMainContainer == null) {
                break missingId;
            }

            id = R.id.llTipContainer;
            LinearLayout llTipContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llTipContainer);
            if (llTipContainer == null) {
                break missingId;
            }

            id = R.id.nextProgressBar;
            ProgressBar nextProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.nextProgressBar);
            if (nextProgressBar == null) {
                break missingId;
            }

            id = R.id.pv_pick_view;
            PickerView pvPickView = (PickerView) ViewBindings.findChildViewById(rootView, R.id.pv_pick_view);
            if (pvPickView == null) {
                break missingId;
            }

            id = R.id.recycler_view_bottom;
            RecyclerTabLayout recyclerViewBottom = (RecyclerTabLayout) ViewBindings.findChildViewById(rootView, R.id.recycler_view_bottom);
            if (recyclerViewBottom == null) {
                break missingId;
            }

            id = R.id.rlShowRootView;
            RelativeLayout rlShowRootView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlShowRootView);
            if (rlShowRootView == null) {
                break missingId;
            }

            id = R.id.rootContainerView;
            GraffitiContainerView rootContainerView = (GraffitiContainerView) ViewBindings.findChildViewById(rootView, R.id.rootContainerView);
            if (rootContainerView == null) {
                break missingId;
            }

            id = R.id.rv_branch_rubber;
            RecyclerView rvBranchRubber = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_branch_rubber);
            if (rvBranchRubber == null) {
                break missingId;
            }

            id = R.id.seek_graffiti_progress;
            TickSeekBar seekGraffitiProgress = (TickSeekBar) ViewBindings.findChildViewById(rootView, R.id.seek_graffiti_progress);
            if (seekGraffitiProgress == null) {
                break missingId;
            }

            id = R.id.tv_brush_size;
            TextView tvBrushSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_brush_size);
            if (tvBrushSize == null) {
                break missingId;
            }

            id = R.id.view_background_palette;
            NoTouchLinearContainer viewBackgroundPalette = (NoTouchLinearContainer) ViewBindings.findChildViewById(rootView, R.id.view_background_palette);
            if (viewBackgroundPalette == null) {
                break missingId;
            }

            id = R.id.view_extra;
            // Fetched as a plain View rather than cast, because the field stores a binding for the
            // included section and not the view itself.
            View viewExtra = ViewBindings.findChildViewById(rootView, R.id.view_extra);
            if (viewExtra == null) {
                break missingId;
            }
            // The nested bind does its own checks on the included layout's children and can throw
            // its own missing-view error. That happens before vp_graffiti is checked, so a fault
            // in the included section is reported first.
            ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

            // The last lookup; reaching the return below means all required views were found.
            id = R.id.vp_graffiti;
            ViewPager vpGraffiti = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.vp_graffiti);
            if (vpGraffiti == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only at this point, after every child lookup has
            // succeeded. A root of another type therefore passes every lookup and then fails here
            // with ClassCastException.
            return new FragmentEditGraffitiBinding((RelativeLayout) rootView, centerBrushSize,
                    colorPickerView, flMeanArea, flOperateArea, flProgressContainer, gGraffitiView,
                    ivImageBgView, ivImageOriginalView, ivNextMean, ivPaletteApply, ivPaletteClose,
                    ivRedo, ivShutMean, ivUndo, llMainContainer, llTipContainer, nextProgressBar,
                    pvPickView, recyclerViewBottom, rlShowRootView, rootContainerView,
                    rvBranchRubber, seekGraffitiProgress, tvBrushSize, viewBackgroundPalette,
                    binding_viewExtra, vpGraffiti);
        }
        // Only reached through a break. getResourceName turns the numeric id saved in id into its
        // full resource name, so the message names the view and not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast with NullPointerException rather than handing back a binding with null
        // fields. For example, if only the undo button is absent, the message ends with
        // id/iv_undo.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
