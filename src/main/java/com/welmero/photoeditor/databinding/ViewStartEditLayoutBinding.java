/*
 * Binds view_start_edit_layout, a ConstraintLayout root holding a flag image, a SquareLayoutView
 * and a background image, to typed fields. inflate creates the tree and always calls bind, which
 * resolves the three children in order and throws for the first missing one. The SquareLayoutView
 * is looked up with an id constant from com.applovin.mediation.R, while the other two ids come
 * from the app's own R class.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvelix.photoeditor.layout.SquareLayoutView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewStartEditLayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before storing it, so another root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIsVipFlag;

  @NonNull
  public final SquareLayoutView layout;

  @NonNull
  public final AppCompatImageView layoutBackground;

  /**
   * Private, so a holder exists only after bind has found all three children.
   */
  private ViewStartEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIsVipFlag, @NonNull SquareLayoutView layout,
      @NonNull AppCompatImageView layoutBackground) {
    this.rootView = rootView;
    this.ivIsVipFlag = ivIsVipFlag;
    this.layout = layout;
    this.layoutBackground = layoutBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStartEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is the layout's root and not
    // the parent.
    View root = inflater.inflate(R.layout.view_start_edit_layout, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStartEditLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_is_vip_flag;
      AppCompatImageView ivIsVipFlag = ViewBindings.findChildViewById(rootView, R.id.iv_is_vip_flag);
      if (ivIsVipFlag == null) {
        break missingId;
      }

      // Both the recorded id and the lookup use the com.applovin.mediation.R constant, so a failed
      // lookup reports the name that constant resolves to.
      id = com.applovin.mediation.R.id.layout;
      SquareLayoutView layout = ViewBindings.findChildViewById(rootView, com.applovin.mediation.R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_background;
      AppCompatImageView layoutBackground = ViewBindings.findChildViewById(rootView, R.id.layout_background);
      if (layoutBackground == null) {
        break missingId;
      }

      // Only reached when the flag, square layout and background were all found.
      return new ViewStartEditLayoutBinding((ConstraintLayout) rootView, ivIsVipFlag, layout,
          layoutBackground);
    }
    // id still holds the constant of the lookup that failed, so the exception names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
