/*
 * Binds a single layout preview item: a FrameLayout root holding a pro flag image, a
 * SquareLayoutView and a selector view. The inflate methods inflate the item and hand the root to
 * bind. bind resolves the three children in order and returns an instance only when all are found;
 * otherwise it throws with the missing id's name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvelix.photoeditor.layout.SquareLayoutView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewToolBarLayoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivProFlag;

  /**
   * Typed as SquareLayoutView, so the view under this id must be of that class or a subclass.
   */
  @NonNull
  public final SquareLayoutView layout;

  @NonNull
  public final View mSelector;

  private ViewToolBarLayoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivProFlag, @NonNull SquareLayoutView layout, @NonNull View mSelector) {
    this.rootView = rootView;
    this.ivProFlag = ivProFlag;
    this.layout = layout;
    this.mSelector = mSelector;
  }

  @NonNull
  public static ViewToolBarLayoutItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a null lookup the block breaks with id holding that view's id. If only m_selector is
    // missing, id ends as R.id.m_selector.
    missingId: {
      id = R.id.iv_pro_flag;
      ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pro_flag);
      if (ivProFlag == null) {
        break missingId;
      }

      // This id is read from the com.applovin.mediation R class rather than the app's R class, and
      // the same constant is used both for the lookup and for the error name.
      id = com.applovin.mediation.R.id.layout;
      SquareLayoutView layout = (SquareLayoutView) ViewBindings.findChildViewById(rootView, com.applovin.mediation.R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_selector;
      // A plain View lookup with no cast, so any view class works as the selector.
      View mSelector = ViewBindings.findChildViewById(rootView, R.id.m_selector);
      if (mSelector == null) {
        break missingId;
      }

      return new ViewToolBarLayoutItemBinding((FrameLayout) rootView, ivProFlag, layout, mSelector);
    }
    // getResourceName resolves id across the app's resources, including the mediation package's id
    // used above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewToolBarLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so bind receives its root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_tool_bar_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
