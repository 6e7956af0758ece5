/*
 * Binds the fragment_templates layout under a RelativeLayout root: a pro icon, a toolbar
 * container, a ViewPager, a RecyclerTabLayout and a plain mask view. Both inflate overloads
 * inflate the layout detached and pass the root to bind. bind looks up the five children in a
 * fixed order and constructs the binding only if all are present. On the first missing child, it
 * throws an exception naming that view's resource.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentTemplatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivHomePro;

  @NonNull
  public final RelativeLayout posterCenterToolBar;

  @NonNull
  public final ViewPager posterViewPager;

  @NonNull
  public final RecyclerTabLayout tlPosterTableLayout;

  /**
   * Typed as plain View, so any view class may carry this id in the layout.
   */
  @NonNull
  public final View viewMask;

  /**
   * Private; reached only from bind once every child has been found.
   */
  private FragmentTemplatesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivHomePro, @NonNull RelativeLayout posterCenterToolBar,
      @NonNull ViewPager posterViewPager, @NonNull RecyclerTabLayout tlPosterTableLayout,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivHomePro = ivHomePro;
    this.posterCenterToolBar = posterCenterToolBar;
    this.posterViewPager = posterViewPager;
    this.tlPosterTableLayout = tlPosterTableLayout;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root itself is returned. A non-null parent supplies
    // layout params, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplatesBinding bind(@NonNull View rootView) {
    // Each lookup writes its id before searching, so on a break, id holds the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_home_pro;
      AppCompatImageView ivHomePro = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHomePro == null) {
        break missingId;
      }

      id = R.id.poster_center_tool_bar;
      RelativeLayout posterCenterToolBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (posterCenterToolBar == null) {
        break missingId;
      }

      id = R.id.poster_view_pager;
      ViewPager posterViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (posterViewPager == null) {
        break missingId;
      }

      id = R.id.tl_poster_table_layout;
      RecyclerTabLayout tlPosterTableLayout = (RecyclerTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlPosterTableLayout == null) {
        break missingId;
      }

      id = R.id.view_mask;
      // No cast is needed, since the field accepts any View.
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, since it is cast for the private field.
      return new FragmentTemplatesBinding((RelativeLayout) rootView, ivHomePro, posterCenterToolBar,
          posterViewPager, tlPosterTableLayout, viewMask);
    }
    // getResourceName turns the failed id into a name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
