/*
 * Binds the banner_layout views directly into a caller-supplied container instead of creating a
 * separate root. Inflate adds the layout's views to parent, then bind looks up the RadioGroup and
 * ViewPager under parent and keeps parent itself as the root. Both children are required; the
 * first missing id is reported in a NullPointerException.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BannerLayoutBinding implements ViewBinding {
  /**
   * Declared as a plain View because the root is whatever container the layout was inflated into,
   * not a view of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final ViewPager viewpager;

  private BannerLayoutBinding(@NonNull View rootView, @NonNull RadioGroup radiogroup,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.radiogroup = radiogroup;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check backs up the NonNull annotation, because the layout cannot be added
    // without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of parent
    // before binding.
    inflater.inflate(R.layout.banner_layout, parent);
    // Binding against parent is needed because the views now live directly under it; getRoot later
    // returns that same parent.
    return bind(parent);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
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

      // No cast is applied, so any View that contains both ids can serve as the root.
      return new BannerLayoutBinding(rootView, radiogroup, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
