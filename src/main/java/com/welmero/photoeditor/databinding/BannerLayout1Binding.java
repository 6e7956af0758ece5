/*
 * Binds the banner_layout_1 layout, a ConstraintLayout root that must hold a RadioGroup and a
 * ViewPager. Inflate builds the tree and passes its root to bind. Bind finds both children,
 * failing with the first missing id, and stores them in final fields through the private
 * constructor.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BannerLayout1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so that only bind, after both lookups succeed, can create an instance.
   */
  private BannerLayout1Binding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup radiogroup,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.radiogroup = radiogroup;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the root's layout parameters unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView does, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.banner_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayout1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    // radiogroup is looked up before viewpager, so if both are missing the exception names
    // radiogroup.
    missingId: {
      id = R.id.radiogroup;
      RadioGroup radiogroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new BannerLayout1Binding((ConstraintLayout) rootView, radiogroup, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
