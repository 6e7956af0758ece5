/*
 * Gives typed access to the views of the activity_ucrop layout. inflate builds the tree and hands
 * its root to bind. bind takes the root itself as the crop box and then looks up seven child ids
 * in order, either constructing the binding or throwing with the name of the first id it could not
 * find. Because of this, the cropBox field and getRoot always return the same RelativeLayout.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.ucrop.view.UCropView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityUcropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through cropBox also affect the view
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout cropBox;

  @NonNull
  public final ImageView cropLeftCancel;

  @NonNull
  public final ImageView cropRightSave;

  @NonNull
  public final FrameLayout flUcropLoadingContainer;

  @NonNull
  public final LottieAnimationView lavUcropLoading;

  @NonNull
  public final RecyclerView recyclerViewRatio;

  @NonNull
  public final RelativeLayout rlToolBar;

  /**
   * Typed as UCropView from the ucrop module, so the view under this id must be of that class.
   */
  @NonNull
  public final UCropView ucrop;

  /**
   * Only bind calls this constructor, passing the root twice: once as rootView and once as
   * cropBox.
   */
  private ActivityUcropBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cropBox,
      @NonNull ImageView cropLeftCancel, @NonNull ImageView cropRightSave,
      @NonNull FrameLayout flUcropLoadingContainer, @NonNull LottieAnimationView lavUcropLoading,
      @NonNull RecyclerView recyclerViewRatio, @NonNull RelativeLayout rlToolBar,
      @NonNull UCropView ucrop) {
    this.rootView = rootView;
    this.cropBox = cropBox;
    this.cropLeftCancel = cropLeftCancel;
    this.cropRightSave = cropRightSave;
    this.flUcropLoadingContainer = flUcropLoadingContainer;
    this.lavUcropLoading = lavUcropLoading;
    this.recyclerViewRatio = recyclerViewRatio;
    this.rlToolBar = rlToolBar;
    this.ucrop = ucrop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUcropBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUcropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off during inflation, so the inflated layout root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.activity_ucrop, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUcropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The cropBox cast at the start of this block runs before any lookup, so a layout whose root
    // is not a RelativeLayout fails with ClassCastException, not with the missing-view message.
    // After that, each null lookup breaks out with id set to that view's id.
    missingId: {
      // The root view itself serves as the crop box.
      RelativeLayout cropBox = (RelativeLayout) rootView;

      id = R.id.crop_left_cancel;
      ImageView cropLeftCancel = ViewBindings.findChildViewById(rootView, id);
      if (cropLeftCancel == null) {
        break missingId;
      }

      id = R.id.crop_right_save;
      ImageView cropRightSave = ViewBindings.findChildViewById(rootView, id);
      if (cropRightSave == null) {
        break missingId;
      }

      id = R.id.fl_ucrop_loading_container;
      FrameLayout flUcropLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flUcropLoadingContainer == null) {
        break missingId;
      }

      id = R.id.lav_ucrop_loading;
      LottieAnimationView lavUcropLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavUcropLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view_ratio;
      RecyclerView recyclerViewRatio = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRatio == null) {
        break missingId;
      }

      id = R.id.rl_tool_bar;
      RelativeLayout rlToolBar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolBar == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both rl_tool_bar and ucrop were missing, the
      // loop stops at rl_tool_bar and ucrop is never checked.
      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      // Repeats the root cast, which cannot fail here because the same cast already succeeded at
      // the start of the block.
      return new ActivityUcropBinding((RelativeLayout) rootView, cropBox, cropLeftCancel,
          cropRightSave, flUcropLoadingContainer, lavUcropLoading, recyclerViewRatio, rlToolBar,
          ucrop);
    }
    // Turns the failing numeric id into its full resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
