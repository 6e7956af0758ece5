/*
 * Binds the fragment_store_center_font layout: a RecyclerTabLayout and a ViewPager under a
 * ConstraintLayout root. inflate always inflates without attaching, optionally adds the root to
 * the given parent, then hands it to bind. bind requires both children to exist and throws with
 * the missing view's resource name otherwise.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentStoreCenterFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerTabLayout rtlFontTabs;

  @NonNull
  public final ViewPager vpFontPage;

  /**
   * Only bind constructs it, after both lookups succeed, so both fields are non-null.
   */
  private FragmentStoreCenterFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerTabLayout rtlFontTabs, @NonNull ViewPager vpFontPage) {
    this.rootView = rootView;
    this.rtlFontTabs = rtlFontTabs;
    this.vpFontPage = vpFontPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreCenterFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreCenterFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_store_center_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreCenterFontBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error message names the first view that was not found.
    int id;
    missingId: {
      id = R.id.rtl_font_tabs;
      RecyclerTabLayout rtlFontTabs = (RecyclerTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (rtlFontTabs == null) {
        break missingId;
      }

      id = R.id.vp_font_page;
      ViewPager vpFontPage = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpFontPage == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a view with a different root type fails
      // here.
      return new FragmentStoreCenterFontBinding((ConstraintLayout) rootView, rtlFontTabs,
          vpFontPage);
    }
    // The numeric id is resolved to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
