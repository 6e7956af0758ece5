/*
 * Binds the fragment_edit_heighten layout to typed fields: inflate builds the tree and passes its
 * root to bind. bind checks twelve children in a fixed order before handing them to the private
 * constructor, including two custom views and a TickSeekBar. The first id that yields nothing
 * stops the process with an exception naming it, so a returned binding always has every field set.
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

import com.welvelix.photoeditor.effect.beauty.view.AdjustLegView;
import com.welvelix.photoeditor.effect.beauty.view.HeightenView;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Immutable holder: all fields are final, and instances come only from inflate or bind.
 */
public final class FragmentEditHeightenBinding implements ViewBinding {
  /**
   * The object bind received, narrowed to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLoadingContainer;

  @NonNull
  public final HeightenView heightenView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivCompared;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final LinearLayout llAdjust;

  @NonNull
  public final LinearLayout llTutorial;

  @NonNull
  public final AdjustLegView longLenView;

  @NonNull
  public final FrameLayout rlAdjustContainer;

  @NonNull
  public final RelativeLayout rlBottomContainer;

  @NonNull
  public final TickSeekBar seekProgress;

  @NonNull
  public final TextView tvSeekbarNumber;

  /**
   * Several parameters share a type (two AppCompatImageView, two LinearLayout, two FrameLayout),
   * so the call in bind must keep this order or widgets would be silently swapped.
   */
  private FragmentEditHeightenBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLoadingContainer, @NonNull HeightenView heightenView,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivCompared,
      @NonNull AppCompatImageView ivConfirm, @NonNull LinearLayout llAdjust,
      @NonNull LinearLayout llTutorial, @NonNull AdjustLegView longLenView,
      @NonNull FrameLayout rlAdjustContainer, @NonNull RelativeLayout rlBottomContainer,
      @NonNull TickSeekBar seekProgress, @NonNull TextView tvSeekbarNumber) {
    this.rootView = rootView;
    this.flLoadingContainer = flLoadingContainer;
    this.heightenView = heightenView;
    this.ivClose = ivClose;
    this.ivCompared = ivCompared;
    this.ivConfirm = ivConfirm;
    this.llAdjust = llAdjust;
    this.llTutorial = llTutorial;
    this.longLenView = longLenView;
    this.rlAdjustContainer = rlAdjustContainer;
    this.rlBottomContainer = rlBottomContainer;
    this.seekProgress = seekProgress;
    this.tvSeekbarNumber = tvSeekbarNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditHeightenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params stay unset until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditHeightenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because that would return the parent instead of the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.fragment_edit_heighten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditHeightenBinding bind(@NonNull View rootView) {
    int id;
    // id lives outside the block so that after a break it names the failed lookup; the normal exit
    // is the return inside.
    missingId: {
      id = R.id.fl_loading_container;
      FrameLayout flLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingContainer == null) {
        break missingId;
      }

      id = R.id.heighten_view;
      // The generic lookup casts to HeightenView, so a view of another class under this id throws
      // ClassCastException rather than breaking.
      HeightenView heightenView = ViewBindings.findChildViewById(rootView, id);
      if (heightenView == null) {
        break missingId;
      }

      // Id constant read from another package's R class; matching is still by its integer value
      // among rootView's descendants.
      id = com.ironsource.sdk.mediation.R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_compared;
      ImageView ivCompared = ViewBindings.findChildViewById(rootView, id);
      if (ivCompared == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      AppCompatImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ll_adjust;
      LinearLayout llAdjust = ViewBindings.findChildViewById(rootView, id);
      if (llAdjust == null) {
        break missingId;
      }

      id = R.id.ll_tutorial;
      LinearLayout llTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llTutorial == null) {
        break missingId;
      }

      id = R.id.long_len_View;
      AdjustLegView longLenView = ViewBindings.findChildViewById(rootView, id);
      if (longLenView == null) {
        break missingId;
      }

      id = R.id.rl_adjust_container;
      FrameLayout rlAdjustContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAdjustContainer == null) {
        break missingId;
      }

      id = R.id.rl_bottom_container;
      RelativeLayout rlBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomContainer == null) {
        break missingId;
      }

      id = R.id.seek_progress;
      // Same cast rule: the view at seek_progress must be a TickSeekBar.
      TickSeekBar seekProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekProgress == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_number;
      TextView tvSeekbarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarNumber == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentEditHeightenBinding((RelativeLayout) rootView, flLoadingContainer,
          heightenView, ivClose, ivCompared, ivConfirm, llAdjust, llTutorial, longLenView,
          rlAdjustContainer, rlBottomContainer, seekProgress, tvSeekbarNumber);
    }
    // Example: if tv_seekbar_number is absent, id still holds its value, and the message ends with
    // "package:id/tv_seekbar_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
