/*
 * Wraps the inflated reshape-editing layout in typed view references. inflate loads the layout and
 * passes its root to bind, which looks up each required child by id in a fixed order and hands
 * them all to the private constructor. The first view not found stops the lookup and raises
 * NullPointerException naming that view's resource, so an instance is only built with every
 * reference present. The banner placeholder is kept as its own nested binding rather than a plain
 * view. Instances come only from these static methods, and every reference is final once assigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.welvelix.photoeditor.ai.remove.view.RoundRectImageView;
import com.welvelix.photoeditor.effect.beauty.view.SmallFaceView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FragmentEditReshapeBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
     * RelativeLayout, so a layout with another root type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adsBottomCardContainer;

    /**
     * Holds the binding built for the placeholder view found under bottom_banner_pro_place_view,
     * not the view itself.
     */
    @NonNull
    public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * Like ivLeft and smallFaceView this field has a non-framework view type, so the layout
     * element with this id must be that class or a subclass, or bind's cast throws
     * ClassCastException.
     */
    @NonNull
    public final GestureFrameLayout gestureView;

    /**
     * Its id comes from a different R class than the other views, so the layout must carry that id
     * for bind to find this view.
     */
    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ImageView ivCompared;

    @NonNull
    public final AppCompatImageView ivConfirm;

    @NonNull
    public final ImageView ivHeavy;

    @NonNull
    public final RoundRectImageView ivLeft;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final ImageView ivRedo;

    @NonNull
    public final ImageView ivUndo;

    @NonNull
    public final LinearLayout llFeature;

    @NonNull
    public final LinearLayout llHeavy;

    @NonNull
    public final LinearLayout llLight;

    @NonNull
    public final LinearLayout llTutorial;

    @NonNull
    public final RelativeLayout rlAdjustContainer;

    @NonNull
    public final RelativeLayout rlBottomContainer;

    @NonNull
    public final SmallFaceView smallFaceView;

    @NonNull
    public final TextView tvHeavy;

    @NonNull
    public final TextView tvLight;

    @NonNull
    public final LinearLayout viewAdBottomContainer;

    /**
     * Only bind calls this, after each lookup has succeeded, so no argument is null; several
     * parameters share a type, such as the ImageViews and LinearLayouts, so swapped arguments
     * would compile and bind the wrong views.
     */
    private FragmentEditReshapeBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout adsBottomCardContainer,
            @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
            @NonNull FrameLayout flContainer, @NonNull GestureFrameLayout gestureView,
            @NonNull AppCompatImageView ivClose, @NonNull ImageView ivCompared,
            @NonNull AppCompatImageView ivConfirm, @NonNull ImageView ivHeavy,
            @NonNull RoundRectImageView ivLeft, @NonNull ImageView ivLight,
            @NonNull ImageView ivRedo, @NonNull ImageView ivUndo, @NonNull LinearLayout llFeature,
            @NonNull LinearLayout llHeavy, @NonNull LinearLayout llLight,
            @NonNull LinearLayout llTutorial, @NonNull RelativeLayout rlAdjustContainer,
            @NonNull RelativeLayout rlBottomContainer, @NonNull SmallFaceView smallFaceView,
            @NonNull TextView tvHeavy, @NonNull TextView tvLight,
            @NonNull LinearLayout viewAdBottomContainer) {
        this.rootView = rootView;
        this.adsBottomCardContainer = adsBottomCardContainer;
        this.bottomBannerProPlaceView = bottomBannerProPlaceView;
        this.flContainer = flContainer;
        this.gestureView = gestureView;
        this.ivClose = ivClose;
        this.ivCompared = ivCompared;
        this.ivConfirm = ivConfirm;
        this.ivHeavy = ivHeavy;
        this.ivLeft = ivLeft;
        this.ivLight = ivLight;
        this.ivRedo = ivRedo;
        this.ivUndo = ivUndo;
        this.llFeature = llFeature;
        this.llHeavy = llHeavy;
        this.llLight = llLight;
        this.llTutorial = llTutorial;
        this.rlAdjustContainer = rlAdjustContainer;
        this.rlBottomContainer = rlBottomContainer;
        this.smallFaceView = smallFaceView;
        this.tvHeavy = tvHeavy;
        this.tvLight = tvLight;
        this.viewAdBottomContainer = viewAdBottomContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditReshapeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters that need a parent are not resolved and
        // the view stays detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditReshapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, because inflating with attach true returns the parent
        // rather than the layout root, and bind needs that root; attaching is done by hand just
        // below.
        View root = inflater.inflate(R.layout.fragment_edit_reshape, parent, false);
        // Passing true with a null parent fails with NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditReshapeBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still in 'id'.
        int id;
        // Lookups run top to bottom, so when several views are absent the error names the earliest
        // in this order, for example ads_bottom_card_container before fl_container; a view found
        // with the right id but a different class throws ClassCastException instead of the
        // missing-view error.
        missingId: {
            id = R.id.ads_bottom_card_container;
            FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adsBottomCardContainer == null) {
                break missingId;
            }

            id = R.id.bottom_banner_pro_place_view;
            View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, id);
            if (bottomBannerProPlaceView == null) {
                break missingId;
            }
            // The placeholder is wrapped right after it is found, so its nested bind runs even if
            // a later lookup fails and no binding is returned.
            ViewEditBannerPlaceholderBinding binding_bottomBannerProPlaceView = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

            id = R.id.fl_container;
            FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.gesture_view;
            GestureFrameLayout gestureView = (GestureFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (gestureView == null) {
                break missingId;
            }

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

            id = R.id.iv_confirm;
            AppCompatImageView ivConfirm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivConfirm == null) {
                break missingId;
            }

            id = R.id.iv_heavy;
            ImageView ivHeavy = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHeavy == null) {
                break missingId;
            }

            id = R.id.iv_left;
            RoundRectImageView ivLeft = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_light;
            ImageView ivLight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLight == null) {
                break missingId;
            }

            id = R.id.iv_redo;
            ImageView ivRedo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRedo == null) {
                break missingId;
            }

            id = R.id.iv_undo;
            ImageView ivUndo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivUndo == null) {
                break missingId;
            }

            id = R.id.ll_feature;
            LinearLayout llFeature = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFeature == null) {
                break missingId;
            }

            id = R.id.ll_heavy;
            LinearLayout llHeavy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHeavy == null) {
                break missingId;
            }

            id = R.id.ll_light;
            LinearLayout llLight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLight == null) {
                break missingId;
            }

            id = R.id.ll_tutorial;
            LinearLayout llTutorial = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTutorial == null) {
                break missingId;
            }

            id = R.id.rl_adjust_container;
            RelativeLayout rlAdjustContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlAdjustContainer == null) {
                break missingId;
            }

            id = R.id.rl_bottom_container;
            RelativeLayout rlBottomContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBottomContainer == null) {
                break missingId;
            }

            id = R.id.small_face_view;
            SmallFaceView smallFaceView = (SmallFaceView) ViewBindings.findChildViewById(rootView, id);
            if (smallFaceView == null) {
                break missingId;
            }

            id = R.id.tv_heavy;
            TextView tvHeavy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeavy == null) {
                break missingId;
            }

            id = R.id.tv_light;
            TextView tvLight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLight == null) {
                break missingId;
            }

            id = R.id.view_ad_bottom_container;
            LinearLayout viewAdBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewAdBottomContainer == null) {
                break missingId;
            }

            // Reached only after all 22 lookups found their views; the argument order here must
            // match the constructor's parameter order.
            return new FragmentEditReshapeBinding((RelativeLayout) rootView, adsBottomCardContainer,
                    binding_bottomBannerProPlaceView, flContainer, gestureView, ivClose, ivCompared,
                    ivConfirm, ivHeavy, ivLeft, ivLight, ivRedo, ivUndo, llFeature, llHeavy, llLight,
                    llTutorial, rlAdjustContainer, rlBottomContainer, smallFaceView, tvHeavy,
                    tvLight, viewAdBottomContainer);
        }
        // Reached only by a break, so id still holds the failing lookup's id; getResourceName
        // expands it to the full package:type/entry name, so a missing iv_undo gives a message
        // ending in id/iv_undo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
